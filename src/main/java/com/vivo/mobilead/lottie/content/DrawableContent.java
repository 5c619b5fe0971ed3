/*
 * A content that paints itself onto a canvas under a parent matrix and alpha, and reports its
 * bounds.
 */
package com.vivo.mobilead.lottie.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A content that draws itself.
 */
public interface DrawableContent extends Content {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
