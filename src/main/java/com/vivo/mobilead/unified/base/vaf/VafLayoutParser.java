/*
 * Static, stateless layout helpers for virtual-view ad templates. parseRect turns a string of four
 * values framed by an opening and closing mark into a RectBounds, choosing a conversion for each
 * value by its trailing suffix and using toPixels for one of them. getActionValue reads one field
 * from a view's JSON action parameter. getExpressSize gives a template's base width and height,
 * and getWidthRatio clamps the requested express width against that minimum and the screen width
 * in dp to produce a scale factor.
 */
package com.vivo.mobilead.unified.base.vaf;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.RectBounds;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.framework.ViewManager;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.util.VVLog;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;

import strings.StringDecoderA;
import strings.StringDecoderB;

import org.json.JSONObject;

public final class VafLayoutParser {
    /**
     * Returns null for null input, missing framing marks, a count other than four, or any value
     * that fails to parse; only the framing and count failures are logged.
     */
    public static RectBounds parseRect(VafContext vafContext, String value) {
        if (value != null) {
            String trimmed = value.trim();
            if (trimmed.startsWith(StringDecoderA.decode(new byte[0],232)) && trimmed.endsWith(StringDecoderA.decode(new byte[0],233))) {
                // Drops one character from each end of the trimmed text before splitting the
                // inside into parts.
                String[] parts = trimmed.substring(1, trimmed.length() - 1).split(StringDecoderB.decode(new byte[0],93));
                if (parts.length == 4) {
                    float[] values = new float[parts.length];
                    int i = 0;
                    // Ends either after all four values are parsed or at the first exception; the
                    // final index tells which happened.
                    while (true) {
                        try {
                            if (i >= parts.length) {
                                break;
                            }
                            // One suffix keeps the number as written, a second sends it through
                            // toPixels, and a bare number is passed to Utils.dp2px.
                            if (parts[i].endsWith(StringDecoderA.decode(new byte[0],211))) {
                                // The one-character suffix is cut off before parsing.
                                values[i] = Float.parseFloat(parts[i].substring(0, parts[i].length() - 1));
                            } else if (parts[i].endsWith(StringDecoderB.decode(new byte[0],134))) {
                                values[i] = toPixels(vafContext, Float.parseFloat(parts[i].substring(0, parts[i].length() - 1)));
                            } else {
                                values[i] = Utils.dp2px(Float.parseFloat(parts[i]));
                            }
                            i++;
                        } catch (Exception e) {
                            break;
                        }
                    }
                    // An index short of the part count means a value failed to parse, so the whole
                    // rect is rejected.
                    if (i != parts.length) {
                        return null;
                    }
                    RectBounds rect = new RectBounds();
                    rect.setLeft(values[0]);
                    rect.setTop(values[1]);
                    rect.setRight(values[2]);
                    rect.setBottom(values[3]);
                    return rect;
                }
                int length = parts.length;
                // The log text ends with the part count that was actually found.
                VVLog.e(StringDecoderB.decode(new byte[0],0), StringDecoderA.decode(new byte[0],211) + length);
            } else {
                VVLog.e(StringDecoderA.decode(new byte[0],226), StringDecoderB.decode(new byte[0],191));
            }
        }
        return null;
    }

    /**
     * Uses the context's ViewManager.rp2px when both the context and manager exist; otherwise it
     * truncates, e.g. 12.7 becomes 12.
     */
    public static int toPixels(VafContext vafContext, double d) {
        if (vafContext != null) {
            ViewManager viewManager = vafContext.getViewManager();
            if (viewManager != null) {
                return viewManager.rp2px(d);
            }
            return (int) d;
        }
        return (int) d;
    }

    public static String getActionValue(ViewBase viewBase) {
        if (viewBase == null) {
            return "";
        }
        String actionParam = viewBase.getActionParam();
        // The parameter must pass both emptiness checks before it is parsed as JSON.
        if (!TextUtils.isEmpty(actionParam) && !com.vivo.advv.TextUtils.isEmpty(actionParam)) {
            try {
                // Malformed JSON or a failed read gives an empty string rather than an exception.
                return JsonParserUtil.getString(StringDecoderB.decode(new byte[0],53), new JSONObject(actionParam));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns a new {width, height} pair per template type: 1 gives 240x173, 2 gives 240x125, 3
     * and 4 give 240x100, 7 gives 131x292, and 5, 6 or any other value give 240x210.
     */
    public static int[] getExpressSize(int i) {
        int[] sizes = {240, 210};
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    return sizes;
                                }
                                return new int[]{131, 292};
                            }
                            return sizes;
                        }
                        return sizes;
                    }
                    return new int[]{240, 100};
                }
                return new int[]{240, 100};
            }
            return new int[]{240, 125};
        }
        return new int[]{240, 173};
    }

    /**
     * Returns 1.0 when adParams or context is null, or when the screen width comes out as 0 dp,
     * which also avoids dividing by zero.
     */
    public static float getWidthRatio(AdParams adParams, Context context, int i) {
        if (adParams != null && context != null) {
            // The screen width in pixels is converted to dp so it matches the template sizes and
            // the requested width.
            int px2dip = DensityUtils.px2dip(context, ScreenUtils.getScreenWidth(context));
            if (px2dip == 0) {
                return 1.0f;
            }
            int[] expressSize = getExpressSize(i);
            int width;
            // -1 means no width was requested, so 360 is used.
            if (adParams.getNativeExpressWidth() == -1) {
                width = 360;
            } else {
                width = adParams.getNativeExpressWidth();
            }
            // clamp the requested width between the template's minimum and the screen width
            if (width <= px2dip) {
                if (width < expressSize[0]) {
                    width = expressSize[0];
                }
            } else {
                width = px2dip;
            }
            // With a 360 dp screen and type 1, a request of 200 is raised to 240, giving 240/360 ≈
            // 0.667; a request of 400 is capped at 360, giving 1.0.
            return width / (px2dip * 1.0f);
        }
        return 1.0f;
    }
}
