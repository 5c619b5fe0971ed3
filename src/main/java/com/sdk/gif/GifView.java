package com.sdk.gif;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class GifView {
}
