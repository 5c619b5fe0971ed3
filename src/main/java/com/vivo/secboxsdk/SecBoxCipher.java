/*
 * Packs data under a caller-supplied AES key and unpacks it again, behind one shared instance.
 * Encryption draws a 16-byte random IV and has SecBoxNative encrypt the plain bytes and
 * RSA-encrypt the key. It wraps both in a serialized EncryptedPacket, and the string, map, JSON
 * and URL helpers all feed their input through that path and Base64-encode the packet with
 * BASE64_FLAG. Decryption first checks packet length and protocol code, lets PacketParser split
 * header from body, and passes body, key and IV to SecBoxNative. No instance fields exist, so the
 * lazily built singleton is the only shared state. Most public methods log a SecBoxCipherException
 * and rethrow it unchanged, and turn any other Throwable into one with code -1000, while
 * base64URLSafeDecode reports those as -17.
 */
package com.vivo.secboxsdk;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.secboxsdk.util.QueryCodec;
import com.vivo.secboxsdk.util.DigestUtils;
import com.vivo.secboxsdk.util.Logger;
import com.vivo.secboxsdk.jni.SecBoxNative;
import com.vivo.secboxsdk.protocol.CryptoHeader;
import com.vivo.secboxsdk.protocol.PacketParser;
import com.vivo.secboxsdk.protocol.PacketReader;
import com.vivo.secboxsdk.protocol.EncryptedPacket;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stringdecoder.StringDecoderA;
import stringdecoder.StringDecoderB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vsecbox策略提供加密、解密对外接口
 */
public class SecBoxCipher {

    public static final String TAG = StringDecoderB.decode(new byte[]{}, 143);

    private static SecBoxCipher secBoxCipher = null; // 单例对象

