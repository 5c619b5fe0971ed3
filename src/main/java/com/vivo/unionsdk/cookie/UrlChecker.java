/*
 * Accepts a url only if it is a network url without user info and its host equals, or is a
 * subdomain of, the host parsed from RequestUrls.HOST.
 */
package com.vivo.unionsdk.cookie;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vivo.unionsdk.RequestUrls;

/**
 * 只允许 SDK 自己服务端的网页地址（RequestUrls.HOST 的主机）带上账号 cookie、在 SDK 页面里打开
 */
public class UrlChecker {

    public static boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Urls with user info are rejected, because the text before @ there is not the real host.
        if (uri.getUserInfo() != null) {
            return false;
        }
        String host = uri.getHost();
        String allowedHost = Uri.parse(RequestUrls.HOST).getHost();
        // The leading dot blocks look-alike hosts: for allowed host a.com, x.a.com passes but
        // evila.com does not.
        return host != null && allowedHost != null
                && (host.equals(allowedHost) || host.endsWith("." + allowedHost));
    }
}
