package com.vivo.mobilead.antifraud.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import decoder.StringCipher;
import decoder.StringDecoder;

final class ZipEndLocator {
    private static final int CENTRAL_DIR_OFFSET_OFFSET = 16;
    private static final int CENTRAL_DIR_SIZE_OFFSET = 12;
    private static final int COMMENT_LENGTH_OFFSET = 20;
    private static final int EOCD_SIGNATURE = 101010256;
    private static final int MAX_COMMENT_LENGTH = 65535;
    private static final int MIN_EOCD_SIZE = 22;
    private static final int ZIP64_LOCATOR_SIGNATURE = 1347094023;
    private static final int ZIP64_LOCATOR_SIZE = 20;

    public ZipEndLocator() {
    }

    public static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.length() < MIN_EOCD_SIZE) {
            return null;
        }
        // First try a record without a comment, then allow the longest possible comment
        Pair<ByteBuffer, Long> findEndRecordInTail = findEndRecordInTail(randomAccessFile, 0);
        return findEndRecordInTail != null ? findEndRecordInTail : findEndRecordInTail(randomAccessFile, MAX_COMMENT_LENGTH);
    }

    private static Pair<ByteBuffer, Long> findEndRecordInTail(RandomAccessFile randomAccessFile, int i) throws IOException {
        if (i < 0 || i > MAX_COMMENT_LENGTH) {
            StringBuilder sb = new StringBuilder(StringCipher.decode(new byte[]{}, 181));
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
        long length = randomAccessFile.length();
        if (length < MIN_EOCD_SIZE) {
            return null;
        }
        ByteBuffer allocate = ByteBuffer.allocate((int) (MIN_EOCD_SIZE + Math.min(i, length - MIN_EOCD_SIZE)));
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        long capacity = length - allocate.capacity();
        randomAccessFile.seek(capacity);
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        int findEocdOffset = findEocdOffset(allocate);
        if (findEocdOffset == -1) {
            return null;
        }
        allocate.position(findEocdOffset);
        ByteBuffer slice = allocate.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(findEocdOffset + capacity));
    }

    public static final boolean hasZip64Locator(RandomAccessFile randomAccessFile, long j) throws IOException {
        long j2 = j - ZIP64_LOCATOR_SIZE;
        if (j2 < 0) {
            return false;
        }
        randomAccessFile.seek(j2);
        return randomAccessFile.readInt() == ZIP64_LOCATOR_SIGNATURE;
    }

    // Scans backwards for an end-of-central-directory signature whose comment length matches its position
    private static int findEocdOffset(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        int capacity = byteBuffer.capacity() - MIN_EOCD_SIZE;
        if (capacity < 0) {
            return -1;
        }
        int min = Math.min(capacity, MAX_COMMENT_LENGTH);
        for (int i = 0; i <= min; i++) {
            int i2 = capacity - i;
            if (byteBuffer.getInt(i2) == EOCD_SIGNATURE && readUnsignedShort(byteBuffer, i2 + COMMENT_LENGTH_OFFSET) == i) {
                return i2;
            }
        }
        return -1;
    }

    public static long getCentralDirectoryOffset(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        return buildInfo(byteBuffer, CENTRAL_DIR_OFFSET_OFFSET + byteBuffer.position());
    }

    public static long getCentralDirectorySize(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        return buildInfo(byteBuffer, CENTRAL_DIR_SIZE_OFFSET + byteBuffer.position());
    }

    private static int readUnsignedShort(ByteBuffer byteBuffer, int i) {
        return byteBuffer.getShort(i) & 65535;
    }

    private static long buildInfo(ByteBuffer byteBuffer, int i) {
        return ((long) byteBuffer.getInt(i)) & 4294967295L;
    }

    private static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 67));
        }
    }
}
