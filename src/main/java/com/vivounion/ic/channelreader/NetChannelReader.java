/*
 * Asks the server for a package's channel, sending the package name through DataLoader. The parser
 * copies the response's channel field into a DataResult. The listener passes that text to the
 * callback, or an empty string when the load fails or gives a null result.
 */
package com.vivounion.ic.channelreader;

import android.content.Context;

import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 安装包里没有渠道时向服务端（RequestUrls.CHANNEL_URL）查询包的渠道，结果交给 callback（失败为 ""）
 */
public class NetChannelReader {

    public static void getChannelInfo(Context context, String packageName, final ChannelInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("packageName", packageName);
        DataLoader.loadData(RequestUrls.CHANNEL_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                Object channel = result == null ? null : result.getData();
                // The parser always stores a String, and it is empty when the field is missing or
                // JSON null.
                callback.onReadResult(channel == null ? "" : channel.toString());
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // To the callback, a failed request looks the same as an empty channel.
                callback.onReadResult("");
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject response) {
                DataResult result = new DataResult();
                result.setData(JsonParser.getString(response, "channel"));
                return result;
            }
        });
    }
}
