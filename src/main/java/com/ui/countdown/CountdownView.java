package com.ui.countdown;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class CountdownView {
}
