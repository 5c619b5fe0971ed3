package com.gamesdk.ads.view.listener;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class IconClickListener {
}
