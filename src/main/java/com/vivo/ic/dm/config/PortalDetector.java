/*
 * Decides whether a configured HTTP probe URL answers as expected on the current network, and
 * caches that verdict per network. Callers use startCheck, checkOnce or isAvailable; startCheck
 * runs checkNetwork on a worker when called from the main looper, and checkNetwork calls
 * probeWithRedirects, which loops over openConnection and checkResponseBody. handleRedirect throws
 * RedirectException to restart that loop at a new URL. The worker publishes state and the network
 * id under lock and wakes any isAvailable caller waiting on it. Two lazily created instances
 * differ in the type passed to the connection factory and in whether the active-network check is
 * skipped.
 */
package com.vivo.ic.dm.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vivo.ic.VLog;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.network.ConnectionFactory;
import com.vivo.ic.dm.thread.ThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class PortalDetector {

    public static final String TAG = StringDecoderA.decode(new byte[]{}, 121);
    /**
     * Either 1 or 2, fixed by the factory method that made the instance; it is passed to
     * ConnectionFactory and, when 2, makes checkNetwork skip the active-network test.
     */
    private int type;
    /**
     * Null means not resolved yet. checkNetwork stores an empty string when no config value
     * exists, and since it only resolves while null, that instance never probes afterwards.
     */
    public String portalUrl = null;
    /**
     * Volatile because startCheck and isAvailable read it without holding lock while the worker
     * writes it.
     */
    private volatile int state = STATE_IDLE;
    private static final int STATE_UNSET = 0;
    private static final int STATE_CHECKING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_SUCCESS = 3;
    /**
     * Network id (Wi-Fi SSID or SIM digits) recorded when the last check finished, so isAvailable
     * can tell whether the device has changed networks since then.
     */
    private String ssid = null;
    /**
     * Monitor the worker notifies after publishing a result and isAvailable waits on.
     */
    private final Object lock = new Object();
    private static PortalDetector instance;
    private static PortalDetector secondInstance;
    private static final String[] PORTAL_PATTERNS = new String[] {
        };
    private static final String KEY_PROBE = StringDecoderA.decode(new byte[]{}, 46);
    private static final String KEY_NETWORK = StringDecoderB.decode(new byte[]{}, 178);
    private static final int DEFAULT_RETRY_LIMIT = 6;
    public static final int MAX_REDIRECTS = 7;
    private static final int MAX_RETRY_COUNT = 3;
    public static final int STATE_IDLE = 0;
    private static final int TIMEOUT_MS = 6000;

    /**
     * Thrown by handleRedirect to unwind out of checkResponseBody back to the loop in
     * probeWithRedirects. It extends Throwable, not Exception, so the loop's catch of Exception
     * never swallows it.
     */
    public static class RedirectException extends Throwable {
        private RedirectException() {
        }
    }

    /**
     * Carried across loop iterations of one probe: redirectCount caps hops, currentUrl is the next
     * URL to fetch, and originalUrl is the base for resolving relative redirect targets.
     */
    public static class RedirectState {
        int redirectCount;
        String currentUrl;
        String originalUrl;

        private RedirectState() {
        }
    }

    /**
     * When the system property read by getPropertyOrDefault differs from the compared value,
     * portalUrl is preset here, so checkNetwork never consults ConfigManager for this instance.
     */
    private PortalDetector(int type) {
        this.type = type;
        String propertyKey = StringDecoderB.decode(new byte[]{}, 37);
        if (!getPropertyOrDefault(propertyKey, StringDecoderB.decode(new byte[]{}, 108)).equals(StringDecoderB.decode(new byte[]{}, 13))) {
            this.portalUrl = StringDecoderA.decode(new byte[]{}, 140);
        }
    }

    /**
     * Lazily creates the type-1 instance under the class lock.
     */
    public static PortalDetector getInstance() {
        if (instance == null) {
            synchronized (PortalDetector.class) {
                if (instance == null) {
                    instance = new PortalDetector(1);
                }
            }
        }
        return instance;
    }

    /**
     * Lazily creates the type-2 instance under the class lock.
     */
    public static PortalDetector getSecondInstance() {
        if (secondInstance == null) {
            synchronized (PortalDetector.class) {
                if (secondInstance == null) {
                    secondInstance = new PortalDetector(2);
                }
            }
        }
        return secondInstance;
    }

    private boolean checkNetwork(Context context, int type) {
        if (this.portalUrl == null) {
            String configValue = ConfigManager.getInstance().getConfig(StringDecoderB.decode(new byte[]{}, 36), null);
            if (configValue == null) {
                this.portalUrl = "";
            } else {
                this.portalUrl = StringDecoderA.decode(new byte[]{}, 192) + configValue + StringDecoderA.decode(new byte[]{}, 216);
            }
        }
        // Type 2 probes regardless of connectivity. Otherwise an active network of
        // ConnectivityManager's mobile type (0) yields false, and only a CONNECTED network of the
        // Wi-Fi type (1) is probed; no active network also yields false.
        if (!TextUtils.isEmpty(this.portalUrl)) {
            if (type == 2) {
                return probeWithRedirects(type);
            }
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 253))).getActiveNetworkInfo();
            if (activeNetworkInfo == null || activeNetworkInfo.getType() != 0) {
                return (activeNetworkInfo == null || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED || activeNetworkInfo.getType() != 1) ? false : probeWithRedirects(type);
            }
            return false;
        }
        return false;
    }

    /**
     * state only ever moves from idle to checking, success or failed in this class, so once any
     * check has started, later calls do nothing.
     */
    public void checkOnce(Context context) {
        if (this.state == STATE_IDLE) {
            startCheck(context);
        }
    }

    public boolean isAvailable(Context context) {
        if (!DownloadManager.getInstance().isInit()) {
            return false;
        }
        String id = getNetworkId(context);
        // A new check is skipped only when the network id is unchanged and the last result was a
        // failure; a success, an unknown network or a changed network triggers a fresh check. If
        // startCheck ran inline on a non-main thread, state is already final and the wait is
        // skipped; on the main thread the caller blocks up to 5000 ms, then reads whatever state
        // holds.
        if (this.ssid == null || !this.ssid.equals(id) || this.state != STATE_FAILED) {
            startCheck(context);
            synchronized (this.lock) {
                if (this.state != STATE_SUCCESS && this.state != STATE_FAILED) {
                    try {
                        this.lock.wait(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return this.state == STATE_SUCCESS;
    }

    // Reads a system property by reflection, falling back to the default when missing or empty.
    private static String getPropertyOrDefault(String key, String defaultValue) {
        String property;
        try {
            property = (String) Class.forName(StringDecoderA.decode(new byte[]{}, 0)).getMethod(StringDecoderA.decode(new byte[]{}, 10), String.class).invoke(null, key);
        } catch (Throwable e) {
            e.printStackTrace();
            property = null;
        }
        return (property == null || property.length() == 0) ? defaultValue : property;
    }

    private boolean probeWithRedirects(int type) {
        HttpURLConnection connection = null;
        RedirectState redirectState = new RedirectState();
        redirectState.currentUrl = this.portalUrl;
        redirectState.originalUrl = this.portalUrl;
        boolean result = false;
        boolean done = false;
        int retryCount = 0;
        boolean probeResult = false;
        while (true) {
            // Loop ends when a response was judged or after 10 iterations, counting both timeouts
            // and redirects together.
            if (done || retryCount >= 10) {
                result = probeResult;
                break;
            }
            try {
                try {
                    connection = openConnection(redirectState.currentUrl, type);
                    // A null connection from the factory aborts the whole probe with false,
                    // without retrying.
                    if (connection == null) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        return false;
                    }
                    probeResult = checkResponseBody(redirectState, connection);
                } catch (SocketTimeoutException e) {
                    VLog.i(StringDecoderA.decode(new byte[]{}, 149), StringDecoderB.decode(new byte[]{}, 246) + retryCount);
                    // Three timeouts end the probe: retryCount goes 1, 2, 3, and at 3 done is set
                    // with a false result.
                    if (++retryCount >= MAX_RETRY_COUNT) {
                        done = true;
                        probeResult = false;
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                    continue;
                } catch (RedirectException e) {
                    VLog.i(StringDecoderA.decode(new byte[]{}, 105), StringDecoderB.decode(new byte[]{}, 86) + retryCount);
                    retryCount++;
                    if (connection != null) {
                        connection.disconnect();
                    }
                    continue;
                } catch (Throwable e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    throw e;
                }
                connection.disconnect();
                done = true;
            } catch (Exception e) {
                VLog.i(StringDecoderA.decode(new byte[]{}, 37), StringDecoderA.decode(new byte[]{}, 165) + e);
                e.printStackTrace();
                break;
            }
        }
        VLog.i(StringDecoderA.decode(new byte[]{}, 245), StringDecoderA.decode(new byte[]{}, 149) + result + StringDecoderB.decode(new byte[]{}, 113) + this.type);
        return result;
    }

    private HttpURLConnection openConnection(String url, int type) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) ConnectionFactory.getInstance().openConnection(new URL(url), null, type);
        if (httpURLConnection == null) {
            return null;
        }
        httpURLConnection.setConnectTimeout(TIMEOUT_MS);
        httpURLConnection.setReadTimeout(TIMEOUT_MS);
        httpURLConnection.setRequestProperty(StringDecoderA.decode(new byte[]{}, 108), StringDecoderA.decode(new byte[]{}, 193));
        httpURLConnection.setRequestProperty(StringDecoderA.decode(new byte[]{}, 151), StringDecoderA.decode(new byte[]{}, 32));
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }

    private boolean checkResponseBody(RedirectState redirectState, HttpURLConnection http) throws RedirectException {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        boolean result = true;
        try {
            int responseCode = http.getResponseCode();
            VLog.d(StringDecoderB.decode(new byte[]{}, 2), StringDecoderA.decode(new byte[]{}, 179) + responseCode);
            // Only 200 and 204 are read; every other code, including a redirect that
            // handleRedirect declines to follow, ends as false.
            if (responseCode != 204 && responseCode != 200) {
                if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                    handleRedirect(redirectState, http, responseCode);
                }
                result = false;
            } else {
                inputStream = http.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoderA.decode(new byte[]{}, 38)));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                String body = builder.toString();
                VLog.d(StringDecoderA.decode(new byte[]{}, 213), StringDecoderB.decode(new byte[]{}, 247) + body);
                boolean matched = false;
                if (!TextUtils.isEmpty(body)) {
                    for (String patternText : PORTAL_PATTERNS) {
                        // Flag 2 is Pattern.CASE_INSENSITIVE. The body counts as a match when any
                        // pattern finds a hit anywhere in the joined lines; an empty body, such as
                        // a typical 204, never matches and so yields false.
                        Matcher matcher = Pattern.compile(patternText, 2).matcher(body);
                        if (matcher.find()) {
                            VLog.d(StringDecoderB.decode(new byte[]{}, 228), StringDecoderA.decode(new byte[]{}, 187) + matcher.group());
                            matched = true;
                            break;
                        }
                    }
                }
                if (!matched) {
                    result = false;
                }
            }
        } catch (SSLPeerUnverifiedException e) {
            VLog.i(StringDecoderB.decode(new byte[]{}, 71), StringDecoderA.decode(new byte[]{}, 152) + e);
        } catch (IOException e) {
            VLog.i(StringDecoderA.decode(new byte[]{}, 135), StringDecoderB.decode(new byte[]{}, 142) + e);
            e.printStackTrace();
            result = false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void handleRedirect(RedirectState redirectState, HttpURLConnection http, int responseCode) throws RedirectException {
        VLog.i(StringDecoderB.decode(new byte[]{}, 122), StringDecoderA.decode(new byte[]{}, 199) + responseCode);
        // Returning instead of throwing makes checkResponseBody return false, ending the probe;
        // this happens after 7 followed hops, when the header is empty, or when it cannot be
        // parsed.
        if (redirectState.redirectCount >= MAX_REDIRECTS) {
            return;
        }
        String headerField = http.getHeaderField(StringDecoderA.decode(new byte[]{}, 162));
        if (TextUtils.isEmpty(headerField)) {
            return;
        }
        VLog.d(StringDecoderA.decode(new byte[]{}, 209), StringDecoderA.decode(new byte[]{}, 59) + headerField);
        try {
            // Relative targets are resolved against originalUrl, not against currentUrl, so a
            // relative path in the second hop is taken relative to the first URL probed.
            headerField = new URI(redirectState.originalUrl).resolve(new URI(headerField)).toString();
        } catch (URISyntaxException e) {
            VLog.d(StringDecoderA.decode(new byte[]{}, 187), StringDecoderA.decode(new byte[]{}, 22) + headerField + StringDecoderA.decode(new byte[]{}, 224) + redirectState.originalUrl);
            return;
        }
        redirectState.redirectCount++;
        redirectState.currentUrl = headerField;
        throw new RedirectException();
    }

    private String getWifiSsid(Context context) {
        NetworkInfo networkInfo;
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 86));
            // Returns an SSID only when the active network is of the Wi-Fi type (1); mobile or no
            // network gives null, which makes getNetworkId fall back to SIM digits.
            if (connectivityManager == null || (networkInfo = connectivityManager.getActiveNetworkInfo()) == null || 1 != networkInfo.getType()) {
                return null;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoderA.decode(new byte[]{}, 189));
            if (wifiManager == null) {
                return null;
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                return null;
            }
            return connectionInfo.getSSID();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getSimNetworkCode(Context context) {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoderB.decode(new byte[]{}, 45));
            if (telephonyManager == null) {
                return String.valueOf(0);
            }
            String simOperator = telephonyManager.getSimOperator();
            // Takes the first run of digits within the first six characters: leading non-digits
            // are skipped and the first non-digit after a digit stops the scan, so "12345X" gives
            // "12345" and "A1234" gives "1234". Operators shorter than five characters, or no
            // TelephonyManager, give "0"; an exception from the service lookup gives null.
            if (simOperator != null && simOperator.length() >= 5) {
                StringBuilder sb = new StringBuilder();
                try {
                    int length = simOperator.length();
                    if (length > 6) {
                        length = 6;
                    }
                    for (int i = 0; i < length; i++) {
                        if (Character.isDigit(simOperator.charAt(i))) {
                            sb.append(simOperator.charAt(i));
                        } else if (sb.length() > 0) {
                            break;
                        }
                    }
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return String.valueOf(0);
                }
            }
            return String.valueOf(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getNetworkId(Context context) {
        String mNetworkCode = getWifiSsid(context);
        // SSID takes priority; SIM digits identify the network only when no SSID is available.
        if (TextUtils.isEmpty(mNetworkCode)) {
            return getSimNetworkCode(context);
        }
        return mNetworkCode;
    }

    public void startCheck(final Context context) {
        if (!DownloadManager.getInstance().isInit()) {
            return;
        }
        // Guards against starting a second probe while one is in flight for this instance.
        if (this.state == STATE_CHECKING) {
            VLog.i(StringDecoderB.decode(new byte[]{}, 26), StringDecoderB.decode(new byte[]{}, 99) + this.type);
            return;
        }
        this.state = STATE_CHECKING;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                boolean probeResult = checkNetwork(context, type);
                // state and ssid are written together under lock before notifyAll, so a woken
                // isAvailable sees both from the same completed check.
                synchronized (lock) {
                    state = probeResult ? STATE_SUCCESS : STATE_FAILED;
                    ssid = getNetworkId(context);
                    VLog.i(StringDecoderA.decode(new byte[]{}, 220), StringDecoderB.decode(new byte[]{}, 153) + ssid + StringDecoderA.decode(new byte[]{}, 179) + state);
                    lock.notifyAll();
                }
            }
        };
        // From the main looper the probe is posted to ThreadManager so network I/O stays off that
        // thread; from any other thread it runs inline and the caller blocks until the probe
        // finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager.getInstance().post(runnable, StringDecoderB.decode(new byte[]{}, 2));
        } else {
            runnable.run();
        }
    }
}
