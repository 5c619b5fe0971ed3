package com.time;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class TimeUtil {
}
