/*
 * Finds the installing channel recorded in the app's own APK and reports it through a
 * ChannelInfoCallback. startReadingChannel builds a ChannelReadTask for the context's package and
 * hands it to ThreadUtils to run off the caller's thread. The task resolves the APK path through
 * PackageManager, asks ChannelReaderUtil for a mode and a default reading, and lets the V1 or V2
 * reader replace that reading for modes 1 and 2. After the null-callback check, every path ends in
 * an onReadResult call with either the channel or an empty string, including when an exception is
 * thrown.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.vivo.unionsdk.account.SdkInitializer;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivounion.ic.channelreader.ChannelReaderUtil;
import com.vivounion.ic.channelreader.V1ChannelReader;
import com.vivounion.ic.channelreader.V2ChannelReader;
import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class ChannelHelper {

    /**
     * Returns at once, so the channel arrives later through the callback and never as a return
     * value.
     */
    public static void startReadingChannel(Context context, ChannelInfoCallback callback) {
        ChannelReadTask task = new ChannelReadTask(context, context.getPackageName(), callback);
        ThreadUtils.runOnWorkerThread(task);
    }

    public static class ChannelReadTask extends SafetyTask {

        private final Context context;
        private final String packageName;
        private final ChannelInfoCallback callback;
        /**
         * 构造器
         */
        public ChannelReadTask(Context context, String pkgName, ChannelInfoCallback callback) {
            this.context = context;
            this.packageName = pkgName;
            this.callback = callback;
        }

        @Override
        public void doTask() {
            // With no one to report to, the APK is not opened at all.
            if (callback == null) {
                return;
            }

            try {
                // Flags 0 ask for no extra metadata; sourceDir is the path of the installed APK.
                // An unknown package throws NameNotFoundException, which the catch below reports
                // as an empty channel.
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo( 
                        packageName, 0);
                File packageFile = new File(appInfo.sourceDir);

                ChannalInfo ci = null;
                // The mode decides which reading is used: for mode 1 the V1 result replaces the
                // default reading, for mode 2 the V2 result does, and any other mode keeps the
                // default reading.
                int mode = ChannelReaderUtil.getMode(packageFile, packageName);
                ci = ChannelReaderUtil.readChannel(packageFile, packageName);

                if (1 == mode) {
                    ci = V1ChannelReader.readChannel(packageFile, packageName);
                } else if (2 == mode) {
                    ci = V2ChannelReader.readChannl(packageFile, packageName);
                }

                // A channel not marked right is still passed on when SdkInitializer is not
                // enabled. A null reading would throw here and end in the catch below.
                if (ci.isRight() || !SdkInitializer.getInstance().isEnabled()) {
                    String channel = ci.getChannel();
                    LOG.i(StringDecoderB.decode(new byte[]{}, 32), StringDecoderB.decode(new byte[]{}, 212) + channel);
                    callback.onReadResult(channel);
                } else {
                    // The reader's recorded exception is logged when there is one. Either way the
                    // callback gets an empty string, meaning no usable channel.
                    if (ci.mException != null) {
                        LOG.i(StringDecoderA.decode(new byte[]{}, 126), StringDecoderA.decode(new byte[]{}, 33), ci.mException);
                    } else {
                        LOG.i(StringDecoderB.decode(new byte[]{}, 221), StringDecoderB.decode(new byte[]{}, 84));
                    }
                    callback.onReadResult("");
                }
            } catch (Exception e) {
                // Any failure, including a null reading, is reported exactly like an invalid
                // channel.
                LOG.e(StringDecoderB.decode(new byte[]{}, 240), StringDecoderB.decode(new byte[]{}, 136), e);
                callback.onReadResult("");
            }
        }
    }
}
