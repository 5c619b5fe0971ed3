/*
 * Sends a channel and a domain to a server through DataLoader and turns the outcome into an
 * integer status for ChannelInfoManager.ResultCallback. The inline parser copies code, message and
 * success flag from the response JSON into a ChannelResult, and the listener maps that result or
 * the load error to a status. Statuses are 1 for a right result, 0 for a valid result that is not
 * right, -2 for an invalid result or a load error with a nonzero code, and -1 for any other load
 * failure.
 */
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoderA;
import strings.StringDecoderB;

import org.json.JSONObject;

public class DataRequest {

    /**
     * The callback is used without a null check, so callers must supply one.
     */
    public static void requestData(String domain, String channel, final ChannelInfoManager.ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoderB.decode(new byte[]{}, 98), channel);
        params.put(StringDecoderB.decode(new byte[]{}, 0), domain);

        DataLoadListener loadListener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(DataLoadError error) {
                // For example, an error with code 5 gives -2, while a null error or code 0 gives
                // -1. No message is passed on failure.
                if (error != null && error.getErrorCode() != 0) {
                    callback.onResult(-2, null);
                } else {
                    callback.onResult(-1, null);
                }
            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // The cast relies on the parser below, which always builds a ChannelResult.
                ChannelResult result = (ChannelResult) dataResult;
                if (result.isValid()) {
                    callback.onResult(result.isRight() ? 1 : 0, result.getMessage());
                } else {
                    callback.onResult(-2, result.getMessage());
                }
            }
        };

        DataParser parser = new DataParser() {
            @Override
            public DataResult parseData(JSONObject object) {
                ChannelResult result = new ChannelResult();
                result.setCode(JsonParser.getInt(object, StringDecoderB.decode(new byte[]{}, 161)));
                result.setMessage(JsonParser.getString(object, StringDecoderA.decode(new byte[]{}, 156)));
                result.setSuccess(JsonParser.getBoolean(object, StringDecoderA.decode(new byte[]{}, 50)));
                return result;
            }
        };

        // The listener and parser are handed over together, so parsing and result mapping happen
        // inside DataLoader's flow.
        DataLoader.load(StringDecoderA.decode(new byte[]{}, 84), params, loadListener, parser);
    }
}
