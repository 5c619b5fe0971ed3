/*
 * Holds two static startup checks. startDynamicCheck acts only when UnionSdkCore reports
 * self-check mode and Helpers reports a non-dynamic environment. In that case it logs that state
 * and hands a DynamicCheckTask to a worker thread instead of running it on the caller's thread.
 * verifyClientInterfaces compares the canonical names of ISdkClient and IClientPolicy with decoded
 * expected names.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class SdkChecks {
    public SdkChecks() {
    }

    public static void startDynamicCheck(Context context) {
        if (UnionSdkCore.getInstance().isSelfCheck() && !Helpers.isDynamicEnv()) {
            String tag = StringDecoderA.decode(new byte[]{}, 174) + Helpers.isDynamicEnv();
            LOG.i(StringDecoderB.decode(new byte[]{}, 106), tag);
            ThreadUtils.runOnWorkerThread(new DynamicCheckTask(context));
        }

    }

    // Fails when the shared interfaces no longer carry their expected names.
    public static void verifyClientInterfaces() {
        String isdkclientInterface = ISdkClient.class.getCanonicalName();
        boolean isSdkClientConsistent = TextUtils.equals(StringDecoderA.decode(new byte[]{}, 60), isdkclientInterface);
        String iClientPolicy = IClientPolicy.class.getCanonicalName();
        boolean isClientPolicyConsistent = TextUtils.equals(StringDecoderB.decode(new byte[]{}, 14), iClientPolicy);
        // A mismatch in either name is enough to throw. Nothing is caught here, so the exception
        // reaches the caller.
        if (!isSdkClientConsistent || !isClientPolicyConsistent) {
            throw new RuntimeException(StringDecoderA.decode(new byte[]{}, 167));
        }
    }
}
