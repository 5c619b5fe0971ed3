/*
 * Binds DefaultSdkClient and UnionSdkCore to a FakeServiceApp and drives each job from the game
 * side. Answers come back from the service side through the registered IClient or, at low
 * versions, the older account callback. The version chosen in connect decides the path: 500
 * confirms exit at once and 600 refuses real-name info, while 5000 and 6000 go through commands
 * and jump types. Pay and login first send jump type "25" and wait for the secretary state before
 * opening their page. Each test waits for the command it needs before checking.
 */
package com.vivo.unionsdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.vivo.sdkplugin.callback.AnswerCallbacks;
import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.client.DefaultSdkClient;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The service-app back end (DefaultSdkClient -> UnionSdkCore): binding over AIDL, the command bus,
 * and the login, pay, exit, real-name and missed-order jobs that run through it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkCoreTest {

    private Application app;
    private Activity activity;
    private FakeServiceApp service;
    private DefaultSdkClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears singleton instances before the activity and binder are set up, so no state from
        // earlier tests is carried over.
        TestSupport.resetSingletons(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = new FakeServiceApp();
        TestSupport.serveBinder(app, service);
        client = new DefaultSdkClient();
    }

    private void connect(int serviceAppVersion) {
        TestSupport.installServiceApp(app, serviceAppVersion);
        VivoConfigInfo config = new VivoConfigInfo();
        config.setAppType(1);
        UnionSdkCore.getInstance().init(app, "app-1", false, config);
        // Binding completes after init returns, so connect polls until ClientLaunchCommand is
        // recorded.
        TestSupport.waitFor(() -> service.received(ClientLaunchCommand.KEY));
    }

    @Test
    public void bindsTheServiceAppAndSendsLaunchCommands() {
        connect(5000);

        assertTrue(service.received(ClientLaunchCommand.KEY));
        assertTrue(service.received(ClientReconnectRemoteCommand.KEY));
        assertNotNull("a new service app gets a client callback", service.client);
        assertNotNull(UnionSdkCore.getInstance().getRemoteClient());
    }

    @Test
    public void noServiceAppMeansNoBinding() {
        VivoConfigInfo config = new VivoConfigInfo();
        config.setAppType(1);
        UnionSdkCore.getInstance().init(app, "app-1", false, config);
        // Without installServiceApp there is nothing to bind; the full 5 s wait gives a late bind
        // time to show up before the checks.
        TestSupport.waitFor(() -> false);

        assertTrue(service.commands.isEmpty());
        assertNull(UnionSdkCore.getInstance().getRemoteClient());
    }

    @Test
    public void loginAndCancelFromTheServiceAppReachTheAccountCallback() throws Exception {
        // Version 500 takes the older path: the SDK registers an account callback, and login
        // arrives through loginResult rather than as a command answer.
        connect(500);
        final List<String> events = recordAccountEvents();
        assertNotNull("an old service app takes the account callback", service.accountCallBack);

        service.accountCallBack.loginResult("user-url", "open-1", "token-1");
        TestSupport.waitFor(() -> !events.isEmpty());

        assertEquals("login open-1 token-1", events.get(0));
        // A login also registers the game's plug-in info under its own package name.
        assertNotNull(PluginRegistry.getInstance().getPluginByPackage(app.getPackageName()));

        service.accountCallBack.loginCancel();
        TestSupport.waitFor(() -> events.size() > 1);
        assertEquals("cancel", events.get(1));
    }

    @Test
    public void loginAnswersOfANewServiceAppReachTheAccountCallback() throws Exception {
        connect(6000);
        final List<String> events = recordAccountEvents();

        // Two logins in a row each reach the game, and the registry keeps the open id of the later
        // one.
        service.client.doCommandCallback(AnswerCallbacks.Login.KEY, "{\"userName\":\"u-1\",\"openId\":\"open-1\",\"authToken\":\"token-1\"}");
        service.client.doCommandCallback(AnswerCallbacks.Login.KEY, "{\"userName\":\"u-2\",\"openId\":\"open-2\",\"authToken\":\"token-2\"}");
        assertEquals("open-2", PluginRegistry.getInstance().getPluginByPackage(app.getPackageName()).getOpenId());
        service.client.doCommandCallback(AnswerCallbacks.LoginCancel.KEY, "{}");
        // A sign-pay status of 0 reaches the game as a logout with reason 0.
        service.client.doCommandCallback(AnswerCallbacks.SignPayStatus.KEY, "{\"status\":\"0\"}");

        // All four answers are delivered without waiting, in the order they were sent.
        assertEquals(Arrays.asList("login open-1 token-1", "login open-2 token-2", "cancel", "logout 0"), events);
    }

    private List<String> recordAccountEvents() {
        final List<String> events = new ArrayList<>();
        client.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                events.add("login " + openId + " " + authToken);
            }

            @Override
            public void onVivoAccountLogout(int reason) {
                events.add("logout " + reason);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                events.add("cancel");
            }
        });
        // An always-true condition still makes waitFor idle the looper once, so any task queued by
        // registerAccountCallback runs before the test goes on.
        TestSupport.waitFor(() -> true);
        return events;
    }

    @Test
    public void payAsksTheServiceAppAndDeliversItsAnswers() throws Exception {
        connect(6000);
        final List<String> results = new ArrayList<>();
        // Records the order number and code of each result, e.g. "cp-2 -1", so the test can see
        // which pay each answer closed.
        VivoPayCallback callback = (code, result) -> results.add(result.getCpOrderNumber() + " " + code);

        client.payV2(activity, payInfo("cp-1"), callback);
        TestSupport.waitFor(() -> service.jumpTypes().contains("25"));
        // Pay waits on the service app: only jump type 25 goes out until the secretary state comes
        // back.
        assertEquals("first the service app is asked to get ready", Collections.singletonList("25"), service.jumpTypes());

        // A secretary-state answer with show=false lets the waiting pay move on to jump type 39.
        service.client.doCommandCallback(AnswerCallbacks.SecretaryState.KEY, "{\"show\":\"false\"}");
        TestSupport.waitFor(() -> service.jumpTypes().contains("39"));
        assertTrue("then the pay page is opened", service.jumpTypes().contains("39"));
        // These two later pays also open the pay page, so three 39 jumps are recorded in all.
        client.payV2(activity, payInfo("cp-2"), callback);
        client.payV2(activity, payInfo("cp-3"), callback);
        TestSupport.waitFor(() -> Collections.frequency(service.jumpTypes(), "39") == 3);
        assertTrue("no result before the service app answers", results.isEmpty());

        // The answers come back out of order and each is routed by cpOrderNumber: a cancel maps to
        // -1, a coded result keeps its code -3, and a plain result gives 0.
        service.client.doCommandCallback(AnswerCallbacks.PayCancelled.KEY, "{\"cpOrderNumber\":\"cp-2\",\"fallback\":\"true\"}");
        service.client.doCommandCallback(AnswerCallbacks.PayResultWithCode.KEY, "{\"cpOrderNumber\":\"cp-3\",\"code\":\"-3\",\"fallback\":\"true\"}");
        service.client.doCommandCallback(AnswerCallbacks.PayResult.KEY, "{\"cpOrderNumber\":\"cp-1\",\"transNo\":\"t-1\",\"fallback\":\"true\"}");
        assertEquals(Arrays.asList("cp-2 -1", "cp-3 -3", "cp-1 0"), results);
    }

    @Test
    public void withholdPayWithAnAgreementReachesTheServiceApp() throws Exception {
        connect(6000);
        // The agreement number makes this a withhold pay; the callback fails the test if any
        // answer arrives.
        VivoPayInfo info = new VivoPayInfo.Builder().setCpOrderNo("cp-w").setOrderAmount("5").setCpAgreementNo("ag-1").build();
        client.payWithhold(activity, info, (code, result) -> fail("no answer yet, got " + code));
        TestSupport.waitFor(() -> service.jumpTypes().contains("25"));
        service.client.doCommandCallback(AnswerCallbacks.SecretaryState.KEY, "{\"show\":\"false\"}");
        TestSupport.waitFor(() -> service.jumpTypes().size() > 1);

        // The last recorded command is the pay page opened after the secretary answer.
        FakeServiceApp.Sent pay = service.commands.get(service.commands.size() - 1);
        assertEquals("the withhold pay page", "45", pay.args.optString("jumpType"));
        assertEquals("ag-1", pay.args.optString("cpAgreementNo"));
        assertEquals("true", pay.args.optString("withHoldPay"));
    }

    @Test
    public void answersFromABinderThreadReachTheGameOnTheMainThread() throws Exception {
        connect(6000);
        final List<Boolean> onMain = new ArrayList<>();
        // The callback records only whether it ran on the main looper.
        client.payV2(activity, payInfo("cp-1"), (code, result) -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));
        TestSupport.waitFor(() -> service.jumpTypes().contains("25"));
        service.client.doCommandCallback(AnswerCallbacks.SecretaryState.KEY, "{\"show\":\"false\"}");
        TestSupport.waitFor(() -> service.jumpTypes().contains("39"));

        // A plain thread calls doCommandCallback the way a binder thread would; join makes sure
        // the call has returned before the looper is run.
        Thread binder = new Thread(() -> {
            try {
                service.client.doCommandCallback(AnswerCallbacks.PayCancelled.KEY, "{\"cpOrderNumber\":\"cp-1\",\"fallback\":\"true\"}");
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }, "binder-1");
        binder.start();
        binder.join();
        // waitFor runs the main looper, where the answer is expected to be delivered.
        TestSupport.waitFor(() -> !onMain.isEmpty());

        assertEquals(Collections.singletonList(true), onMain);
    }

    private static VivoPayInfo payInfo(String cpOrderNo) {
        return new VivoPayInfo.Builder().setCpOrderNo(cpOrderNo).setOrderAmount("100").setProductName("gem").build();
    }

    @Test
    public void payWithoutOrderNumberFailsAtOnce() {
        connect(5000);
        final List<Integer> codes = new ArrayList<>();
        // Without a cp order number the pay is refused inside payV2 with -1, before any jump is
        // sent.
        client.payV2(activity, new VivoPayInfo.Builder().setOrderAmount("1").build(), (code, result) -> codes.add(code));

        assertEquals(Collections.singletonList(-1), codes);
        assertTrue(service.jumpTypes().isEmpty());
    }

    @Test
    public void disconnectFailsThePendingPays() throws Exception {
        connect(5000);
        final List<Integer> codes = new ArrayList<>();
        client.payV2(activity, new VivoPayInfo.Builder().setCpOrderNo("cp-2").setOrderAmount("1").build(), (code, result) -> codes.add(code));
        TestSupport.waitFor(() -> service.jumpTypes().contains("25"));
        // Setting the secretary state directly has the same effect as the service app's answer:
        // the pay moves on to 39.
        UnionSdkCore.getInstance().setSecretaryState(false, false, 0);
        TestSupport.waitFor(() -> service.jumpTypes().contains("39"));

        // Dropping the link fails the pay still waiting for an answer, here with -100.
        UnionSdkCore.getInstance().onRemoteDisconnected();

        assertEquals(Collections.singletonList(-100), codes);
    }

    @Test
    public void exitAsksTheServiceAppWhichCancelsOrConfirms() throws Exception {
        connect(6000);
        final List<String> events = new ArrayList<>();
        client.exit(activity, exitRecorder(events));
        // Exit sends jump type 31 and gives the game nothing until the service app answers.
        TestSupport.waitFor(() -> service.jumpTypes().contains("31"));
        assertTrue(events.isEmpty());

        service.client.doCommandCallback(AnswerCallbacks.ExitCancel.KEY, "{}");
        // Both recorders write to one list, so events ends with the cancel from the first exit and
        // the confirm from the second.
        client.exit(activity, exitRecorder(events));
        TestSupport.waitFor(() -> Collections.frequency(service.jumpTypes(), "31") == 2);
        service.client.doCommandCallback(AnswerCallbacks.ExitConfirm.KEY, "{}");
        assertEquals(Arrays.asList("cancel", "confirm"), events);
    }

    @Test
    public void exitWithAnOldServiceAppConfirmsAtOnce() {
        // At version 500 exit confirms without asking the service app.
        connect(500);
        final List<String> events = new ArrayList<>();
        client.exit(activity, exitRecorder(events));
        TestSupport.waitFor(() -> !events.isEmpty());

        assertEquals(Collections.singletonList("confirm"), events);
        assertFalse(service.jumpTypes().contains("31"));
    }

    @Test
    public void realNameInfoComesBackFromTheServiceApp() throws Exception {
        connect(6000);
        final List<String> events = new ArrayList<>();
        client.getRealNameInfo(activity, realNameRecorder(events));
        TestSupport.waitFor(() -> service.received(GetRealNameInfoCommand.KEY));

        // auth and errorCode arrive as strings and reach the game as a boolean and an int, giving
        // "ok true 18".
        service.client.doCommandCallback(AnswerCallbacks.RealNameInfo.KEY, "{\"auth\":\"true\",\"errorCode\":\"18\"}");
        assertEquals(Collections.singletonList("ok true 18"), events);
    }

    @Test
    public void realNameInfoFailsWithAnOldServiceApp() {
        // At version 600 the game gets the failure callback and no GetRealNameInfoCommand is sent.
        connect(600);
        final List<String> events = new ArrayList<>();
        client.getRealNameInfo(activity, realNameRecorder(events));
        TestSupport.waitFor(() -> !events.isEmpty());

        assertEquals(Collections.singletonList("failed"), events);
        assertFalse(service.received(GetRealNameInfoCommand.KEY));
    }

    @Test
    public void missedOrdersAreQueriedHandedToTheGameAndCompleted() throws Exception {
        connect(6000);
        final List<OrderResultInfo> missed = new ArrayList<>();
        // Registering the handler sends MissOrderHandlerCommand at once, so no wait is needed
        // before the check.
        client.registerOrderResultEventHandler(app, (MissOrderEventHandler) missed::addAll);
        assertTrue(service.received(MissOrderHandlerCommand.KEY));

        client.queryOrderResult("order-1");
        TestSupport.waitFor(() -> service.received(QueryOrderCommand.KEY));
        assertTrue(service.received(QueryOrderCommand.KEY));

        // the service app reports the missed orders (the keys inside an order are hidden strings, read as "")
        service.client.doCommandCallback(AnswerCallbacks.MissOrders.KEY, "{\"orders\":[{\"\":\"T-8\"},{\"\":\"T-9\"}]}");
        assertEquals(2, missed.size());
        assertEquals("T-9", missed.get(1).getTransNo());

        // Completing T-9 is reported to the service app with SendCompleteOrderCommand.
        client.reportOrderComplete(Collections.singletonList("T-9"), true);
        TestSupport.waitFor(() -> service.received(SendCompleteOrderCommand.KEY));
        assertTrue(service.received(SendCompleteOrderCommand.KEY));
    }

    @Test
    public void aCommandQueuedWhileDisconnectedIsSentOnceAcrossReconnects() {
        connect(6000);
        // The connection the SDK bound with is taken from the shadow, so the test can drop and
        // restore the link by hand.
        ServiceConnection connection = Shadows.shadowOf(app).getBoundServiceConnections().get(0);
        ComponentName name = new ComponentName("", "");
        connection.onServiceDisconnected(name);
        // Sent while the link is down; the test expects it to be held and delivered once the
        // service is back.
        CommandClient.getInstance().sendCommandToServer(app.getPackageName(), new QueryOrderCommand());
        TestSupport.waitFor(() -> service.received(QueryOrderCommand.KEY));
        assertTrue("sent once the service app is back", service.received(QueryOrderCommand.KEY));

        // A second drop and reconnect must not resend the command that was already delivered, so
        // it is counted exactly once.
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, service);
        int sent = 0;
        for (FakeServiceApp.Sent command : service.commands) {
            sent += command.key == QueryOrderCommand.KEY ? 1 : 0;
        }
        assertEquals(1, sent);
    }
    /** The service app seen from another process: calls only cross as parcels through the Proxy. */
    private static class RemoteBinder extends android.os.Binder {
        private final android.os.Binder target;

        RemoteBinder(android.os.Binder target) {
            this.target = target;
        }

        @Override
        public android.os.IInterface queryLocalInterface(String descriptor) {
            // Returning null makes the generated Stub.asInterface fall back to its Proxy, so every
            // call is marshalled into a Parcel.
            return null;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Forwards the parcels to the wrapped stub's transact, which unpacks them and runs the
            // FakeServiceApp method.
            return target.transact(code, data, reply, flags);
        }
    }

    @Test
    public void commandsAndCallbacksCrossTheBinderAsParcels() throws Exception {
        // Registered for the same component after setUp, so this wrapper, not the bare service, is
        // what connect binds.
        TestSupport.serveBinder(app, new RemoteBinder(service));
        connect(5000);
        assertTrue("the launch command arrived through the proxy", service.received(ClientLaunchCommand.KEY));
        assertNotNull(service.client);

        final List<Integer> results = new ArrayList<>();
        // The Integer callback receives the answer below as a number: "105" becomes 105.
        UnionSdkCore.getInstance().sendCommandWithCallback(new GetRealNameInfoCommand(), results::add, app.getPackageName());
        // the service app answers on the client callback (the result key is a hidden string, read as "")
        service.client.doCommandCallback(50202, "{\"\":\"105\"}");

        assertEquals(Collections.singletonList(105), results);
    }

    @Test
    public void aNamedCallIsHandledByItsHandler() {
        connect(5000);
        final List<java.util.Map<String, String>> results = new ArrayList<>();
        // the real-name call's name is a hidden string, read as ""
        client.doCall(com.vivo.unionsdk.open.template.SdkCall.newCall("").withContext(activity).setCallback(results::add));
        TestSupport.waitFor(() -> service.received(GetRealNameInfoCommand.KEY));
        assertTrue(service.received(GetRealNameInfoCommand.KEY));

        // The core's onRealNameInfo is called directly, and the handler passes a map whose values
        // include "18" to the callback.
        UnionSdkCore.getInstance().onRealNameInfo(true, 18);

        assertEquals(1, results.size());
        assertTrue(results.get(0).containsValue("18"));
    }

    @Test
    public void aCommandFromTheGameGetsTheServiceAppsAnswer() throws Exception {
        connect(5000);
        final List<String> answers = new ArrayList<>();
        // The answer below carries the same token, cmd-1; the callback receives token, code and
        // extra.
        client.sendCommand(app, "cmd-1", "{}", (token, code, ext) -> answers.add(token + " " + code + " " + ext));
        TestSupport.waitFor(() -> service.received(com.vivo.unionsdk.cmd.VivoUnionCommand.KEY));
        assertTrue(service.received(com.vivo.unionsdk.cmd.VivoUnionCommand.KEY));

        service.client.doCommandCallback(AnswerCallbacks.CallbackResult.KEY, "{\"token\":\"cmd-1\",\"code\":\"0\",\"extra\":\"done\"}");

        assertEquals(Collections.singletonList("cmd-1 0 done"), answers);
    }
    @Test
    public void loginOpensTheServiceAppsLoginPageOnceItIsReady() {
        connect(5000);

        client.login(activity);
        TestSupport.waitFor(() -> service.jumpTypes().contains("25"));
        // Like pay, login sends 25 first and holds jump type 2 back.
        assertFalse("not before the service app is ready", service.jumpTypes().contains("2"));

        // Setting the secretary state releases the held login page.
        UnionSdkCore.getInstance().setSecretaryState(false, false, 0);
        TestSupport.waitFor(() -> service.jumpTypes().contains("2"));

        assertTrue(service.jumpTypes().contains("2"));
    }

    /**
     * Each callback appends a fixed word, so tests compare events as plain lists.
     */
    private static VivoExitCallback exitRecorder(final List<String> events) {
        return new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                events.add("cancel");
            }

            @Override
            public void onExitConfirm() {
                events.add("confirm");
            }
        };
    }

    /**
     * Success records the flag and the number as "ok true 18"; failure records "failed".
     */
    private static VivoRealNameInfoCallback realNameRecorder(final List<String> events) {
        return new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                events.add("ok " + isRealName + " " + age);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                events.add("failed");
            }
        };
    }
}
