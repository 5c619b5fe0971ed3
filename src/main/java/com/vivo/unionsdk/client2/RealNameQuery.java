/*
 * Public entry for a real-name query: it sends an SdkCall with the caller's Activity and turns the
 * string map that comes back into calls on VivoRealNameInfoCallback.
 */
package com.vivo.unionsdk.client2;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;

import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class RealNameQuery {

    /**
     * 查询实名信息
     *
     * @param activity          上下文的Activity
     * @param realNameCallback  回调实现接口
     */
    public static void query(Activity activity, final VivoRealNameInfoCallback realNameCallback) {
        final SdkCallback sdkCallback = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> params) {
                // false is the fallback value, and in that case the failure callback runs.
                boolean retSuc = Helpers.stringToBoolean(params.get(StringDecoderA.decode(new byte[]{}, 77)), false);
                if(retSuc) {
                    boolean realName = Helpers.stringToBoolean(params.get(StringDecoderB.decode(new byte[]{}, 49)), false);
                    // Status falls back to 0; a value of "2" yields status 2.
                    int status = Helpers.stringToInt(params.get(StringDecoderB.decode(new byte[]{}, 96)), 0);
                    realNameCallback.onGetRealNameInfoSucc(realName, status);
                } else {
                    realNameCallback.onGetRealNameInfoFailed();
                }
            }
        };
        // Results reach the caller only through sdkCallback; query itself returns nothing.
        SdkCall.newCall(StringDecoderA.decode(new byte[]{}, 97)).withContext(activity).setCallback(sdkCallback).call();

    }

}
