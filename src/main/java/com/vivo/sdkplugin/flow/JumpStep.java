/*
 * Asks AuthenticManager whether the installed client has a named ability and branches on the
 * answer. With the ability, it calls proceed on the context. Without it, jumpToActivity builds a
 * URL from fixed parameters and opens the client activity, and the context is not advanced.
 */
package com.vivo.sdkplugin.flow;

import android.app.Activity;

import com.vivo.sdkplugin.PluginSession;
import com.vivo.unionsdk.account.AuthenticManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Proceeds when the client supports it, otherwise opens the client activity.
 */
public class JumpStep implements Step {

    /**
     * 强制跳转到客户端Activity页面
     */
    private void jumpToActivity(StepContext context) {
        // The cast to PluginSession is needed to reach getActivity; a context of another type
        // throws ClassCastException.
        PluginSession session = (PluginSession) context;
        Activity activity = session.getActivity();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoderA.decode(new byte[]{}, 21), String.valueOf(1002));
        params.put(StringDecoderA.decode(new byte[]{}, 112), StringDecoderA.decode(new byte[]{}, 247));
        // appendParams adds the two entries to a fixed base URL, and the same map also goes to
        // jumpToClientActivity.
        String remoteUrl = UrlHelpers.appendParams(StringDecoderB.decode(new byte[]{}, 71), params);
        JumpUtils.jumpToClientActivity(activity, remoteUrl, activity.getPackageName(), params);
    }


    @Override
    public void execute(final StepContext context) {
        LOG.d(StringDecoderB.decode(new byte[]{}, 114), StringDecoderB.decode(new byte[]{}, 26));
        if (AuthenticManager.getInstance().checkApkAbility(StringDecoderB.decode(new byte[]{}, 215))) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 22), StringDecoderB.decode(new byte[]{}, 81));
            context.proceed();
        } else {
            LOG.d(StringDecoderA.decode(new byte[]{}, 197), StringDecoderA.decode(new byte[]{}, 240));
            // proceed is not called on this path; the flow relies on the opened client activity
            // instead.
            jumpToActivity(context);
        }
    }
}
