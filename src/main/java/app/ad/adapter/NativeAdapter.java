/*
 * Contract for native ads, which add themselves to, overlay on, attach to or detach from a
 * ViewGroup and take raw byte data, display and animation settings, and an AdEventHandler bound
 * through bindAdInfo, with load, pause and show.
 */
package app.ad.adapter;

import event.AdEventHandler;
import rewardvideo.AdMarker;

import android.view.ViewGroup;

public abstract interface NativeAdapter
  extends AdAdapter
{
  public abstract void addOverlay(ViewGroup container);
  
  public abstract void addToContainer(ViewGroup container);
  
  public abstract void attachToLayout(ViewGroup container);
  
  public abstract void bindAdInfo(AdEventHandler handler);
  
  public abstract void detachFrom(ViewGroup container);
  
  public abstract void load();
  
  public abstract void pause();
  
  public abstract void setAnimationStyle(int style);
  
  public abstract void setData(byte[] data);
  
  public abstract void setDisplayMode(int mode);
  
  public abstract void setEventListener(AdMarker marker);
  
  public abstract void show();
}
