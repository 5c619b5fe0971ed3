/*
 * Contract for full-screen ads: besides the AdAdapter members it takes an activity, data source,
 * callback, event marker, orientation and volume, and offers preload, show, showIn a given
 * activity, close and destroy.
 */
package app.ad.adapter;

import datasource.AdDataSource;

import android.app.Activity;

import media.AdCallback;
import rewardvideo.AdMarker;

public abstract interface FullscreenAdapter
  extends AdAdapter
{
  public abstract void attachActivity(Activity activity);
  
  public abstract void close();
  
  public abstract void destroy();
  
  public abstract void preload();
  
  public abstract void setCallback(AdCallback callback);
  
  public abstract void setDataSource(AdDataSource dataSource);
  
  public abstract void setEventListener(AdMarker marker);
  
  public abstract void setOrientation(int orientation);
  
  public abstract void setVolume(int volume);
  
  public abstract void show();
  
  public abstract void showIn(Activity activity);
}
