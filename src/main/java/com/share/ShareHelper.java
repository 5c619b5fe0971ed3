package com.share;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ShareHelper {
}
