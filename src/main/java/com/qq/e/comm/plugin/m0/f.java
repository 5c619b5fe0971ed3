package com.qq.e.comm.plugin.m0;

/**
 * Plug-in start-up hook that AdViewManager calls once when it is created. The Java side has
 * nothing to set up.
 */
public class f {
    public static void Oo0o0O0() {
    }
}
