package com.gamesdk.bridge;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PauseTask {
}
