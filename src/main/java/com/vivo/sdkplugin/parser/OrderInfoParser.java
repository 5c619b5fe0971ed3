/*
 * Turns a response into a PluginInfo by reading one nested object and copying its code, message,
 * count, download URL, plugin name, version code and status through JsonParser helpers.
 */
package com.vivo.sdkplugin.parser;

import com.vivo.sdkplugin.model.PluginInfo;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import decoder.StringDecoderA;

import org.json.JSONObject;

public class OrderInfoParser extends DataParser {

    @Override
    public DataResult parseData(JSONObject response) {
        PluginInfo result = new PluginInfo();
        JSONObject pluginData = JsonParser.getJSONObject(response, StringDecoderA.decode(new byte[]{}, 86));
        // When the nested object is absent a fresh PluginInfo is still returned rather than null,
        // holding only what its constructor sets.
        if(pluginData != null){
          result.setCode(JsonParser.getInt(pluginData, StringDecoderA.decode(new byte[]{}, 154)));
          result.setMessage(JsonParser.getString(pluginData, StringDecoderA.decode(new byte[]{}, 156)));
          result.setCount(JsonParser.getInt(pluginData, StringDecoderA.decode(new byte[]{}, 38)));
          result.setDownloadUrl(JsonParser.getString(pluginData, StringDecoderA.decode(new byte[]{}, 217)));
          result.setPluginName(JsonParser.getString(pluginData, StringDecoderA.decode(new byte[]{}, 59)));
          result.setVersionCode(JsonParser.getInt(pluginData, StringDecoderA.decode(new byte[]{}, 133)));
          result.setStatus(JsonParser.getInt(pluginData, StringDecoderA.decode(new byte[]{}, 7)));
        }
        return result;
    }
}
