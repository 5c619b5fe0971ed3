/*
 * Round-trips data through SecBoxCipher's packet format and checks the error codes aesDecrypt
 * reports for bad packets. The errorOf helper returns the code carried by the
 * SecBoxCipherException and fails the test if decryption succeeds. The first test takes the
 * encrypted packet apart with PacketParser and rebuilds it as an EncryptedPacket. This only
 * decrypts if the header, IV, salt and body layout agree between aesEncrypt, the parser and
 * serialize.
 */
package com.vivo.secboxsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.vivo.secboxsdk.protocol.EncryptedPacket;
import com.vivo.secboxsdk.protocol.PacketParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SecBoxCipherTest {

    private static int errorOf(byte[] data, byte[] key) {
        try {
            SecBoxCipher.getInstance().aesDecrypt(data, key);
        } catch (SecBoxCipherException e) {
            return e.getErrorCode();
        }
        fail("decrypting should have failed");
        // Never reached, because fail throws; it is there only because the method must return an
        // int.
        return 0;
    }

    @Test
    public void encryptedPacketDecryptsBackToThePlainText() throws Exception {
        SecBoxCipher cipher = SecBoxCipher.getInstance();
        byte[] key = cipher.generateAdvRandomKey();
        byte[] plain = "orderNo=42&amount=600".getBytes(StandardCharsets.UTF_8);

        byte[] packet = cipher.aesEncrypt(plain, key);
        PacketParser parsed = new PacketParser(packet);
        assertNotNull("the packet carries a header", parsed.getHeader());
        // Type 19 and a 16-byte IV are what aesEncrypt writes, and the rebuilt packet reuses both.
        assertEquals(19, parsed.getHeader().getEncryptType());
        assertEquals(16, parsed.getIv().length);

        // the key token is a hidden string here (""); a server packet names one
        EncryptedPacket reply = new EncryptedPacket("token", 1, 19, parsed.getBody(), parsed.getIv(), parsed.getSalt());
        assertArrayEquals(plain, cipher.aesDecrypt(reply.serialize(), key));
    }

    @Test
    public void badPacketsAreRefusedWithTheirErrorCode() throws Exception {
        byte[] key = SecBoxCipher.getInstance().generateAdvRandomKey();
        assertEquals("empty data", -1, errorOf(new byte[0], key));
        // Eleven bytes fall short of a header, while the twelve-byte array below is long enough to
        // reach the protocol check, which reads byte 11.
        assertEquals("shorter than a header", -20, errorOf(new byte[11], key));
        byte[] otherProtocol = new byte[12];
        otherProtocol[11] = 7;
        assertEquals("protocol code is not 500", -21, errorOf(otherProtocol, key));
        // A packet that serializes properly but has an empty token still fails with -20, the same
        // code as a header that is too short.
        byte[] noToken = new EncryptedPacket("", 1, 19, new byte[16], new byte[16], null).serialize();
        assertEquals("no key token", -20, errorOf(noToken, key));
        // Random body bytes get past parsing, so the failure moves to the decryption itself, which
        // reports -1000.
        byte[] wrongKey = new EncryptedPacket("token", 1, 19,
                SecBoxCipher.getInstance().generateRandom(16), new byte[16], null).serialize();
        assertEquals("payload that does not decrypt", -1000, errorOf(wrongKey, key));
    }
}
