/*
 * Collects package, version, channel and extra strings through setters and converts them into a
 * JSONObject under four decoded keys. channel and extra default to empty strings so their keys are
 * present even if never set, while an unset pkgName or version stays null, and org.json's put with
 * a null value leaves that key out.
 */
package com.vivo.mobilead.database;

import com.vivo.mobilead.util.LogUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONObject;

public class JsonRecord {
    private String pkgName;
    private String version;
    private String channel = "";
    private String extra = "";

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoderB.decode(new byte[]{}, 62), pkgName);
            json.put(StringDecoderB.decode(new byte[]{}, 45), version);
            json.put(StringDecoderA.decode(new byte[]{}, 29), channel);
            json.put(StringDecoderB.decode(new byte[]{}, 16), extra);
            return json;
        } catch (Exception e) {
            // A failure is logged and toJson then returns null, so callers must check the result
            // before use.
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 201), StringDecoderB.decode(new byte[]{}, 175) + e);
        }
        return null;
    }
}
