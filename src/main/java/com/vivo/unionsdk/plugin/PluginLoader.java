/*
 * Installs, loads and removes a downloaded plugin apk whose path is held in
 * PluginInfo.downloadUrl. install first runs verify, which rejects the plugin on a version
 * mismatch, a file digest that differs from the value stored in fileName, or a signing certificate
 * digest that differs from a fixed value. It then extracts native libraries under a directory
 * named from the files dir and the hash of the package name, and registers the plugin.
 * loadClassLoader copies selected meta-data into the SDK config and builds a PluginClassLoader
 * over the apk. clearPlugin deletes the per-package directory and the apk.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.vivo.unionsdk.client2.PluginClassLoader;
import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.plugin.info.PluginInfo;
import com.vivo.unionsdk.plugin.info.PluginRegistry;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class PluginLoader {
    public static boolean install(Context context, PluginInfo pluginInfo) {
        if (!verify(pluginInfo)) {
            return false;
        }
        try {
            // forceUpdate is set after extraction and stored with the registry entry, so a plugin
            // that is already extracted skips extraction and install just returns true.
            if (!pluginInfo.forceUpdate) {
                // String.hashCode can be negative, so the directory name may carry a minus sign.
                String pluginDir = (context.getFilesDir().getAbsolutePath() + StringDecoderB.decode(new byte[]{}, 8)) + pluginInfo.packageName.hashCode();
                PluginExtractor.extractPlugin(context, pluginInfo.downloadUrl, pluginDir + StringDecoderB.decode(new byte[]{}, 100));
                pluginInfo.forceUpdate = true;
                PluginRegistry.getRegistry(context).register(pluginInfo);
            }
            return true;
        } catch (Exception e) {
            // Extraction and registry failures are passed to StabilityReporter and turn into a
            // false result instead of an exception.
            StabilityReporter.getInstance().report(e, false);
            return false;
        }
    }

    public static ClassLoader loadClassLoader(Context context, PluginInfo pluginInfo) {
        // 128 is PackageManager.GET_META_DATA, which is needed for applicationInfo.metaData to be
        // filled in.
        BaseBundle metaData = context.getPackageManager().getPackageArchiveInfo(pluginInfo.downloadUrl, 128).applicationInfo.metaData;
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (!TextUtils.isEmpty(key) && key.startsWith(StringDecoderB.decode(new byte[]{}, 230))) {
                    SdkClientManager.getInstance().putConfigParam(key, metaData.getString(key));
                }
            }
        }
        SdkClientManager.getInstance().putConfigParam(StringDecoderB.decode(new byte[]{}, 36), pluginInfo.downloadUrl);
        String pluginDir = (context.getFilesDir().getAbsolutePath() + StringDecoderB.decode(new byte[]{}, 22)) + pluginInfo.packageName.hashCode();
        String libraryDir = pluginDir + StringDecoderA.decode(new byte[]{}, 180);
        String optimizedDir = pluginDir + StringDecoderA.decode(new byte[]{}, 148);
        new File(optimizedDir).mkdirs();
        // The parent is the loader that defined Context, and the host app's own loader is handed
        // over separately on the next line.
        PluginClassLoader pluginClassLoader = new PluginClassLoader(pluginInfo.downloadUrl, optimizedDir, libraryDir, Context.class.getClassLoader());
        pluginClassLoader.setHostClassLoader(PluginLoader.class.getClassLoader());
        return pluginClassLoader;
    }

    public static void clearPlugin(Context context, PluginInfo pluginInfo) {
        FileUtils.delete(new File((context.getFilesDir().getAbsolutePath() + StringDecoderA.decode(new byte[]{}, 95)) + pluginInfo.packageName.hashCode()));
        FileUtils.delete(new File(pluginInfo.downloadUrl));
    }

    // Checks version, file digest and signing certificate of the plugin apk
    private static boolean verify(PluginInfo pluginInfo) {
        if (pluginInfo != null) {
            File file = new File(pluginInfo.downloadUrl);
            // Only targetVersion 1 with a versionCode above 4771 passes; e.g. versionCode 4771 is
            // rejected and 4772 is accepted.
            if (1 != pluginInfo.targetVersion || 4771 >= pluginInfo.versionCode) {
                LOG.e(StringDecoderB.decode(new byte[]{}, 226), StringDecoderA.decode(new byte[]{}, 4));
                return false;
            }
            String digest = FileUtils.digest(file, StringDecoderB.decode(new byte[]{}, 167));
            // fileName holds the expected digest of the apk file here, compared as a string.
            if (!TextUtils.equals(digest, pluginInfo.fileName)) {
                LOG.e(StringDecoderB.decode(new byte[]{}, 99), StringDecoderB.decode(new byte[]{}, 46) + pluginInfo.fileName + StringDecoderB.decode(new byte[]{}, 111) + digest);
                return false;
            }
            String signatureSha256 = Helpers.getSignatureSha256(pluginInfo.downloadUrl);
            // The certificate digest is compared against a fixed value; a null result from
            // getSignatureSha256 fails because equals is called on the constant.
            if (!StringDecoderB.decode(new byte[]{}, 46).equals(signatureSha256)) {
                LOG.e(StringDecoderA.decode(new byte[]{}, 207), StringDecoderB.decode(new byte[]{}, 105) + signatureSha256);
                return false;
            }
            return true;
        }
        // A null pluginInfo is rejected, so install returns false before touching the file system.
        return false;
    }
}
