package com.jni;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class NativeBridge {
}
