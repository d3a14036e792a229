// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd. Showing it reports it shown,
// then dismissed, to its full-screen content callback; over an activity that is not in the
// foreground it fails to show, as the SDK does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial; the load callback hears of it. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        adRequest.answer(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the interstitial over the activity. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isResumed()) {
                Log.i("AdStandIn", "AdMob interstitial " + adUnitId + " failed to show");
                callback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            Log.i("AdStandIn", "AdMob interstitial " + adUnitId + " shown, then dismissed");
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
