/*
 * Answers a real-name SdkCall by asking the ISdkClient for real-name info and packing the outcome
 * into a string map for the call's callback.
 */
package com.vivo.unionsdk.call.handler;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class RealNameCallHandler implements CallHandler {

    @Override
    public void handle(ISdkClient client, SdkCall sdkCall) {
        // The callback captures sdkCall so either outcome replies through the same call's
        // SdkCallback; every value is stored as a string via String.valueOf.
        VivoRealNameInfoCallback callback = new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {
                Map<String, String> result = new HashMap<>();
                result.put(StringDecoderB.decode(new byte[]{}, 122), String.valueOf(true));
                sdkCall.getCallback().onSdkResult(result);
            }

            @Override
            public void onGetRealNameInfoSucc(boolean real_name, int status) {
                Map<String, String> result = new HashMap<>();
                result.put(StringDecoderB.decode(new byte[]{}, 73), String.valueOf(true));
                // Booleans become "true" or "false" and the int status becomes its decimal text,
                // so status 2 is sent as "2".
                result.put(StringDecoderA.decode(new byte[]{}, 53), String.valueOf(real_name));
                result.put(StringDecoderA.decode(new byte[]{}, 15), String.valueOf(status));
                sdkCall.getCallback().onSdkResult(result);
            }
        };
        // The call's context must be an Activity, otherwise this cast throws ClassCastException.
        client.getRealNameInfo((Activity) sdkCall.getContext(), callback);
    }
}
