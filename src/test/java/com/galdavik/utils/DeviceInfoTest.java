/*
 * Checks that ResourceIdUtils resolves ids and layouts from full "package:type/name" resource
 * names to the generated R values.
 */
package com.galdavik.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.game.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resourceIdsResolveOnlyFromFullNamesWhileTypeNamesAreStripped() {
        String pkg = context.getPackageName();

        assertEquals(R.id.skip_button, ResourceIdUtils.getId(context, pkg + ":id/skip_button"));
        assertEquals(R.layout.splash_guide, ResourceIdUtils.getLayoutId(context, pkg + ":layout/splash_guide"));
        // A bare name, with neither package nor type, is not found and yields 0.
        assertEquals(0, ResourceIdUtils.getLayoutId(context, "splash_guide"));
    }
}
