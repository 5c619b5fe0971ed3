package com.media;

/**
 * Ad material (image and its shape) shown by the banner, policy and splash views.
 */
public class AspectRatio {
}
