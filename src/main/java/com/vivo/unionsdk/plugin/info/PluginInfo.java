/*
 * Holds the locally recorded description of a plugin and converts it to and from a JSON string
 * with seven fields. toJsonString and fromJsonString are the two halves of that round trip.
 * toString wraps the JSON form in decoded prefix and suffix text. Ordering between instances uses
 * the version code alone.
 */
package com.vivo.unionsdk.plugin.info;

import codec.StringDecoder;
import codec.TextDecoder;

import org.json.JSONObject;

public class PluginInfo implements Comparable<PluginInfo> {
    public String packageName;
    public int versionCode;
    public int targetVersion;
    public String downloadUrl;
    public String fileName;
    public int fileSize;
    public boolean forceUpdate;


    /**
     * Returns an empty string instead of throwing when building the JSON fails, including a null
     * argument, whose exception is caught here, so callers must treat "" as a failed
     * serialization.
     */
    public static String toJsonString(PluginInfo loaderInfo) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decode(new byte[]{}, 127), loaderInfo.packageName);
            json.put(TextDecoder.decode(new byte[]{}, 147), loaderInfo.versionCode);
            json.put(TextDecoder.decode(new byte[]{}, 53), loaderInfo.targetVersion);
            json.put(TextDecoder.decode(new byte[]{}, 44), loaderInfo.downloadUrl);
            json.put(StringDecoder.decode(new byte[]{}, 231), loaderInfo.fileName);
            json.put(TextDecoder.decode(new byte[]{}, 68), loaderInfo.fileSize);
            json.put(StringDecoder.decode(new byte[]{}, 54), loaderInfo.forceUpdate);
            result = json.toString();
        } catch (Exception e) {
            // 异常时返回空字符串
            result = "";
        }
        return result;
    }

    /**
     * For example, version codes 7 and 4 give 3, so the first sorts after the second; all other
     * fields are ignored, so entries with equal version codes compare as equal.
     */
    @Override
    public int compareTo(PluginInfo another) {
        // A null argument sorts below any instance.
        if (another == null) return 1;
        // 只根据版本号比对
        return this.versionCode - another.versionCode;
    }

    /**
     * Every field is required, because getString, getInt and getBoolean throw on a missing or
     * mistyped key; that error, or malformed JSON text, makes this return null rather than a
     * partly filled object.
     */
    public static PluginInfo fromJsonString(String jsonValue) {
        try {
            PluginInfo loaderInfo = new PluginInfo();
            JSONObject json = new JSONObject(jsonValue);
            loaderInfo.packageName = json.getString(TextDecoder.decode(new byte[]{}, 29));
            loaderInfo.versionCode = json.getInt(TextDecoder.decode(new byte[]{}, 110));
            loaderInfo.targetVersion = json.getInt(TextDecoder.decode(new byte[]{}, 58));
            loaderInfo.downloadUrl = json.getString(StringDecoder.decode(new byte[]{}, 61));
            loaderInfo.fileName = json.getString(StringDecoder.decode(new byte[]{}, 182));
            loaderInfo.fileSize = json.getInt(StringDecoder.decode(new byte[]{}, 90));
            loaderInfo.forceUpdate = json.getBoolean(StringDecoder.decode(new byte[]{}, 227));
            return loaderInfo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return TextDecoder.decode(new byte[]{}, 84) + toJsonString(this) + StringDecoder.decode(new byte[]{}, 47);
    }
}
