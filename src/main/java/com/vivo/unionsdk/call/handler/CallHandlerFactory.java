/*
 * Picks a handler by the SdkCall's call name: one name gets RealNameCallHandler, and every other
 * name gets LoggingCallHandler.
 */
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.template.SdkCall;

import decoder.StringDecoderA;

public class CallHandlerFactory {

    public static CallHandler createHandler(SdkCall sdkCall) {
        String call = sdkCall.getCall();
        // getCall() must be non-null here, since equals is invoked on it.
        if (call.equals(StringDecoderA.decode(new byte[]{}, 239))) {
            return new RealNameCallHandler();
        }
        return new LoggingCallHandler();
    }
}
