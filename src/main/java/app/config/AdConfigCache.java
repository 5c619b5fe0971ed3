/*
 * Cache of ad configuration split by format into lists of HeaderMap entries, alongside version,
 * headers, tags and urls. The per-format lists, version and headers start as null, while tags and
 * urls are final and start empty; a single native method takes a JSON string.
 */
package app.config;

import android.support.util.t8obGCBRSN;

import java.util.ArrayList;
import java.util.HashMap;

public class AdConfigCache {
    public ArrayList<HeaderMap> banners;
    public ArrayList<HeaderMap> interstitials;
    public ArrayList<HeaderMap> splashes;
    public ArrayList<HeaderMap> nativeAds;
    public ArrayList<HeaderMap> rewards;
    public final ArrayList<String> tags = new ArrayList<>();
    public final ArrayList<String> urls = new ArrayList<>();

    public String version;
    public HashMap<String, String> headers;

    static {
        // registers the native methods of this class
        t8obGCBRSN.classesInit0(544);
    }

    public native void Oo0o0O0(String json);
}
