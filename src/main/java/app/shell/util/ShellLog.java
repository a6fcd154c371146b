/*
 * Static helpers that write debug and error messages to the Android log, always under the one
 * fixed tag.
 */
package app.shell.util;

import android.util.Log;

public class ShellLog {
    private static final String TAG = "Shell";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
