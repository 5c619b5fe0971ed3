package com.vivo.mobilead.unified.base.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateWidgetsTest {

    /** J7: the template's two-state image (mute on/off) built by its builder shows the first or the second picture. */
    @Test
    public void twoStateImageSwitchesPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VafContext vafContext = new VafContext(activity);
        ViewBase built = new AdImageView.ImageViewBuilder().build(vafContext, null);
        assertTrue(built instanceof AdImageView);
        AdImageView image = (AdImageView) built;
        Bitmap on = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap off = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        ImageView nativeView = (ImageView) image.getNativeView();

        // without two pictures nothing is shown
        image.setBitmaps(new Bitmap[]{on});
        image.showFirst();
        assertNull(nativeView.getDrawable());

        image.setBitmaps(new Bitmap[]{on, off});
        image.showFirst();
        assertSame(on, ((BitmapDrawable) nativeView.getDrawable()).getBitmap());
        image.showSecond();
        assertSame(off, ((BitmapDrawable) nativeView.getDrawable()).getBitmap());
    }
}
