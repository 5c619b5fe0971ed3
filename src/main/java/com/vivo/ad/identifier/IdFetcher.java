/*
 * Creates a random token, stores it as the current id, and queues a background call that hands the
 * token to a content provider. The provider's JSON reply is read only for a new cache lifetime and
 * refresh interval, which are saved to IdStore. The reply never replaces the id. requestAsync is
 * the entry point, and fetch and fetchSync run on the single worker thread it schedules.
 */
package com.vivo.ad.identifier;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONException;
import org.json.JSONObject;

public class IdFetcher {

    /**
     * Created lazily by the first requestAsync call and reused for all later calls.
     */
    private static ExecutorService executor;

    /**
     * Runs on the caller's thread; requestAsync calls it from the executor's worker.
     */
    public static void fetch(Context context, String token, IdStore idStore) {
        fetchSync(context, token, idStore);
    }

    /**
     * Every exception is caught and only logged, so a missing provider or a bad reply leaves
     * IdStore untouched.
     */
    private static void fetchSync(Context context, String token, IdStore idStore) {
        // Stays true when the provider returns no bundle or an empty string, which triggers the
        // final info log.
        boolean failed = true;
        try {
            Uri uri = Uri.parse(StringDecoderB.decode(new byte[]{}, 84));
            Bundle inputParams = new Bundle();
            inputParams.putString(StringDecoderA.decode(new byte[]{}, 181), token);
            Bundle outputParams = context.getContentResolver().call(uri, StringDecoderA.decode(new byte[]{}, 225), null, inputParams);
            if (outputParams != null) {
                String json = outputParams.getString(StringDecoderB.decode(new byte[]{}, 254));
                AdLog.info(StringDecoderA.decode(new byte[]{}, 243), StringDecoderB.decode(new byte[]{}, 48) + json);
                if (!TextUtils.isEmpty(json)) {
                    // once a response is present, any later failure is reported by the error log alone
                    failed = false;
                    try {
                        JSONObject obj = new JSONObject(json);
                        // The result code and message are only logged. Nothing in the control flow
                        // depends on them.
                        int resultCode = obj.optInt(StringDecoderB.decode(new byte[]{}, 238));
                        String message = obj.optString(StringDecoderA.decode(new byte[]{}, 47));
                        // -1 marks an absent field, and saveTimes skips non-positive values, so an
                        // absent field keeps the previously stored setting.
                        long cacheTtl = obj.optLong(StringDecoderA.decode(new byte[]{}, 146), -1L);
                        long refreshInterval = obj.optLong(StringDecoderB.decode(new byte[]{}, 143), -1L);
                        idStore.saveTimes(cacheTtl, refreshInterval);
                        AdLog.info(StringDecoderA.decode(new byte[]{}, 215), StringDecoderA.decode(new byte[]{}, 79) + resultCode + StringDecoderB.decode(new byte[]{}, 25) + message +
                                StringDecoderA.decode(new byte[]{}, 80) + cacheTtl + StringDecoderA.decode(new byte[]{}, 231) + refreshInterval);
                    } catch (JSONException e) {
                        AdLog.error(StringDecoderB.decode(new byte[]{}, 234), StringDecoderA.decode(new byte[]{}, 31), e);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.error(StringDecoderA.decode(new byte[]{}, 134), StringDecoderB.decode(new byte[]{}, 79), e);
        }
        if (failed) {
            AdLog.info(StringDecoderB.decode(new byte[]{}, 183), StringDecoderA.decode(new byte[]{}, 193));
        }
    }

    public static String requestAsync(final Context context, final IdStore idStore, long now) {
        // Saved before the fetch is queued, so getCachedId can return this token immediately as
        // the id.
        final String token = Integer.toString(Math.abs(new Random().nextInt()));
        idStore.saveId(token, now);
        if (executor == null) {
            // With zero core threads, at most one thread and an unbounded queue, tasks run one at
            // a time in submission order. The idle thread ends after 3 seconds.
            executor = new ThreadPoolExecutor(
                    0, // core
                    1, // max
                    3L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                IdFetcher.fetch(context, token, idStore);
            }
        });
        return token;
    }

}
