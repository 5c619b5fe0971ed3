/*
 * Gates startup on privacy consent and asks again whenever the installed version code differs from
 * the saved one. check reads the saved flag and version from shared preferences. When both match,
 * it calls the confirm listener at once; otherwise it shows the dialog. The dialog colors,
 * enlarges and links two phrases of its text to the user agreement and privacy policy pages
 * through ActivityHost. Confirm calls the listener, dismisses and saves the version and flag;
 * cancel only dismisses and calls its listener. Listeners must be set before check or showPrivacy
 * runs.
 */
package com.galdavik.views;

import app.core.NativeLog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdavik.utils.DeviceInfo;
import com.galdavik.utils.ResourceIdUtils;
import com.galdavik.utils.SharedPrefsUtils;
import com.ad.bridge.ActivityHost;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PrivicyHelper {


    private static String SP_VERSION_CODE ;
    private static String SP_PRIVACY ;

    private Context act;
    /**
     * Static, so shared by every instance; check writes currentVersionCode and the confirm handler
     * saves it, so check should run before the dialog is confirmed.
     */
    private static long currentVersionCode;
    private static long versionCode;
    private static boolean isCheckPrivacy = false;



    public PrivicyHelper(Context activity) {
        this.act = activity;


    }

    public void check(){
        currentVersionCode = DeviceInfo.getAppVersionCode(act);
        // Missing entries read as 0 and false, so on a first run the flag test fails and the
        // dialog is shown.
        versionCode = (Long) SharedPrefsUtils.get(act, SP_VERSION_CODE,0l);
        isCheckPrivacy = (Boolean) SharedPrefsUtils.get(act, SP_PRIVACY,false);
        // Both conditions are needed: after an update, earlier consent alone does not skip the
        // dialog.
        if (isCheckPrivacy && versionCode == currentVersionCode){
            if(mConfirmClickListener !=null){
                mConfirmClickListener.onClick();
            }
        }else{
            showPrivacy();
        }
    }

    public void showPrivacy(){
        NativeLog.log(StringDecoderB.decode(new byte[]{}, 91),StringDecoderB.decode(new byte[]{}, 146));
        // The no-argument form always shows the cancel button.
        showPrivacy(true);
    }

    public void showPrivacy(boolean showCancel){

        NativeLog.log(StringDecoderB.decode(new byte[]{}, 46),StringDecoderB.decode(new byte[]{}, 250));

        final PrivacyDialog dialog = new PrivacyDialog(act);
        TextView contentView = dialog.findViewById(ResourceIdUtils.getId(act.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 54)));
        TextView cancel = dialog.findViewById(ResourceIdUtils.getId(act.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 14)));
        TextView confirm = dialog.findViewById(ResourceIdUtils.getId(act.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 58)));

        dialog.show();
        String content = act.getResources().getString(ResourceIdUtils.getStringId(act.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 64)));
        String agreement1 = act.getResources().getString(ResourceIdUtils.getStringId(act.getApplicationContext(), StringDecoderA.decode(new byte[]{}, 128)));
        String agreement2 = act.getResources().getString(ResourceIdUtils.getStringId(act.getApplicationContext(), StringDecoderA.decode(new byte[]{}, 61)));
        //需要显示不同颜色不同大小的字体，这里使用SpannableString

        int agreement1index = content.indexOf(agreement1);
        int agreement2index = content.indexOf(agreement2);

        // Each phrase's spans cover [index, index + length); for example, a phrase found at 20
        // with length 6 covers characters 20 to 25.
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ForegroundColorSpan(act.getResources().getColor( ResourceIdUtils.getColorId(act.getApplicationContext(), StringDecoderA.decode(new byte[]{}, 191)))), agreement1index, agreement1index+agreement1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(act.getResources().getColor( ResourceIdUtils.getColorId(act.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 46)))), agreement2index, agreement2index+agreement2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 18 a size in density-independent pixels rather than raw pixels.
        ss.setSpan(new AbsoluteSizeSpan(18 , true), agreement1index, agreement1index+agreement1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18 , true), agreement2index, agreement2index+agreement2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan userAgreement =  new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityHost.getInstance().openUserAgreement();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline, leaving the foreground color span to mark the
                // phrase.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicy =  new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityHost.getInstance().openPrivacyPolicy();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Click targets use the same ranges as the color and size spans, so exactly the
        // highlighted text opens each page.
        ss.setSpan(userAgreement, agreement1index, agreement1index+agreement1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(privacyPolicy, agreement2index, agreement2index+agreement2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //使用此方法时，onClick会有短暂的背景色，使用如下语句可去除
        contentView.setHighlightColor(0);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // handlers.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        contentView.setText(ss);
        WindowManager wm = (WindowManager) act.getSystemService(StringDecoderA.decode(new byte[]{}, 241));
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params =dialog.getWindow().getAttributes();

        // The width is 80% of the display; for example, a 1080-pixel-wide display gives 864.
        params.width = (int)(display.getWidth() * 0.8);
        // The negative y lifts the dialog from where its gravity places it, by 15% of display
        // height; for example, 2000 pixels gives -300.
        params.y = -(int)(display.getHeight() * 0.15);
        dialog.getWindow().setAttributes(params);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm listener runs before the dialog is dismissed and before consent is
                // stored.
                if(mConfirmClickListener !=null){
                    mConfirmClickListener.onClick();
                }
                dialog.dismiss();
                // Storing both values makes later check calls skip the dialog until the version
                // code changes.
                SharedPrefsUtils.put(act,SP_VERSION_CODE, currentVersionCode);
                SharedPrefsUtils.put(act,SP_PRIVACY, true);
            }
        });
        // GONE also removes the button from layout, so the confirm button takes its space.
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the stored consent untouched, so the next check shows the dialog
                // again.
                dialog.dismiss();
                if(mCancelClickListener !=null){
                    mCancelClickListener.onClick();
                }
            }
        });
    }



    /**
     * Returns this so both listener setters can be chained before check.
     */
    public PrivicyHelper setCancelClickListener(OnSweetClickListener listener){
        mCancelClickListener = listener;
        return this;
    }

    public PrivicyHelper setConfirmClickListener(OnSweetClickListener listener){
        mConfirmClickListener = listener;
        return this;
    }


    private OnSweetClickListener mConfirmClickListener, mCancelClickListener;

    /**
     * A no-argument callback used for both the confirm and cancel outcomes.
     */
    public interface OnSweetClickListener {
        void onClick();
    }

}
