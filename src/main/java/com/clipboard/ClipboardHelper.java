package com.clipboard;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ClipboardHelper {
}
