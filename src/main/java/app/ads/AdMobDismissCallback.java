package app.ads;

import android.content.Intent;
import android.util.Log;

import com.gfxtoolsforpubg.toolsforpubg.ExitActivity;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob full-screen callbacks of a shown interstitial. It follows the same flow as the Facebook
 * listener.
 */
public class AdMobDismissCallback extends FullScreenContentCallback {
    public final InterstitialAdManager outer; // Outer reference to the class that initialized it

    public AdMobDismissCallback(InterstitialAdManager outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Cleared so that showInterstitial loads a fresh ad on its next matching call.
        InterstitialAdManager.adMobInterstitial = null; // Clear the interstitial ad on failure
        // The screen that the dismissal would have opened opens now.
        if (Splash.exitAfterAd == 1) {
            Splash.exitAfterAd = 0;
            outer.context.startActivity(new Intent(outer.context, ExitActivity.class));
        } else if (Splash.adState == 1) {
            Splash.adState = 2;
            outer.context.startActivity(new Intent(outer.context, SecondActivity.class));
        }
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
        outer.dismissLoadingDialog(); // Dismiss the loading dialog
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Handle actions after the ad is dismissed
        if (Splash.exitAfterAd == 1) { // If exiting after ad
            Splash.exitAfterAd = 0;
            outer.context.startActivity(new Intent(outer.context, ExitActivity.class)); // Start exit activity
            // The exit path returns before reloading.
            return;
        } else if (Splash.adState == 1) { // If next screen not opened yet
            Splash.adState = 2;
            outer.context.startActivity(new Intent(outer.context, SecondActivity.class)); // Start next activity
        }

        // Otherwise the used ad is discarded and a new one is loaded for later shows.
        InterstitialAdManager.adMobInterstitial = null; // Clear the interstitial ad
        outer.loadAdMobInterstitial(); // Load a new interstitial ad
        Log.d("TAG", "The ad was dismissed.");
    }
}
