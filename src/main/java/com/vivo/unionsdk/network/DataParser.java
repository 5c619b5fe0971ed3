package com.vivo.unionsdk.network;

import org.json.JSONObject;

/**
 * 把响应 JSON 解析成结果对象
 */
public abstract class DataParser {

    public abstract DataResult parseData(JSONObject response) throws org.json.JSONException;

    /** 为 true 时不检查响应里的结果码 */
    public boolean ignorResultCodeCheck() {
        return false;
    }
}
