/*
 * Robolectric test that starting ConnectionActivity initialises Bugly, that TestCC and TestCrash
 * log under the bugly tag in call order, and that TestCrash throws a RuntimeException.
 */
package com.garneno.mc.en.mc_en_1021;

import static org.junit.Assert.*;

import com.garneno.bugly.ConnectionActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {
    @Test
    public void initsBuglyAndCrashesOnRequest() {
        Robolectric.buildActivity(ConnectionActivity.class).setup();
        // Reads captured messages through MainActivityTest.logs, which filters Robolectric's log
        // by tag.
        assertTrue(MainActivityTest.logs("CrashReportInfo").contains("[init] Bugly initialization finished."));
        ConnectionActivity.TestCC("hello");
        assertThrows(RuntimeException.class, ConnectionActivity::TestCrash);
        assertEquals(List.of("init bugly", "TestCC: hello", "Crash"), MainActivityTest.logs("bugly"));
    }
}
