/*
 * Robolectric tests that drive MainActivity's Unity-facing methods and check their effects through
 * the log lines written by UnityPlayer.UnitySendMessage (tag Unity) and SdkServer (tag SdkServer),
 * read back with logs(). Each test builds a fresh activity with start(). Before each test,
 * signedOut() resets SdkServer's remembered account and paid flag, which live in static fields and
 * would otherwise carry over from the previous test.
 */
package com.garneno.mc.en.mc_en_1021;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calmetix.load.server.SdkServer;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String LOGIN = "BaseSDKInterface.LoginCallback: ";

    @Before
    public void signedOut() {
        SdkServer.signOut();
        SdkServer.paid = false;
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs whatever setup posted to the main looper, such as the init callback, before
        // the test reads any log.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static String login(MainActivity activity, int type) {
        activity.McLogin(type);
        // Gives the pair in the same token&uid form that the login message to Unity carries, so
        // tests can compare it with LOGIN plus this result.
        return activity.autoToken + "&" + activity.autoUid;
    }

    @Test
    public void startInitsAndSignsInWithTheLastAccount() {
        MainActivity first = start();
        String login = login(first, 1);
        MainActivity second = start();
        // The second start signs in with the last account, so its uid matches the first one while
        // its token is logged separately.
        assertEquals(first.autoUid, second.autoUid);
        assertEquals(List.of("Update.InitDone: ", LOGIN + login, "Update.InitDone: ",
                LOGIN + second.autoToken + "&" + second.autoUid), logs("Unity"));
    }

    @Test
    @Config(application = Application.class)
    public void initFailsWithoutMcApplication() {
        start();
        // With a plain Application in place of the app's own, not even the init message may reach
        // Unity.
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void loginKeepsOneAccountPerChannelAndLogoutForgetsIt() {
        MainActivity activity = start();
        String first = login(activity, 1), uid0 = activity.autoUid;
        // A second McLogin while signed in answers from the stored token and uid, with no new
        // server sign-in, as the SdkServer list below shows.
        assertEquals(first, login(activity, 2));
        activity.Logout();
        assertEquals(LOGIN + "logout&0", logs("Unity").get(3));
        String uid1 = login(activity, 2).split("&")[1];
        activity.Logout();
        String uid2 = login(activity, 3).split("&")[1];
        activity.Logout();
        // Channel 1 gets back uid0 after logout but a new token, so the token&uid pair differs.
        assertNotEquals(first, login(activity, 1));
        activity.Logout();
        activity.McLogin(4);
        // The ten messages are init, the login, the repeated login, then four logout/login pairs
        // and a final logout; McLogin(4) adds nothing.
        assertEquals(10, logs("Unity").size());
        // McLogin type n signs in on server channel n-1. The first entry is the automatic type-3
        // sign-in at start, which is null while no account is remembered.
        assertEquals(List.of("sign-in 3: null", "sign-in 0: " + uid0, "sign-in 1: " + uid1, "sign-in 2: " + uid2,
                "sign-in 0: " + uid0), logs("SdkServer"));
        assertEquals(3, List.of(uid0, uid1, uid2).stream().distinct().count());
    }

    @Test
    public void payFailsUnlessPaidAndNeedsEveryField() throws JSONException {
        MainActivity activity = start();
        String details = "{'pname':'gem','amount':6,'roleid':'r1','sname':'s1','pid':'p1'}";
        activity.Pay(details, "order-7");
        SdkServer.paid = true;
        activity.Pay(details, "order-7");
        // The order lacks most fields, so it must send nothing to Unity; that is why the list
        // below holds only two pay results.
        activity.Pay("{'pname':'gem'}", "order-8");
        assertEquals(List.of("Update.InitDone: ", "BaseSDKInterface.PayCallback: 0&Pay fail",
                "BaseSDKInterface.PayCallback: 100&Pay success"), logs("Unity"));
        // Index 2 is the paid order after the start-up sign-in and the unpaid one. The mapping
        // traced: pname feeds description and detail, pid becomes productId, roleid becomes
        // roleId, sname becomes server, and the order id becomes extend. Double quotes are swapped
        // for single ones to match the literal.
        assertEquals("order {'description':'gem','detail':'gem','amount':6,'extend':'order-7','server':'s1',"
                + "'productId':'p1','roleId':'r1'}: paid", logs("SdkServer").get(2).replace('"', '\''));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void getLanguageSendsTheLocale() {
        MainActivity activity = start();
        activity.GetLanguage();
        // The fr-rCA qualifier makes the locale fr-CA, which is sent after the init message.
        assertEquals("BaseSDKInterface.GameEvent_temp: GetLanguage&fr-CA", logs("Unity").get(1));
        // The helper joins its arguments with '&', the separator used by every Unity message here;
        // with no arguments it gives the empty string.
        assertEquals("a&b&c", activity.SetUnitySendMeaasgeParam("a", "b", "c"));
        assertEquals("", activity.SetUnitySendMeaasgeParam());
    }

    @Test
    public void eventsAndActivityResultsReachTheServer() throws JSONException {
        MainActivity activity = start();
        activity.RoleLevelUp("{'svrId':'s1','svrName':'North','roleId':'r1','roleLevel':12}");
        activity.CreateRoleEvent("{'svrId':'s1','svrName':'North','roleId':'r1','roleName':'Ann'}");
        activity.TrackPurchase("o-1", "p1", 0.99f, "USD");
        activity.TrackEvent("tutorial", "step", "3");
        activity.onActivityResult(7, -1, null);
        // RoleLevelUp sends only svrId, roleId and roleLevel, dropping svrName. TrackEvent turns
        // its key and value into a one-entry map.
        assertEquals(List.of("sign-in 3: null", "role_level [s1, r1, 12]", "role_create [s1, North, r1, Ann]",
                "payment [o-1, p1, 0.99, USD]", "tutorial [{step=3}]", "activity_result [7, -1, null]"),
                logs("SdkServer"));
        // With roleLevel missing, the JSONException comes out of RoleLevelUp to the caller.
        assertThrows(JSONException.class, () -> activity.RoleLevelUp("{'svrId':'s1','roleId':'r1'}"));
    }

    @Test
    public void showUserCenterShowsTheAccount() {
        MainActivity activity = start();
        login(activity, 1);
        activity.ShowUserCenter();
        // SdkServer.userCenter shows an AlertDialog naming the remembered account; this reads its
        // message.
        assertEquals("Account " + activity.autoUid,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
