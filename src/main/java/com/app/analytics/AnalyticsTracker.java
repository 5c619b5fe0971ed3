package com.app.analytics;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class AnalyticsTracker {
}
