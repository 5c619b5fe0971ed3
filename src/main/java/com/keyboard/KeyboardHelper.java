package com.keyboard;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class KeyboardHelper {
}
