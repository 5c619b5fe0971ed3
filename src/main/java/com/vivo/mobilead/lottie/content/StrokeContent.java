/*
 * Strokes the outlines of a layer's path contents with one shared Paint whose alpha, width, dash
 * pattern and optional color filter come from keyframe animations registered on the owning layer.
 * setContents splits the sibling paths into groups, each tied to the individually-applied trim
 * path that governs it, or to none. draw then either strokes a group's combined path at once or,
 * for a trimmed group, cuts each path by its share of the group's total length. Each animation
 * reports changes through onValueChanged, which invalidates the drawable. The path, pathCopy,
 * pathMeasure and bounds objects are scratch state overwritten on every draw and getBounds call.
 */
package com.vivo.mobilead.lottie.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.vivo.mobilead.lottie.LottieDrawable;
import com.vivo.mobilead.lottie.LottieLog;
import com.vivo.mobilead.lottie.LottieProperty;
import com.vivo.mobilead.lottie.animation.AntiAliasPaint;
import com.vivo.mobilead.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.CallbackAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.OpacityAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.StrokeWidthAnimation;
import com.vivo.mobilead.lottie.model.KeyPath;
import com.vivo.mobilead.lottie.model.animatable.AnimatableFloatValue;
import com.vivo.mobilead.lottie.model.animatable.AnimatableIntegerValue;
import com.vivo.mobilead.lottie.model.content.ShapeTrimPath;
import com.vivo.mobilead.lottie.model.layer.BaseLayer;
import com.vivo.mobilead.lottie.utils.MathUtils;
import com.vivo.mobilead.lottie.utils.MiscUtils;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public abstract class StrokeContent implements DrawableContent, KeyPathElement, BaseKeyframeAnimation.AnimationListener {

    private final PathMeasure pathMeasure;

    private final Path path;

    /**
     * Holds one content path at a time in drawGroup, so trimming changes the copy and not the
     * content's own path.
     */
    private final Path pathCopy;

    private final RectF bounds;

    /**
     * Filled by setContents; each group is drawn with the same paint settings.
     */
    private final List<ContentGroup> groups;

    final Paint paint;

    private final LottieDrawable drawable;

    /**
     * Reused every frame; its length is fixed to the number of dash animations given to the
     * constructor.
     */
    private final float[] dashArray;

    protected final BaseLayer layer;

    private final BaseKeyframeAnimation<?, Integer> opacity;

    private final BaseKeyframeAnimation<?, Float> width;

    private final BaseKeyframeAnimation<?, Float> offset;

    /**
     * Stays null until a COLOR_FILTER value callback is set; unlike the other animations it is
     * created on demand.
     */
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;

    private final List<BaseKeyframeAnimation<?, Float>> dashes;

    /**
     * offset may be null, in which case no offset animation is created; dashes must be a list,
     * possibly empty.
     */
    public StrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float
            miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashes, AnimatableFloatValue offset) {
        this.pathMeasure = new PathMeasure();
        this.path = new Path();
        this.pathCopy = new Path();
        this.bounds = new RectF();
        this.groups = new ArrayList<>();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new AntiAliasPaint(1);

        this.drawable = drawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        this.opacity = opacity.createAnimation();
        this.width = width.createAnimation();
        if (offset == null) {
            this.offset = null;
        } else {
            this.offset = offset.createAnimation();
        }
        this.dashes = new ArrayList<>(dashes.size());
        this.dashArray = new float[dashes.size()];
        for (int i = 0; i < dashes.size(); i++) {
            this.dashes.add(dashes.get(i).createAnimation());
        }
        // Each animation is handed to the layer via addAnimation and, below, subscribed to, so any
        // keyframe change ends in onValueChanged.
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.width);
        for (int i = 0; i < this.dashes.size(); i++) {
            layer.addAnimation(this.dashes.get(i));
        }
        if (this.offset != null) {
            layer.addAnimation(this.offset);
        }

        this.opacity.addUpdateListener(this);
        this.width.addUpdateListener(this);
        for (int i = 0; i < dashes.size(); i++) {
            this.dashes.get(i).addUpdateListener(this);
        }
        if (this.offset != null) {
            this.offset.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        LottieLog.beginSection(StringDecoderB.decode(new byte[]{}, 225));
        // With a zero-scale axis nothing would be visible, so drawing is skipped entirely.
        if (MiscUtils.hasZeroScaleAxis(parentMatrix)) {
            LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 179));
            return;
        }
        // Opacity is a 0 to 100 percentage combined with the 0 to 255 parent alpha: parentAlpha
        // 255 and opacity 50 give 0.5 * 255 = 127.5, cast to 127.
        int alpha = (int) ((parentAlpha / 255f * ((OpacityAnimation) opacity).getIntValue() / 100f) * 255);
        paint.setAlpha(MathUtils.clamp(alpha, 0, 255));
        // The animated width is in layer units and is multiplied by the matrix scale, e.g. width 4
        // at scale 2 strokes 8 pixels.
        paint.setStrokeWidth(((StrokeWidthAnimation) width).getFloatValue() * MiscUtils.getScale(parentMatrix));
        if (paint.getStrokeWidth() <= 0) {
            // Nothing to draw for a non-positive stroke width.
            LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 156));
            return;
        }

        // Must run before any drawPath below, since it sets the paint's path effect.
        applyDashPattern(parentMatrix);

        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.getValue());
        }

        for (int i = 0; i < groups.size(); i++) {
            ContentGroup group = groups.get(i);

            // Groups governed by a trim path are cut to length in drawGroup; the rest are merged
            // and drawn in one call.
            if (group.trimPath != null) {
                drawGroup(canvas, group, parentMatrix);
            } else {
                LottieLog.beginSection(StringDecoderA.decode(new byte[]{}, 201));
                path.reset();
                // Contents were stored in reverse by setContents, so reading backwards restores
                // their list order.
                for (int j = group.contents.size() - 1; j >= 0; j--) {
                    path.addPath(group.contents.get(j).getPath(), parentMatrix);
                }
                LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 58));
                LottieLog.beginSection(StringDecoderA.decode(new byte[]{}, 9));
                canvas.drawPath(path, paint);
                LottieLog.endSection(StringDecoderA.decode(new byte[]{}, 32));
            }
        }
        LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 5));
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        LottieLog.beginSection(StringDecoderA.decode(new byte[]{}, 117));
        path.reset();
        for (int i = 0; i < groups.size(); i++) {
            ContentGroup group = groups.get(i);
            for (int j = 0; j < group.contents.size(); j++) {
                path.addPath(group.contents.get(j).getPath(), parentMatrix);
            }
        }
        path.computeBounds(bounds, false);
        float width = ((StrokeWidthAnimation) this.width).getFloatValue();
        bounds.set(bounds.left - width / 2f, bounds.top - width / 2f, bounds
                .right + width / 2f, bounds.bottom + width / 2f);
        outBounds.set(bounds);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
        LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 196));
    }

    /**
     * Trims each path of the group by its share of the group's total length and draws only the
     * part between the trim's start and end.
     */
    private void drawGroup(Canvas canvas, ContentGroup group, Matrix parentMatrix) {
        LottieLog.beginSection(StringDecoderB.decode(new byte[]{}, 132));
        if (group.trimPath == null) {
            LottieLog.endSection(StringDecoderA.decode(new byte[]{}, 198));
            return;
        }

        path.reset();
        for (int i = group.contents.size() - 1; i >= 0; i--) {
            path.addPath(group.contents.get(i).getPath(), parentMatrix);
        }
        // getLength covers only the current contour, so nextContour is walked to sum every contour
        // of the merged path.
        pathMeasure.setPath(path, false);
        float totalLength = pathMeasure.getLength();
        while (pathMeasure.nextContour()) {
            totalLength += pathMeasure.getLength();
        }

        // The offset is in degrees and start and end in percent: total 200, offset 90, start 10,
        // end 60 give offsetLength 50, startLength 70, endLength 170.
        float offsetLength = group.trimPath.getOffset().getValue() * totalLength / 360f;
        float startLength = offsetLength + (group.trimPath.getStart().getValue() * totalLength / 100f);
        float endLength = offsetLength + (group.trimPath.getEnd().getValue() * totalLength / 100f);
        float currentLength = 0;
        for (int i = group.contents.size() - 1; i >= 0; i--) {
            pathCopy.set(group.contents.get(i).getPath());
            pathCopy.transform(parentMatrix);
            pathMeasure.setPath(pathCopy, false);
            float length = pathMeasure.getLength();
            // Taken when the end passes the total length and the excess overlaps this segment:
            // total 200, start 150, end 230 leaves an excess of 30, so a first segment of length
            // 100 is drawn from 0 to 0.3.
            if (endLength > totalLength && endLength - totalLength < currentLength + length && currentLength < endLength - totalLength) {
                // Draw the segment when the end is greater than the length which wraps around to the
                // beginning.
                float startValue;
                if (startLength > totalLength) {
                    startValue = (startLength - totalLength) / length;
                } else {
                    startValue = 0f;
                }
                float endValue = Math.min((endLength - totalLength) / length, 1f);
                MiscUtils.applyTrimPathIfNeeded(pathCopy, startValue, endValue, 0f);
                canvas.drawPath(pathCopy, paint);
                // We are drawing a segment that wrapped around the beginning of the length. Skip the
                // normal contour logic below.
                currentLength += length;
                continue;
            }

            // currentLength is where this segment begins along the group, so it is skipped when it
            // ends before the start or begins after the end.
            if (currentLength + length < startLength || currentLength > endLength) {
                // Do nothing
                // The current segment is out of the draw range.
            } else if (currentLength + length <= endLength && startLength < currentLength) {
                // The current segment is completely within the draw range.
                canvas.drawPath(pathCopy, paint);
            } else {
                // The segment is partially within the draw range.
                float startValue;
                if (startLength < currentLength) {
                    startValue = 0f;
                } else {
                    startValue = (startLength - currentLength) / length;
                }
                float endValue;
                if (endLength > currentLength + length) {
                    endValue = 1f;
                } else {
                    endValue = (endLength - currentLength) / length;
                }
                MiscUtils.applyTrimPathIfNeeded(pathCopy, startValue, endValue, 0f);
                canvas.drawPath(pathCopy, paint);
            }
            currentLength += length;
        }
        LottieLog.endSection(StringDecoderB.decode(new byte[]{}, 14));
    }

    /**
     * With no dashes it returns without touching the paint's path effect; otherwise the clamped
     * lengths are scaled by the matrix, e.g. dashes 0.5, 0, 4 at scale 2 become 2, 0.2, 8.
     */
    private void applyDashPattern(Matrix parentMatrix) {
        LottieLog.beginSection(StringDecoderA.decode(new byte[]{}, 201));
        if (dashes.isEmpty()) {
            LottieLog.endSection(StringDecoderA.decode(new byte[]{}, 88));
            return;
        }

        float scale = MiscUtils.getScale(parentMatrix);

        for (int i = 0; i < dashes.size(); i++) {
            dashArray[i] = dashes.get(i).getValue();
            if (i % 2 == 0) {
                // Even indices are lengths of dashes. Ensure it is at least 1 so that it is sensible
                // when scaled. Odd indices are gap lengths, kept at least 0.1.
                if (dashArray[i] < 1f) {
                    dashArray[i] = 1f;
                }
            } else if (dashArray[i] < 0.1f) {
                dashArray[i] = 0.1f;
            }
            dashArray[i] *= scale;
        }

        // The offset is passed as animated, without the matrix scale applied to the lengths.
        float offset = this.offset == null ? 0f : this.offset.getValue();

        // A new DashPathEffect is built each time because it takes the interval array when
        // constructed.
        paint.setPathEffect(new DashPathEffect(dashArray, offset));
        LottieLog.endSection(StringDecoderA.decode(new byte[]{}, 173));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == LottieProperty.OPACITY) {
            opacity.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            width.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A null callback removes the color filter; otherwise each call creates a new
            // CallbackAnimation and registers it with the layer.
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new CallbackAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilter.addUpdateListener(this);
                layer.addAnimation(colorFilter);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        // Matching and accumulation are delegated to MathUtils with this object as the element.
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        TrimPathContent trimPathContentBefore = null;
        // Walking backwards and overwriting means the earliest matching trim path in
        // contentsBefore is the one kept.
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.INDIVIDUALLY) {
                trimPathContentBefore = (TrimPathContent) content;
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.addListener(this);
        }


        ContentGroup currentContentGroup = null;
        // Walking contentsAfter backwards, each individual trim path closes the current group and
        // opens its own; for P1, T, P2 the result is P2 with the earlier trim path, then P1 with
        // T.
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            Content content = contentsAfter.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.INDIVIDUALLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (currentContentGroup != null) {
                    groups.add(currentContentGroup);
                }
                currentContentGroup = new ContentGroup(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathContent) {
                if (currentContentGroup == null) {
                    // Paths seen before any trim path in this walk get the trim path from
                    // contentsBefore, which may be null.
                    currentContentGroup = new ContentGroup(trimPathContentBefore);
                }
                currentContentGroup.contents.add((PathContent) content);
            }
        }

        if (currentContentGroup != null) {
            groups.add(currentContentGroup);
        }
    }

    /**
     * A group with a null trimPath is drawn untrimmed.
     */
    public static final class ContentGroup {
        private final List<PathContent> contents = new ArrayList<>();
        private final TrimPathContent trimPath;

        private ContentGroup(TrimPathContent trimPath) {
            this.trimPath = trimPath;
        }
    }
}
