// Stand-in for the Google Mobile Ads SDK (not served): AdLoader of native ads. A loaded ad goes to
// the native ad listener, a failed load to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.c.a.a0.b_2;
import c.d.b.c.a.d_2;
import c.d.b.c.e.a.a50;

public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(builder.adUnitId, () -> builder.nativeAdListener.a(new a50(builder.adUnitId)),
                builder.adListener::c);
    }

    public static class Builder {
        public final String adUnitId;
        public b_2.c_2 nativeAdListener;
        public d_2 adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(b_2.c_2 nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        public Builder withAdListener(d_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
