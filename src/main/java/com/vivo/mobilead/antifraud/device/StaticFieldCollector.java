/*
 * Reflectively copies selected fields of a class, whose name is decoded at call time, into a map
 * from lowercase field name to string value. The collectValue flag decides whether one extra named
 * field is read first and which decoded filter text selects fields. Any failure is swallowed, and
 * whatever was gathered so far is returned.
 */
package com.vivo.mobilead.antifraud.device;

import java.lang.reflect.Field;
import java.util.HashMap;

import codec.StringDecoder;
import codec.StringDeobfuscator;
import com.vivo.mobilead.antifraud.util.ReflectionHelper;
import com.vivo.mobilead.antifraud.util.StringResolver;

/**
 * 静态字段收集工具类
 *
 */
public final class StaticFieldCollector {
    /**
     * 收集反射静态字段
     *
     * @param collectValue 是否额外读取一个指定字段，并决定使用哪一组字段名过滤
     * @return 静态字段 Map
     */
    public static HashMap<String, String> collectStaticFields(boolean collectValue) {
        HashMap<String, String> map = new HashMap<>();

        try {
            String className = StringResolver.resolve(StringDeobfuscator.decode(new byte[]{}, 105));
            Field[] fields = ReflectionHelper.getFields(className);

            String rawPattern;
            // 如果需要包含 value，尝试获取
            if (collectValue) {
                try {
                    // The extra read has its own catch, so if it fails the filter loop below still
                    // runs.
                    Object value = ReflectionHelper.getFieldValue(
                            className,
                            StringResolver.resolve(StringDeobfuscator.decode(new byte[]{}, 240))
                    );
                    if (value != null) {
                        map.put(StringResolver.resolve(StringDeobfuscator.decode(new byte[]{}, 206)), value.toString());
                    }
                } catch (Throwable ignored) {
                }
                rawPattern = StringDeobfuscator.decode(new byte[]{}, 71);
            } else {
                rawPattern = StringDecoder.decode(new byte[]{}, 124);
            }
            String filterPattern = StringResolver.resolve(rawPattern);

            // 遍历所有静态字段
            for (Field field : fields) {
                field.setAccessible(true);
                String fieldName = field.getName().toLowerCase();

                // This is a substring test, not an exact match: with a filter text of "abc",
                // fields named "b" or "bc" also qualify.
                if (filterPattern.contains(fieldName)) {
                    // A null field value throws here; the outer catch then ends the loop, and
                    // entries added before it stay in the map.
                    map.put(fieldName, field.get(null).toString());
                }
            }
        } catch (Exception ignored) {
        }

        return map;
    }
}
