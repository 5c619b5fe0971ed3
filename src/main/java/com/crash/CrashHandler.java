package com.crash;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class CrashHandler {
}
