package com.example.ads.nativead;

/**
 * The views of a native ad layout that an ad is registered on.
 */
public class AdViewIds {
}
