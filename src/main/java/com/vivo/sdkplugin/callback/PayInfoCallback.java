/*
 * Turns a callback command carrying order data into a VivoPayInfo and hands it to UnionSdkCore.
 * doExec calls buildPayInfo, which first compares a status parameter with a fixed value. Only on a
 * match are the command's parameters copied into a VivoPayInfo.Builder. On a mismatch the null
 * result is still passed to notifyPayInfo, so the core is called on both paths.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.LOG;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PayInfoCallback extends Callback {

    public PayInfoCallback() {
        // Passes command id 50203 to the Callback base, distinct from the 50202 that
        // ResultCallback passes.
        super(50203);
    }

    // Builds the pay info from the command parameters, or returns null when the status does not match.
    private VivoPayInfo buildPayInfo() {
        String status = getParam(StringDecoderB.decode(new byte[]{}, 8));
        LOG.d(StringDecoderB.decode(new byte[]{}, 241), StringDecoderB.decode(new byte[]{}, 159) + status);
        // TextUtils.equals treats an absent status as unequal to the expected non-null value, so a
        // missing status also yields null.
        if (!TextUtils.equals(status, StringDecoderB.decode(new byte[]{}, 36))) {
            return null;
        }
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
        builder.setAppId(getParam(StringDecoderA.decode(new byte[]{}, 151)));
        builder.setCpOrderNo(getParam(StringDecoderA.decode(new byte[]{}, 179)));
        builder.setProductName(getParam(StringDecoderA.decode(new byte[]{}, 171)));
        builder.setProductDesc(getParam(StringDecoderA.decode(new byte[]{}, 70)));
        builder.setOrderAmount(getParam(StringDecoderA.decode(new byte[]{}, 181)));
        builder.setVivoSignature(getParam(StringDecoderB.decode(new byte[]{}, 68)));
        builder.setExtUid(getParam(StringDecoderA.decode(new byte[]{}, 146)));
        builder.setNotifyUrl(getParam(StringDecoderA.decode(new byte[]{}, 202)));
        builder.setExpireTime(getParam(StringDecoderB.decode(new byte[]{}, 48)));
        // This extra entry pairs two fixed values rather than a command parameter, so it is
        // identical on every call.
        builder.appendExtParams(StringDecoderA.decode(new byte[]{}, 135), StringDecoderB.decode(new byte[]{}, 7));
        String extParamValue = getParam(StringDecoderA.decode(new byte[]{}, 172));
        // extParamValue is appended as read, so an absent parameter adds a null value under this
        // key.
        builder.appendExtParams(StringDecoderB.decode(new byte[]{}, 37), extParamValue);
        builder.setExtInfo(getParam(StringDecoderB.decode(new byte[]{}, 65)));
        return builder.build();
    }

    @Override
    public void doExec(Context context, boolean success) {
        VivoPayInfo payInfo = buildPayInfo();
        // payInfo may be null here, and the success flag is not consulted before notifying.
        UnionSdkCore.getInstance().notifyPayInfo(payInfo);
    }
}
