package com.wftxmk.web;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class WebViewActivity {
}
