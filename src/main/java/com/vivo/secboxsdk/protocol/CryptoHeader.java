/*
 * An immutable packet header that PacketParser builds from the key-token field and the unsigned
 * 16-bit values at offsets 6 and 8, so keyVersion and encryptType lie in 0..65535.
 */
package com.vivo.secboxsdk.protocol;

/**
 * 数据包头部：密钥标识、密钥版本、加密类型
 */
public class CryptoHeader {

    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;

    public CryptoHeader(String keyToken, int keyVersion, int encryptType) {
        this.keyToken = keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
    }

    public String getKeyToken() {
        return keyToken;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public int getEncryptType() {
        return encryptType;
    }
}
