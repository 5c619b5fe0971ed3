/*
 * Renders an ad text node on a RoundedTextImageView, collecting layout, style and content
 * attributes from the template and applying them together after parsing. The setAttribute and
 * setRPAttribute overloads store integer, float and string values in fields and convert dp or rp
 * sizes to pixels; string values that are expressions go to the ViewCache with a type code for
 * later evaluation. onParseValueFinished then pushes scale-adjusted sizes, paint flags, gravity
 * and spacing to the native view and shows the stored text. bindAd picks one of four configured
 * texts from the ad's text type, applies a background color or a loaded background image, and
 * shows that text.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdMaterial;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.Helper.RtlHelper;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.advv.vaf.virtualview.view.image.ImageBase;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class AdTextView extends NativeViewBase {

    private RoundedTextImageView nativeTextView;
    private String text;
    private int textColor = Color.BLACK;
    private int textStyle;
    /**
     * Line count; only values above zero are applied.
     */
    private int lines;
    /**
     * Ordinal into TextUtils.TruncateAt; the default 0 means an ellipsize mode is always set
     * unless a negative value arrives.
     */
    private int ellipsizeIndex;
    private boolean htmlEnabled = false;
    private float lineSpacingMultiplier = 1;
    private float lineSpacingExtra = 0;
    /**
     * These ids are resolved from the StringLoader at construction and compared against incoming
     * keys, unlike the fixed integer keys used elsewhere.
     */
    private int contentAttrId;
    private int ellipsisAttrId;
    /**
     * Zero means unset; bindAd then falls back to a parsed default color.
     */
    private int bgColor;
    private int tvBgAttrId;
    private int picBgAttrId;
    /**
     * NaN means no line height was given; setRealText wraps the text in the line-height span
     * builder only when this holds a number.
     */
    private float lineHeight = Float.NaN;
    /**
     * Set from the contentAttrId string attribute; when it is non-empty, bindAd loads it as the
     * background image.
     */
    private String bgImageUrl;

    private int borderWidth;
    /**
     * MAX_VALUE marks the maximum width and height as unset; they are applied only while maxEms
     * stays at -1.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private int maxEms = -1;
    /**
     * Index into ImageBase.IMAGE_SCALE_TYPE, applied in onParseValueFinished.
     */
    public int scaleTypeIndex = 1;;
    /**
     * Created lazily and then reused across setRealText calls.
     */
    protected NativeText.VVLineHeightSpannableStringBuilder spannableText;
    /**
     * Candidate texts for bindAd, one for each text type from 1 to 4.
     */
    private String primaryText;
    private String secondaryText;
    private String tertiaryText;
    private String quaternaryText;
    private int primaryTextAttrId;
    private int secondaryTextAttrId;
    private int tertiaryTextAttrId;
    private int quaternaryTextAttrId;


    public AdTextView(VafContext context, ViewCache cache) {
        super(context, cache);
        // The rounded native view is registered as this node's native view through __mNative.
        nativeTextView = new RoundedTextImageView(context.forViewConstruction());
        this.__mNative = nativeTextView;
        StringLoader loader = context.getStringLoader();
        contentAttrId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 190), false);
        ellipsisAttrId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 205), false);
        tvBgAttrId = loader.getStringId(StringDecoderA.decode(new byte[]{}, 176), false);
        picBgAttrId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 113), false);
        primaryTextAttrId = loader.getStringId(StringDecoderA.decode(new byte[]{}, 5), false);
        secondaryTextAttrId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 34), false);
        tertiaryTextAttrId = loader.getStringId(StringDecoderA.decode(new byte[]{}, 5), false);
        quaternaryTextAttrId = loader.getStringId(StringDecoderB.decode(new byte[]{}, 106), false);
    }

    @Override
    public void onParseValueFinished(float scale) {
        super.onParseValueFinished(scale);

        // In RTL layouts the template gravity bits are mirrored before they are translated to
        // Android gravity below.
        if (isRtl()) {
            mGravity = RtlHelper.resolveRtlGravity(mGravity);
        }

        nativeTextView.setScaleType(ImageBase.IMAGE_SCALE_TYPE.get(scaleTypeIndex));
        // maxEms takes precedence over the pixel limits: when it is set, maxWidth and maxHeight
        // are skipped.
        if (maxEms != -1) {
            nativeTextView.setMaxEms(maxEms);
        } else {
            if (maxWidth != Integer.MAX_VALUE) {
                // Stored sizes are multiplied by mScaleFactor and truncated, e.g. maxWidth 100 at
                // scale 1.5 gives 150.
                nativeTextView.setMaxWidth((int)(maxWidth * mScaleFactor));
            }
            if (maxHeight != Integer.MAX_VALUE) {
                nativeTextView.setMaxHeight((int)(maxHeight * mScaleFactor));
            }
        }
        nativeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (borderWidth * mScaleFactor));
        // Corner radii from the base node are scaled the same way before they reach the rounded
        // view.
        nativeTextView.setBorderTopLeftRadius((int)(mBorderTopLeftRadius * mScaleFactor));
        nativeTextView.setBorderTopRightRadius((int)(mBorderTopRightRadius * mScaleFactor));
        nativeTextView.setBorderBottomLeftRadius((int)(mBorderBottomLeftRadius * mScaleFactor));
        nativeTextView.setBorderBottomRightRadius((int)(mBorderBottomRightRadius * mScaleFactor));
        nativeTextView.setTextColor(textColor);

        // Anti-aliasing is always on, and the style bits add flags on top, e.g. textStyle 5 (1|4)
        // gives fake-bold underlined text.
        int flag = Paint.ANTI_ALIAS_FLAG;

        // text style bits: 1 bold, 2 italic, 4 underline, 8 strike-through
        flag |= ((textStyle & 1) != 0) ? Paint.FAKE_BOLD_TEXT_FLAG : 0;

        flag |= ((textStyle & 8) != 0) ? Paint.STRIKE_THRU_TEXT_FLAG : 0;

        flag |= ((textStyle & 4) != 0) ? Paint.UNDERLINE_TEXT_FLAG : 0;

        nativeTextView.setPaintFlags(flag);

        if ((textStyle & 2) != 0) {
            nativeTextView.setTypeface(null, Typeface.BOLD_ITALIC);
        }

        if (lines > 0) {
            nativeTextView.setLines(lines);
        }

        // The index must lie within the TruncateAt values, or the array lookup throws.
        if (ellipsizeIndex >= 0) {
            nativeTextView.setEllipsize(TextUtils.TruncateAt.values()[ellipsizeIndex]);
        }

        // Horizontal bits are tested in the order left, right, center, so only the first one set
        // counts; vertical bits likewise pick top, then bottom, then center. For example, mGravity
        // 0x24 gives CENTER_HORIZONTAL | CENTER_VERTICAL, and with no bits set gravity stays 0.
        int gravity = 0;
        if ((mGravity & 1) != 0) {
            gravity = Gravity.LEFT;
        } else if ((mGravity & 2) != 0) {
            gravity = Gravity.RIGHT;
        } else if ((mGravity & 4) != 0) {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        if ((mGravity & 8) != 0) {
            gravity |= Gravity.TOP;
        } else if ((mGravity & 0x10) != 0) {
            gravity |= Gravity.BOTTOM;
        } else if ((mGravity & 0x20) != 0) {
            gravity |= Gravity.CENTER_VERTICAL;
        }

        nativeTextView.setGravity(gravity);
        // setLineSpacing takes the extra pixels first and the multiplier second.
        nativeTextView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        // Null or empty text is shown as an empty string, so this call never passes null.
        if (!TextUtils.isEmpty(text)) {
            setRealText(text);
        } else {
            setRealText("");
        }

    }

    /**
     * Handles rp-unit sizes the base left: each matching key is converted with rp2px into the same
     * field that the dp path in setAttribute writes.
     */
    @Override
    public boolean setRPAttribute(int key, int value) {
        boolean ret = super.setRPAttribute(key,value);
        if(!ret) {
            switch (key) {
                case -1003668786:
                    borderWidth = rp2px(value);
                    ret = true;
                    break;
                case -906066005:
                    maxHeight = rp2px(value);
                    ret = true;
                    break;
                case -515807685:
                    lineHeight = rp2px(value);
                    ret = true;
                    break;
                case 400381634:
                    maxWidth = rp2px(value);
                    ret = true;
                    break;
                default:
                    ret = false;
            }
        }
        return ret;
    }

    /**
     * The float overload covers only border width and line height; max width and height accept rp
     * values only through the int overload.
     */
    @Override
    public boolean setRPAttribute(int key, float value) {
        boolean ret = super.setRPAttribute(key,value);
        if(!ret) {
            switch (key) {
                case -1003668786:
                    borderWidth = rp2px(value);
                    ret = true;
                    break;
                case -515807685:
                    lineHeight = rp2px(value);
                    ret = true;
                    break;
                default:
                    ret = false;

            }
        }
        return ret;
    }

    /**
     * Integer values for keys the base did not take: sizes go through Utils.dp2px and other values
     * are stored raw for onParseValueFinished, while the max-lines key is applied to the native
     * view at once.
     */
    @Override
    public boolean setAttribute(int key, int value) {
        boolean ret = super.setAttribute(key,value);
        if(!ret) {
            if (-1003668786 == key) {
                borderWidth = Utils.dp2px(value);
            } else if (-1063571914 == key) {
                textColor = value;
            } else if (-1048634236 == key) {
                textStyle = value;
            } else if (102977279 == key) {
                lines = value;
            } else if (1554823821 == key) {
                ellipsizeIndex = value;
            } else if (506010071 == key) {
                htmlEnabled = value > 0;
            } else if (-667362093 == key) {
                lineSpacingMultiplier = (float)value;
            } else if (-1118334530 == key) {
                lineSpacingExtra = (float)value;
            } else if (390232059 == key) {
                nativeTextView.setMaxLines(value);
            } else if (-515807685 == key) {
                lineHeight = (float)Utils.dp2px(value);
            } else if (400381634 == key) {
                maxWidth = Utils.dp2px(value);
            } else if (-906066005 == key) {
                maxHeight = Utils.dp2px(value);
            } else if (-1081163577 == key) {
                maxEms = value;
            } else if (-1877911644 == key) {
                scaleTypeIndex = value;
            } else if (key == tvBgAttrId) {
                // tvBgAttrId carries the fallback background color used by bindAd.
                bgColor = value;
            } else if (key == picBgAttrId) {
                // accepted without storing a value
            } else {
                ret = false;
            }
            if (ret == false && (key == picBgAttrId || key == tvBgAttrId || -1003668786 == key || -1063571914 == key
                    || -1048634236 == key || 102977279 == key || 1554823821 == key || 506010071 == key
                    || -667362093 == key || -1118334530 == key || 390232059 == key || -515807685 == key
                    || 400381634 == key || -906066005 == key || -1081163577 == key || -1877911644 == key)) {
                ret = true;
            }
        }
        return ret;

    }

    /**
     * For float values, border width is rounded before dp conversion, line height converts the
     * float directly, and any positive value for the HTML key turns HTML parsing on.
     */
    @Override
    public boolean setAttribute(int key, float value) {
        boolean ret = super.setAttribute(key, value);
        if(!ret) {
            ret = true;
            if (-1003668786 == key) {
                borderWidth = Utils.dp2px(Math.round(value));
            } else if (-667362093 == key) {
                lineSpacingMultiplier = (float)value;
            } else if (-1118334530 == key) {
                lineSpacingExtra = (float)value;
            } else if (-515807685 == key) {
                lineHeight = (float)Utils.dp2px(value);
            } else if (506010071 == key) {
                htmlEnabled = value > 0;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Static accessor that bindAd and its image callback use to reach the native view.
     */
    public static RoundedTextImageView getNativeView(AdTextView v) {
        return v.nativeTextView;
    }

    /**
     * Expressions recognised by Utils.isEL are stored in the ViewCache with a type code for later
     * evaluation, while literal text values are kept in fields; for the size, color, style and
     * background keys, every string goes to the cache.
     */
    @Override
    public boolean setAttribute(int key, String value) {
        boolean handled = super.setAttribute(key, value);
        if (!handled) {
            if (3556653 == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, 3556653, value, 2);
                } else {
                    this.text = value;
                }
                handled = true;
            } else if (-675792745 == key) {
                // This key is accepted and ignored.
                handled = true;
            } else if (-1003668786 == key) {
                mViewCache.put(this, -1003668786, value, 1);
                handled = true;
            } else if (-1063571914 == key) {
                mViewCache.put(this, -1063571914, value, 3);
                handled = true;
            } else if (-1048634236 == key) {
                mViewCache.put(this, -1048634236, value, 8);
                handled = true;
            } else if (-515807685 == key) {
                mViewCache.put(this, -515807685, value, 1);
                handled = true;
            } else if (contentAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    bgImageUrl = value;
                }
                handled = true;
            } else if (ellipsisAttrId == key) {
                // Literal values for the ellipsis id are dropped; only expressions are cached.
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                }
                handled = true;
            } else if (tvBgAttrId == key) {
                mViewCache.put(this, key, value, 3);
                handled = true;
            } else if (picBgAttrId == key) {
                mViewCache.put(this, key, value, 3);
                handled = true;
            } else if (primaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    primaryText = value;
                }
                handled = true;
            } else if (secondaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    secondaryText = value;
                }
                handled = true;
            } else if (tertiaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    tertiaryText = value;
                }
                handled = true;
            } else if (quaternaryTextAttrId == key) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, key, value, 2);
                } else {
                    quaternaryText = value;
                }
                handled = true;
            }
        }
        return handled;
    }

    /**
     * HTML is parsed first when enabled, and a set line height then wraps the result in the reused
     * span builder with the height scaled, e.g. lineHeight 20 at scale 2 gives 40.
     */
    public void setRealText(String showTxt) {
        CharSequence result = showTxt;
        if (htmlEnabled) {
            //noinspection deprecation
            result = Html.fromHtml(showTxt);
        }

        if (!Float.isNaN(lineHeight)) {
            if (spannableText == null) {
                spannableText = new NativeText.VVLineHeightSpannableStringBuilder();
            }
            spannableText.setContent(result, lineHeight * mScaleFactor);
            result = spannableText;
            nativeTextView.setText(result);
        } else {
            nativeTextView.setText(result);
        }
    }

    public static class TextViewBuilder implements ViewBase.IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache cache) {
            return new AdTextView(context, cache);
        }
    }

    public void bindAd(AdModel ad){
        // Returns without any change when the ad, the VafContext or the construction context is
        // null.
        if (ad == null) return;
        VafContext vafContext = mContext;
        if(vafContext == null) return;
        Context context = vafContext.forViewConstruction();
        if (context == null) {
            return;
        }
        String showTxt;
        // pick the text configured for the ad's text type
        int showTextType = AdUtils.getTextType(context,ad);
        // Types 1, 2 and 4 use the stored texts directly; type 3 prefers the display text of a
        // valid material and falls back to tertiaryText; any other type shows an empty string.
        if (showTextType == 1) {
            showTxt = primaryText;
        } else if (showTextType == 2) {
            showTxt = secondaryText;
        } else if (showTextType == 3) {
            AdMaterial adMaterial = ad.getAdMaterial();
            showTxt = "";
            if (AdUtils.isMaterialValid(adMaterial)) {
                if (adMaterial != null) {
                    String materialText = adMaterial.getDisplayText();
                    if (!TextUtils.isEmpty(materialText)) {
                        showTxt = materialText;
                    }
                }
            }
            if (com.vivo.advv.TextUtils.isEmpty(showTxt)) {
                showTxt = tertiaryText;
            }
        } else if (showTextType == 4) {
            showTxt = quaternaryText;
        } else {
            showTxt = "";
        }

        // Storing the chosen text keeps it for a later onParseValueFinished pass.
        this.text = showTxt;
        String bgUrl = bgImageUrl;

        int defaultBgColor = bgColor;
        // A zero color counts as unset, so an explicit color value of 0 is also replaced by the
        // default.
        if (defaultBgColor == 0 ) {
            defaultBgColor = ColorUtils.parseColor(StringDecoderB.decode(new byte[]{}, 119));
        }

        final int showBgColor = defaultBgColor;
        if (com.vivo.advv.TextUtils.isEmpty(bgUrl)) {
            AdTextView.getNativeView(this).setTvBg(defaultBgColor);
        } else {
            // Loading runs through the ImageLoader singleton: on success the color background is
            // cleared to 0 and the bitmap or the decoded bytes become the picture background, and
            // on failure the fallback color captured in showBgColor is applied instead.
            ImageLoader.getInstance().load(bgUrl, new ImageLoadCallback() {
                @Override
                public void onBitmapLoaded(String b, Bitmap bitmap ) {
                    super.onBitmapLoaded(b,bitmap );
                    AdTextView.getNativeView(AdTextView.this).setTvBg(0);
                    AdTextView.getNativeView(AdTextView.this).setPicBg(bitmap);
                }

                @Override
                public void onBytesLoaded(String url, byte [] imageBytes, File file) {
                    super.onBytesLoaded(url, imageBytes, file);
                    AdTextView.getNativeView(AdTextView.this).setTvBg(0);
                    AdTextView.getNativeView(AdTextView.this).decodeImage(imageBytes, file);
                }

                @Override
                public void onLoadFailed(VivoAdError adError) {
                    AdTextView.getNativeView(AdTextView.this).setTvBg(showBgColor);
                }
            });
        }
        // The text is set right away rather than waiting for the image callback.
        setRealText(showTxt);
    }
}
