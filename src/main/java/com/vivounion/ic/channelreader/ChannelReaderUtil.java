/*
 * Decides where an APK stores its channel and hands off to the matching reader. getMode first
 * checks the signing block for the channel ID and then checks for a non-empty zip comment.
 * readChannel sends mode 2 to V2ChannelReader and mode 1 to V1ChannelReader, and returns a failed
 * ChannalInfo otherwise.
 */
package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 判断安装包的渠道写法：2 签名块，1 zip 注释，0 没有渠道
 */
public class ChannelReaderUtil {

    public static int getMode(File apk, String packageName) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            // Checked first, so an APK with both a signing-block channel and a comment is read as
            // mode 2.
            if (ApkUtil.findSigningBlockValue(raf, ApkUtil.CHANNEL_BLOCK_ID) != null) {
                return 2;
            }
            long eocd = ApkUtil.findEocd(raf);
            if (eocd >= 0) {
                raf.seek(eocd + 20);
                // Any comment counts as mode 1, even one of only spaces, which V1ChannelReader
                // then trims to an empty channel.
                if (ApkUtil.readShort(raf) > 0) {
                    return 1;
                }
            }
        } catch (IOException e) {
            // 读不了按没有渠道处理
        }
        return 0;
    }

    /** 按 getMode 的结果读取渠道 */
    public static ChannalInfo readChannel(File apk, String packageName) {
        // getMode closes the file before returning, and the chosen reader opens it again.
        int mode = getMode(apk, packageName);
        if (mode == 2) {
            return V2ChannelReader.readChannl(apk, packageName);
        }
        if (mode == 1) {
            return V1ChannelReader.readChannel(apk, packageName);
        }
        return new ChannalInfo(new IOException("no channel"));
    }
}
