/*
 * Contract for interstitial ads, configured with an activity, data source, event marker and mute
 * flag, and exposing isReady alongside show.
 */
package app.ad.adapter;

import datasource.AdDataSource;

import android.app.Activity;

import rewardvideo.AdMarker;

public abstract interface InterstitialAdapter
  extends AdAdapter
{
  public abstract void attachActivity(Activity activity);
  
  public abstract boolean isReady();
  
  public abstract void setDataSource(AdDataSource dataSource);
  
  public abstract void setEventListener(AdMarker marker);
  
  public abstract void setMuted(boolean muted);
  
  public abstract void show();
}
