// Stand-in for the Audience Network SDK (not served): an ad that loads through a load config. A load
// is answered on the main looper, as the SDK does: a non-empty placement id loads, an empty or
// missing one fails with a load error. A destroyed ad answers nothing.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    public final String placementId;
    public AdListener listener;
    public boolean loaded;

    protected Ad(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return; // destroyed before the answer came
            }
            loaded = placementId != null && !placementId.isEmpty();
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill for placement \"" + placementId + "\""));
            }
        });
    }

    /** Releases the ad: a pending load is dropped and its listener hears nothing more. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** The load config and its builder in one: the listener that hears of the ad. */
    public static class LoadAdConfig {
        public AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
