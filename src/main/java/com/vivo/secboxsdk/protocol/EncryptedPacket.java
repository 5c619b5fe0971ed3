/*
 * Holds one encrypted message and writes it in the byte layout that PacketParser reads back. The
 * key token, version, type, payload, IV and salt are fixed at construction. Nonce, tag and mac
 * stay null unless set, and serialize writes whatever they hold when it runs, so it must be called
 * after those setters.
 */
package com.vivo.secboxsdk.protocol;

import java.nio.charset.Charset;

/**
 * 加密数据包。序列化格式（大端序）：
 * 版本(2) 总长(4) 密钥版本(2) 加密类型(2) 协议码 500(2)，
 * 之后依次为 keyToken、iv、salt、nonce、tag、mac（各为 长度(2)+内容）与 payload（长度(4)+内容）
 */
public class EncryptedPacket {

    /**
     * Shared with PacketParser, so the key token is encoded and decoded with the same charset.
     */
    static final Charset UTF8 = Charset.forName("UTF-8");

    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;
    private final byte[] payload;
    private final byte[] iv;
    private final byte[] salt;
    private byte[] nonce;
    private byte[] tag;
    private byte[] mac;

    public EncryptedPacket(String keyToken, int keyVersion, int encryptType, byte[] payload, byte[] iv, byte[] salt) {
        this.keyToken = keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
        this.payload = payload;
        this.iv = iv;
        this.salt = salt;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public void setTag(byte[] tag) {
        this.tag = tag;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    /**
     * For example, token "ab", a 16-byte IV, a 10-byte payload and the other fields null give 12 +
     * 4 + 10 + (2+2) + (2+16) + 4×2 = 56, which is also the total length written at offset 2.
     */
    public byte[] serialize() {
        byte[] token = keyToken == null ? new byte[0] : keyToken.getBytes(UTF8);
        byte[][] fields = {token, iv, salt, nonce, tag, mac};
        int size = PacketReader.HEADER_SIZE + 4 + len(payload);
        for (byte[] field : fields) {
            size += 2 + len(field);
        }
        byte[] out = new byte[size];
        PacketReader.writeShort(out, 0, PacketReader.VERSION);
        PacketReader.writeInt(out, 2, size);
        PacketReader.writeShort(out, 6, keyVersion);
        PacketReader.writeShort(out, 8, encryptType);
        PacketReader.writeShort(out, 10, PacketReader.CODE);
        int pos = PacketReader.HEADER_SIZE;
        for (byte[] field : fields) {
            PacketReader.writeShort(out, pos, len(field));
            pos += 2;
            // A null field still gets its length short, written as 0, so the positions stay
            // aligned and the parser reads that field back as an empty array, not null.
            if (field != null) {
                System.arraycopy(field, 0, out, pos, field.length);
                pos += field.length;
            }
        }
        PacketReader.writeInt(out, pos, len(payload));
        pos += 4;
        if (payload != null) {
            System.arraycopy(payload, 0, out, pos, payload.length);
        }
        return out;
    }

    private static int len(byte[] field) {
        return field == null ? 0 : field.length;
    }
}
