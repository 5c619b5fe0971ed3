package com.toolkit;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class EncodeUtil {
}
