/*
 * Robolectric tests of ImageDecoder: scaling a decoded bitmap to its ImageView, telling AVIF and
 * GIF files apart by their first bytes, and falling back to the screen size. Files are written to
 * a TemporaryFolder. The After method clears the static event receiver, the bitmap timing switch
 * on AdController and the AppContext, so each test starts from the same state.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.context2.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import report.AdEventDispatcher;
import report.AdEventType;

@RunWith(RobolectricTestRunner.class)
public class ImageDecoderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void reset() {
        AdEventDispatcher.receiver = null;
        AdController.getInstance().bitmapTimingEnabled = false;
        AppContext.getInstance().context = null;
    }

    /**
     * Writes raw bytes to a new temporary file, for the header checks.
     */
    File write(String name, byte[] bytes) throws Exception {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return file;
    }

    /**
     * Writes a real blank PNG of the given size so the decoder has a valid image. The name is
     * fixed and newFile refuses a name that already exists, so this can be called only once per
     * test.
     */
    File png(int width, int height) throws Exception {
        File file = folder.newFile("ad.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void anImageIsDecodedToTheViewsWidthKeepingItsShapeAndTheTimeIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().context = activity.getApplicationContext();
        // With timing on, decoding posts an event; the receiver stores each event id followed by
        // its value1.
        AdController.getInstance().bitmapTimingEnabled = true;
        final List<Integer> events = new ArrayList<Integer>();
        AdEventDispatcher.receiver = new AdEventDispatcher.Receiver() {
            @Override
            public void onEvent(int eventId, AdEventType type, int value1, int value2, Object extra) {
                events.add(eventId);
                events.add(value1);
            }
        };
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A 400 by 200 image goes into a view 100 wide, so the width becomes 100 and the height
        // keeps the ratio: 200 * 100 / 400 = 50.
        Bitmap bitmap = ImageDecoder.loadImage(png(400, 200), view, false);

        assertNotNull(bitmap);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        // The timing event has id 9130066 and value1 2.
        assertEquals(9130066, (int) events.get(0));
        assertEquals(2, (int) events.get(1));
    }

    @Test
    public void headersAreTakenAsAvifOrGifByTheirSignature() throws Exception {
        // An AVIF header needs the ftyp box followed by avif. Four bytes alone are too short, and
        // a missing file gives false rather than an exception.
        assertTrue(ImageDecoder.is_Avif(write("a.avif", "\0\0\0\u001cftypavif".getBytes("ISO-8859-1"))));
        assertFalse(ImageDecoder.is_Avif(write("short.avif", "ftyp".getBytes("ISO-8859-1"))));
        assertFalse(ImageDecoder.is_Avif(new File(folder.getRoot(), "missing")));
        // Both the GIF87a and GIF89a signatures pass, and GIF88a fails.
        assertTrue(ImageDecoder.is_Gif(write("a.gif", "GIF89a".getBytes("ISO-8859-1"))));
        assertTrue(ImageDecoder.is_Gif(write("b.gif", "GIF87a".getBytes("ISO-8859-1"))));
        assertFalse(ImageDecoder.is_Gif(write("c.gif", "GIF88a".getBytes("ISO-8859-1"))));
    }

    @Test
    public void aViewWithoutSizeTakesTheScreenSizeAndSmallImagesAreNotScaled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().context = activity.getApplicationContext();

        // With no view, the target size is the display's pixel width and height.
        ImageDecoder.TargetSize size = ImageDecoder.getTargetSize(null, 40, 20);
        // A 40 by 20 image is smaller than the screen-sized target, so it comes back at its own
        // size.
        Bitmap bitmap = ImageDecoder.loadImage(png(40, 20), new ImageView(activity), false);

        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, size.getTargetWidth());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, size.getTargetHeight());
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }

    @Test
    public void anAvifFileTheAvifDecoderCannotReadGivesNoBitmap() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File avif = write("ad.avif", "\0\0\0\u001cftypavif".getBytes("ISO-8859-1"));

        // A file with a valid AVIF signature but no image data after it gives null, not an error.
        assertNull(ImageDecoder.loadImage(avif, new ImageView(activity), false));
    }
}
