/*
 * Checks the session's required fields in a fixed order and proceeds only when all of them pass.
 * The if/else chain stops at the first missing value, so only one error message is chosen. Any
 * failure is reported to AuthenticManager as code 100 instead of advancing the context.
 */
package com.vivo.sdkplugin.flow;

import android.text.TextUtils;

import com.vivo.sdkplugin.PluginSession;
import com.vivo.unionsdk.account.AuthenticManager;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ParamCheckStep implements Step {

    @Override
    public void execute(StepContext context) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 161), StringDecoderB.decode(new byte[]{}, 76));
        final PluginSession session = (PluginSession) context;
        // errMsg stays empty only when no branch fires; the isEmpty test below uses it as the pass
        // flag.
        String errMsg = "";
        if (TextUtils.isEmpty(session.getAppId())) {
            errMsg = StringDecoderA.decode(new byte[]{}, 21);
        } else if (session.getActivity() == null) {
            errMsg = StringDecoderA.decode(new byte[]{}, 121);
        } else if (session.getVerifier() == null) {
            errMsg = StringDecoderB.decode(new byte[]{}, 158);
        } else if (TextUtils.isEmpty(session.getClientId())) {
            errMsg = StringDecoderB.decode(new byte[]{}, 145);
        } else if (TextUtils.isEmpty(session.getSignature())) {
            errMsg = StringDecoderA.decode(new byte[]{}, 62);
        } else if (TextUtils.isEmpty(session.getToken())) {
            errMsg = StringDecoderA.decode(new byte[]{}, 161);
        }
        if (TextUtils.isEmpty(errMsg)) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 244), StringDecoderB.decode(new byte[]{}, 110));
            context.proceed();
        } else {
            LOG.i(StringDecoderB.decode(new byte[]{}, 208), StringDecoderA.decode(new byte[]{}, 135) + errMsg);
            // Code 100 is sent for every missing field, so the logged message is the only place
            // that shows which check failed.
            AuthenticManager.getInstance().notifyFailed(100);
        }
    }
}
