package com.example.ui.common.common;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class WindowHelper {
}
