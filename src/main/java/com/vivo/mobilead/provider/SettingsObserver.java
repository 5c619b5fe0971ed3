package com.vivo.mobilead.provider;

import android.database.ContentObserver;

import decoder.StringDecoderB;

/**
 * Observes content changes and re-queries the changed value.
 */
public class SettingsObserver extends ContentObserver {
  private StatsManager manager;
  private int type;
  private String key;

  public SettingsObserver(StatsManager manager, int type, String key) {
    super(null);
    this.manager = manager;
    this.type = type;
    this.key = key;
  }

  @Override
  public void onChange(boolean selfChange) {
    if (manager != null) {
      // Re-query the changed value on the worker thread.
      manager.postRequest(type, key);
    } else {
      DebugLog.logError(StringDecoderB.decode(new byte[]{}, 23), StringDecoderB.decode(new byte[]{}, 106));
    }
  }
}
