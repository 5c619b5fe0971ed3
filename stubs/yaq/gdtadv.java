package yaq;

/**
 * Stand-in for the second packer's runtime, which holds some method bodies of the project by
 * index. Its native library is not in the project: like the project's own native methods,
 * these throw UnsatisfiedLinkError when called.
 */
public final class gdtadv {
    private gdtadv() {}

    public static native Object getobjresult(int index, int kind, Object... args);

    public static native void getVresult(int index, int kind, Object... args);

    public static native boolean getZresult(int index, int kind, Object... args);

    public static native int getIresult(int index, int kind, Object... args);

    public static native float getFresult(int index, int kind, Object... args);
}
