/*
 * Drives DeviceIdManager2 through init, store and fillDeviceInfo on the Robolectric application.
 * It checks that one stored id comes back as the primary id, as any id and in the filled
 * ResultCallback, and that it is kept in shared preferences.
 */
package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.util.StreamUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManager2Test {

    @Test
    public void storesTheIdAndFillsTheDeviceInfo() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = app;
        DeviceIdManager2 manager = DeviceIdManager2.getInstance();
        // init has to come before store, because the namespace it takes is part of the preferences
        // name checked below.
        manager.init("app-1", "ns");

        manager.store("id-9");

        assertEquals("id-9", manager.getPrimaryId());
        assertEquals("id-9", manager.getAnyId());
        // the primary id lives in prefs named by the digest of namespace and package
        String prefs = StreamUtils.digest("ns" + app.getPackageName());
        // The same digest names both the preferences file and the key inside it.
        assertEquals("id-9", app.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(prefs, null));

        ResultCallback info = new ResultCallback();
        manager.fillDeviceInfo(info);
        assertEquals("id-9", info.getImei());
        assertEquals("id-9", info.getAnyId());
        // without the storage permission the id files are neither written nor read
        assertEquals(null, info.getOaid());
    }
}
