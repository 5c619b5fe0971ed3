package com.vivo.mobilead.antifraud.device;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.vivo.mobilead.antifraud.util.StringCodec;
import decoder.StringDecoderA;
import decoder.StringDecoderB;

/**
 * Reads a fixed set of properties through a getter that is loaded and
 * invoked by reflection.
 */
public final class SystemPropertyReader {

    /**
     * Returns a map of the fixed property keys that have non-empty values.
     * Failures produce an empty map.
     */
    public static HashMap<String, String> readProperties() {
        HashMap<String, String> out = new HashMap<>();
        try {
            Class<?> spClass = Context.class
                    .getClassLoader()
                    .loadClass(StringCodec.decode(StringDecoderB.decode(new byte[] {}, 242)));
            Method getMethod = spClass.getMethod(
                    StringCodec.decode(StringDecoderA.decode(new byte[] {}, 193)),
                    String.class);
            getMethod.setAccessible(true);

            List<String> keys = new ArrayList<>();
            keys.add(StringCodec.decode(StringDecoderA.decode(new byte[] {}, 137)));
            keys.add(StringCodec.decode(StringDecoderB.decode(new byte[] {}, 8)));
            keys.add(StringCodec.decode(StringDecoderB.decode(new byte[] {}, 225)));
            keys.add(StringCodec.decode(StringDecoderB.decode(new byte[] {}, 119)));

            for (String key : keys) {
                String value = (String) getMethod.invoke(spClass, key);
                if (value != null && !value.isEmpty()) {
                    out.put(key, value);
                }
            }
        } catch (Exception ignored) {
            // Leave whatever was collected; return whatever map remains
        }
        return out;
    }
}
