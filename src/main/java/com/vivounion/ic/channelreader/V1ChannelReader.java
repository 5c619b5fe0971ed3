/*
 * Reads the zip comment that follows the record found by ApkUtil.findEocd and returns it as a
 * trimmed UTF-8 channel. Read errors are returned as a ChannalInfo that carries the exception.
 */
package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * V1 渠道：写在安装包 zip 注释里的渠道串
 */
public class V1ChannelReader {

    public static ChannalInfo readChannel(File apk, String packageName) {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long eocd = ApkUtil.findEocd(raf);
            if (eocd < 0) {
                return new ChannalInfo(new IOException("no end of central directory"));
            }
            // The comment length sits at offset 20 of the record and the comment starts at offset
            // 22, so readFully continues from there.
            raf.seek(eocd + 20);
            int commentLength = ApkUtil.readShort(raf);
            byte[] comment = new byte[commentLength];
            raf.readFully(comment);
            // A comment of only whitespace trims to "", which isRight treats as no channel.
            return new ChannalInfo(new String(comment, StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            return new ChannalInfo(e);
        }
    }
}
