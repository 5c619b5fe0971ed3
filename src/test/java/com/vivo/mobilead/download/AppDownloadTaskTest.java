/*
 * Robolectric tests for the install path of AppDownloadTask: handing a downloaded APK to the
 * system installer, checking a finished file before installing it, and reporting an app that is
 * already installed. Each test builds a task from an AdModel and watches two outputs: the activity
 * Robolectric records as started, and the report requests that reach a local MockWebServer. setUp
 * must run before any task is used, because it gives AdContextHolder the application and points
 * the static report URL at that server. tearDown blanks the URL and stops the server.
 */
package com.vivo.mobilead.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdContextHolder;
import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.model.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadTaskTest {
    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Initialised before any task exists, so the code under test can find the application
        // context.
        AdContextHolder.getInstance().init(app);
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address; server.url carries that
        // port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // REPORT_URL is a static, so every report sent during the test reaches this server and can
        // be read back with takeRequest.
        Constants.REPORT_URL = server.url("/report").toString();
    }

    @After
    public void tearDown() throws Exception {
        // The static outlives the test, so it is blanked before this test's server goes away.
        Constants.REPORT_URL = "";
        server.shutdown();
    }

    /**
     * Package name and app id are the same string, so an installed PackageInfo with that name
     * matches the task. A cache size of 100 passes a 100 KB file and fails a 10 KB one in the size
     * check below.
     */
    private static AppDownloadTask task(String appId) {
        AdAppInfo info = new AdAppInfo();
        info.setName("Game");
        info.setPackageName(appId);
        info.setAppId(appId);
        info.setDownloadUrl("http://127.0.0.1/apk/game.apk");
        info.setCacheSize(100);
        AdModel ad = new AdModel();
        // The adId query parameter of a report is checked against this value, e.g. "ad-app.id.3".
        ad.setAdId("ad-" + appId);
        ad.setAppInfo(info);
        return new AppDownloadTask(ad);
    }

    /**
     * Waits up to five seconds for the next request and fails if none comes. Each call consumes
     * one report, so events are read in the order they were sent.
     */
    private String nextReportEvent() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("a report reached the server", request);
        return request.getRequestUrl().queryParameter("event");
    }

    @Test
    public void startInstallHandsTheApkToTheInstallerThroughTheProvider() throws Exception {
        task("app.id.1").startInstall();

        // getNextStartedActivity removes the recorded intent, so a second call returns null unless
        // something else was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the installer was started", intent);
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        // the authority is the package name plus a hidden suffix ("" here)
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Without NEW_TASK the activity could not be started from the application context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A non-null cursor shows that a provider with this authority is declared and answers for
        // the uri.
        assertNotNull("the provider of the manifest serves the uri",
                app.getContentResolver().query(uri, null, null, null, null));
        assertEquals("install_start", nextReportEvent());
    }

    /**
     * Writes kb * 1024 zero bytes into the files dir, e.g. kb 100 gives 102400 bytes; an existing
     * file of that name is overwritten.
     */
    private File apk(String name, int kb) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kb * 1024]);
        }
        return file;
    }

    @Test
    public void aFinishedDownloadIsCheckedBeforeItIsInstalled() throws Exception {
        // AppStateManager is a singleton, so the flag is reset in finally to keep it from leaking
        // into other tests.
        AppStateManager.getInstance().setForeground(true);
        try {
            assertTrue(task("app.id.4").checkAndStart(200, apk("game.apk", 100).getPath()));
            // Taking this intent here means the later assertNull sees only what the second call
            // started.
            assertNotNull("the installer opens while the app is in front", shadowOf(app).getNextStartedActivity());

            File broken = apk("broken.apk", 10);
            // A 10 KB file does not match the cache size of 100, so the check fails and no
            // installer opens.
            assertFalse(task("app.id.5").checkAndStart(200, broken.getPath()));
            assertFalse("a file of the wrong size is deleted", broken.exists());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            AppStateManager.getInstance().setForeground(false);
        }
    }

    @Test
    public void installCheckReportsAnInstalledApp() throws Exception {
        AppDownloadTask missing = task("app.id.2");
        missing.checkInstallState();
        // Runs anything posted to the main looper, so a report would already be on its way before
        // the short wait.
        shadowOf(Looper.getMainLooper()).idle();
        // A 500 ms silence is taken as "no report", which keeps the negative case quick.
        assertNull("nothing is reported for an app that is not there", server.takeRequest(500, TimeUnit.MILLISECONDS));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "app.id.3";
        // Registers the package with Robolectric's package manager, so the install check finds it.
        shadowOf(app.getPackageManager()).installPackage(installed);
        task("app.id.3").checkInstallState();
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("install_result", report.getRequestUrl().queryParameter("event"));
        // Status "1" is what an installed app is reported with.
        assertEquals("1", report.getRequestUrl().queryParameter("status"));
        assertEquals("the report names its ad", "ad-app.id.3", report.getRequestUrl().queryParameter("adId"));
    }
}
