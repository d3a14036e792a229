// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd. Showing it reports it shown,
// then dismissed, to its full-screen content callback; over an activity that is not in the
// foreground it fails to show, as the SDK does.
package c.d.b.c.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.d.b.c.a.l;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    public final String adUnitId;
    public l callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial; the load callback hears of it. */
    public static void b(Context context, String adUnitId, AdRequest adRequest, b_2 loadCallback) {
        adRequest.answer(adUnitId, () -> loadCallback.b(new a_2(adUnitId)), loadCallback::a);
    }

    /** Sets the full-screen content callback. */
    public void c(l callback) {
        this.callback = callback;
    }

    /** Shows the interstitial over the activity. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isResumed()) {
                Log.i("AdStandIn", "AdMob interstitial " + adUnitId + " failed to show");
                callback.b(new c.d.b.c.a.a_2());
                return;
            }
            Log.i("AdStandIn", "AdMob interstitial " + adUnitId + " shown, then dismissed");
            callback.c();
            callback.a();
        });
    }
}
