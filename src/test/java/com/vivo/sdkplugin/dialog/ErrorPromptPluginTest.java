/*
 * Shows ErrorPromptPlugin's dialog with a message taken from the extras. It checks that back
 * neither closes the dialog nor ends the app, while the right button kills the process. The
 * plug-in's onBackPressed and the dialog's own back handling are checked separately, since each
 * can swallow the key on its own.
 */
package com.vivo.sdkplugin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ErrorPromptPluginTest {

    @Test
    public void showsTheErrorAndKillsTheProcessOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> extras = new HashMap<>();
        // the extras key is a hidden string, read here as ""
        extras.put("", "Your account is blocked");
        ErrorPromptPlugin plugin = new ErrorPromptPlugin(activity, extras);

        plugin.onCreate();

        ErrorPromptPlugin.ErrorPromptDialog dialog = (ErrorPromptPlugin.ErrorPromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your account is blocked", ((TextView) dialog.getContentView()).getText().toString());
        // Returning true is the usual sign that the back press was consumed, so the host activity
        // does not handle it.
        assertTrue("back is swallowed by the plug-in", plugin.onBackPressed());
        dialog.onBackPressed();
        assertTrue("back does not close the prompt", dialog.isShowing());
        // The process must still be alive here, so the kill seen at the end can come only from the
        // button click.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        dialog.layout.getRightButton().performClick();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
