package com.vivo.mobilead.provider;

import app.util.log.AdLog;

/**
 * Enables logs for debugging.
 */
public class DebugLog {

  private static volatile boolean debugEnabled;

  /**
   * Prints a debug log when debugging is enabled.
   */
    public static void logInfo(String tag, String msg) {
        if (debugEnabled)
            AdLog.debug(tag, msg);
    }

  /**
   * Prints an error log when debugging is enabled.
   */
    public static void logError(String tag, String msg) {
        if(debugEnabled)
            AdLog.error(tag, msg);
    }
}
