/*
 * Static big-endian helpers for 16- and 32-bit integers in byte arrays. EncryptedPacket and
 * PacketParser both use them, so the writer and the reader agree on byte order and header
 * constants.
 */
package com.vivo.secboxsdk.protocol;

/**
 * 数据包字段读写：所有整数均为大端序
 */
public final class PacketReader {

    /** 头部长度：版本(2) 总长(4) 密钥版本(2) 加密类型(2) 协议码(2) */
    public static final int HEADER_SIZE = 12;

    /** 协议码 */
    public static final int CODE = 500;

    /** 协议版本 */
    public static final int VERSION = 1;

    private PacketReader() {
    }

    public static int readCode(byte[] bytes) {
        return readShort(bytes, 0);
    }

    /**
     * Each byte is masked to 0..255, so the result is unsigned: the bytes 0x01 0xF4 give 500.
     */
    public static int readShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /**
     * The result is signed: the bytes 0x80 0x00 0x00 0x00 give Integer.MIN_VALUE.
     */
    public static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    /**
     * Only the low 16 bits are kept: 70000 is written as 0x11 0x70 and reads back as 4464.
     */
    public static void writeShort(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) value;
    }

    public static void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) value;
    }
}
