package com.vivo.mobilead.antifraud.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StickyIntentReaderTest {

    @After
    public void forgetContext() {
        AppContextHolder.context = null;
    }

    // The broadcast's action and its extras' names are hidden strings (""), so every extra is
    // read under "" and the five values land on one key: the last one read wins.
    @Test
    public void readsTheStickyBroadcastsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = app;
        assertTrue("no sticky broadcast yet", StickyIntentReader.readIntExtras().isEmpty());

        app.sendStickyBroadcast(new Intent("").putExtra("", 7));
        Map<String, Integer> extras = StickyIntentReader.readIntExtras();

        assertEquals(Collections.singletonMap("", 7), extras);
    }

    @Test
    public void emptyWithoutContext() {
        assertTrue(StickyIntentReader.readIntExtras().isEmpty());
    }
}
