package com.vivo.mobilead.util.broadcast;

/**
 * Receives the relayed broadcast messages of one key.
 */
public interface BroadcastListener {
    void onMessage(BroadcastMessage message);
}
