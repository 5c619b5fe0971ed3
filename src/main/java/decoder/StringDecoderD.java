package decoder;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the hidden-string decoder: it decodes nothing. The bytes come back
 * unchanged, read as ISO-8859-1 text, and the key is ignored.
 */
public final class StringDecoderD {
    private StringDecoderD() {}

    public static String decode(byte[] data, int key) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
