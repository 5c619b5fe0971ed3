package com.vibration;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class VibrationHelper {
}
