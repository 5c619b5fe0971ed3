/*
 * Declares an empty final class with no members and no behavior.
 */
package com.vivo.ad.cache;

public final class Placeholder {
}
