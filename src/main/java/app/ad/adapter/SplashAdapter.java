/*
 * Contract for splash ads: set a data source, event marker and timeout, load, react to window
 * focus changes, and destroy.
 */
package app.ad.adapter;

import datasource.AdDataSource;

import rewardvideo.AdMarker;

public abstract interface SplashAdapter
  extends AdAdapter
{
  public abstract void destroy();
  
  public abstract void load();
  
  public abstract void onWindowFocusChanged(boolean hasFocus);
  
  public abstract void setDataSource(AdDataSource dataSource);
  
  public abstract void setEventListener(AdMarker marker);
  
  public abstract void setTimeout(int timeout);
}
