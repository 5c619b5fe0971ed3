/*
 * Fetches the current sticky broadcast for a decoded action and copies five integer extras into a
 * map under decoded keys. The map is filled only when every read succeeds; with no context, no
 * matching intent or any exception, it is returned empty.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;
import codec.StringDeobfuscator;
import com.vivo.mobilead.antifraud.report.AppContextHolder;

/**
 * 粘性广播整数附加值读取工具类
 *
 */
public final class StickyIntentReader {
    /**
     * 读取粘性广播中的整数附加值
     *
     * @return 附加值 Map，无上下文、无广播或读取失败时为空
     */
    public static Map<String, Integer> readIntExtras() {
        Map<String, Integer> info = new HashMap<>();

        // AppContextHolder.context must be set before this call, or the result is always empty.
        Context context = AppContextHolder.context;
        if (context == null) {
            return info;
        }

        // The extras are held in locals so that no partial map escapes when a read throws.
        int firstExtra;
        int secondExtra;
        int thirdExtra;
        int fourthExtra;
        int fifthExtra;
        try {
            // 传入 null 接收者只取回当前的粘性广播
            Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(new byte[]{}, 155)));
            if (intent == null) {
                return info;
            }

            firstExtra = intent.getIntExtra(StringDeobfuscator.decode(new byte[]{}, 95), 0);
            secondExtra = intent.getIntExtra(StringDeobfuscator.decode(new byte[]{}, 96), 0);
            // This extra defaults to 100 when absent; the other four default to 0.
            thirdExtra = intent.getIntExtra(StringDeobfuscator.decode(new byte[]{}, 119), 100);
            fourthExtra = intent.getIntExtra(StringDeobfuscator.decode(new byte[]{}, 7), 0);
            fifthExtra = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 131), 0);
        } catch (Exception ignored) {
            return info;
        }

        // The output keys come from separately decoded strings, not from the extra names read
        // above.
        info.put(StringDeobfuscator.decode(new byte[]{}, 190), firstExtra);
        info.put(StringDeobfuscator.decode(new byte[]{}, 44), secondExtra);
        info.put(StringDecoder.decode(new byte[]{}, 160), thirdExtra);
        info.put(StringDeobfuscator.decode(new byte[]{}, 149), fourthExtra);
        info.put(StringDecoder.decode(new byte[]{}, 107), fifthExtra);

        return info;
    }
}
