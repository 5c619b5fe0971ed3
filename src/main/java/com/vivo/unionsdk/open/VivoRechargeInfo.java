/*
 * Recharge parameters: appId and uid are fixed at construction, transNo is set later, and all
 * three are turned into a request map.
 */
package com.vivo.unionsdk.open;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值信息
 */
public class VivoRechargeInfo {

    private String appId;
    private String uid;
    private String transNo;

    public VivoRechargeInfo(String appId, String uid) {
        this.appId = appId;
        this.uid = uid;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    /**
     * Null fields are skipped through VivoPayInfo.put, so before setTransNo the map holds at most
     * appId and uid.
     */
    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<>();
        VivoPayInfo.put(map, "appId", appId);
        VivoPayInfo.put(map, "uid", uid);
        VivoPayInfo.put(map, "transNo", transNo);
        return map;
    }
}
