package com.gamesdk.pay.core;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class PayRefreshTask {
}
