/*
 * Parses little-endian structures at the end of an APK. findEocd locates the zip
 * end-of-central-directory record. findSigningBlockValue follows that record's central-directory
 * offset back to the APK Signing Block and scans its ID-value pairs for one ID. Every read uses
 * the shared RandomAccessFile position, so each method seeks before reading.
 */
package com.vivounion.ic.channelreader;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 读 zip 结尾记录与 APK 签名块（小端）的工具
 */
final class ApkUtil {

    /** 签名块中存放渠道串的 ID */
    static final int CHANNEL_BLOCK_ID = 0x71777777;

    private static final int EOCD_SIG = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkUtil() {
    }

    static int readShort(RandomAccessFile raf) throws IOException {
        int b0 = raf.read();
        int b1 = raf.read();
        // The bytes 0x50 0x4b give 0x4b50, because the second byte is the high one.
        return (b1 << 8) | b0;
    }

    static int readInt(RandomAccessFile raf) throws IOException {
        int b0 = raf.read();
        int b1 = raf.read();
        int b2 = raf.read();
        int b3 = raf.read();
        return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    static long readLong(RandomAccessFile raf) throws IOException {
        // Each half is masked to unsigned before shifting, so a negative low int cannot fill the
        // high word with sign bits.
        long lo = readInt(raf) & 0xffffffffL;
        long hi = readInt(raf) & 0xffffffffL;
        return (hi << 32) | lo;
    }

    /** @return zip 结尾记录的位置，找不到为 -1 */
    static long findEocd(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        if (length < 22) {
            return -1;
        }
        // The record is 22 bytes plus a comment of at most 0xffff bytes. The search therefore runs
        // backward from the last possible start and covers 0xffff earlier offsets.
        long stop = Math.max(0, length - 22 - 0xffff);
        for (long pos = length - 22; pos >= stop; pos--) {
            raf.seek(pos);
            if (readInt(raf) == EOCD_SIG) {
                raf.seek(pos + 20);
                // A signature match is accepted only if its comment length reaches exactly to the
                // end of the file. For example, a 100-byte file with the record at 70 needs a
                // comment length of 8.
                if (pos + 22 + readShort(raf) == length) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /** @return 签名块中 id 对应的值，没有签名块或没有该 id 时为 null */
    static byte[] findSigningBlockValue(RandomAccessFile raf, int id) throws IOException {
        long eocd = findEocd(raf);
        if (eocd < 0) {
            return null;
        }
        raf.seek(eocd + 16);
        long cdOffset = readInt(raf) & 0xffffffffL;
        // The smallest possible block is 32 bytes: two 8-byte size fields and the 16-byte magic.
        if (cdOffset < 32) {
            return null;
        }
        raf.seek(cdOffset - 16);
        if (readLong(raf) != MAGIC_LO || readLong(raf) != MAGIC_HI) {
            return null;
        }
        raf.seek(cdOffset - 24);
        // The trailing size counts everything after the leading size field. Size 4096 with the
        // central directory at 10000 puts the start at 10000 - 4096 - 8 = 5896.
        long blockSize = readLong(raf);
        long blockStart = cdOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0) {
            return null;
        }
        long pos = blockStart + 8;
        long end = cdOffset - 24;
        while (pos + 12 <= end) {
            raf.seek(pos);
            long pairLength = readLong(raf);
            // Each pair is an 8-byte length that covers a 4-byte ID and its value. A length under
            // 4, or one running past the trailing size field, ends the scan with null.
            if (pairLength < 4 || pos + 8 + pairLength > end) {
                return null;
            }
            int pairId = readInt(raf);
            if (pairId == id) {
                // The value is the pair length minus the 4-byte ID, read from just after the ID.
                byte[] value = new byte[(int) (pairLength - 4)];
                raf.readFully(value);
                return value;
            }
            pos += 8 + pairLength;
        }
        return null;
    }
}
