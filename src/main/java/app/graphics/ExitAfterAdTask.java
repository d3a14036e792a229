/*
 * Runnable for a SecondActivity that shows the preloaded interstitial of the current Splash.adType
 * before leaving. It opens ExitActivity directly when no ad is loaded or ads are not ready.
 */
package app.graphics;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.gfxtoolsforpubg.toolsforpubg.ExitActivity;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

public class ExitAfterAdTask implements Runnable {

    public final SecondActivity activity;

    public ExitAfterAdTask(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Splash.adReady) {
            if (Splash.adType.equals("facebook")) {
                if (InterstitialAdManager.facebookInterstitial != null && InterstitialAdManager.facebookInterstitial.isAdLoaded()) {
                    // With exitAfterAd at 1, the dismiss callbacks open ExitActivity instead of
                    // SecondActivity and reset the flag to 0.
                    Splash.exitAfterAd = 1;
                    InterstitialAdManager.facebookInterstitial.show();
                } else {
                    activity.startActivity(new Intent(activity, ExitActivity.class));
                }
            } else if (Splash.adType.equals("admob")) {
                if (InterstitialAdManager.adMobInterstitial != null) {
                    Splash.exitAfterAd = 1;
                    InterstitialAdManager.adMobInterstitial.show(activity);
                } else {
                    activity.startActivity(new Intent(activity, ExitActivity.class));
                }
            } else {
                // Unknown ad type: leave without dismissing the loading helper
                return;
            }
        } else {
            activity.startActivity(new Intent(activity, ExitActivity.class));
        }
        // Reached on every branch except an unknown ad type, so the loading helper stays shown in
        // that case.
        activity.loadingHelper.dismiss();
    }
}
