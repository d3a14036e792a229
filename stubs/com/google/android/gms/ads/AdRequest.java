// Stand-in for the Google Mobile Ads SDK (not served): AdRequest. It answers each load on the main
// looper, as the SDK does: a non-empty ad unit id loads, an empty or missing one fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError());
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
