/*
 * Reads a byte array in the layout that EncryptedPacket.serialize writes and exposes the header,
 * the six length-prefixed fields and the body. Parsing runs once, in the constructor. If a check
 * fails or a read goes out of range, every getter returns null, because the fields are assigned
 * only after all lengths have been checked.
 */
package com.vivo.secboxsdk.protocol;

/**
 * 解析 EncryptedPacket 序列化得到的数据包；格式不对时头部与各字段为 null
 */
public class PacketParser {

    private CryptoHeader header;
    private byte[] iv;
    private byte[] salt;
    private byte[] nonce;
    private byte[] tag;
    private byte[] mac;
    private byte[] body;

    public PacketParser(byte[] data) {
        try {
            parse(data);
        } catch (RuntimeException e) {
            header = null;
            body = null;
        }
    }

    private void parse(byte[] data) {
        // The total length stored at offset 2 must equal the array length, so a truncated or
        // padded buffer is rejected before any field is read.
        if (data == null || data.length < PacketReader.HEADER_SIZE
                || PacketReader.readInt(data, 2) != data.length) {
            return;
        }
        int pos = PacketReader.HEADER_SIZE;
        byte[][] fields = new byte[6][];
        for (int i = 0; i < fields.length; i++) {
            int len = PacketReader.readShort(data, pos);
            pos += 2;
            // A length that runs past the end makes copy throw, and the constructor turns that
            // into a null result.
            fields[i] = copy(data, pos, len);
            pos += len;
        }
        int bodyLen = PacketReader.readInt(data, pos);
        pos += 4;
        // readInt gives a negative value when the top bit is set. The body must also end exactly
        // at the last byte, so trailing bytes are rejected.
        if (bodyLen < 0 || pos + bodyLen != data.length) {
            return;
        }
        header = new CryptoHeader(new String(fields[0], EncryptedPacket.UTF8),
                PacketReader.readShort(data, 6), PacketReader.readShort(data, 8));
        iv = fields[1];
        salt = fields[2];
        nonce = fields[3];
        tag = fields[4];
        mac = fields[5];
        body = copy(data, pos, bodyLen);
    }

    private static byte[] copy(byte[] data, int from, int len) {
        if (from + len > data.length) {
            throw new ArrayIndexOutOfBoundsException(from + len);
        }
        byte[] out = new byte[len];
        System.arraycopy(data, from, out, 0, len);
        return out;
    }

    public CryptoHeader getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getSalt() {
        return salt;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getMac() {
        return mac;
    }
}
