/*
 * Payment request parameters, built through the nested Builder and turned into a request map by
 * toMapParams. The Builder writes into a single instance and build returns it, so the Builder and
 * the caller share that object. Extra parameters from appendExtParams go into extraMap, and
 * toMapParams starts from a copy of it, so a named field with the same key replaces the extra
 * entry. unitConvert can rewrite a decimal orderAmount into a whole number scaled by 100 before
 * the map is built.
 */
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付信息
 */
public class VivoPayInfo {

    private String appId;
    private String cpOrderNo;
    private String productName;
    private String productDesc;
    /**
     * Kept as a string and sent as is, so the value in the map is whatever this field holds when
     * toMapParams runs.
     */
    private String orderAmount;
    private String vivoSignature;
    private String extUid;
    private String notifyUrl;
    private String expireTime;
    private String extInfo;
    private String transNo;
    private String accessOpenid;
    private String cpAgreementNo;
    /**
     * Set by no method in this class. hasSecondNum treats both null and empty as absent.
     */
    private String secondNum;
    private String uid;
    private String token;
    /**
     * Together with pushBySdk, always written to the map as "true" or "false", even when never
     * set.
     */
    private boolean withHoldPay;
    private boolean pushBySdk;
    /**
     * getExtraMap returns this live map, so entries a caller adds to it are included by
     * toMapParams.
     */
    private final Map<String, String> extraMap = new HashMap<>();

    public String getAppId() {
        return appId;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getExtUid() {
        return extUid;
    }

    public void setExtUid(String extUid) {
        this.extUid = extUid;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getAccessOpenid() {
        return accessOpenid;
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public boolean hasSecondNum() {
        return !TextUtils.isEmpty(secondNum);
    }

    public boolean isWithHoldPay() {
        return withHoldPay;
    }

    public void setWithHoldPay(boolean withHoldPay) {
        this.withHoldPay = withHoldPay;
    }

    public void setPushBySdk(boolean pushBySdk) {
        this.pushBySdk = pushBySdk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    /** 结果回调以订单号为键，没有订单号时用交易号 */
    public String getCallbackKey() {
        // Falls back only when cpOrderNo is null or empty. The fallback transNo may itself be
        // null.
        return TextUtils.isEmpty(cpOrderNo) ? transNo : cpOrderNo;
    }

    /** 金额以元（带小数点）给出时换算成分 */
    public void unitConvert() {
        // Only amounts containing a decimal point change. An integer string such as "600" is left
        // as it is.
        if (orderAmount != null && orderAmount.contains(".")) {
            try {
                // movePointRight(2) followed by half-up rounding: "6.005" becomes 600.5 and then
                // "601", and "0.1" becomes "10". Running it again does nothing, because no decimal
                // point is left.
                orderAmount = new BigDecimal(orderAmount).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException ignored) {
                // 保持原值
            }
        }
    }

    public Map<String, String> toMapParams() {
        // Starting from a copy means named fields written afterwards win over extras with the same
        // key. Changing the returned map leaves extraMap untouched.
        Map<String, String> map = new HashMap<>(extraMap);
        put(map, "appId", appId);
        put(map, "cpOrderNumber", cpOrderNo);
        put(map, "productName", productName);
        put(map, "productDesc", productDesc);
        put(map, "orderAmount", orderAmount);
        put(map, "vivoSignature", vivoSignature);
        put(map, "extUid", extUid);
        put(map, "notifyUrl", notifyUrl);
        put(map, "expireTime", expireTime);
        put(map, "extInfo", extInfo);
        put(map, "transNo", transNo);
        put(map, "accessOpenid", accessOpenid);
        put(map, "cpAgreementNo", cpAgreementNo);
        put(map, "secondNum", secondNum);
        put(map, "uid", uid);
        put(map, "token", token);
        map.put("withHoldPay", String.valueOf(withHoldPay));
        map.put("pushBySdk", String.valueOf(pushBySdk));
        return map;
    }

    /**
     * Skips null values so absent fields are left out rather than stored as null; an empty string
     * is still put. SignPayInfo and VivoRechargeInfo reuse it.
     */
    static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public static class Builder {
        /**
         * Setters write into this object and build returns it, not a copy, so further Builder
         * calls after build also change the returned object.
         */
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId) {
            info.appId = appId;
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            info.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setProductName(String productName) {
            info.productName = productName;
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            info.productDesc = productDesc;
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            info.orderAmount = orderAmount;
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            info.vivoSignature = vivoSignature;
            return this;
        }

        public Builder setExtUid(String extUid) {
            info.extUid = extUid;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            info.notifyUrl = notifyUrl;
            return this;
        }

        public Builder setExpireTime(String expireTime) {
            info.expireTime = expireTime;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            info.extInfo = extInfo;
            return this;
        }

        public Builder setTransNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public Builder setCpAgreementNo(String cpAgreementNo) {
            info.cpAgreementNo = cpAgreementNo;
            return this;
        }

        public Builder appendExtParams(String key, String value) {
            // A null or empty key is ignored. A null value under a real key is kept, and
            // toMapParams copies it as null because the extraMap copy is not filtered.
            if (!TextUtils.isEmpty(key)) {
                info.extraMap.put(key, value);
            }
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}
