package com.ads.banner;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class BaseAdView {
}
