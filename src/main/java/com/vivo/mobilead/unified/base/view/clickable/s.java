package com.vivo.mobilead.unified.base.view.clickable;

/**
 * The banner's download view that BannerAdManager keeps a weak reference to.
 */
public class s {
}
