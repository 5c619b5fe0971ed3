/*
 * No-argument completion callback with one method, so a lambda can implement it.
 */
package com.ad.bridge;

public interface VoidCallback {
    void onDone();
}
