package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity (com.unity3d.player.UnityPlayerActivity from
 * Unity's classes.jar, which no registry serves). The engine is not rebuilt: this is a plain
 * Activity that com.game.unitybridge.UnityBridgeActivity extends.
 */
public class UnityPlayerActivity extends Activity {
}
