/*
 * Asks the SDK core to verify the session's app id, client id, signature and token, then branches
 * on the result code that arrives later. It casts the context to PluginSession, packs those values
 * into a LaunchRequest and sends it with a ResultListener. The listener advances the session,
 * opens the client activity through a built URL, or reports failure to the session's verifier.
 */
package com.vivo.sdkplugin.flow;

import android.app.Activity;

import com.vivo.sdkplugin.PluginSession;
import com.vivo.sdkplugin.callback.ResultListener;
import com.vivo.sdkplugin.request.LaunchRequest;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ClientLaunchStep implements Step {

    @Override
    public void execute(final StepContext context) {
        LOG.d(StringDecoderA.decode(new byte[]{}, 206), StringDecoderA.decode(new byte[]{}, 102));
        // The cast requires the StepContext to be a PluginSession; any other implementation throws
        // ClassCastException here.
        final PluginSession session = (PluginSession) context;
        Activity activity = session.getActivity();
        // Holds the package name of the session activity, which is passed as the final argument to
        // sendCommandWithCallback.
        final String activityName = activity.getPackageName();
        LaunchRequest verifyRequest = new LaunchRequest();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoderA.decode(new byte[]{}, 181), session.getAppId());
        params.put(StringDecoderA.decode(new byte[]{}, 242), session.getClientId());
        params.put(StringDecoderB.decode(new byte[]{}, 211), session.getSignature());
        params.put(StringDecoderA.decode(new byte[]{}, 44), session.getToken());
        verifyRequest.setParams(params);
        // 0 proceeds, -500 opens the client activity, any other code fails the verification
        UnionSdkCore.getInstance().sendCommandWithCallback(verifyRequest, new ResultListener() {

            @Override
            public void onResult(int resultCode) {
                if (resultCode == 0) {
                    session.proceed();
                } else if (resultCode == -500){
                    // The activity is fetched again inside the listener, so the session's activity
                    // at result time is used, not the one read before sending.
                    Activity activity = session.getActivity();
                    HashMap<String,String> params = new HashMap<String,String>();
                    params.put(StringDecoderA.decode(new byte[]{}, 104), String.valueOf(1002));
                    params.put(StringDecoderA.decode(new byte[]{}, 31),StringDecoderA.decode(new byte[]{}, 221));
                    // The params map is both appended to the base URL and passed separately to
                    // jumpToClientActivity.
                    String remoteUrl = UrlHelpers.appendParams(StringDecoderA.decode(new byte[]{}, 99), params);
                    JumpUtils.jumpToClientActivity(activity, remoteUrl, activity.getPackageName(), params);
                } else {
                    // Any other code, for example 1, goes unchanged to verifyFailed, and the
                    // session is not advanced.
                    session.getVerifier().verifyFailed(resultCode);
                }
            }
        }, activityName);
    }
}
