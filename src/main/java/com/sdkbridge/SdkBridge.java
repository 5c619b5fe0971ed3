package com.sdkbridge;

/**
 * The SDK side that the Unity host activity offers to the game
 * (com.game.unitybridge.UnityBridgeActivity implements it); its calls are the activity's native
 * methods.
 */
public interface SdkBridge {
}
