/*
 * AdMob AdListener that answers a failed native ad load by calling NativeAdActivity.loadNativeAd,
 * which requests a Facebook native ad, then logs the retry.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadListener extends AdListener {
    public final NativeAdActivity owner;

    public NativeAdLoadListener(NativeAdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.loadNativeAd(); // Load another native ad after a failed load
        Log.e("Native Ads error", "The previous native ad failed to load. Attempting to load another.");
    }
}
