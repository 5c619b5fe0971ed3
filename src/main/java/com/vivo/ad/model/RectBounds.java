/*
 * Stores four float edges, each 0 until set, with one setter per edge. Nothing here checks that
 * left is below right or top below bottom.
 */
package com.vivo.ad.model;

/**
 * A rectangle given by its four edges, in px.
 */
public class RectBounds {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
