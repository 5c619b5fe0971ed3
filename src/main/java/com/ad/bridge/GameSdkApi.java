package com.ad.bridge;

/**
 * The game bridge under the name com.welnofen.ClassRegistry keeps: its methods are GameSdk's.
 */
public class GameSdkApi extends GameSdk {
}
