package com.gamesdk.platform.express;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class VideoCompleteListener {
}
