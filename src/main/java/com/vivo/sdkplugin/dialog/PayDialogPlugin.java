/*
 * Hosts a payment-related dialog chosen by a type value in extras and reports the outcome through
 * AuthenticManager. onCreate picks WebLinkDialog or PayConfirmDialog, records a stat event, and
 * ties cancelling the dialog to finishing the plugin; any other type finishes at once with failure
 * code 107. PayConfirmDialog fetches pay info with a PayRequest built from AuthenticManager's
 * params, then starts payment through the SDK proxy client and maps the result code to
 * notifySuccess or notifyFailed. onResume clears the dialog's click guard and, for one extras
 * value, finishes with code 102.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vivo.sdkplugin.callback.PayInfoListener;
import com.vivo.sdkplugin.request.PayRequest;
import com.vivo.unionsdk.account.AuthenticManager;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.ui.BaseUiPlugin;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PayDialogPlugin extends BaseUiPlugin {

    /**
     * Stays null when the type is unknown, so the null checks in onResume and onCreate skip it.
     */
    private ActionDialog dialog;

    public PayDialogPlugin(Activity activity, Map<String, String> extras) {
        super(activity, extras);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringDecoderB.decode(new byte[0], 206), StringDecoderB.decode(new byte[0], 232));
        if (null != dialog) {
            // Clears the guard set by the WebLinkDialog confirm button, so after returning from
            // the browser the user can tap it again.
            dialog.resetClicked();
        }
        String fromWhere = extras.get(StringDecoderB.decode(new byte[0], 221));
        // When the extras value matches, the plugin finishes on every resume and reports failure
        // 102.
        if (TextUtils.equals(fromWhere, StringDecoderB.decode(new byte[0], 76))) {
            finish();
            AuthenticManager.getInstance().notifyFailed(102);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String type = extras.get(StringDecoderB.decode(new byte[0], 181));

        // A missing type is appended as the text "null".
        String msg = StringDecoderB.decode(new byte[0], 197) + type;
        LOG.d(StringDecoderB.decode(new byte[0], 107), msg);
        // 根据类型选择弹框，未知类型直接结束
        String typeKey = String.valueOf(type);
        if (typeKey.equals(StringDecoderA.decode(new byte[0], 221))) {
            StatReporter.reportEvent(activity, StringDecoderA.decode(new byte[0], 1), new String[0]);
            dialog = new WebLinkDialog(activity);
        } else if (typeKey.equals(StringDecoderB.decode(new byte[0], 89))) {
            StatReporter.reportEvent(activity, StringDecoderB.decode(new byte[0], 250), new String[0]);
            dialog = new PayConfirmDialog(activity);
        } else {
            // Unknown type: nothing is shown, the plugin finishes and failure 107 is reported.
            finish();
            AuthenticManager.getInstance().notifyFailed(107);
        }
        if (null != dialog) {
            // Every cancel path, whether a cancel button, a pay result or the back key through
            // Dialog's default handling, ends here and finishes the plugin.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    PayDialogPlugin.this.finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        LOG.d(StringDecoderA.decode(new byte[0], 214), StringDecoderB.decode(new byte[0], 253));

        return super.onBackPressed();
    }

    @Override
    public int getUiType() {
        return 1;
    }

    /**
     * Wraps the single value into the string array StatReporter expects.
     */
    public static void reportEvent(Context context, String event, String value) {
        StatReporter.reportEvent(context, event, new String[]{value});
    }

    /**
     * 确认后拉取支付信息并发起支付
     */
    public static class PayConfirmDialog extends ActionDialog {

        public PayConfirmDialog(Context context) {
            super(context);
            setupViews();
        }

        public void setupViews() {
            setTitleText(StringDecoderA.decode(new byte[0], 201));
            setContentText(StringDecoderA.decode(new byte[0], 18));
            TextView confirm = setRightButton(StringDecoderA.decode(new byte[0], 60));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoderA.decode(new byte[0], 151),
                            StringDecoderB.decode(new byte[0], 116));
                    // dismiss does not fire the cancel listener, so the plugin stays alive until
                    // the asynchronous result calls cancel.
                    dismiss();

                    PayRequest request = new PayRequest();
                    // Request parameters come from AuthenticManager's current state.
                    request.setParams(AuthenticManager.getInstance().getParams());
                    UnionSdkCore.getInstance().sendCommandWithListener(request,
                            new PayInfoListener() {
                                @Override
                                public void onPayInfo(VivoPayInfo payInfo) {
                                    // No pay info: report 105, then cancel, which finishes the
                                    // plugin.
                                    if (payInfo == null) {
                                        AuthenticManager.getInstance().notifyFailed(105);
                                        PayConfirmDialog.this.cancel();
                                        return;
                                    }

                                    // The host context is the activity passed in onCreate, so this
                                    // cast holds for dialogs built there.
                                    Activity activity = (Activity) PayConfirmDialog.this.getHostContext();
                                    LOG.d(StringDecoderB.decode(new byte[0], 132),
                                            StringDecoderA.decode(new byte[0], 187));
                                    SdkClientManager
                                            .getInstance()
                                            .getProxyClient()
                                            .payV2(activity, payInfo, new VivoPayCallback() {
                                                @Override
                                                public void onVivoPayResult(int code, OrderResultInfo
                                                        orderResult) {
                                                    // Code 0 is success; any other code is passed
                                                    // unchanged to notifyFailed.
                                                    if (code == 0) {
                                                        AuthenticManager.getInstance().notifySuccess();
                                                    } else {
                                                        AuthenticManager.getInstance().notifyFailed(code);
                                                    }
                                                    // Cancelled after either outcome so the plugin
                                                    // finishes once payment ends.
                                                    PayConfirmDialog.this.cancel();
                                                }
                                            });
                                }
                            }, getContext().getPackageName());
                }
            });
            TextView cancel = setLeftButton(StringDecoderB.decode(new byte[0], 55));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoderA.decode(new byte[0], 86),
                            StringDecoderA.decode(new byte[0], 112));
                    // cancel finishes the plugin through its listener; failure 106 is reported
                    // afterwards.
                    cancel();
                    AuthenticManager.getInstance().notifyFailed(106);
                }
            });
            LOG.d(StringDecoderB.decode(new byte[0], 76), StringDecoderB.decode(new byte[0], 22));
        }

        @Override
        public void onBackPressed() {
            // super cancels the dialog, finishing the plugin, and the same 106 failure as the
            // cancel button follows.
            super.onBackPressed();
            reportEvent(getContext(), StringDecoderB.decode(new byte[0], 86),
                    StringDecoderB.decode(new byte[0], 16));
            AuthenticManager.getInstance().notifyFailed(106);
        }
    }

    /**
     * 提示链接
     */
    public static class WebLinkDialog extends ActionDialog {

        public WebLinkDialog(Context context) {
            super(context);
            setupViews();
        }

        public void setupViews() {
            setTitleText(StringDecoderA.decode(new byte[0], 190));
            setContentText(StringDecoderA.decode(new byte[0], 255));
            TextView confirm = setRightButton(StringDecoderA.decode(new byte[0], 80));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores repeat taps until onResume resets the flag, so the browser opens
                    // once per return to the dialog.
                    if (clicked) {
                        return;
                    }
                    clicked = true;
                    reportEvent(getContext(), StringDecoderB.decode(new byte[0], 228),
                            StringDecoderA.decode(new byte[0], 16));
                    String url = StringDecoderB.decode(new byte[0], 46);
                    // The dialog stays open while the browser is shown; only cancel or back closes
                    // it.
                    Helpers.openByBrowser((Activity) getHostContext(), url);
                }
            });
            TextView cancel = setLeftButton(StringDecoderA.decode(new byte[0], 106));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoderA.decode(new byte[0], 212),
                            StringDecoderB.decode(new byte[0], 250));
                    // Here failure 101 is reported before cancel, the reverse of
                    // PayConfirmDialog's cancel button.
                    AuthenticManager.getInstance().notifyFailed(101);
                    cancel();
                }
            });
            LOG.d(StringDecoderB.decode(new byte[0], 241), StringDecoderA.decode(new byte[0], 4));
        }

        @Override
        public void onBackPressed() {
            // Back key: super cancels the dialog and finishes the plugin, then the same 101
            // failure as the cancel button is reported.
            super.onBackPressed();
            reportEvent(getContext(), StringDecoderB.decode(new byte[0], 104),
                    StringDecoderB.decode(new byte[0], 180));
            AuthenticManager.getInstance().notifyFailed(101);
        }
    }
}
