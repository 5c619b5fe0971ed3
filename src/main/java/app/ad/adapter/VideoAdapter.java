/*
 * Contract for video ads; unlike the other adapters it does not extend AdAdapter, so it has no
 * extras, type, validity or state callback.
 */
package app.ad.adapter;

import media.AdCallback;
import rewardvideo.AdMarker;

public abstract interface VideoAdapter
{
  public abstract void loadAd(int index);
  
  public abstract void seekTo(int position);
  
  public abstract void setCallback(AdCallback callback);
  
  public abstract void setEventListener(AdMarker marker);
  
  public abstract void setOrientation(int orientation);
  
  public abstract void setVolume(int volume);
}
