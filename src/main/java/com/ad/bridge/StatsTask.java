package com.ad.bridge;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class StatsTask {
}
