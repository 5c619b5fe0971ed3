package com.vivo.unionsdk.manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Manifest self-check: an intent filter of the SDK's asset description that the installed app's
 * manifest lacks is reported. (The asset's name is a hidden string, so doTask never reaches the
 * comparison here; it is called directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicCheckTaskTest {

    @Test
    public void filtersMatchOnlyOneToOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DynamicCheckTask task = new DynamicCheckTask(app);
        IntentFilter view = new IntentFilter("android.intent.action.VIEW");
        IntentFilter main = new IntentFilter("android.intent.action.MAIN");
        IntentFilter viewAgain = new IntentFilter("android.intent.action.VIEW");
        ArrayList<IntentFilter> manifest = new ArrayList<>();
        manifest.add(view);
        ArrayList<IntentFilter> asset = new ArrayList<>();
        asset.add(viewAgain);
        asset.add(main);

        java.lang.reflect.Method compare = DynamicCheckTask.class.getDeclaredMethod("compareFilters",
                ArrayList.class, ArrayList.class, String.class);
        compare.setAccessible(true);
        compare.invoke(task, manifest, asset, "com.game.Main");

        java.lang.reflect.Field errors = DynamicCheckTask.class.getDeclaredField("errors");
        errors.setAccessible(true);
        assertEquals("the MAIN filter has no match in the manifest", 1, ((ArrayList<?>) errors.get(task)).size());

        ((ArrayList<?>) errors.get(task)).clear();
        asset.remove(main);
        compare.invoke(task, manifest, asset, "com.game.Main");
        assertTrue(((ArrayList<?>) errors.get(task)).isEmpty());
    }

    @Test
    public void aMissingAssetDescriptionIsReported() {
        // the asset's name is a hidden string, read as "": no such asset
        DynamicCheckTask task = new DynamicCheckTask(RuntimeEnvironment.getApplication());
        assertThrows(IllegalArgumentException.class, task::doTask);
    }
}
