/*
 * Tests two template widgets made by their builders on a VafContext tied to a real Robolectric
 * activity: AdImageView switching between two bitmaps, and AdTextView showing an ad's text. Each
 * test reaches the Android view behind the widget to check what is actually on screen.
 */
package com.vivo.mobilead.unified.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateWidgetsTest {

    /** The template's two-state image (mute on/off) built by its builder shows the first or the second picture. */
    @Test
    public void twoStateImageSwitchesPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VafContext vafContext = new VafContext(activity);
        // The builder returns a ViewBase, so its type is asserted before the cast.
        ViewBase built = new AdImageView.ImageViewBuilder().build(vafContext, null);
        assertTrue(built instanceof AdImageView);
        AdImageView image = (AdImageView) built;
        // Two separate bitmap objects, so assertSame can tell which one is shown.
        Bitmap on = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap off = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        ImageView nativeView = (ImageView) image.getNativeView();

        // without two pictures nothing is shown
        image.setBitmaps(new Bitmap[]{on});
        image.showMuted();
        assertNull(nativeView.getDrawable());

        // With two bitmaps, showMuted shows index 0 and showUnmuted shows index 1, each wrapped in
        // a BitmapDrawable.
        image.setBitmaps(new Bitmap[]{on, off});
        image.showMuted();
        assertSame(on, ((BitmapDrawable) nativeView.getDrawable()).getBitmap());
        image.showUnmuted();
        assertSame(off, ((BitmapDrawable) nativeView.getDrawable()).getBitmap());
    }

    /** The template's ad text built by its builder shows the ad's material text when the ad names no app. */
    @Test
    public void adTextShowsMaterialText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewBase built = new AdTextView.TextViewBuilder().build(new VafContext(activity), null);
        assertTrue(built instanceof AdTextView);
        AdTextView adText = (AdTextView) built;
        // The ad carries material text and no app info.
        AdMaterial material = new AdMaterial();
        material.setDisplayText("Play now");
        AdModel ad = new AdModel();
        ad.setAdMaterial(material);

        adText.bindAd(ad);

        // The text is read from child 1 of the rounded view behind the widget.
        RoundedTextImageView nativeView = AdTextView.getNativeView(adText);
        TextView text = (TextView) nativeView.getChildAt(1);
        assertEquals("Play now", text.getText().toString());
    }
}
