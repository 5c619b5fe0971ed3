package com.webpage;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class WebPageActivity {
}
