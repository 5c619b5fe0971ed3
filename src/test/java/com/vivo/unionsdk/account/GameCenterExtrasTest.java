/*
 * Runs the game-center extras against FakeServiceApp, bound through TestSupport after the
 * singletons are reset for each test. The SecretaryHandler and the community and vibration
 * callbacks all append text to one events list. Each test can therefore assert the order in which
 * answers reached the game. connect installs the service app at a version, initialises
 * UnionSdkCore and polls until ClientLaunchCommand is recorded. The installed version decides
 * which extras are sent at all.
 */
package com.vivo.unionsdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.sdkplugin.callback.AnswerCallbacks;
import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.client.DefaultSdkClient;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Game-center extras (DefaultSdkClient -> UnionSdkCore -> cmd.*): secretary, cool light, community
 * and vibration commands sent to the service app, and their answers handed back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterExtrasTest {

    private Application app;
    private FakeServiceApp service;
    private DefaultSdkClient client;
    private final List<String> events = new ArrayList<>();

    private final SecretaryHandler secretary = new SecretaryHandler() {
        @Override
        public void onSecretaryEnable(boolean enabled, int errorCode) {
            events.add("secretary " + enabled + " " + errorCode);
        }

        @Override
        public void onMessageCountChanged(int count) {
            events.add("count " + count);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the singletons' instance fields, so each test builds a fresh core and command
        // client rather than reusing an earlier test's binding.
        TestSupport.resetSingletons(app);
        service = new FakeServiceApp();
        // The binder is registered before any init, so the bind made during init receives this
        // service.
        TestSupport.serveBinder(app, service);
        client = new DefaultSdkClient();
    }

    private void init() {
        VivoConfigInfo config = new VivoConfigInfo();
        config.setAppType(1);
        UnionSdkCore.getInstance().init(app, "app-1", false, config);
    }

    private void connect(int serviceAppVersion) {
        TestSupport.installServiceApp(app, serviceAppVersion);
        init();
        // Polls for up to 5 s until the launch command is recorded, the point from which the bound
        // service takes further commands.
        TestSupport.waitFor(() -> service.received(ClientLaunchCommand.KEY));
    }

    @Test
    public void extrasReachTheServiceAppAndItsAnswersReachTheGame() throws Exception {
        connect(5000);

        client.registerSecretaryHandler(app, secretary);
        // jumpTo with SECRETARY sends ShowSecretaryCommand, while registering the handler sends
        // RegisterSecretaryCommand.
        client.jumpTo(VivoConstants.JumpType.SECRETARY);
        client.showCoolLight(3);
        client.requestCommunityInfo((success, info, extra) -> events.add("community " + success + " " + info));
        // The commands may arrive after the calls return, so the test polls for all three before
        // reading their arguments.
        TestSupport.waitFor(() -> service.received(ShowCoolLightCommand.KEY) && service.received(RequestCommunityCommand.KEY)
                && service.received(ShowSecretaryCommand.KEY));

        assertTrue(service.received(RegisterSecretaryCommand.KEY));
        assertTrue(service.received(ShowSecretaryCommand.KEY));
        // showCoolLight(3) travels as the level argument of ShowCoolLightCommand.
        assertEquals("3", service.find(ShowCoolLightCommand.KEY).args.getString("level"));
        assertTrue(service.received(RequestCommunityCommand.KEY));

        // the service app answers the community request; the game's vibration reaches the secretary
        service.client.doCommandCallback(AnswerCallbacks.CommunityResult.KEY, "{\"success\":\"true\",\"info\":\"forum-1\"}");
        // The answer above reached the game without waiting; gameVibrate(2) then shows up on the
        // registered secretary as onMessageCountChanged(2).
        client.gameVibrate(2);
        assertEquals(Arrays.asList("community true forum-1", "count 2"), events);
    }

    @Test
    public void withoutALinkedServiceAppExtrasAreTurnedDown() {
        init();
        // A condition that never holds makes waitFor run the full 5 s, giving any binding attempt
        // time to happen before the checks.
        TestSupport.waitFor(() -> false);

        client.gameVibrate(2);
        client.registerSecretaryHandler(app, secretary);
        client.queryVibrateStatus(status -> events.add("vibrate " + status));
        TestSupport.waitFor(() -> events.size() > 1);

        // gameVibrate adds nothing to events, and without a service app the secretary is refused
        // with code 1 and the vibration query answers 1.
        assertEquals(Arrays.asList("secretary false 1", "vibrate 1"), events);
        assertTrue(service.commands.isEmpty());
    }

    @Test
    public void anOldServiceAppHasNoCommunityButAnswersVibrationQueries() throws Exception {
        // Version 610 is old enough to lack the community request yet still sends the vibration
        // query.
        connect(610);

        client.requestCommunityInfo((success, info, extra) -> events.add("community " + success));
        client.queryVibrateStatus(status -> events.add("vibrate " + status));
        TestSupport.waitFor(() -> !events.isEmpty() && service.received(QueryVibrateEnableStatusCommand.KEY));

        // The community callback fails straight away, before any answer from the service app.
        assertEquals(Collections.singletonList("community false"), events);
        assertFalse(service.received(RequestCommunityCommand.KEY));
        // The vibration answer is delivered inside doCommandCallback, since the next assertion
        // runs without waiting.
        service.client.doCommandCallback(AnswerCallbacks.VibrateStatus.KEY, "{\"status\":\"0\"}");
        assertEquals(Arrays.asList("community false", "vibrate 0"), events);
    }
}
