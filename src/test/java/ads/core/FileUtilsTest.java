/*
 * Robolectric tests of FileUtils and Prefs against the test application. The Before and After
 * methods set and clear the shared AppContext and drop the cached Prefs.prefs, so each test reads
 * preferences fresh.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.context2.AppContext;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    Application app;

    @Before
    public void setContext() {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().context = app;
        Prefs.prefs = null;
    }

    @After
    public void clearContext() {
        AppContext.getInstance().context = null;
        Prefs.prefs = null;
    }

    @Test
    public void textWrittenToTheCacheIsReadBackAndReplacedWhole() throws Exception {
        // The second write must replace the file whole. The directory ends up holding one entry,
        // so no temporary file is left. The cache directory is the external one when the app has
        // one, else the internal one.
        File file = new File(FileUtils.getSubCacheDir(), "config.json");

        FileUtils.writeStringAtomic(file, "{\"a\":1}");
        FileUtils.writeStringAtomic(file, "{}");

        assertTrue(file.getAbsolutePath().startsWith(app.getExternalCacheDir() != null
                ? app.getExternalCacheDir().getAbsolutePath() : app.getCacheDir().getAbsolutePath()));
        assertEquals("{}", FileUtils.readString(file));
        assertEquals(1, file.getParentFile().list().length);
        // Writing empty text returns false, and reading a file that doesn't exist gives null.
        assertFalse(FileUtils.writeStringFile(file, ""));
        assertNull(FileUtils.readString(new File(file.getParentFile(), "missing")));
    }

    @Test
    public void aMoveIntoAFolderNotYetMadeCopiesAndRemovesTheSource() throws Exception {
        File source = FileUtils.getCacheFile("a.bin");
        assertTrue(FileUtils.writeBytes(source, new byte[]{1, 2, 3}));
        File target = new File(FileUtils.getSiblingDir(), "new/dir/a.bin");

        // Moving into directories that don't exist yet must create them. The source is then gone,
        // so a second move returns false.
        assertTrue(FileUtils.moveFile(source, target));

        assertFalse(source.exists());
        assertEquals(3, FileUtils.readBytes(target).length);
        assertFalse(FileUtils.moveFile(source, target));
    }

    @Test
    public void longPrefsAreKeptInTheAppsPreferences() {
        assertEquals(-1L, Prefs.getLongPref("last", -1L));
        Prefs.putLongPref("last", 42L);
        // Dropping the cached prefs forces a reload, which shows the value was stored and not just
        // held in memory.
        Prefs.prefs = null;
        assertEquals(42L, Prefs.getLongPref("last", -1L));
    }
}
