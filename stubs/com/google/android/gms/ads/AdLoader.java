// Stand-in for the Google Mobile Ads SDK (not served): AdLoader of native ads. A loaded ad goes to
// the native ad listener, a failed load to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(builder.adUnitId, () -> builder.nativeAdListener.onNativeAdLoaded(new NativeAd(builder.adUnitId)),
                builder.adListener::onAdFailedToLoad);
    }

    public static class Builder {
        public final String adUnitId;
        public NativeAd.OnNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
