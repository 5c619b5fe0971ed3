package com.belviren;

public final class NativeBridge {

    private NativeBridge() {
    }

    public static native void Oo0o0O0(int level, int code, int stage, String detail);

    public static native void jsQQdt();
}
