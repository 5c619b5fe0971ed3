package com.screen;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ScreenUtil {
}
