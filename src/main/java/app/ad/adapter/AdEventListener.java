/*
 * Callback interface for ad events: clicks, errors with a message, load success with a list of
 * strings, progress and video end.
 */
package app.ad.adapter;

import java.util.List;

public abstract interface AdEventListener
{
  public abstract void onClick(int value);
  
  public abstract void onError(String message);
  
  public abstract void onLoadSuccess(List<String> items);
  
  public abstract void onProgress(int value);
  
  public abstract void onVideoEnd(int value);
}
