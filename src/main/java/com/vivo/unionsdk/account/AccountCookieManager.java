/*
 * Keeps per-package account cookie data encrypted through CookieEncryptUtil and replays it into
 * the WebView CookieManager. saveAccountCookie stores a cookie string under the package taken from
 * a PluginInfo and marks that package as the last account. syncCookies later resolves a package,
 * decrypts its data, splits it into name/value pairs with parseCookies and writes each pair for
 * one fixed URL. All instance methods read the static appContext, so getInstance(Context) must run
 * before any of them.
 */
package com.vivo.unionsdk.account;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.info.PluginInfo;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.CookieEncryptUtil;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import stringdecoder.StringDecoderA;
import stringdecoder.StringDecoderB;

/**
 * Cookie 管理器
 * 负责 Cookie 加密存储、解析和同步
 */
public class AccountCookieManager {

    /**
     * Shared by the singleton; each getInstance(Context) call replaces it with the latest caller's
     * application context.
     */
    private static Context appContext;

    public static AccountCookieManager getInstance(Context context) {
        appContext = context.getApplicationContext();
        return InstanceHolder.getInstance();
    }

    private AccountCookieManager() {}

    /**
     * The holder creates the single instance on first access, and class initialization makes that
     * construction happen once even across threads.
     */
    public static final class InstanceHolder {
        private static final AccountCookieManager INSTANCE = new AccountCookieManager();

        public static AccountCookieManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 解析 Cookie 字符串
     *
     * @param cookieString 原始 Cookie 字符串
     * @return 解析后的 Map
     */
    private static Map<String, String> parseCookies(String cookieString) {
        // Empty or null input yields an empty, mutable map rather than null.
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(cookieString)) {
            return result;
        }
        String[] cookies = cookieString.split(StringDecoderB.decode(new byte[]{}, 195));
        for (String cookie : cookies) {
            if (!TextUtils.isEmpty(cookie)) {
                String[] parts = cookie.split(StringDecoderB.decode(new byte[]{}, 47));
                // Only pieces that split into exactly two parts are kept, so a piece with no
                // separator, or with the separator also inside its value, is dropped; the name is
                // trimmed but the value is kept as is, and a repeated name keeps its last value.
                if (parts.length == 2) {
                    result.put(parts[0].trim(), parts[1]);
                }
            }
        }
        return result;
    }

    /**
     * 保存 Cookie
     *
     * @param info 账号信息
     * @param cookieData Cookie 数据
     * @return 是否保存成功
     */
    public boolean saveAccountCookie(PluginInfo info, String cookieData) {
        // A null info, an empty package or empty cookie data skips storage and returns false.
        String appPkg = info != null ? info.getEffectivePackage() : null;
        boolean saved = false;

        if (!TextUtils.isEmpty(appPkg) && !TextUtils.isEmpty(cookieData)) {
            try {
                boolean encrypted = CookieEncryptUtil.encrypt(appContext, appPkg, cookieData);
                // The last-account marker is updated even when encrypt returns false; only an
                // exception skips it, and then the error is logged and false is returned.
                CookieEncryptUtil.updateLastAccount(appContext, appPkg);
                saved = encrypted;
            } catch (Exception e) {
                String errMsg = StringDecoderA.decode(new byte[]{}, 234) + e.toString();
                LOG.i(StringDecoderB.decode(new byte[]{}, 155), errMsg);
            }
        }

        return saved;
    }

    /**
     * 同步 Cookie 到 WebView
     *
     * @param callback 处理完成回调
     */
    public void syncCookies(final SyncCallback callback) {
        // Without a callback nothing is synced at all.
        if (callback == null) {
            return;
        }

        // 获取当前账号信息
        PluginInfo pluginInfo = CookieHelper.parseCookieData(StringDecoderB.decode(new byte[]{}, 92));
        String pkg = null;
        // If no PluginInfo is parsed, pkg stays null and the last-account fallback is not tried;
        // only an info with an empty package falls back to the stored last account, and that
        // fallback is also reported.
        if (pluginInfo != null) {
            pkg = pluginInfo.getEffectivePackage();

            if (TextUtils.isEmpty(pkg)) {
                pkg = CookieEncryptUtil.getLastAccount(appContext);
                String accountLog = StringDecoderB.decode(new byte[]{}, 63) + pkg;
                LOG.i(StringDecoderA.decode(new byte[]{}, 54), accountLog);
                AccountManager.getInstance().reportEvent(pkg);
            }
        }

        // No package means nothing to sync, so the callback is completed right away.
        if (TextUtils.isEmpty(pkg)) {
            LOG.i(StringDecoderA.decode(new byte[]{}, 56), StringDecoderB.decode(new byte[]{}, 55));
            callback.onComplete();
            return;
        }

        try {
            String cookieData = CookieEncryptUtil.decrypt(appContext, pkg);
            if (TextUtils.isEmpty(cookieData)) {
                // This early return still runs the finally block, so the callback fires exactly
                // once on every path past the null check.
                return;
            }

            // 获取 Web Cookie 管理器
            CookieManager cookieManager = CookieManager.getInstance();
            // Enables cookie acceptance on the WebView cookie store before any entry is written.
            cookieManager.setAcceptCookie(true);

            // 解析并存储 Cookie
            Map<String, String> cookies = parseCookies(cookieData);
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Each pair is rebuilt as name, separator and value and set against the same fixed
                // URL.
                CookieManager.getInstance().setCookie(
                    StringDecoderB.decode(new byte[]{}, 130),
                    entry.getKey() + StringDecoderA.decode(new byte[]{}, 148) + entry.getValue()
                );
            }
            // flush writes the in-memory cookies to persistent storage so they outlive the
            // process.
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            String errTag = StringDecoderA.decode(new byte[]{}, 70);
            LOG.e(errTag, StringDecoderB.decode(new byte[]{}, 233) + e.toString());
        } finally {
            callback.onComplete();
        }
    }

    /**
     * 获取上次使用的账号 ID
     */
    public String getLastAccount() {
        // Delegates to the same last-account lookup that syncCookies falls back to.
        return CookieEncryptUtil.getLastAccount(appContext);
    }
}
