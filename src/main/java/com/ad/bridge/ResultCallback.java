/*
 * Single-method callback reporting a boolean flag with a string, so a lambda can implement it.
 */
package com.ad.bridge;

public interface ResultCallback {
    void onResult(boolean z, String s);
}
