package com.ad.bridge;

import androidx.lifecycle.LifecycleOwner;

/**
 * Built once around the lifecycle owner that UnityBridgeActivity shares across its instances; it
 * keeps that owner.
 */
public class LifecycleHelper {
    private final LifecycleOwner owner;

    public LifecycleHelper(LifecycleOwner owner) {
        this.owner = owner;
    }
}
