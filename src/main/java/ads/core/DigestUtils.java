/*
 * Hashes a string or a file's contents with MessageDigest and renders the digest as text, two
 * characters per byte, through toHex and toHexPair. The algorithm and charset names come from the
 * decoders. A failure yields null for a string and an empty string for a file.
 */
package ads.core;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DigestUtils {

    public static final String[] HEX_DIGITS = new String[]{};

    public static String toHexPair(byte digest) {
        // Shifts a signed byte into 0..255; for example, -1 becomes 255, giving indices 15 and 15.
        int octet = digest;
        if (octet < 0) {
            octet = 256 + octet;
        }
        // Splits the byte into high and low nibbles; 171 gives indices 10 and 11.
        int d1 = octet / 16 % 16;
        int d2 = octet % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String digestHex(String value) {
        String res = null;
        try {

            // A null value throws here, so the method returns null.
            res = new String(value);

            MessageDigest digest = MessageDigest.getInstance(StringDecoderB.decode(new byte[]{},127));
            byte[] digestBytes = digest.digest(res.getBytes(StringDecoderA.decode(new byte[]{},111)));

            res = toHex(digestBytes);

        } catch (Exception e) {
        }
        return res;
    }

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int b = 0; b < bytes.length; b++) {
            sb.append(toHexPair(bytes[b]));
        }
        return sb.toString();
    }

    public static String fileDigestHex(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        // Reads in 16 KiB chunks, so a file of any size is hashed without loading it whole.
        byte[] buffer = new byte[16 * 1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(StringDecoderA.decode(new byte[]{},109));
            in = new FileInputStream(file);
            int readed = -1;
            // The loop ends when read returns -1 at end of file.
            while ((readed = in.read(buffer)) > 0) {
                digest.update(buffer, 0, readed);
            }
            String digestHex = toHex(digest.digest());
            return digestHex;
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                }
            }
        }
    }

}
