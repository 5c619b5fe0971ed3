/*
 * Holds a volatile process-wide flag, true unless it is set otherwise, and read through isOutward.
 */
package com.vivo.unionsdk.utils;

/**
 * 发布环境判断：外发（非调试）包为 true
 */
public final class MiitHelper {

    /** 调试包置为 false 时才做清单自检的提示 */
    public static volatile boolean outward = true;

    private MiitHelper() {
    }

    public static boolean isOutward() {
        return outward;
    }
}
