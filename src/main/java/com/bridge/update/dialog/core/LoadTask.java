package com.bridge.update.dialog.core;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class LoadTask {
}
