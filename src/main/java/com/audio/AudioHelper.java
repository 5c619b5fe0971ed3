package com.audio;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AudioHelper {
}
