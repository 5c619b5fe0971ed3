package com.vivo.mobilead.lottie.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Matrix and path helpers of the drawing.
 */
public class MiscUtils {
    private static final float INV_SQRT_2 = (float) (Math.sqrt(2) / 2.0);

    /**
     * Whether the matrix squashes one axis to nothing (nothing it maps can be seen).
     */
    public static boolean hasZeroScaleAxis(Matrix matrix) {
        float[] points = new float[]{0, 0, 37394.73f, 39575.234f};
        matrix.mapPoints(points);
        return points[0] == points[2] || points[1] == points[3];
    }

    /**
     * How much the matrix scales a unit length.
     */
    public static float getScale(Matrix matrix) {
        float[] points = new float[]{0, 0, INV_SQRT_2, INV_SQRT_2};
        matrix.mapPoints(points);
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Keeps only the part start..end (fractions of the length, shifted by offset) of the path.
     */
    public static void applyTrimPathIfNeeded(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f || (start == 0f && end == 1f)) {
            return;
        }
        if (Math.abs(end - start) < 0.01f) {
            path.reset();
            return;
        }
        float from = length * (start + offset);
        float to = length * (end + offset);
        Path trimmed = new Path();
        measure.getSegment(Math.max(0f, from), Math.min(length, to), trimmed, true);
        path.set(trimmed);
    }
}
