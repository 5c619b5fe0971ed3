package com.imageloader;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ImageLoader {
}
