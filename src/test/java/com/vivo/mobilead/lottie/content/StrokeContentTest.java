/*
 * Tests how a stroke is drawn, using Robolectric's native graphics. A horizontal line path reaches
 * the stroke through setContents as the content after it. The stroke is then drawn into a 100x100
 * bitmap, and the test checks single pixels and the reported bounds. The stroke helper always uses
 * butt caps, miter joins, opacity 100 and no dash values, so between tests only the width, value
 * callbacks and the draw matrix change.
 */
package com.vivo.mobilead.lottie.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.vivo.mobilead.lottie.LottieDrawable;
import com.vivo.mobilead.lottie.LottieProperty;
import com.vivo.mobilead.lottie.model.animatable.AnimatableFloatValue;
import com.vivo.mobilead.lottie.model.animatable.AnimatableIntegerValue;
import com.vivo.mobilead.lottie.model.layer.BaseLayer;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeContentTest {

    /**
     * Builds a new path from (10,50) to (90,50) on each getPath call. setContents does nothing
     * because the line ignores its neighbours.
     */
    private static PathContent line() {
        return new PathContent() {
            @Override
            public Path getPath() {
                Path path = new Path();
                path.moveTo(10, 50);
                path.lineTo(90, 50);
                return path;
            }

            @Override
            public void setContents(List<Content> before, List<Content> after) {
            }
        };
    }

    /**
     * Miter limit 4, an opacity of 100, the given width, an empty dash list and a null last
     * argument. The empty braces make an anonymous subclass.
     */
    private static StrokeContent stroke(LottieDrawable drawable, BaseLayer layer, float width) {
        return new StrokeContent(drawable, layer, Paint.Cap.BUTT, Paint.Join.MITER, 4f,
                new AnimatableIntegerValue(100), new AnimatableFloatValue(width),
                new ArrayList<AnimatableFloatValue>(), null) {
        };
    }

    /** A stroke draws its paths' outline with its width and opacity; its bounds take the width in. */
    @Test
    public void strokeDrawsPathWithWidthAndOpacity() {
        StrokeContent stroke = stroke(new LottieDrawable(), new BaseLayer(), 6f);
        List<Content> after = new ArrayList<>();
        after.add(line());
        // The line goes in the after list, which is where this stroke takes the paths it outlines.
        stroke.setContents(Collections.<Content>emptyList(), after);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        stroke.draw(new Canvas(bitmap), new Matrix(), 255);

        // A width of 6 centred on y=50 covers about y 47 to 53. So the centre pixel is opaque
        // black and y=40 stays fully transparent (0).
        assertEquals(Color.BLACK, bitmap.getPixel(50, 50));
        assertEquals(0, bitmap.getPixel(50, 40));
        RectF bounds = new RectF();
        stroke.getBounds(bounds, new Matrix(), false);
        // The bounds reach 4 units past the line on both checked sides: top 50 becomes 46 and left
        // 10 becomes 6.
        assertEquals(46f, bounds.top, 0.01f);
        assertEquals(6f, bounds.left, 0.01f);

        // an opacity callback of 0 draws nothing
        Bitmap hidden = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The same stroke is reused, so this callback replaces the opacity of 100 it was built
        // with.
        stroke.addValueCallback(LottieProperty.OPACITY, new LottieValueCallback<Integer>(0));
        stroke.draw(new Canvas(hidden), new Matrix(), 255);
        assertEquals(0, hidden.getPixel(50, 50));
    }

    /**
     * Both checks use the same bitmap, so the second one also shows that the squashed draw added
     * no ink.
     */
    @Test
    public void zeroWidthOrSquashedMatrixDrawsNothing() {
        StrokeContent stroke = stroke(new LottieDrawable(), new BaseLayer(), 0f);
        List<Content> after = new ArrayList<>();
        after.add(line());
        stroke.setContents(Collections.<Content>emptyList(), after);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        stroke.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(0, bitmap.getPixel(50, 50));

        StrokeContent wide = stroke(new LottieDrawable(), new BaseLayer(), 6f);
        wide.setContents(Collections.<Content>emptyList(), after);
        Matrix squash = new Matrix();
        // Scaling y by 0 collapses the 6-wide stroke to zero height.
        squash.setScale(1f, 0f);
        wide.draw(new Canvas(bitmap), squash, 255);
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    /**
     * Adding a value callback must ask the host drawable to redraw. The Drawable.Callback counts
     * invalidateDrawable calls in a one-element array, because the anonymous class cannot assign a
     * local variable.
     */
    @Test
    public void changedValueInvalidatesDrawable() {
        LottieDrawable drawable = new LottieDrawable();
        final int[] invalidated = new int[1];
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidated[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        StrokeContent stroke = stroke(drawable, new BaseLayer(), 6f);

        stroke.addValueCallback(LottieProperty.STROKE_WIDTH, new LottieValueCallback<Float>(2f));

        // The test asks only for at least one invalidation and does not fix the exact count.
        assertTrue(invalidated[0] > 0);
    }
}
