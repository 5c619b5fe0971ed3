/*
 * A dialog that cannot be canceled. Its theme and layout are found by name at runtime through
 * ResourceIdUtils, and neither back nor a touch outside closes it, so its own buttons must dismiss
 * it.
 */
package com.galdavik.views;

import android.app.Dialog;
import android.content.Context;

import com.galdavik.utils.ResourceIdUtils;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        int style = ResourceIdUtils.getStyleId(getContext(), StringDecoderB.decode(new byte[]{}, 240));
        getContext().setTheme(style);
        setContentView(ResourceIdUtils.getLayoutId(getContext(), StringDecoderA.decode(new byte[]{}, 230)));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
