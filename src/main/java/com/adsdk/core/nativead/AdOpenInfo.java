package com.adsdk.core.nativead;

/**
 * What an ad open reports back (AdOpenCallback.onOpenResult); read by native code.
 */
public class AdOpenInfo {
}
