/*
 * Exposes one int constant given as a raw literal, not a symbolic reference.
 */
package app.ids;

public final class LayoutResourceIds {
    public static final int layoutId = 2131820800;
}
