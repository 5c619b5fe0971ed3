package com.app.view;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class OutlineTextView {
}
