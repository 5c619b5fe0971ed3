package com.browser;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class BrowserActivity {
}
