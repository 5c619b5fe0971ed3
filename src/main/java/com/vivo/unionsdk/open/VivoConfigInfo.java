/*
 * Initialisation settings that travel as a string map: appendToMap writes them and fromMap reads
 * them back. The init callback is not part of the map, so a round trip through a map loses it.
 * Booleans and appType are written with String.valueOf, for example "true" and "2". processName is
 * written only when it is non-null.
 */
package com.vivo.unionsdk.open;

import java.util.Map;

/**
 * 初始化配置
 */
public class VivoConfigInfo {

    static final String KEY_PASS_PRIVACY = "passPrivacy";
    static final String KEY_APP_TYPE = "appType";
    static final String KEY_SELF_CHECK = "selfCheck";
    static final String KEY_PROCESS_NAME = "processName";

    private boolean passPrivacy;
    private int appType;
    private boolean selfCheck;
    private String processName;
    private InitCallback initCallback;

    public boolean isPassPrivacy() {
        return passPrivacy;
    }

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isSelfCheck() {
        return selfCheck;
    }

    public void setSelfCheck(boolean selfCheck) {
        this.selfCheck = selfCheck;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    /** 把配置写进初始化参数表 */
    public void appendToMap(Map<String, String> map) {
        // Any existing entries under these keys are overwritten.
        map.put(KEY_PASS_PRIVACY, String.valueOf(passPrivacy));
        map.put(KEY_APP_TYPE, String.valueOf(appType));
        map.put(KEY_SELF_CHECK, String.valueOf(selfCheck));
        if (processName != null) {
            map.put(KEY_PROCESS_NAME, processName);
        }
    }

    /** 从初始化参数表读回配置（appendToMap 的逆过程） */
    public void fromMap(Map<String, String> map) {
        // A null map leaves every field unchanged.
        if (map == null) {
            return;
        }
        // Boolean.parseBoolean returns false for a missing key and for any text other than "true",
        // ignoring case.
        passPrivacy = Boolean.parseBoolean(map.get(KEY_PASS_PRIVACY));
        try {
            // A missing key passes null to parseInt, which throws NumberFormatException just as
            // "abc" does; both end with appType 0.
            appType = Integer.parseInt(map.get(KEY_APP_TYPE));
        } catch (NumberFormatException e) {
            appType = 0;
        }
        selfCheck = Boolean.parseBoolean(map.get(KEY_SELF_CHECK));
        // A missing key sets processName to null, replacing any earlier value.
        processName = map.get(KEY_PROCESS_NAME);
    }
}
