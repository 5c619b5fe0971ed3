package com.vivo.ad.nativead;

/**
 * One native ad delivered to a NativeAdListener.
 */
public class NativeResponse {
}
