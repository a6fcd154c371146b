/*
 * Static facade between the game activity and SdkServer. It keeps an Application and three
 * listeners in static fields, forwards sign-in, purchase, analytics and user-center calls to
 * SdkServer, and turns each result into a listener callback. Set each listener before the calls
 * that report to it, because each one is invoked without a null check. Call initApplication before
 * onCreate, whose deferred check compares Application objects.
 */
package com.calmetix.load;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calmetix.load.ls.InitListener;
import com.calmetix.load.ls.LoginListener;
import com.calmetix.load.ls.PayListener;
import com.calmetix.load.server.SdkServer;

import java.util.Map;

public class Imploded {
    private static Application application;
    private static InitListener initListener;
    private static LoginListener loginListener;
    private static PayListener payListener;

    public static void initApplication(Application app, boolean debug) {
        application = app;
    }

    public static void onCreate(Activity activity) {
        // Posting defers the init check until the main looper next runs, so the callback never
        // fires inside onCreate itself, and tests must idle the looper to see it.
        new Handler(Looper.getMainLooper()).post(() -> {
            // This is an identity comparison: init succeeds only when initApplication received the
            // very Application this activity belongs to. If initApplication was never called, the
            // field is null and failure is reported.
            if (application == activity.getApplication()) {
                initListener.onSuccess(application);
            } else {
                initListener.onFail(-1, "no application");
            }
        });
    }

    public static void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public static void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static void signIn(int type) {
        String result = SdkServer.signIn(type);
        if (result != null) {
            loginListener.onSuccess(result);
        } else {
            loginListener.onFail(-1, "no account");
        }
    }

    public static void signOut() {
        SdkServer.signOut();
        // Logout is always reported as a success, because SdkServer.signOut returns nothing to
        // check.
        loginListener.onLogoutSuccess();
    }

    public static void buy(String payJson) {
        if (SdkServer.buy(payJson)) {
            payListener.onSuccess(0, "paid");
        } else {
            payListener.onFail(-1, "not paid");
        }
    }

    public static void roleLevel(String serverId, String roleId, int level) {
        SdkServer.event("role_level", serverId, roleId, level);
    }

    public static void roleCreate(String serverId, String serverName, String roleId, String roleName) {
        SdkServer.event("role_create", serverId, serverName, roleId, roleName);
    }

    public static void paymentStatistics(String orderId, String productId, float price, String currency) {
        SdkServer.event("payment", orderId, productId, price, currency);
    }

    public static void customEvent(String name, Map<String, Object> params) {
        SdkServer.event(name, params);
    }

    public static void jumpUserCenter(Activity activity) {
        SdkServer.userCenter(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkServer.event("activity_result", requestCode, resultCode, data);
    }
}
