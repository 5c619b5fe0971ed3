package com.ads.sdk;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class SdkCore {
}
