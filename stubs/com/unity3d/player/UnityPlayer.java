package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine, which is not rebuilt here: logs what the game would receive. */
public class UnityPlayer {
    /**
     * Unity delivers the message to the named GameObject's method, whereas this only writes a log
     * line.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
