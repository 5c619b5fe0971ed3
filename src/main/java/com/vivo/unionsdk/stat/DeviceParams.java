/*
 * Collects device, app, plugin and SDK details into a parameter map and sends it as a statistics
 * report. report calls fillParams, which adds the product name, a persistent UUID, timestamps,
 * versions, the caller's package and plugin details, and optionally channel parameters. fillParams
 * then calls addIdentifiers, which may add device identifiers depending on values already in the
 * map, the Android version and a stored preference. The filled map goes to DataLoader.load under
 * one of two request targets chosen by type. A lazily created singleton holds the application
 * context, the cached UUID and a Handler bound to its own background thread.
 */
package com.vivo.unionsdk.stat;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.vivo.sdkplugin.info.PluginRegistry;
import com.vivo.unionsdk.account.SdkInitializer;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.LoginStateStore;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.refresh.ExtendedIdInfo;
import com.vivo.unionsdk.refresh.PreferenceStore;
import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DeviceParams {

   /**
    * Created once, under the class lock, in getInstance and kept for the life of the process
    * together with its background thread.
    */
   private static DeviceParams instance;
   /**
    * Always the application context, so the static singleton does not keep an Activity alive.
    */
   private Context context;
   private String uuid;
   /**
    * Bound to the looper of the thread started in the constructor, so work posted here runs off
    * the main thread in the order it was posted.
    */
   private Handler handler;
   
   // Values for which no device identifiers are added
   private final static List<String> blockedList = new ArrayList<String>() {
      {
         add(StringDecoderB.decode(new byte[0], 201));
         add(StringDecoderA.decode(new byte[0], 21));
         add(StringDecoderB.decode(new byte[0], 176));
         add(StringDecoderA.decode(new byte[0], 157));
         add(StringDecoderA.decode(new byte[0], 144));
         add(StringDecoderB.decode(new byte[0], 225));
         add(StringDecoderB.decode(new byte[0], 199));
         add(StringDecoderA.decode(new byte[0], 49));
         add(StringDecoderA.decode(new byte[0], 244));
         add(StringDecoderA.decode(new byte[0], 47));
         add(StringDecoderA.decode(new byte[0], 72));
         add(StringDecoderA.decode(new byte[0], 15));
      }
   };

   private DeviceParams(Context context) {
      this.context = context;
      // The thread is started before its looper is read because getLooper needs a running thread;
      // nothing here ever quits it.
      HandlerThread handlerThread = new HandlerThread(StringDecoderB.decode(new byte[0], 68));
      handlerThread.start();
      this.handler = new Handler(handlerThread.getLooper());
   }

   public synchronized static DeviceParams getInstance(Context context) {
      if (instance == null) {
         // Only the application context is kept, whatever context the first caller passes; the
         // contexts of later callers are ignored.
         instance = new DeviceParams(context.getApplicationContext());
      }
      return instance;
   }

   // Drops the web cookies left from an earlier (web) login once the service app takes over
   public static void clearCookies(Context context) {
      try {
         // Null means no completion callback. Catching Throwable covers devices where WebView is
         // missing or fails to load, so clearing cookies cannot crash the caller.
         android.webkit.CookieManager.getInstance().removeAllCookies(null);
      } catch (Throwable t) {
         LOG.w("DeviceParams", "clear cookies failed: " + t);
      }
   }

   public Handler getHandler() {
      return handler;
   }

   public static void report(HashMap<String, String> map, Context context, int type, String packageName, String pluginPackage, String pluginVersion, boolean addChannel) {
      // The caller's map is filled in place and then sent; type 0 picks one request target and any
      // other value picks the other.
      fillParams(map, context, type, packageName, pluginPackage, pluginVersion, addChannel);
      DataLoader.load(type == 0 ? 
            StringDecoderA.decode(new byte[0], 243) : StringDecoderB.decode(new byte[0], 171), map, null, null);
   }

   /**
    * Read from LoginStateStore on first use and cached. A random UUID is created and saved only
    * when none is stored, so the value stays the same across launches.
    */
   public String getUuid() {
      if (TextUtils.isEmpty(this.uuid)) {
         this.uuid = LoginStateStore.getInstance(this.context).getUuid();
      }
      if (TextUtils.isEmpty(this.uuid)) {
         this.uuid = UUID.randomUUID().toString();
         LoginStateStore.getInstance(this.context).saveUuid(this.uuid);
      }
      return this.uuid;
   }

   private static void fillParams(HashMap<String, String> map, Context context, int type, String packageName, String pluginPackageName, String pluginVersion, boolean addChannel) {
      if (map == null) {
         map = new HashMap<String, String>();
      }
      // With no plugin package given, the registry is asked for the plugin that owns packageName.
      // If there is none, the current package is used and pluginVersion stays as passed.
      if (TextUtils.isEmpty(pluginPackageName)) {
         PluginInfo pluginInfo = PluginRegistry.getInstance().getPluginByPackage(packageName);
         if (pluginInfo != null) {
            pluginPackageName = pluginInfo.getPackageName();
            pluginVersion = pluginInfo.getEffectPluginVersion();
         } else {
            pluginPackageName = PluginRegistry.getInstance().getCurrentPackage();
         }
      }
      String productName = Device.getProductName();
      map.put(StringDecoderB.decode(new byte[0], 42), productName);
      // The value put here is the persistent UUID from getUuid.
      String currentPackage = getInstance(context).getUuid();
      map.put(StringDecoderA.decode(new byte[0], 213), currentPackage);
      String currentSystemTime = String.valueOf(System.currentTimeMillis());
      map.put(StringDecoderA.decode(new byte[0], 149), currentSystemTime);
      String printTimeZone = StringDecoderB.decode(new byte[0], 93);
      try {
      // Only this put is guarded; if building or formatting the date throws, the error is logged
      // and the key is left out.
      map.put(printTimeZone, String.valueOf(new Date(System.currentTimeMillis())));
      } catch (Throwable exception) {
         currentSystemTime = exception.toString();
         LOG.i(StringDecoderB.decode(new byte[0], 203), currentSystemTime);
      }
      String str = Helpers.formatPackageVersion(context);
      map.put(StringDecoderB.decode(new byte[0], 148), str);
      String typeStr = String.valueOf(type);
      map.put(StringDecoderA.decode(new byte[0], 5), typeStr);
      map.put(StringDecoderA.decode(new byte[0], 27), packageName);
      map.put(StringDecoderB.decode(new byte[0], 68), StringDecoderB.decode(new byte[0], 77));
      map.put(StringDecoderA.decode(new byte[0], 223), pluginPackageName);
      map.put(StringDecoderA.decode(new byte[0], 0), pluginVersion);
      // The app version code is added only while SdkInitializer reports enabled; pluginVersion is
      // reused to hold it and is not put again under its earlier key.
      if (SdkInitializer.getInstance().isEnabled()) {
         pluginVersion = "" + Helpers.getAppVersionCode(context, StringDecoderB.decode(new byte[0], 210));
         map.put(StringDecoderB.decode(new byte[0], 15), pluginVersion);
      }
      String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
      map.put(StringDecoderB.decode(new byte[0], 254), sdkVersion);
      // Built from a fixed prefix followed by the dynamic client's SDK version.
      String currentSDKVersion = StringDecoderB.decode(new byte[0], 140) + com.vivo.unionsdk.dynamic.client.internal.DynamicClient.getInstance().getSdkVersion();
      map.put(StringDecoderA.decode(new byte[0], 199), currentSDKVersion);
      if (addChannel) {
         currentSDKVersion = ChannelInfoManager.getInstance().getChannelParams();
         map.put(StringDecoderA.decode(new byte[0], 128), currentSDKVersion);
      }
      // Runs last, so its checks see the entries already in the map, including any the caller
      // supplied.
      addIdentifiers(map, context);
   }

   public static void addIdentifiers(HashMap<String, String> map, Context context) {
      String vaid = map.get(StringDecoderB.decode(new byte[0], 179));
      // A blocked value ends the method at once, with no identifier added and nothing else logged.
      if (!TextUtils.isEmpty(vaid) && blockedList.contains(vaid)) {
         LOG.i(StringDecoderB.decode(new byte[0], 77), StringDecoderB.decode(new byte[0], 79));
         return;
      }
      String vaidReport = map.get(StringDecoderA.decode(new byte[0], 177));
      // Identifiers are gathered unless the first value equals one of two fixed strings while the
      // second value is empty; in that case only the log line at the end is written.
      if ((!TextUtils.equals(vaid, StringDecoderB.decode(new byte[0], 5)) && !TextUtils.equals(vaid, StringDecoderB.decode(new byte[0], 64))) || 
            !TextUtils.isEmpty(vaidReport)) {
               if (Build.VERSION.SDK_INT >= 28) {
                  // Identifiers are read only on API 28 and up; a null result puts empty strings
                  // under two keys instead.
                  IdInfo idInfos = Device.getDeviceAvalidIds(context);
                  vaidReport = "";
                  if (idInfos != null) {
                     vaid = idInfos.getVaid();
                     map.put(StringDecoderA.decode(new byte[0], 14), vaid);
                     // The second identifier exists only on ExtendedIdInfo. If the result is not
                     // one, or the value is empty, the value stored in PreferenceStore is used,
                     // defaulting to "".
                     if (idInfos instanceof ExtendedIdInfo) {
                        vaidReport = ((ExtendedIdInfo) idInfos).getAaid();
                     }
                     // Fall back to the stored value
                     if (TextUtils.isEmpty(vaidReport)) {
                        vaidReport = new PreferenceStore(context).getString(StringDecoderA.decode(new byte[0], 168), "");
                     }
                     map.put(StringDecoderB.decode(new byte[0], 143), vaidReport);
                  } else {
                     map.put(StringDecoderB.decode(new byte[0], 171), "");
                     map.put(StringDecoderA.decode(new byte[0], 75), "");
                  } 
               } 
               // The IMEI is added only when the default preferences hold this flag as true and
               // the device runs below API 29, since Android 10 removed IMEI access for
               // non-privileged apps.
               if (context != null && PreferenceManager.getDefaultSharedPreferences(context)
                     .getBoolean(StringDecoderB.decode(new byte[0], 146), false)) {
                  int sdkInit = Build.VERSION.SDK_INT;
                  if (sdkInit < 29) {
                     vaidReport = Device.getImei(context);
                     map.put(StringDecoderA.decode(new byte[0], 121), vaidReport);
                  }
               }
               // Returning here skips the log line below, which runs only on the skipped path.
               return;
            } 
      LOG.i(StringDecoderA.decode(new byte[0], 196), StringDecoderA.decode(new byte[0], 182));
   }
}
