package com.garneno.mc.en.mc_en_1021;

import android.app.Application;

import com.calmetix.load.Imploded;

public class McApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Imploded.initApplication(this,false);
    }
}
