/*
 * Holds a requested ad width and height in two public fields.
 */
package app.ad.view;

/**
 * 广告尺寸
 */
public class AdSize {
    /**
     * 广告高度
     */
    public int height;
    /**
     * 广告宽度
     */
    public int width;

    public AdSize(int width, int height) {
        this.height = height;
        this.width = width;
    }
}
