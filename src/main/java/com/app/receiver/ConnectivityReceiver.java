package com.app.receiver;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ConnectivityReceiver {
}
