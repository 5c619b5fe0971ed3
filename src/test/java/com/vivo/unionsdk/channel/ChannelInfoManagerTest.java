/*
 * Checks that ChannelInfoManager gets a channel, stores it and hands it out, either by reading it
 * from the installed APK or by reusing a stored, validated value. setUp puts the singleton's
 * private fields back to their starting values. installApkWithChannel builds a small archive and
 * points the app's sourceDir at it, so the manager reads that file. Each test then calls init and
 * polls, either through getChannelParams or through a callback, because the result arrives after
 * init returns.
 */
package com.vivo.unionsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Channel info: the channel written into the installed APK is read once, stored, and handed to
 * the game's ChannelInfoCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelInfoManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.resetSingletons(app);
        ChannelInfoManager manager = ChannelInfoManager.getInstance();
        // The manager is a singleton that outlives each test, so its cached channel, flags, fetch
        // status and callback list are reset here; otherwise a result from an earlier test would
        // be handed out again.
        ReflectionHelpers.setField(manager, "channelParams", null);
        ReflectionHelpers.setField(manager, "resultReceived", new AtomicBoolean(false));
        ReflectionHelpers.setField(manager, "requesting", new AtomicBoolean(false));
        ReflectionHelpers.setField(manager, "fetchStatus", 0);
        ReflectionHelpers.setField(manager, "callbacks", new Vector<>());
        // The handler is bound to the main looper of the current Robolectric environment, so
        // callbacks are posted to this test's main thread.
        ReflectionHelpers.setField(manager, "mainHandler", new Handler(Looper.getMainLooper()));
    }

    private void installApkWithChannel(String channel) throws Exception {
        File apk = tmp.newFile("base.apk");
        // The archive holds one small entry so it is a non-empty zip, and the channel text is
        // written as the archive comment.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
            zip.setComment(channel);
        }
        // Changing sourceDir makes the package manager report this temporary file as the installed
        // APK.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.sourceDir = apk.getAbsolutePath();
    }

    @Test
    public void readsTheChannelFromTheApkAndStoresIt() throws Exception {
        installApkWithChannel("channel-42");

        ChannelInfoManager.getInstance().init(app);
        // Polls until the channel appears, because the read finishes after init has returned.
        TestSupport.waitFor(() -> "channel-42".equals(ChannelInfoManager.getInstance().getChannelParams()));

        assertEquals("channel-42", ChannelInfoManager.getInstance().getChannelParams());
        assertEquals("channel-42", LoginStateStore.getInstance(app).getChannelInfo());
    }

    @Test
    public void anApkWithoutChannelGivesAnEmptyChannel() throws Exception {
        installApkWithChannel("");

        ChannelInfoManager.getInstance().init(app);
        final List<String> got = new ArrayList<>();
        // The callback is added after init, yet the assertions below expect exactly one call, even
        // when the channel is empty.
        ChannelInfoManager.getInstance().addCallback(got::add);
        TestSupport.waitFor(() -> !got.isEmpty());

        assertEquals("", ChannelInfoManager.getInstance().getChannelParams());
        assertEquals(1, got.size());
        assertEquals("", got.get(0));
    }

    @Test
    public void aValidatedStoredChannelIsHandedOutWithoutReadingAgain() {
        // No APK is installed in this test, so channel-7 can only reach the callback from the
        // stored value that status 1 marks as valid.
        LoginStateStore.getInstance(app).saveChannelInfo("channel-7");
        LoginStateStore.getInstance(app).saveChannelStatus(1);

        ChannelInfoManager.getInstance().init(app);
        final List<String> got = new ArrayList<>();
        ChannelInfoManager.getInstance().addCallback(got::add);
        TestSupport.waitFor(() -> !got.isEmpty());

        assertEquals(1, got.size());
        assertEquals("channel-7", got.get(0));
    }
}
