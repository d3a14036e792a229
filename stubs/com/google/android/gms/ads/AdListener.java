// Stand-in for the Google Mobile Ads SDK (not served): AdListener of banners and native ads. This
// stand-in calls onAdLoaded when an ad has loaded and onAdFailedToLoad when a load failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
