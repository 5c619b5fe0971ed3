package com.gamemusic;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class GameMusicManager {
}
