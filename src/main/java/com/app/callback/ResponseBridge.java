package com.app.callback;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ResponseBridge {
}
