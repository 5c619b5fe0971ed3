package com.gamesdk.ads.view;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AdClickHandler {
}
