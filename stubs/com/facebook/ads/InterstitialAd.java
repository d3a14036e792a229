// Stand-in for the Audience Network SDK (not served): an interstitial. A loaded one shows once:
// showing reports it displayed, then dismissed, to its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdStandIn", "Facebook interstitial " + placementId + " shown, then dismissed");
            interstitialListener.onInterstitialDisplayed(this);
            interstitialListener.onInterstitialDismissed(this);
        });
        return true;
    }
}
