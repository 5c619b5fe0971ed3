package com.log;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class LogUtil {
}
