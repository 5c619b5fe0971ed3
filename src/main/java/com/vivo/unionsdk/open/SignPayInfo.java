/*
 * Holds the parameters of a signing payment and turns them into a request map. uid is set after
 * construction through setUid. check covers appId and cpAgreementNo only, so signature and uid may
 * be null or empty.
 */
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约支付信息
 */
public class SignPayInfo {

    private String appId;
    private String cpAgreementNo;
    private String signature;
    private String uid;

    public SignPayInfo(String appId, String cpAgreementNo, String signature) {
        this.appId = appId;
        this.cpAgreementNo = cpAgreementNo;
        this.signature = signature;
    }

    /** 应用号与签约号都不可为空 */
    public boolean check() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(cpAgreementNo);
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Uses VivoPayInfo.put, so null fields are left out of the map. An empty string is still put;
     * for example, before setUid there is no uid key at all.
     */
    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<>();
        VivoPayInfo.put(map, "appId", appId);
        VivoPayInfo.put(map, "cpAgreementNo", cpAgreementNo);
        VivoPayInfo.put(map, "signature", signature);
        VivoPayInfo.put(map, "uid", uid);
        return map;
    }
}
