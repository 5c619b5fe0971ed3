/*
 * Enum with no constants, so the only value a variable of this type can hold is null.
 */
package app.adapter;

public enum AdapterKind {
}
