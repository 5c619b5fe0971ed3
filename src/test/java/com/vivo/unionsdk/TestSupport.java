package com.vivo.unionsdk;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.refresh.RefreshManager;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the account SDK tests: fresh singletons, the service app (whose package name is a
 * hidden string, read here as "") installed at a given version, and waiting on worker threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons(Application app) {
        for (String cls : new String[]{"com.vivo.unionsdk.account.UnionSdkCore", "com.vivo.unionsdk.cmd.CommandClient",
                "com.vivo.unionsdk.LoginStateStore", "com.vivo.unionsdk.SdkHelper", "com.vivo.sdkplugin.info.PluginRegistry",
                "com.vivo.unionsdk.account.AccountManager", "com.vivo.unionsdk.pay.PayManager",
                "com.vivo.unionsdk.stat.DeviceParams", "com.vivo.unionsdk.cmd.CommandServer"}) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(cls), "instance", null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        Object initializer = com.vivo.unionsdk.account.SdkInitializer.getInstance();
        ReflectionHelpers.setField(initializer, "enabled", true);
        StateManager sm = StateManager.getInstance();
        ReflectionHelpers.setField(sm, "state", 1);
        ReflectionHelpers.setField(sm, "listeners", new ArrayList<>());
        RefreshManager.getInstance().init(app);
    }

    /** Starts a local MockWebServer and points every RequestUrls address at it. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        RequestUrls.setHost(server.url("").toString().replaceAll("/$", ""));
        return server;
    }

    /** Installs the service app (hidden package name "") at the given version. */
    public static void installServiceApp(Application app, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Lets bindService to the service app (hidden component "", "") hand out the given binder. */
    public static void serveBinder(Application app, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), binder);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 5 s pass. */
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        looper.idle();
    }
}
