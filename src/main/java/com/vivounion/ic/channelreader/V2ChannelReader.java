/*
 * Looks up the channel ID in the APK Signing Block through ApkUtil and decodes its value as
 * trimmed UTF-8. A missing block, a missing ID or a read error becomes a ChannalInfo holding an
 * exception.
 */
package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * V2 渠道：APK 签名块里以 ApkUtil.CHANNEL_BLOCK_ID 存放的渠道串
 */
public class V2ChannelReader {

    public static ChannalInfo readChannl(File apk, String packageName) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            byte[] value = ApkUtil.findSigningBlockValue(raf, ApkUtil.CHANNEL_BLOCK_ID);
            if (value == null) {
                // Covers both an APK with no signing block and one whose block has no channel
                // pair.
                return new ChannalInfo(new IOException("no channel in signing block"));
            }
            return new ChannalInfo(new String(value, StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            return new ChannalInfo(e);
        }
    }
}
