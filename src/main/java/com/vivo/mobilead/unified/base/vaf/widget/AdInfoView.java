/*
 * Shows one ellipsized line about an ad in a template. For an app ad with a name, the line is the
 * name plus any version and developer; otherwise it is the ad's title.
 */
package com.vivo.mobilead.unified.base.vaf.widget;

import android.text.TextUtils;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

/**
 * The template's ad info line: the app's name, version and developer for an app ad, else the ad's title.
 */
public class AdInfoView extends NativeViewBase {
    private final TextView textView;

    public AdInfoView(VafContext context, ViewCache cache) {
        super(context, cache);
        // A single line ending in an ellipsis keeps a long version or developer from wrapping.
        textView = new TextView(context.forViewConstruction());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        __mNative = textView;
    }

    public void bind(AdModel adModel) {
        // A null model leaves whatever text was shown before.
        if (adModel == null) {
            return;
        }
        AdAppInfo appInfo = adModel.getAppInfo();
        // An app with no name falls back to the title. For example, name "Maps", version "2.1" and
        // developer "Studio" give "Maps 2.1 | Studio", and with no version they give "Maps |
        // Studio".
        if (appInfo == null || TextUtils.isEmpty(appInfo.getName())) {
            textView.setText(adModel.getTitle());
            return;
        }
        StringBuilder text = new StringBuilder(appInfo.getName());
        if (!TextUtils.isEmpty(appInfo.getVersionName())) {
            text.append(' ').append(appInfo.getVersionName());
        }
        if (!TextUtils.isEmpty(appInfo.getDeveloper())) {
            text.append(" | ").append(appInfo.getDeveloper());
        }
        textView.setText(text);
    }
}
