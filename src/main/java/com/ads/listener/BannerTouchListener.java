package com.ads.listener;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class BannerTouchListener {
}
