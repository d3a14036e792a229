// Stand-in for the Google Mobile Ads SDK (not served): AdRequest. It answers each load on the main
// looper, as the SDK does: a non-empty ad unit id loads, an empty or missing one fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import c.d.b.c.a.m;

import java.util.function.Consumer;

public class AdRequest {

    public AdRequest(a_2 builder) {
    }

    public void answer(String adUnitId, Runnable loaded, Consumer<m> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new m());
            } else {
                loaded.run();
            }
        });
    }

    /** AdRequest.Builder. */
    public static class a_2 {
    }
}
