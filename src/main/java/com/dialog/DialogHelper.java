package com.dialog;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class DialogHelper {
}
