/*
 * Declares a factory that builds one adapter per ad format from an app id, placement id and extra
 * string, plus helpers that create event listeners, ad info and service markers, build a parameter
 * string from a map, take a JSON configuration and resolve a source string. The splash,
 * interstitial, fullscreen and native adapters it returns can all be handled as AdAdapter because
 * their interfaces extend it, while VideoAdapter does not.
 */
package app.ad.adapter;

import ads.banner.AdView;
import app.ad.view.AdSize;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import event.AdEventHandler;

public abstract interface AdAdapterFactory
{
  public abstract SplashAdapter createSplashAdapter(AdView view, Activity activity, String appId, String placementId, String extra, AdEventHandler handler);
  
  public abstract InterstitialAdapter createInterstitialAdapter(Context context, String appId, String placementId, String extra, AdEventHandler handler);
  
  public abstract FullscreenAdapter createFullscreenAdapter(Activity activity, String appId, String placementId, String extra, AdEventHandler handler);
  
  /**
   * Unlike the other adapter creators this takes no AdEventHandler; NativeAdapter.bindAdInfo
   * accepts one afterwards.
   */
  public abstract NativeAdapter createNativeAdapter(Context context, String appId, String placementId, String extra);
  
  public abstract VideoAdapter createVideoAdapter(Context context, AdSize size, String appId, String placementId, String extra, AdEventHandler handler);
  
  public abstract AdInfo createAdInfo(String value, Activity activity);
  
  public abstract AdEventListener createEventListener(Context context, String appId, String placementId, String extra, AdEventHandler handler);
  
  public abstract ServiceMarker createMarker(Service service);
  
  public abstract String buildParams(Map<String, Object> params);
  
  public abstract void configure(JSONObject config);
  
  public abstract String resolveSource(String value);
}
