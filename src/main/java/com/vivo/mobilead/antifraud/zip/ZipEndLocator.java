/*
 * Finds a ZIP archive's end-of-central-directory record by reading the file's tail and scanning
 * backwards, then reads fields from that record. findEndRecord first tries a tail exactly one
 * minimal record long and, failing that, re-reads a tail large enough for the longest allowed
 * comment. The result pairs a little-endian slice starting at the record with the record's
 * absolute file offset; that offset can be passed to hasZip64Locator, and the slice to the central
 * directory getters. All buffer reads require little-endian order and fail fast otherwise.
 */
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
        // Files shorter than 22 bytes cannot hold a record, so null means not found.
        if (randomAccessFile.length() < MIN_EOCD_SIZE) {
            return null;
        }
        // First try a record without a comment, then allow the longest possible comment
        Pair<ByteBuffer, Long> findEndRecordInTail = findEndRecordInTail(randomAccessFile, 0);
        return findEndRecordInTail != null ? findEndRecordInTail : findEndRecordInTail(randomAccessFile, MAX_COMMENT_LENGTH);
    }

    private static Pair<ByteBuffer, Long> findEndRecordInTail(RandomAccessFile randomAccessFile, int maxCommentLength) throws IOException {
        // A comment length field is 16 bits, so only 0 to 65535 is accepted.
        if (maxCommentLength < 0 || maxCommentLength > MAX_COMMENT_LENGTH) {
            StringBuilder sb = new StringBuilder(StringCipher.decode(new byte[]{}, 181));
            sb.append(maxCommentLength);
            throw new IllegalArgumentException(sb.toString());
        }
        long length = randomAccessFile.length();
        if (length < MIN_EOCD_SIZE) {
            return null;
        }
        // The tail holds 22 bytes plus the allowed comment, clipped to the file: a 100-byte file
        // with maximum 65535 gives a 100-byte tail read from offset 0.
        ByteBuffer tail = ByteBuffer.allocate((int) (MIN_EOCD_SIZE + Math.min(maxCommentLength, length - MIN_EOCD_SIZE)));
        tail.order(ByteOrder.LITTLE_ENDIAN);
        long tailOffset = length - tail.capacity();
        randomAccessFile.seek(tailOffset);
        randomAccessFile.readFully(tail.array(), tail.arrayOffset(), tail.capacity());
        int eocdPosition = findEocdOffset(tail);
        if (eocdPosition == -1) {
            return null;
        }
        tail.position(eocdPosition);
        // The slice shares the tail's bytes and starts at the record, so its position 0 is the
        // signature; it needs its own little-endian order because slices default to big-endian.
        ByteBuffer slice = tail.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(eocdPosition + tailOffset));
    }

    public static final boolean hasZip64Locator(RandomAccessFile randomAccessFile, long eocdOffset) throws IOException {
        // The ZIP64 locator is 20 bytes placed directly before the record; a record too close to
        // the file start cannot have one.
        long locatorOffset = eocdOffset - ZIP64_LOCATOR_SIZE;
        if (locatorOffset < 0) {
            return false;
        }
        randomAccessFile.seek(locatorOffset);
        // RandomAccessFile.readInt reads big-endian, so this constant is matched against the
        // signature bytes in that order, unlike the little-endian buffer reads elsewhere.
        return randomAccessFile.readInt() == ZIP64_LOCATOR_SIGNATURE;
    }

    // Scans backwards for an end-of-central-directory signature whose comment length matches its position
    private static int findEocdOffset(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        int maxOffset = byteBuffer.capacity() - MIN_EOCD_SIZE;
        if (maxOffset < 0) {
            return -1;
        }
        int min = Math.min(maxOffset, MAX_COMMENT_LENGTH);
        // The loop variable is the candidate comment length; a match needs its stored length to
        // equal it, so the comment ends exactly at the buffer end. With capacity 30, i=0 checks
        // offset 8 and i=3 checks offset 5 (5+22+3=30); the match nearest the end wins.
        for (int i = 0; i <= min; i++) {
            int offset = maxOffset - i;
            if (byteBuffer.getInt(offset) == EOCD_SIGNATURE && readUnsignedShort(byteBuffer, offset + COMMENT_LENGTH_OFFSET) == i) {
                return offset;
            }
        }
        return -1;
    }

    public static long getCentralDirectoryOffset(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        // Reads relative to the buffer's position, so the buffer must be positioned at the record
        // start, as the slice from findEndRecord is.
        return readUnsignedInt(byteBuffer, CENTRAL_DIR_OFFSET_OFFSET + byteBuffer.position());
    }

    public static long getCentralDirectorySize(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        return readUnsignedInt(byteBuffer, CENTRAL_DIR_SIZE_OFFSET + byteBuffer.position());
    }

    private static int readUnsignedShort(ByteBuffer byteBuffer, int offset) {
        return byteBuffer.getShort(offset) & 65535;
    }

    private static long readUnsignedInt(ByteBuffer byteBuffer, int offset) {
        // Masking widens the signed int to its unsigned value, so a stored -1 reads as 4294967295.
        return ((long) byteBuffer.getInt(offset)) & 4294967295L;
    }

    private static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 67));
        }
    }
}
