package com.adsdk.nativebridge;

/**
 * The placement an ad was opened in (AdOpenCallback.onOpenResult); read by native code.
 */
public class AdPlacement {
}
