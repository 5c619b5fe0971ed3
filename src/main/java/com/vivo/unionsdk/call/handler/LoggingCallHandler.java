/*
 * Fallback handler for calls with no dedicated handler: it only logs the call name at error level
 * and never invokes the call's callback.
 */
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderB;

public class LoggingCallHandler implements CallHandler {

    @Override
    public void handle(ISdkClient client, SdkCall call) {
        String text = StringDecoderB.decode(new byte[]{}, 86) + call.getCall();
        LOG.e(StringDecoderB.decode(new byte[]{}, 144), text);
    }
}
