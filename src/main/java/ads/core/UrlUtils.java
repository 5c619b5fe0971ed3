/*
 * Tests URLs by host against an allowed collection, and by scheme against two decoded scheme
 * names. isOtherSchemeUrl is true for any non-empty URL whose scheme is neither name, including
 * one with no scheme.
 */
package ads.core;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class UrlUtils {
    public static boolean isHostAllowed(String url, Collection<String> hostCollection) {
        try {
            // An empty URL or a null or empty collection is rejected before parsing.
            if (TextUtils.isEmpty(url) || hostCollection == null || hostCollection.size() <= 0) {
                return false;
            }
            Uri uri = Uri.parse(url);
            // The parsed host must match a collection entry exactly; any exception from parsing or
            // lookup is logged and the URL is rejected.
            if (!hostCollection.contains(uri.getHost())) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e);
        }
        return false;
    }

    public static boolean isOtherSchemeUrl(String targetUrl) {
        return !TextUtils.isEmpty(targetUrl) && !matchesScheme(targetUrl);
    }

    public static boolean matchesScheme(String url) {
        return hasMatchingScheme(Uri.parse(url));
    }

    public static boolean hasMatchingScheme(Uri uri) {
        // Scheme names are compared ignoring case, and a URL with no scheme never matches.
        return uri != null && uri.getScheme() != null
                && (uri.getScheme().equalsIgnoreCase(StringDecoderA.decode(new byte[]{},168)) || uri.getScheme().equalsIgnoreCase(StringDecoderB.decode(new byte[]{},184)));
    }
}
