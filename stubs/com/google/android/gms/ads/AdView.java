// Stand-in for the Google Mobile Ads SDK (not served): AdView, a banner. Once loaded it shows its
// ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner; the listener set by then hears of it. */
    public void loadAd(AdRequest adRequest) {
        adRequest.answer(adUnitId, () -> {
            setText(adUnitId);
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailedToLoad(error));
    }
}
