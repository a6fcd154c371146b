package com.calmetix.load.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the SDK's account, payment and analytics server, which is not rebuilt here. */
public class SdkServer {
    private static final String TAG = "SdkServer";
    /** Only tests set this: the billing stand-in then answers paid. */
    public static boolean paid;
    private static final Map<Integer, String> accounts = new HashMap<>();
    private static String last;

    /** The login JSON for channel 0, 1 or 2, or for the last account with 3; null when there is none. */
    public static String signIn(int type) {
        if (type != 3) {
            last = accounts.computeIfAbsent(type, t -> UUID.randomUUID().toString());
        }
        Log.i(TAG, "sign-in " + type + ": " + last);
        if (last == null) {
            return null;
        }
        Map<String, String> login = new HashMap<>();
        login.put("accountId", last);
        login.put("token", UUID.randomUUID().toString());
        return new Gson().toJson(login);
    }

    public static void signOut() {
        last = null;
    }

    public static boolean buy(String order) {
        Log.i(TAG, "order " + order + (paid ? ": paid" : ": unpaid"));
        return paid;
    }

    public static void event(String name, Object... values) {
        Log.i(TAG, name + " " + Arrays.toString(values));
    }

    public static void userCenter(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("User center").setMessage("Account " + last).show();
        Log.i(TAG, "user center of " + last);
    }
}
