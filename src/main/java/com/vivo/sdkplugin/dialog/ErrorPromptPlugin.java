/*
 * Shows a blocking error dialog whose only button kills the app process, as a UI plugin driven by
 * its host activity. onCreate reads the error message from extras and shows an ErrorPromptDialog,
 * which uses the central layout and falls back to a built-in message when the extra is missing or
 * empty. The plugin's onBackPressed only logs and returns true, and the dialog's own back handler
 * is empty, so the confirm button is the way out.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.vivo.unionsdk.ui.BaseUiPlugin;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * 提示错误信息并杀死app进程
 */
public class ErrorPromptPlugin extends BaseUiPlugin {

    public ErrorPromptPlugin(Activity activity, Map<String, String> extras) {
        super(activity, extras);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringDecoderB.decode(new byte[0], 68), StringDecoderA.decode(new byte[0], 53));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null when the key is absent; setupViews then substitutes a default message.
        String errorMsg = extras.get(StringDecoderA.decode(new byte[0], 137));
        new ErrorPromptDialog(activity, errorMsg).show();
    }

    @Override
    public boolean onBackPressed() {
        LOG.d(StringDecoderA.decode(new byte[0], 3), StringDecoderA.decode(new byte[0], 105));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getUiType() {
        return 1;
    }

    public static class ErrorPromptDialog extends ActionDialog {

        public String message;

        public ErrorPromptDialog(Context context, String msg) {
            super(context);
            this.message = msg;
            setupViews();
        }

        @Override
        public void setupLayout() {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Runs inside the ActionDialog constructor before message is assigned, so it can only
            // use inherited state such as hostContext.
            DialogLayout content = new DialogLayout(hostContext, DialogLayout.LayoutType.CENTRAL_LAYOUT);
            setContentView(content, content.getDefaultLayoutParams());
            layout = content;
        }

        public void setupViews() {
            setTitleText(StringDecoderA.decode(new byte[0], 186));
            if (TextUtils.isEmpty(message)) {
                message = StringDecoderB.decode(new byte[0], 157);
            }
            // Checked again after this call because the content view can be null when no layout
            // was bound.
            setContentText(message);
            View messageView = getContentView();
            if (messageView instanceof TextView) {
                // Converts 16dp to pixels for the current screen density; at density 2.0 this
                // gives 32 px of left padding.
                int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, hostContext.getResources().getDisplayMetrics());
                messageView.setPadding(paddingLeft, 0, 0, 0);
            }
            TextView confirm = setRightButton(StringDecoderB.decode(new byte[0], 172));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ends the process directly instead of dismissing the dialog.
                    Helpers.killCurrentProcess();
                }
            });
        }

        /**
         * Left empty so the back key neither cancels nor dismisses the dialog.
         */
        @Override
        public void onBackPressed() {
        }
    }
}
