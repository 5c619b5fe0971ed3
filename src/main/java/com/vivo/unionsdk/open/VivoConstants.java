/*
 * Holds public constants and cannot be instantiated; JumpType lists two jump targets.
 */
package com.vivo.unionsdk.open;

/**
 * 公开常量
 */
public final class VivoConstants {

    private VivoConstants() {
    }

    /** jumpTo 的跳转目标 */
    public enum JumpType {
        FORUM,
        SECRETARY
    }
}