    /**
     * URL-safe alphabet, no '=' padding and no line breaks, so 16 bytes encode to 22 characters
     * instead of the padded 24, and the text can sit in a URL or JSON value as is.
     */
    public static final int BASE64_FLAG = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    /**
     * Rejects empty data or key with code -1, then checks in order: length against the header size
     * (-20), protocol code (-21), parsed header (-20), key token (-20) and body (-23); only the
     * body and IV reach the native decrypt.
     */
    private byte[] aesDecryptImpl(final byte[] data, final byte[] aesKey) throws SecBoxCipherException {
        if (DigestUtils.isEmptyBytes(data) || DigestUtils.isEmptyBytes(aesKey)) {
            throw new SecBoxCipherException(
                    StringDecoderA.decode(new byte[]{}, 145), -1);
        }
        //判断协议版本是不是对的
        byte[] codeByte = new byte[2];
        // The check must come before the arraycopy below, which reads offsets 10 and 11. A shorter
        // array would throw there, and the public aesDecrypt would report that only as -1000.
        if (data.length < PacketReader.HEADER_SIZE) {
            throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 5), -20);
        }
        System.arraycopy(data, 10, codeByte, 0, 2);
        // The two bytes at offsets 10 and 11 hold the protocol code, and PacketReader.readCode
        // turns them into the int compared against PacketReader.CODE.
        int code = PacketReader.readCode(codeByte);
        if (code != PacketReader.CODE) {
            throw new SecBoxCipherException(
                    new StringBuilder(StringDecoderA.decode(new byte[]{}, 46)).append(code).append(StringDecoderB.decode(new byte[]{}, 107)).toString(), -21);
        } else {
            //判断KeyToken
            PacketParser packetParser = new PacketParser(data);
            CryptoHeader header = packetParser.getHeader();
            if (header == null) {
                Logger.logError(
                        StringDecoderB.decode(new byte[]{}, 240),
                        StringDecoderB.decode(new byte[]{}, 201)
                );

                throw new SecBoxCipherException(StringDecoderA.decode(new byte[]{}, 0), -20);
            }
            String keyToken = header.getKeyToken();
            if (TextUtils.isEmpty(keyToken)) {
                Logger.logError(
                        StringDecoderB.decode(new byte[]{}, 178),
                        StringDecoderB.decode(new byte[]{}, 46)
                );
                throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 62), -20);
            }
            byte[] payload = packetParser.getBody();
            if (payload == null) {
                Logger.logError(
                        StringDecoderA.decode(new byte[]{}, 186),
                        StringDecoderA.decode(new byte[]{}, 243)
                );
                throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 196), -23);
            }

            // Nonce, tag and MAC are copied onto the packet, but only its payload and IV are read
            // for the decrypt call below.
            EncryptedPacket packet = new EncryptedPacket(
                    keyToken,
                    header.getKeyVersion(),
                    header.getEncryptType(),
                    payload,
                    packetParser.getIv(),
                    packetParser.getSalt());

            packet.setNonce(packetParser.getNonce());
            packet.setTag(packetParser.getTag());
            packet.setMac(packetParser.getMac());

            return SecBoxNative.aesDecrypt(packet.getPayload(), aesKey, packet.getIv());
        }
    }

    /**
     * Key and plain text are assumed non-empty, because aesEncrypt checks them before calling
     * here. A fresh IV is drawn for every call, so encrypting the same input twice gives different
     * packets.
     */
    private byte[] aesEncryptImpl(final byte[] plain, final byte[] aesKey) throws SecBoxCipherException {
        byte[] aesIv = generateRandom(16);

        byte[] cipherText = SecBoxNative.aesEncrypt(plain, aesKey, aesIv);

        // The RSA-encrypted AES key goes into the constructor slot that the decrypt path fills
        // from PacketParser.getSalt().
        byte[] encryptSeed = SecBoxNative.rsaEncrypt(aesKey);
        // Fixed key token, key version 1 and encrypt type 19 are written into every packet this
        // class produces.
        EncryptedPacket packet = new EncryptedPacket(StringDecoderA.decode(new byte[]{}, 72), 1, 19, cipherText, aesIv, encryptSeed);

        return packet.serialize();
    }

    /**
     * Double-checked locking: the first caller creates the instance inside the class lock, and
     * every later call returns that same object without locking.
     */
    public static SecBoxCipher getInstance() {
        if (secBoxCipher == null) {
            synchronized (SecBoxCipher.class) {
                if (secBoxCipher == null) {
                    secBoxCipher = new SecBoxCipher();
                }
            }
        }
        return secBoxCipher;
    }

    /**
     * Returns a one-entry map whose value is the URL-safe Base64 of the encrypted JSON text. An
     * empty or null string fails with -19, and a charset failure becomes -26.
     */
    private Map<String, String> json2SecurityMap(final String jsonData, final byte[] aesKey) throws SecBoxCipherException {
        if (TextUtils.isEmpty(jsonData)) {
            throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 150), -19);
        }
        try {
            byte[] cipher = aesEncrypt(jsonData.getBytes(StringDecoderA.decode(
                    new byte[]{}, 86)), aesKey);
            // A null or empty packet yields null, not an exception, and toSecurityJson handles
            // that case by logging and returning null itself.
            if (cipher == null || cipher.length == 0) {
                return null;
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoderB.decode(new byte[]{}, 222), Base64.encodeToString(cipher, BASE64_FLAG));
            return map;
        } catch (UnsupportedEncodingException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 112),
                    StringDecoderB.decode(new byte[]{}, 18) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -26);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 84),
                    StringDecoderA.decode(new byte[]{}, 87) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 8),
                    StringDecoderB.decode(new byte[]{}, 199) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * With orderedKey the keys go in natural String order, e.g. {"b","a"} becomes "a","b". Without
     * it they follow HashMap order. The org.json put drops any key whose value is null.
     */
    private String map2Json(final Map<String, String> map, boolean orderedKey) {
        try {
            List<String> keyList = new ArrayList<String>(map.keySet());
            if (orderedKey) {
                Collections.sort(keyList);
            }
            JSONObject jsonObj = new JSONObject();
            for (int i = 0; i < keyList.size(); i++) {
                String tmpKey = keyList.get(i);
                jsonObj.put(tmpKey, map.get(tmpKey));
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            Logger.error(
                    StringDecoderA.decode(new byte[]{}, 202),
                    StringDecoderB.decode(new byte[]{}, 76) + e.getMessage(),
                    e
            );
        }
        return "";
    }

    /**
     * Empty or null input fails with -1 before hashing, so DigestUtils.hashBytes only ever sees at
     * least one byte.
     */
    private String sha256Impl(final byte[] data) throws SecBoxCipherException {
        if (DigestUtils.isEmptyBytes(data)) {
            throw new SecBoxCipherException(
                    StringDecoderB.decode(new byte[]{}, 27), -1);
        }
        return DigestUtils.hashBytes(data);
    }

    /**
     * A null or empty map fails with -19. Otherwise every entry is encoded by QueryCodec into one
     * string, and the map returned holds a single key whose value is the encrypted result.
     */
    private Map<String, String> toSecurityMapImpl(final Map<String, String> params, final byte[] aesKey) throws SecBoxCipherException {
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(
                    StringDecoderB.decode(new byte[]{}, 136), -19);
        }
        try {
            //串联所有的字段变为字符串，使用AES加密后再使用base64 url safe编码
            byte[] cipher = aesEncrypt(QueryCodec
                    .encodeParams(params).getBytes(StringDecoderB.decode(new byte[]{}, 210)), aesKey);
            // Same null-instead-of-throw rule as the JSON path, and toSecurityBytes depends on it.
            if (cipher == null || cipher.length == 0) {
                return null;
            }

            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoderB.decode(new byte[]{}, 23), Base64.encodeToString(cipher, BASE64_FLAG));
            return map;
        } catch (UnsupportedEncodingException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 185),
                    StringDecoderB.decode(new byte[]{}, 112) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -26);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 164),
                    StringDecoderA.decode(new byte[]{}, 220) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 231),
                    StringDecoderB.decode(new byte[]{}, 48) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * Keeps the URL part before the first split match as the base, moves all decoded query
     * parameters into one encrypted value, and formats base and Base64 value into the new URL.
     * Failure codes are -1 for an empty URL, -19 for a missing base or no parameters, and -26 for
     * a charset error.
     */
    private String toSecurityUrlImpl(final String url, final byte[] aesKey) throws SecBoxCipherException {
        if (TextUtils.isEmpty(url)) {
            throw new SecBoxCipherException(StringDecoderB.decode(new byte[]{}, 194), -1);
        }
        // The split limit of 2 cuts only at the first match, so later matches stay in the
        // discarded part. A URL without the tested marker gives null here and fails below with
        // -19.
        String baseUrl = !TextUtils.isEmpty(url) && url.contains(StringDecoderA.decode(new byte[]{}, 39)) ? url.split(StringDecoderB.decode(new byte[]{}, 4), 2)[0] : null;

        if (TextUtils.isEmpty(baseUrl)) {
            throw new SecBoxCipherException(StringDecoderA.decode(new byte[]{}, 0), -19);
        }
        //转换为KV对
        Map<String, String> param = QueryCodec.decodeParams(url);
        if (param == null || param.size() == 0) {
            throw new SecBoxCipherException(
                    StringDecoderA.decode(new byte[]{}, 119), -19);
        }
        try {
            //串联所有的字段变为字符串，使用AES加密后再使用base64 url safe编码
            byte[] cipher = aesEncrypt(QueryCodec.encodeParams(param).getBytes(StringDecoderA.decode(new byte[]{}, 51)), aesKey);
            if (cipher == null || cipher.length == 0) {
                // An empty packet gives an empty string, not the base URL alone.
                return "";
            }
            return String.format(StringDecoderB.decode(new byte[]{}, 56), baseUrl, Base64.encodeToString(cipher, BASE64_FLAG));
        } catch (UnsupportedEncodingException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 55),
                    StringDecoderB.decode(new byte[]{}, 82) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -26);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 178),
                    StringDecoderA.decode(new byte[]{}, 89) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 155),
                    StringDecoderA.decode(new byte[]{}, 189) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * 使用AES密钥解密数据包
     *
     * @param plain  密文数据
     * @param aesKey AES密钥
     * @return 解密后的数据
     * @throws SecBoxCipherException 参数为空或解密失败时将抛出此异常
     */
    public byte[] aesDecrypt(final byte[] plain, final byte[] aesKey) throws SecBoxCipherException {
        // Every exception from the packet checks or the native decrypt is logged here once more
        // before leaving the class.
        try {
            return aesDecryptImpl(plain, aesKey);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 249),
                    StringDecoderB.decode(new byte[]{}, 103) + ex.getMessage());
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 211),
                    StringDecoderB.decode(new byte[]{}, 71) + ex.getMessage());
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }

    }

    /**
     * 将URL安全的Base64字符串解码后使用AES密钥解密，返回解密后的字符串
     *
     * @param cipher AES加密后的数据
     * @param aesKey AES密钥
     * @return 解密后的字符串
     */
    public String aesDecryptFromString(final String cipher, final byte[] aesKey) throws SecBoxCipherException {
        try {
            // The decrypted bytes become a String in the platform default charset, so the sender
            // must have encoded the text the same way.
            return new String(aesDecrypt(base64URLSafeDecode(cipher), aesKey));
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 252),
                    StringDecoderA.decode(new byte[]{}, 30) + ex.getMessage());
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 45),
                    StringDecoderB.decode(new byte[]{}, 13) + ex.getMessage());
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * 使用AES密钥进行加密，返回加密后的数据包
     *
     * @param plain  明文数据
     * @param aesKey AES密钥
     * @return 加密后的数据
     * @throws SecBoxCipherException 参数为空或加密失败时将抛出此异常
     */
    public byte[] aesEncrypt(final byte[] plain, final byte[] aesKey) throws SecBoxCipherException {
        // The check sits outside the try, so empty input fails with -1 without this method's own
        // log entry.
        if (DigestUtils.isEmptyBytes(plain) || DigestUtils.isEmptyBytes(aesKey)) {
            throw new SecBoxCipherException(StringDecoderA.decode(new byte[]{}, 169), -1);
        }

        try {
            return aesEncryptImpl(plain, aesKey);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 41),
                    StringDecoderB.decode(new byte[]{}, 94) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 70),
                    StringDecoderB.decode(new byte[]{}, 124) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * 使用AES密钥加密字符串，返回URL安全的Base64编码结果
     *
     * @param plain  明文数据
     * @param aesKey AES密钥
     * @return URL安全的Base64编码的密文
     */
    public String aesEncryptToString(final String plain, final byte[] aesKey) throws SecBoxCipherException {
        try {
            // A null string throws NullPointerException, reported as -1000. An empty string gives
            // zero bytes, which aesEncrypt rejects with -1.
            return base64URLSafeEncode(aesEncrypt(plain.getBytes(), aesKey));
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 5),
                    StringDecoderA.decode(new byte[]{}, 17) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 104),
                    StringDecoderB.decode(new byte[]{}, 113) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * Decodes with the same flags used for encoding, so padded or standard-alphabet input may not
     * decode as expected.
     */
    public byte[] base64URLSafeDecode(final String str) throws SecBoxCipherException {
        try {
            if (DigestUtils.isEmptyString(str)) {
                throw new SecBoxCipherException(
                        StringDecoderA.decode(new byte[]{}, 64), -1);

            }
            return Base64.decode(str, BASE64_FLAG);
        } catch (SecBoxCipherException ex) {
            Logger.logError(StringDecoderB.decode(new byte[]{}, 133),
                    StringDecoderB.decode(new byte[]{}, 179) + ex.getMessage()
            );
            throw ex;
        } catch (Throwable ex) {
            // Malformed Base64 lands here. The original exception is only logged, and the thrown
            // error carries code -17 with its own message and no cause.
            Logger.logError(StringDecoderB.decode(new byte[]{}, 3),
                    StringDecoderB.decode(new byte[]{}, 134) + ex.getMessage()
            );
            throw new SecBoxCipherException(
                    StringDecoderB.decode(new byte[]{}, 204), -17);
        }

    }

    /**
     * Zero-length or null input fails with -1 rather than encoding to an empty string.
     */
    public String base64URLSafeEncode(final byte[] plain) throws SecBoxCipherException {
        try {
            if (DigestUtils.isEmptyBytes(plain)) {
                throw new SecBoxCipherException(
                        StringDecoderB.decode(new byte[]{}, 153), -1);
            }
            return Base64.encodeToString(plain, BASE64_FLAG);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 68),
                    StringDecoderA.decode(new byte[]{}, 192) + ex.getMessage());
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderA.decode(new byte[]{}, 89),
                    StringDecoderB.decode(new byte[]{}, 65) + ex.getMessage()
            );
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * 生成长度为size的随机字节数组
     *
     * @param size 字节数组的长度
     * @return 随机字节数组
     */
    public byte[] generateRandom(final int size) throws SecBoxCipherException {
        // Sizes of zero or below fail with -2, and the message carries the rejected size.
        if (size <= 0) {
            throw new SecBoxCipherException(
                    StringDecoderB.decode(new byte[]{}, 56) + String.valueOf(size), -2);
        }
        // A new SecureRandom is created on every call, so callers share no generator state.
        SecureRandom rand = new SecureRandom();
        byte[] random = new byte[size];
        rand.nextBytes(random);
        return random;
    }

    /**
     * 计算SHA256，并将结果转换成16进制字符串
     *
     * @param plain 明文数据
     * @return 16进制字符串
     */
    public String sha256(final byte[] plain) throws SecBoxCipherException {
        try {
            // Delegates to sha256Impl and, like the other wrappers, passes coded errors through
            // and wraps everything else as -1000.
            return sha256Impl(plain);
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 219),
                    StringDecoderB.decode(new byte[]{}, 61) + ex.getMessage());
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 100),
                    StringDecoderA.decode(new byte[]{}, 98) + ex.getMessage());
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * Validates params itself with -19, then turns the map from toSecurityMap into "key,
     * separator, value" text. Entries are joined by a trailing separator, and the bytes come from
     * the platform default charset.
     */
    public byte[] toSecurityBytes(final Map<String, String> params, final byte[] aesKey) throws SecBoxCipherException {
        if (params == null || params.size() == 0) {
            throw new SecBoxCipherException(
                    StringDecoderA.decode(new byte[]{}, 128), -19);
        }

        try {
            // If toSecurityMap returns null, the keySet call throws NullPointerException, caught
            // below and reported as -1000.
            Map<String, String> secMap = toSecurityMap(params, aesKey);
            List<String> keyset = new ArrayList<String>(secMap.keySet());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keyset.size(); i++) {
                String tmpKey = keyset.get(i);
                String tmpVal = secMap.get(tmpKey);
                // The last entry uses a different separator and gets no trailing joiner. With the
                // one-entry map toSecurityMapImpl builds, the loop runs once and takes only this
                // branch.
                if (i == keyset.size() - 1) {
                    sb.append(tmpKey).append(StringDecoderB.decode(new byte[]{}, 228)).append(tmpVal);
                } else {
                    sb.append(tmpKey).append(StringDecoderB.decode(new byte[]{}, 197)).append(tmpVal).append(StringDecoderB.decode(new byte[]{}, 190));
                }
            }
            return sb.toString().getBytes();
        } catch (SecBoxCipherException ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 113),
                    StringDecoderB.decode(new byte[]{}, 27) + ex.getMessage());
            throw ex;
        } catch (Throwable ex) {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 70),
                    StringDecoderB.decode(new byte[]{}, 244) + ex.getMessage());
            throw new SecBoxCipherException(ex.getMessage(), ex, -1000);
        }
    }

    /**
     * Exceptions from json2SecurityMap propagate unchanged. Keys are not sorted because the result
     * map has a single entry.
     */
    public String toSecurityJson(final String jsonData, final byte[] aesKey) throws SecBoxCipherException {
        Map<String, String> map = json2SecurityMap(jsonData, aesKey);
        if (map != null) {
            return map2Json(map, false);
        } else {
            Logger.logError(
                    StringDecoderB.decode(new byte[]{}, 130),
                    StringDecoderA.decode(new byte[]{}, 45));

            // Null is the result only when encryption produced no bytes. Failures are thrown
            // instead.
            return null;
        }
    }

    public static String getSdkName() {
        return StringDecoderA.decode(new byte[]{}, 157);
    }

    /**
     * Returns the fixed SDK version 1, a constant that no other method here reads.
     */
    public static int getSdkVersion() {
        return 1;
    }

    /**
     * 用于解密响应
     */
    public String decryptResponse(final String encryptResponse, final byte[] aesKey) throws SecBoxCipherException {
        // Expects the URL-safe Base64 packet text that aesEncryptToString produces.
        return aesDecryptFromString(encryptResponse, aesKey);
    }

    /**
     * 为逻辑加密安全随机生成AESKey
     */
    public byte[] generateAdvRandomKey() throws SecBoxCipherException {
        // Sixteen random bytes, i.e. a 128-bit key, drawn through generateRandom.
        return generateRandom(16);
    }

    /**
     * Thin public entry. Validation, encoding and error mapping all happen in toSecurityMapImpl.
     */
    public Map<String, String> toSecurityMap(final Map<String, String> params, final byte[] aesKey) throws SecBoxCipherException {
        return toSecurityMapImpl(params, aesKey);
    }

    /**
     * Thin public entry. Base extraction, parameter encryption and URL formatting all happen in
     * toSecurityUrlImpl.
     */
    public String toSecurityUrl(final String url, final byte[] aesKey) throws SecBoxCipherException {
        return toSecurityUrlImpl(url, aesKey);
    }
}
