/*
 * Builds the activity named by the activity system property, which defaults to MainActivity, and
 * idles the main looper so that init has run. Then, for each line of the calls file, it echoes the
 * line, invokes every public method whose name and parameter count match, and idles the looper
 * again so posted callbacks finish before the next line. With logs sent to standard output, one
 * run shows each call next to the Unity and SdkServer messages it caused.
 */
package com.garneno.mc.en.mc_en_1021;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part: calls the activity's public methods, one line of -Dcalls=FILE each. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log to standard output as well, so messages appear in order
        // with the echoed calls.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Class.forName(System.getProperty("activity",
                MainActivity.class.getName())).asSubclass(Activity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        for (String line : Files.readAllLines(Path.of(System.getProperty("calls")))) {
            // Splitting on runs of spaces means no argument can contain a space, so JSON must be
            // written without spaces. An empty line gives the single word "", which matches no
            // method.
            String[] words = line.trim().split(" +");
            System.out.println("> " + line);
            try {
                for (Method method : activity.getClass().getMethods()) {
                    // Every overload with this arity is invoked; a line that matches nothing does
                    // nothing and prints nothing.
                    if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                        Object[] args = new Object[words.length - 1];
                        for (int i = 0; i < args.length; i++) {
                            Class<?> type = method.getParameterTypes()[i];
                            String word = words[i + 1];
                            // Only int and float are parsed, and every other parameter gets the
                            // raw word: "TrackPurchase o-1 p1 0.99 USD" passes the float 0.99. A
                            // non-numeric word for an int throws NumberFormatException, which is
                            // caught and printed below.
                            args[i] = type == int.class ? Integer.valueOf(word) : type == float.class ? Float.valueOf(word) : word;
                        }
                        method.invoke(activity, args);
                    }
                }
            } catch (Exception e) {
                (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
            }
            // This runs even after a failed call, so callbacks posted before the exception still
            // finish.
            shadowOf(getMainLooper()).idle();
        }
    }
}
