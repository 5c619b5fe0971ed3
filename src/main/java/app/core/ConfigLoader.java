/*
 * Reads a configuration file found through PathResolver and turns its content into text with
 * native helpers and Base64Codec. It then parses the lines into flat properties and named
 * sections. The constructor does all the work, and loaded records whether any text came back. A
 * line that splits into a name and a value becomes a property, unless its name starts with a
 * marker string. Such marker lines go into a section keyed by the last property name seen. Lookups
 * by key and by section are declared as native methods.
 */
package app.core;

import android.content.Context;
import android.support.util.t8obGCBRSN;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import codec.StringDecoderA;
import codec.StringDecoderB;

public class ConfigLoader {

    public static final String TAG;
    public static ConfigLoader instance;
    public String configContent = StringDecoderB.decode(new byte[]{}, 173);
    public HashMap<String, String> properties = new HashMap<>();
    /**
     * Maps a property name to its own HashMap of the marker-prefixed entries that followed it.
     */
    public HashMap<String, HashMap> sections = new HashMap<>();
    /**
     * Turns true as soon as the decoded text is non-empty, even if no line later parses.
     */
    public boolean loaded = false;

    static {
        t8obGCBRSN.classesInit0(240);
        TAG = StringDecoderB.decode(new byte[]{}, 217);
    }

    public static native String o0O0o0oo(String filePath, Context context) ;
    public static native ConfigLoader ooOOOO0(Context context);


    public final native String Oo0o0O0(String filePath);

    public native boolean ooO0O(Context context, String filePath);


    public native boolean OooOO();

    public native String OooOo0(String key);
    public native String oOOo0O0(String key, boolean includeSystemProps);
    public native String O0o0Oo0(String sectionName, String key) ;


    public ConfigLoader(Context context) {
        NativeLog.log(TAG,StringDecoderA.decode(new byte[]{},94) +Oo0o0O0(PathResolver.resolvePath(context)));
        // The resolved path goes through Oo0o0O0 again (the log line above does the same), then
        // through o0O0o0oo with the context. Base64Codec.Oo0o0O0 then turns that string into
        // bytes.
        String reall = o0O0o0oo(Oo0o0O0(PathResolver.resolvePath(context)),context);
        // new String(byte[]) decodes with the platform default charset.
        String base64Decoded = new String(Base64Codec.Oo0o0O0(reall));
        // Only empty content takes the else branch, because the String constructor never returns
        // null.
        if (!TextUtils.isEmpty(base64Decoded)) {
            loaded = true;
            // The text is re-encoded with one charset name and read back with another; both names
            // are decoded at run time.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(base64Decoded.getBytes(Charset.forName(StringDecoderA.decode(new byte[]{},117)))),
                    Charset.forName(StringDecoderB.decode(new byte[]{},183))));
            // Holds the name of the last plain property. It starts as the literal "", so a marker
            // line seen before any property falls through to the property branch and becomes a
            // property itself.
            String key = "";
            HashMap<String, String> sectionMap = null;
            try {
                // On a stream over a byte array, ready() stays true while unread bytes remain, so
                // the loop covers the whole text.
                while (reader.ready()) {
                    String line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        // Only lines that split into exactly two parts are used. A line with no
                        // separator, with two separators, or ending in the separator (split drops
                        // trailing empty parts) is skipped.
                        String[] segments = line.split(StringDecoderB.decode(new byte[]{},6));
                        if (segments != null && segments.length == 2) {
                            if (segments[0].startsWith(StringDecoderA.decode(new byte[]{},223)) && key != "") {
                                // A section map is created on first use of a key and reused
                                // afterwards. Marker lines under the same key in separate runs
                                // therefore merge, and a repeated entry name overwrites the
                                // earlier value.
                                if (!sections.containsKey(key)) {
                                    sectionMap = new HashMap<>();
                                    sections.put(key, sectionMap);
                                } else {
                                    sectionMap = (HashMap) sections.get(key);
                                }
                                sectionMap.put(segments[0], segments[1]);
                            } else {
                                // A plain line becomes the new current key after a pattern is
                                // stripped from its name, so the marker lines that follow attach
                                // to it. The value is stripped with its own pattern, and a
                                // duplicate name replaces the earlier value.
                                key = segments[0].replaceAll(StringDecoderA.decode(new byte[]{},164),"");
                                properties.put(key, segments[1].replaceAll(StringDecoderA.decode(new byte[]{},159),""));//segments[0]name，segments[1]value
                            }
                        }
                    }
                }
                // Reached only when the loop finishes. An IOException jumps past this line to the
                // empty catch and keeps the entries already stored.
                NativeLog.log(TAG,StringDecoderA.decode(new byte[]{},79)+properties.size());
            } catch (IOException e) {
            }
        } else {
            // Taken when the content is empty: properties and sections stay empty and loaded stays
            // false.
            NativeLog.log(TAG, StringDecoderB.decode(new byte[]{},85));
        }
    }

}
