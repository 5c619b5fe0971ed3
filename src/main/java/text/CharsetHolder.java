package text;

import java.nio.charset.Charset;

/**
 * The charsets used to turn text into bytes and back.
 */
public class CharsetHolder {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
