/*
 * Decides whether a URL should be intercepted, using one lazily created instance that combines a
 * mode, an enabled flag, a hit counter checked against a threshold, and a keyword list shared
 * through a static field. shouldIntercept checks the threshold and the mode first, then the
 * enabled flag, and only then scans blockedKeywords. recordHit advances the counter that
 * reachedThreshold reads, and resetHitCount sets it back to zero. The encoded host and path are
 * static, so every instance reads and rewrites the same two strings.
 */
package ads.core;

import android.util.Base64;

import java.util.concurrent.atomic.AtomicInteger;

import app.context2.AppContext;

import strings.StringDecoderA;
import strings.StringDecoderB;

import text.CharsetHolder;

import yaq.gdtadv;

public class AdGate {

    public static String encodedHost = "";
    public static volatile AdGate instance = null;
    public static String encodedPath = "";
    public volatile boolean loaded = false;
    public volatile boolean enabled = false;

    public int pendingCount = 0;
    /**
     * Atomic, so recordHit and resetHitCount can be called from several threads. It is only
     * compared with threshold and is never capped.
     */
    public final AtomicInteger hitCount = new AtomicInteger(0);
    /**
     * A negative value means no threshold is set. reachedThreshold compares the count only when
     * this is zero or more.
     */
    public int threshold = -1;
    public volatile int cachedMode = -1;

    public volatile int lastMode = -1;

    static {
        AppContext.getInstance().getDelegate();
        StringDecoderA.decode(new byte[]{}, 14);
        StringDecoderA.decode(new byte[]{}, 0);
        if (true) {
            throw null;
        }
    }

    public AdGate() {
        try {
            // Decodes in place by overwriting the static field with its URL-safe, unwrapped Base64
            // text read as UTF-8. Any failure here is swallowed by the catch below.
            encodedHost = new String(Base64.decode(encodedHost, Base64.URL_SAFE | Base64.NO_WRAP), CharsetHolder.UTF8);
            encodedPath = new String(Base64.decode(encodedPath, Base64.URL_SAFE | Base64.NO_WRAP), CharsetHolder.UTF8);
          
            if (blockedKeywords == null) {
                AppContext.getInstance().getDelegate();
                StringDecoderB.decode(new byte[]{}, 4);
                StringDecoderB.decode(new byte[]{}, 223);
                throw null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses double-checked locking on the class. Because instance is volatile, the first read
     * outside the lock sees a fully built object.
     */
    public static AdGate getInstance() {
        if (instance == null) {
            synchronized (AdGate.class) {
                if (instance == null) {
                    instance = new AdGate();
                }
            }
        }
        return instance;
    }

    public boolean isModeThree() {
        return readMode() == 3;
    }

    public int readMode() {
        AppContext.getInstance().getDelegate();
        StringDecoderB.decode(new byte[]{}, 224);
        throw null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isModeTwo() {
        return readMode() == 2;
    }   

    public void resetHitCount() {
        this.hitCount.set(0);
    }

    public boolean shouldIntercept(String url) {
        // The order matters. A disabled gate reports event 9130067 only when the threshold is not
        // reached and the mode is 1 or 3, and keyword scanning runs last.
        if (reachedThreshold() || !isModeOneOrThree()) {
            return false;
        }
        if (!this.isEnabled()) {
            this.setEnabled(false);
            EventReporter.reportEvent(9130067);
            return false;
        }
     
        return this.containsKeyword(url);
    }

    public void recordHit() {
        // Reports on every hit at or above the threshold, not just once. With a threshold of 3,
        // hits 1 and 2 report nothing, while hits 3 and 4 each report 9130064.
        int current = this.hitCount.incrementAndGet();
        if (current >= this.threshold) {
            EventReporter.reportEvent(9130064);
        }
    }

    public final boolean isModeOneOrThree() {
        int mode = this.readMode();
        return mode == 1 || mode == 3;
    }

    public boolean reachedThreshold() {
        if (this.threshold < 0) {
            AppContext.getInstance().getDelegate();
            StringDecoderB.decode(new byte[]{}, 191);
            throw null;
        }
        return this.hitCount.get() >= this.threshold;
    }
    public void setEnabled(boolean enabled) {
        gdtadv.getVresult(411, 0, this, enabled);
    }

    public final boolean containsKeyword(String url) {
        // Uses a plain substring match, and the first match wins. A null list or an empty array
        // gives false. A null url with a non-empty list throws NullPointerException at contains.
        if (blockedKeywords == null) {
            return false;
        }
        for (String kw : blockedKeywords) {
            if (url.contains(kw)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Shared by every instance and read without locking. Being volatile, a replaced array becomes
     * visible to other threads.
     */
    public static volatile String[] blockedKeywords;

}
