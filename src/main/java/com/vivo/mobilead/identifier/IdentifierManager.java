/*
 * Provides cached OAID and VAID advertising identifiers and an ad-limit status through one lazily
 * created singleton. When the manufacturer passes isSupportedManufacturer, values come directly
 * from IdReader. Otherwise getOaid and getVaid fall back to initMdid. For one brand, initMdid
 * first tries LocalIdReader. It then starts MdidSdkHelper with a listener that writes oaid and
 * vaid, and registers an OaidCallback with IdListenerRegistry. setContext must be called before
 * the getters, because every lookup uses the stored context.
 */
package com.vivo.mobilead.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vivo.mobilead.device.IdListenerRegistry;
import com.vivo.mobilead.device.OaidCallback;
import com.vivo.mobilead.identifier.local.LocalIdReader;
import com.vivo.mobilead.provider.IdReader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.util.log.AdLog;

import decoder.StringDecoder;
import decoder.TextDecoder;

/**
 * 获取oaid或者vaid
 */
public class IdentifierManager {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 单例
     */
    private static volatile IdentifierManager instance;
    /**
     * OaidCallback
     */
    private OaidCallback callback;
    /**
     * oaid
     */
    private String oaid;
    /**
     * vaid
     */
    private String vaid;

    /**
     * 限制状态，-1 表示尚未查询
     */
    private int oaidStatus = -1;
    /**
     * 加载状态
     */
    private volatile boolean loading = false;

    /**
     * The callback records success and the delivered oaid, overwriting any cached value; a failure
     * only clears initSucceeded and keeps the previous oaid.
     */
    private IdentifierManager() {
        callback = new OaidCallback() {
            @Override
            public void onSuccess(String oaid) {
                IdentifierManager.this.initSucceeded = true;
                IdentifierManager.this.oaid = oaid;
            }

            @Override
            public void onFailure(Exception e) {
                initSucceeded = false;
            }
        };
    }

    /**
     * Double-checked locking: the volatile instance lets the unsynchronized first check skip the
     * lock after creation, while the inner check stops two threads that both saw null from
     * building two instances.
     */
    public static IdentifierManager getInstance() {
        if (instance == null) {
            synchronized (IdentifierManager.class) {
                if (instance == null) {
                    instance = new IdentifierManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化状态
     */
    private boolean initSucceeded;

    /**
     * Ignores a null context or one whose getApplicationContext is null, keeping the previous one;
     * otherwise stores the context as passed, not its application context.
     */
    public void setContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        this.context = context;
    }

    /**
     * Lower-cases Build.MANUFACTURER and accepts it if it contains one fixed string or starts with
     * another; a null or empty manufacturer is rejected.
     */
    private static boolean isSupportedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        manufacturer = manufacturer.toLowerCase();
        return manufacturer.contains(StringDecoder.decode(new byte[]{}, 184))
                || manufacturer.startsWith(TextDecoder.decode(new byte[]{}, 20));
    }

    /**
     * Returns the cached oaid once non-empty. For supported manufacturers IdReader is read again
     * on each call until it gives a non-empty value. Otherwise initMdid runs and whatever oaid
     * holds when it returns is given back, possibly null, so a later call can see a value filled
     * in by the listener or callback.
     */
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            if (isSupportedManufacturer()) {
                oaid = IdReader.getOaid(context);
            } else {
                initMdid(context);
            }
        }
        return oaid;
    }

    /**
     * Same flow as getOaid; both share initMdid and its loading guard, so only the first of them
     * to reach it runs its body.
     */
    public String getVaid() {
        if (TextUtils.isEmpty(vaid)) {
            if (isSupportedManufacturer()) {
                vaid = IdReader.getVaid(context);
            } else {
                initMdid(context);
            }
        }
        return vaid;
    }

    /**
     * -1 means not yet queried. Only supported manufacturers trigger the query, and its result,
     * including 2, is cached so it runs once; other devices always get -1.
     */
    public int getOaidStatus() {
        if (oaidStatus == -1 && isSupportedManufacturer()) {
            oaidStatus = queryLimitState(context);
        }

        return oaidStatus;
    }

    /**
     * Maps the limit-state string to 1 or 0 when it equals one of two fixed strings; any other
     * string, null, or a thrown exception gives 2.
     */
    private int queryLimitState(Context c) {
        String adState;
        try {
            adState = IdReader.getLimitState(c);
            if (TextDecoder.decode(new byte[]{}, 72).equals(adState)) {
                return 1;
            } else if (TextDecoder.decode(new byte[]{}, 198).equals(adState)) {
                return 0;
            }
        } catch (Exception e1) {
        }
        return 2;
    }

    public void initMdid(Context context) {
        // Nothing in this class clears loading, so after the first call every later call returns
        // here at once.
        if (loading) return;

        try {
            loading = true;
            // On API 23 the method stops with loading already true, so no lookup or registration
            // happens on that release.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                return;
            }

            // For the matched brand, LocalIdReader is used only if the first class lookup
            // succeeds; a non-empty oaid ends the method before the SDK and the registry are used.
            if (isVivoBrand()) {
                try {
                    Class.forName(StringDecoder.decode(new byte[]{}, 232));
                    oaid = LocalIdReader.getOaid(context);
                } catch (Throwable ignored) {
                }
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
            }

            try {
                // All three classes must load; a missing one throws, is caught and logged below,
                // and InitSdk is skipped, yet the registry step still runs.
                Class.forName(TextDecoder.decode(new byte[]{}, 70));
                Class.forName(TextDecoder.decode(new byte[]{}, 85));
                Class.forName(StringDecoder.decode(new byte[]{}, 47));

                // The listener is a dynamic Proxy, so any listener method is accepted; it writes
                // oaid and vaid whenever it receives an IdSupplier.
                MdidSdkHelper.InitSdk(context, true, (IIdentifierListener) Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(), new Class[]{IIdentifierListener.class}, new InvocationHandler() {
                    private void readSupplier(Object supplierObj) {
                        if (supplierObj instanceof IdSupplier) {
                            IdSupplier supplier = (IdSupplier) supplierObj;
                            // If getVAID throws, the oaid just read is kept; if getOAID throws,
                            // neither field changes.
                            try {
                                oaid = supplier.getOAID();
                                vaid = supplier.getVAID();
                            } catch (Throwable e) {
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // 回调参数为 (supplier) 或 (flag, supplier)
                        if (args != null) {
                            // Example: a one-argument callback reads args[0], a two-argument
                            // (flag, supplier) callback reads args[1], and any other arity changes
                            // nothing.
                            if (args.length == 1) {
                                readSupplier(args[0]);
                            } else if (args.length == 2) {
                                readSupplier(args[1]);
                            }
                        }
                        // Returns null whichever method was called.
                        return null;
                    }
                }));
            } catch (Throwable e) {
                AdLog.error(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 247));
            }

            // Reached when the brand path left oaid empty, whether or not the SDK started; the
            // callback fills oaid and initSucceeded when the registry invokes it.
            IdListenerRegistry.register(context, callback);
        } catch (Exception e) {
        }
    }


    /**
     * Compares Build.BRAND case-insensitively with a fixed string; a null brand gives false.
     */
    private static boolean isVivoBrand() {
        String brand = Build.BRAND;
        return StringDecoder.decode(new byte[]{}, 131).equalsIgnoreCase(brand);
    }
}
