package com.network;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class NetworkUtil {
}
