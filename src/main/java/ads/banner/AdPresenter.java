/*
 * Runs a splash-type adapter behind a banner view. The constructors initialize through the base
 * class with the activity and position, and optionally a token; Oo0OOo0 creates the adapter wired
 * to adEventHandler. loadAd, destroy and focus changes go to the adapter held in Oo0o0O0. Loads
 * requested while ooo0ooO0 is false are counted and replayed in oooooo. Error codes reach the
 * listener as onNoAD.
 */
package ads.banner;

import util.AdErrorFactory;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.OooOo0_2;

import java.util.concurrent.atomic.AtomicInteger;

import app.ad.adapter.AdAdapterFactory;
import app.ad.adapter.SplashAdapter;

public class AdPresenter extends OooOo0_2 {

    public AdListener adListener;
    public final AdEventListener adEventHandler;
    public AdView adView;

    /**
     * Counts loadAd calls deferred before the adapter was ready; for example, three early calls
     * leave 3 here.
     */
    public AtomicInteger pendingLoads = new AtomicInteger(0);
    /**
     * Timeout value for the adapter, reapplied in oooooo so that a value set before the adapter
     * exists still takes effect.
     */
    public int refreshInterval = 30;

    public AdPresenter(AdView adView, AdListener adListener) {
        this.adListener = adListener;
        this.adView = adView;
        adEventHandler = new AdEventListener(adListener);
    }


    public AdPresenter(Activity activity, AdView adView, String posId, AdListener adListener) {
        this(adView, adListener);
        oo0o0O(activity, posId);
    }


    public AdPresenter(Activity activity, AdView adView, String posId, String token, AdListener adListener) {
        this(adView, adListener);
        oooOO(activity, posId, token);
    }

    public void loadAd() {
        if (!o0O0O0o0())
            return;
        // When ooo0ooO0 is false the request is only counted, not run, so that oooooo can replay
        // it later.
        if (ooo0ooO0()) {
            SplashAdapter splashAdapter = (SplashAdapter) this.Oo0o0O0;
            if (splashAdapter != null) {
                splashAdapter.load();
            } else {
                o0o0oo("loadAD");
            }

        } else {
            pendingLoads.incrementAndGet();
        }

    }

    @Override
    public Object Oo0OOo0(Context context, AdAdapterFactory factory, String appId, String placementId, String positionId) {
        // The context must be an Activity for this cast; the adapter receives the view and
        // adEventHandler, so its events reach the listener through AdEventListener.
        return factory.createSplashAdapter(adView, (Activity) context, appId, placementId, positionId, adEventHandler);
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
        SplashAdapter splashAdapter = (SplashAdapter) this.Oo0o0O0;
        if (splashAdapter != null) {
            splashAdapter.setTimeout(refreshInterval);
        }
    }

    public void destroy() {
        SplashAdapter splashAdapter = (SplashAdapter) this.Oo0o0O0;
        if (splashAdapter != null) {
            splashAdapter.destroy();
        } else {
            o0o0oo("destroy");
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        SplashAdapter splashAdapter = (SplashAdapter) this.Oo0o0O0;
        if (splashAdapter != null) {
            splashAdapter.onWindowFocusChanged(hasWindowFocus);
        }
    }


    @Override
    public void oooooo(Object obj) {
        SplashAdapter splashAdapter = (SplashAdapter) obj;
        SplashAdapter splashAdapter2 = (SplashAdapter) this.Oo0o0O0;
        if (splashAdapter2 != null) {
            splashAdapter2.setTimeout(this.refreshInterval);
        }
        SplashAdapter splashAdapter3 = (SplashAdapter) this.Oo0o0O0;
        if (splashAdapter3 != null) {
            splashAdapter3.setDataSource(null);
        }
        splashAdapter.setEventListener(null);

        // getAndDecrement tests the old value, so a count of 2 runs loadAd twice: 2 becomes 1,
        // then 1 becomes 0, and the third test fails.
        while (pendingLoads.getAndDecrement() > 0) {
            loadAd();
        }
    }


    @Override
    public void ooOOOo0(int errorCode) {
        if (this.adListener != null) {
            this.adListener.onNoAD(AdErrorFactory.fromCode(errorCode));
        }
    }

}
