/*
 * Drives the game-side authentication session under Robolectric and checks which error code
 * reaches the AuthenticCallback when a step or dialog ends a verification. The anonymous callback
 * counts successes and appends each failure code to one shared list. Each assertion therefore
 * compares the whole history so far as a string such as "[105, 101]". The first test runs three
 * verifications in a row on the AuthenticManager singleton and pauses between them. The second
 * test runs ClientLaunchStep twice against a session built directly, answering each request
 * through CommandClient.
 */
package com.vivo.sdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.vivo.sdkplugin.dialog.PayDialogPlugin;
import com.vivo.sdkplugin.flow.ClientLaunchStep;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.AuthenticManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.open.AuthenticCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginSessionTest {

    private Activity activity;
    /**
     * Codes are appended in call order, so toString() yields exactly the history the assertions
     * compare, e.g. "[105]" after the first round and "[105, 101]" after the second.
     */
    private final List<Integer> failures = new ArrayList<>();
    private int successes;
    private final AuthenticCallback callback = new AuthenticCallback() {
        @Override
        public void verifyOk() {
            successes++;
        }

        @Override
        public void verifyFailed(int errorCode) {
            failures.add(errorCode);
        }
    };

    /**
     * A fully set-up activity is needed because the dialogs below are shown over it and the
     * browser intent is read back from its shadow.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Registers the game's plug-in info, so the session has its package and channel name. */
    private void registerGame() {
        PluginRegistry registry = PluginRegistry.getInstance();
        // The registry is initialised with the activity before the game's info is registered under
        // the activity's own package name; the client id goes to the AuthenticManager singleton,
        // not to the registry.
        registry.init(activity);
        PluginInfo info = new PluginInfo();
        info.setPackageName("com.game.plugin");
        info.setPluginName("Game channel");
        registry.registerPlugin(activity.getPackageName(), info, null);
        AuthenticManager.getInstance().setClientId("client-7");
    }

    /** A verification started less than a second ago blocks a new one. */
    private void waitASecond() {
        // Two seconds of main-looper time rather than one leaves a margin past the blocking
        // window; idleFor also runs any task that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void verificationFailsWithTheCodeOfTheStepOrDialogThatStopsIt() {
        // Each of the three rounds below ends with exactly one more code in failures, and
        // successes stays 0 throughout.
        registerGame();
        AuthenticManager manager = AuthenticManager.getInstance();

        // (the parameter check cannot refuse here: its error texts are hidden strings, read as "")
        manager.authenticate(callback, activity, "app-1");
        assertTrue("the parameters pass; the session waits for the client", failures.isEmpty());
        PayDialogPlugin.PayConfirmDialog payDialog = new PayDialogPlugin.PayConfirmDialog(activity);
        payDialog.show();
        // The right button closes the pay confirmation; the test expects the dialog to be gone
        // before the client's answer arrives.
        payDialog.layout.getRightButton().performClick();
        assertFalse(payDialog.isShowing());
        // the client answers the pay-info request without pay info (its status is not the expected one)
        assertTrue(CommandClient.getInstance().onReceiveServerCommand(50203, "{\"\":\"closed\"}", true));
        assertEquals("no pay info", "[105]", failures.toString());

        waitASecond();
        manager.authenticate(callback, activity, "app-1");
        Map<String, String> extras = new HashMap<>();
        // the dialog type and its key are hidden strings, read here as ""
        extras.put("", "");
        // onCreate picks the dialog from the extras; with this entry it shows a WebLinkDialog,
        // which is read back through ShadowDialog as the newest dialog.
        new PayDialogPlugin(activity, extras).onCreate();
        PayDialogPlugin.WebLinkDialog linkDialog = (PayDialogPlugin.WebLinkDialog) ShadowDialog.getLatestDialog();
        assertTrue(linkDialog.isShowing());
        linkDialog.layout.getRightButton().performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the link opens in a browser", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser launch added no code, so only this left-button refusal ends the round,
        // appending 101.
        linkDialog.layout.getLeftButton().performClick();
        assertFalse(linkDialog.isShowing());
        assertEquals("link refused", "[105, 101]", failures.toString());

        waitASecond();
        manager.authenticate(callback, activity, "app-1");
        // An empty extras map names no dialog type, so onCreate finishes the activity and the
        // session fails with 107.
        new PayDialogPlugin(activity, new HashMap<String, String>()).onCreate();
        assertTrue(activity.isFinishing());
        assertEquals("unknown dialog type", "[105, 101, 107]", failures.toString());
        assertEquals(0, successes);
    }

    @Test
    public void theClientsAnswerToTheLaunchRequestDecidesTheVerification() {
        // Unlike the first test, no registerGame call is made: app id, client id, package and
        // channel name are passed straight to create.
        PluginSession session = PluginSession.create(callback, activity, "app-1", "client-7", "com.game.plugin", "Game channel");

        // Each execute is followed by its own 50202 answer; a numeric result such as "7" is handed
        // to verifyFailed unchanged.
        new ClientLaunchStep().execute(session);
        // the result's key is a hidden string, read here as ""
        CommandClient.getInstance().onReceiveServerCommand(50202, "{\"\":\"7\"}", true);
        // A second step on the same session, this time with a result that is not a number; the
        // test expects 104 instead of a parsed code.
        new ClientLaunchStep().execute(session);
        CommandClient.getInstance().onReceiveServerCommand(50202, "{\"\":\"refused\"}", true);

        assertEquals("a refusal code is passed on; an unreadable answer is 104", "[7, 104]", failures.toString());
    }
}
