/*
 * Declares an empty final class with no members.
 */
package ads.placeholder;

public final class AdPlaceholder {}
