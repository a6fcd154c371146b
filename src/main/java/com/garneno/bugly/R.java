package com.garneno.bugly;

/**
 * Auto generated class
 *
 */
public final class R {
    private R() {

    }

    public static final class string {
        private string() {

        }

        public final static int app_name = 2131492892;

    }
}
