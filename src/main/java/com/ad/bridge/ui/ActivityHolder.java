package com.ad.bridge.ui;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ActivityHolder {
}
