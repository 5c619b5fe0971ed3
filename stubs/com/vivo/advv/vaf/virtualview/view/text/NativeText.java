// Stand-in for the text view of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv): shown by a TextView; its text comes from the "text" attribute or setText.
package com.vivo.advv.vaf.virtualview.view.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.widget.TextView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

/**
 * Keeps only the text attribute and shows it in a plain TextView; template text styling such as
 * size and colour is not applied, unlike the real text view.
 */
public class NativeText extends NativeViewBase {
    private static final int KEY_TEXT = "text".hashCode();

    protected String mText;

    public NativeText(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        Context androidContext = context == null ? null : context.forViewConstruction();
        if (androidContext != null) {
            __mNative = new TextView(androidContext);
        }
    }

    @Override
    public boolean setAttribute(int key, String value) {
        if (super.setAttribute(key, value)) {
            return true;
        }
        if (key == KEY_TEXT) {
            setText(value);
            return true;
        }
        return false;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        if (__mNative instanceof TextView) {
            ((TextView) __mNative).setText(text);
        }
    }

    /** Text whose lines all have one given height in pixels. */
    public static class VVLineHeightSpannableStringBuilder extends SpannableStringBuilder {

        public void setContent(CharSequence text, float lineHeight) {
            clear();
            clearSpans();
            append(text);
            final int height = Math.round(lineHeight);
            setSpan(new LineHeightSpan() {
                @Override
                public void chooseHeight(CharSequence t, int start, int end, int spanstartv, int lh,
                                         Paint.FontMetricsInt fm) {
                    int extra = height - (fm.descent - fm.ascent);
                    fm.ascent -= extra / 2;
                    fm.descent += extra - extra / 2;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }, 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
