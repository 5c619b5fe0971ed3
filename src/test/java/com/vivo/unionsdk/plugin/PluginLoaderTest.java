/*
 * Tests PluginLoader.install and ApkInstaller.installApk on zip archives written in setUp: a
 * one-entry host archive and a plug-in archive holding a dex, one x86 library and a raw file. A
 * successful install copies libgame.so to a path built from the files dir and the package name's
 * hash, sets forceUpdate and stores the info's JSON in the "union_plugin_registry" preferences
 * under "plugin". Each refused install leaves neither the file nor the row.
 */
package com.vivo.unionsdk.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.vivo.unionsdk.apkinstall.ApkInstaller;
import com.vivo.unionsdk.plugin.info.PluginInfo;
import com.vivo.unionsdk.plugin.info.PluginRegistry;
import com.vivo.unionsdk.plugin.info.update.config.PluginConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plug-in install (ApkInstaller -> PluginLoader.install -> PluginExtractor, PluginRegistry): a
 * plug-in APK that passes the checks has its .so files copied out and is recorded; one that fails
 * them is refused and leaves nothing behind.
 * The digest algorithm and the expected signer are hidden strings (""): the digest of any file is
 * then "" (which ApkInstaller records as the plug-in's digest) and an unsigned APK's signer is "".
 */
@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {

    /**
     * Starts with the ELF magic bytes; the extracted copy is compared with this array byte for
     * byte.
     */
    private static final byte[] SO_BYTES = {0x7f, 'E', 'L', 'F', 1, 2, 3};

    private Application app;
    private File apk;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Clears the registry's cached static instance so no registry from an earlier test carries
        // over into this one.
        ReflectionHelpers.setStaticField(PluginRegistry.class, "instance", null);
        File host = new File(app.getCacheDir(), "host.apk");
        writeZip(host, "AndroidManifest.xml", new byte[]{1});
        // Points the application's APK path at the host zip so it names an existing archive.
        app.getApplicationInfo().sourceDir = host.getAbsolutePath();
        apk = new File(app.getCacheDir(), "plugin.apk");
        writeZip(apk, "AndroidManifest.xml", new byte[]{1}, "classes.dex", new byte[]{2},
                "lib/x86/libgame.so", SO_BYTES, "res/raw/readme.txt", new byte[]{3});
    }

    /**
     * entries alternate name and bytes, e.g. ("a", b1, "b", b2) writes two entries; an odd count
     * fails at entries[i + 1].
     */
    private static void writeZip(File file, Object... entries) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
                out.closeEntry();
            }
        }
    }

    private PluginInfo plugin(int versionCode, int targetVersion, String digest) {
        PluginInfo info = new PluginInfo();
        info.packageName = "game-plugin";
        info.versionCode = versionCode;
        info.targetVersion = targetVersion;
        // fileName carries the expected digest here: the tests show "" is accepted and "0badc0de"
        // is refused.
        info.fileName = digest;
        info.fileSize = -1;
        info.downloadUrl = apk.getAbsolutePath();
        return info;
    }

    /** Where the plug-in's libraries go (the path parts between are hidden strings, read as ""). */
    private File extracted(Context context, PluginInfo info) {
        // The files dir path and the package name's hashCode are joined with no separator; the
        // library keeps only its file name, dropping "lib/x86/".
        return new File(context.getFilesDir().getAbsolutePath() + info.packageName.hashCode(), "libgame.so");
    }

    private String registryRow() {
        return app.getSharedPreferences("union_plugin_registry", Context.MODE_PRIVATE).getString("plugin", null);
    }

    @Test
    public void aVerifiedPluginHasItsLibrariesCopiedOutAndIsRecorded() throws IOException {
        // versionCode 5000 with targetVersion 1 is the combination the install accepts.
        PluginInfo info = plugin(5000, 1, "");

        assertTrue(PluginLoader.install(app, info));

        File so = extracted(app, info);
        assertTrue(so.isFile());
        assertArrayEquals(SO_BYTES, Files.readAllBytes(so.toPath()));
        assertTrue("marked as extracted", info.forceUpdate);
        assertEquals(PluginInfo.toJsonString(info), registryRow());
    }

    @Test
    public void aPluginFailingItsChecksIsRefusedAndNothingIsKept() {
        // Each info differs from the accepted one in one field: version 4771 instead of 5000,
        // target 2 instead of 1, or a digest other than "".
        PluginInfo notNewer = plugin(4771, 1, "");
        PluginInfo otherTarget = plugin(5000, 2, "");
        PluginInfo otherDigest = plugin(5000, 1, "0badc0de");

        assertFalse(PluginLoader.install(app, notNewer));
        assertFalse(PluginLoader.install(app, otherTarget));
        assertFalse(PluginLoader.install(app, otherDigest));
        assertFalse(PluginLoader.install(app, null));

        // The extraction path depends only on packageName, which all three share, so this one
        // check covers every refusal.
        assertFalse(extracted(app, otherDigest).exists());
        assertNull(registryRow());
    }

    @Test
    public void anArchiveThatIsNoApkIsNotInstalled() {
        PluginConfig config = new PluginConfig();
        config.fileName = "game-plugin";
        config.latestVersion = 5000;
        config.checksum = "";

        // The archive's manifest is a single byte, so it cannot be parsed and installApk returns
        // 3; with a null config it returns -1 instead.
        assertEquals("the package cannot be parsed", 3, ApkInstaller.installApk(app, apk.getAbsolutePath(), config));
        assertEquals(-1, ApkInstaller.installApk(app, apk.getAbsolutePath(), null));
        assertNull(registryRow());
    }
}
