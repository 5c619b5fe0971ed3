package com.enecfu;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class EventTracker {
}
