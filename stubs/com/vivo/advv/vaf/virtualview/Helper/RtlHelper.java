// Stand-in for the right-to-left helper of the template-view renderer shaded into the vivo ad SDK
// (com.vivo.advv). Template gravity bits: 1 left, 2 right.
package com.vivo.advv.vaf.virtualview.Helper;

public final class RtlHelper {
    private RtlHelper() {}

    /** Swaps the left and right bits of a template gravity. */
    public static int resolveRtlGravity(int gravity) {
        if ((gravity & 1) != 0) {
            return (gravity & ~1) | 2;
        }
        if ((gravity & 2) != 0) {
            return (gravity & ~2) | 1;
        }
        return gravity;
    }
}
