/*
 * Checks a downloaded plugin package and hands it to PluginLoader for installation.
 * downloadAndInstall fetches config.downloadUrl as a stream, copies it under the app's files
 * directory, then calls installApk. installApk reads a version from the package meta-data,
 * compares a file digest with config.checksum and builds a PluginInfo for PluginLoader.install.
 * The numeric result is passed to StabilityReporter2, and a failed install also clears the plugin
 * entry built from the config.
 */
package com.vivo.unionsdk.apkinstall;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.unionsdk.network.DataLoadError;
import com.vivo.unionsdk.network.DataLoader;
import com.vivo.unionsdk.network.StreamLoadCallback;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.plugin.PluginLoader;
import com.vivo.unionsdk.plugin.info.PluginInfo;
import com.vivo.unionsdk.plugin.info.update.config.PluginConfig;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.InputStream;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ApkInstaller {

    /**
     * Returns the same codes as verifyAndInstallFile; a non-zero value means PluginLoader.install
     * was either never reached or returned false.
     */
    public static int installApk(Context context, String filePath, PluginConfig config) {
        return verifyAndInstallFile(context, filePath, config);
    }

    /**
     * 校验并安装文件
     *
     * @return 安装结果.
     * -1:参数为空
     * 0:成功
     * 2:未读取到版本
     * 3:无法解析安装包
     * 4:校验值不匹配
     * 5:安装失败
     */
    private static int verifyAndInstallFile(Context context, String path,
                                            PluginConfig config) {
        if (context == null || config == null) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 21), StringDecoderA.decode(new byte[]{}, 168));
            return -1;
        }
        int metaVersion = 0;
        try {
            // 读取安装包 meta-data 中的版本
            PackageManager pm = context.getPackageManager();
            // Parses the archive at path without installing it; an archive that cannot be parsed
            // gives null and result 3.
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);

            if (info == null) {
                LOG.d(StringDecoderA.decode(new byte[]{}, 178), StringDecoderA.decode(new byte[]{}, 208));
                return 3;
            }

            // If the package has no meta-data, metaData is null, so the get below throws, the
            // catch logs it, and metaVersion stays 0.
            Bundle metaData = info.applicationInfo.metaData;
            Object metaValue = metaData.get(StringDecoderB.decode(new byte[]{}, 226));

            if (metaValue != null) {
                metaVersion = Helpers.stringToInt(metaValue.toString(), 0);
            }
        } catch (Exception e) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 118), StringDecoderA.decode(new byte[]{}, 167), e);
        }
        // Covers a missing key, a value that converts to 0 and any exception above. For example, a
        // meta-data value of "12" gives 12 and passes, while a missing value leads to return 2
        // before any digest is computed.
        if (metaVersion == 0) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 123), StringDecoderA.decode(new byte[]{}, 77));
            return 2;
        }

        File targetFile = new File(path);
        // The comparison below ignores case, and an empty checksum or an empty digest counts as a
        // mismatch, so a config without a checksum always gets result 4.
        String fileDigest = FileUtils.digest(targetFile, StringDecoderA.decode(new byte[]{}, 32));
        //目标文件摘要与配置中的校验值对比
        if (TextUtils.isEmpty(config.checksum) || TextUtils.isEmpty(fileDigest)
                || !config.checksum.equalsIgnoreCase(fileDigest)) {
            LOG.e(StringDecoderB.decode(new byte[]{}, 238), StringDecoderB.decode(new byte[]{}, 94));
            return 4;
        }

        final PluginInfo info = new PluginInfo();
        info.fileSize = -1;
        // The stored file name is a second digest of the same file, and downloadUrl holds the
        // local path rather than a remote URL.
        info.fileName = FileUtils.digest(targetFile, StringDecoderB.decode(new byte[]{}, 100));
        // packageName and versionCode come from the config, while targetVersion is the meta-data
        // value read above.
        info.packageName = config.fileName;
        info.versionCode = config.latestVersion;
        info.targetVersion = metaVersion;
        info.downloadUrl = path;
        boolean isInstalled = PluginLoader.install(context, info);
        LOG.d(StringDecoderB.decode(new byte[]{}, 154), StringDecoderB.decode(new byte[]{}, 119) + isInstalled);
        if (!isInstalled) {
            return 5;
        }
        return 0;
    }

    public static void downloadAndInstall(final Context context, final PluginConfig config) {
        if (config == null) {
            LOG.d(StringDecoderB.decode(new byte[]{}, 250), StringDecoderA.decode(new byte[]{}, 35));
            return;
        }

        LOG.d(StringDecoderB.decode(new byte[]{}, 73), StringDecoderB.decode(new byte[]{}, 76) + config.fileName);
        // The stream is handled in the callback. A failed download is only logged and, unlike
        // every other outcome, reports nothing to StabilityReporter2.
        DataLoader.loadData(config.downloadUrl, 1, null,
                new StreamLoadCallback() {
                    @Override
                    public void onStreamLoaded(InputStream result) {
                        // This PluginInfo only carries the config's identity for recordVersion and
                        // for clearPlugin on failure; installApk builds its own PluginInfo.
                        PluginInfo info = new PluginInfo();
                        int vercode = info.versionCode = (config.latestVersion);
                        info.packageName = (config.fileName);
                        info.fileSize = (-1);
                        String targetVersion = String.valueOf(vercode);
                        StabilityReporter2.recordVersion(context, String.valueOf(info.versionCode));

                        String filePath = context.getFilesDir().getAbsolutePath() + StringDecoderB.decode(new byte[]{}, 16) + config.fileName;
                        // If the copy fails, error code 1 is reported, a value
                        // verifyAndInstallFile never returns, so copy failures stay distinct from
                        // verification failures.
                        if (FileUtils.copyToFile(result, new File(filePath), false)) {
                            int errorCode = installApk(context,
                                    filePath, config);
                            if (errorCode != 0) {
                                LOG.e(StringDecoderB.decode(new byte[]{}, 127), StringDecoderB.decode(new byte[]{}, 124));
                                try {
                                    // Cleanup errors are logged and swallowed so that the failure
                                    // report below is still sent.
                                    PluginLoader.clearPlugin(context, info);
                                } catch (Exception e) {
                                    LOG.e(StringDecoderA.decode(new byte[]{}, 234), StringDecoderB.decode(new byte[]{}, 133));
                                }
                                // The second argument is 1 for failure and 0 for success, and it
                                // is followed by the detailed error code.
                                StabilityReporter2.reportInstallResult(context, 1, errorCode, targetVersion);
                            } else {
                                LOG.d(StringDecoderA.decode(new byte[]{}, 243), StringDecoderB.decode(new byte[]{}, 97));
                                StabilityReporter2.reportInstallResult(context, 0, errorCode, targetVersion);
                            }
                        } else {
                            StabilityReporter2.reportInstallResult(context, 1,
                                    1, targetVersion);
                            LOG.e(StringDecoderA.decode(new byte[]{}, 107), StringDecoderB.decode(new byte[]{}, 167));
                        }
                    }

                    @Override
                    public void onDataLoadFailed(DataLoadError error) {
                        LOG.e(StringDecoderA.decode(new byte[]{}, 188), StringDecoderA.decode(new byte[]{}, 186));
                    }
                }, null);
    }
}
