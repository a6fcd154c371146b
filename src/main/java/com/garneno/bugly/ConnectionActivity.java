package com.garneno.bugly;

import android.os.Bundle;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;

public class ConnectionActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("bugly","init bugly");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    public static void TestCC(String message){
        Log.d("bugly","TestCC: "+message);
    }

    public static void TestCrash(){
        Log.d("bugly","Crash");
        CrashReport.testJavaCrash();
    }
}
