/*
 * Reads a result parameter from a callback command, parses it as an integer and reports it to
 * UnionSdkCore, falling back to a fixed error code. Reporting sits in finally, so
 * notifyCallbackResult runs once per doExec call with success true.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;

import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Forwards the result code of the callback command to the SDK core.
 */
public class ResultCallback extends Callback {

    public ResultCallback() {
        super(50202);
    }

    @Override
    public void doExec(Context context, boolean success) {
        // When success is false, nothing is reported to the core at all.
        if (success) {
            // 103 is reported when an error aborts reading, 104 when reading or parsing fails
            int resultCode = 103;
            try {
                String detail = getParam(StringDecoderA.decode(new byte[]{}, 196));
                String result = getParam(StringDecoderA.decode(new byte[]{}, 128));
                LOG.d(StringDecoderB.decode(new byte[]{}, 59), StringDecoderB.decode(new byte[]{}, 219) + detail + StringDecoderA.decode(new byte[]{}, 24) + result);
                // Integer.valueOf throws for a null or non-numeric result such as "abc", which
                // sends control to the 104 branch. A result of "0" is reported as 0.
                resultCode = Integer.valueOf(result);
            } catch (Exception e) {
                resultCode = 104;
                LOG.e(StringDecoderA.decode(new byte[]{}, 163), StringDecoderB.decode(new byte[]{}, 224) + e);
            } finally {
                UnionSdkCore.getInstance().notifyCallbackResult(resultCode);
            }
        }
    }
}
