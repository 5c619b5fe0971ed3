package android.support.util;

/**
 * Stand-in for the packer runtime, whose native library binds the bodies of the project's
 * native methods at class init. That library is not in the project, so these calls bind
 * nothing and a native method of the project throws UnsatisfiedLinkError when called.
 */
public final class t8obGCBRSN {
    private t8obGCBRSN() {}

    public static void classesInit0(int index) {}

    public static void classes2Init0(int index) {}
}
