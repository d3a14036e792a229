package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gfxtoolsforpubg.toolsforpubg.ExitActivity;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows AdMob or Facebook interstitials. The loaded ads and Splash state are static and
 * shared by all instances. Splash.adState is 0 until the first ad is handled, 1 while that ad is
 * showing, and 2 once SecondActivity has been started.
 */
public class InterstitialAdManager {
    public AlertDialog loadingDialog; // Dialog to show when loading interstitial ad
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial; // AdMob interstitial ad object
    public static InterstitialAd facebookInterstitial; // Facebook interstitial ad object
    public Context context; // Context to interact with the application resources
    public InterstitialAdListener fbListener; // Listener for Facebook ad events

    // Constructor to initialize the context
    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    // Method to show the interstitial ad
    public void showInterstitial() {
        if (Splash.adReady) { // Check if ad is ready to show
            // Shows only on every counter-th call. adCount resets to 1 after a show and grows on
            // each skipped call. With counter 3, two calls are skipped between shows.
            if (Splash.adData.getCounter() == Splash.adCount) { // Check if ad view frequency counter is met
                if (context != null) { // Check if context is not null
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    builder.setView(inflater.inflate(R.layout.custom_dialog, null));
                    builder.setCancelable(false);
                    loadingDialog = builder.create();
                    // A transparent window background leaves only the custom_dialog layout
                    // visible.
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadingDialog.show();
                }

                // Show interstitial based on ad type (AdMob or Facebook)
                if (Splash.adType.equals("admob")) {
                    if (adMobInterstitial != null) {
                        Splash.adCount = 1;
                        adMobInterstitial.show((Activity) context);
                        // Delay the dismissal of the loading dialog
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 2000); // 2-second delay
                    } else {
                        // Nothing is shown on this call. adCount keeps its value, so the next call
                        // matches again.
                        loadAdMobInterstitial(); // If ad is not ready, load a new one
                        dismissLoadingDialog();
                    }
                } else if (Splash.adType.equals("facebook")) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        Splash.adCount = 1;
                        facebookInterstitial.show();
                        // Delay the dismissal of the loading dialog
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 2000); // 2-second delay
                    } else {
                        loadFacebookInterstitial(); // If ad is not ready, load a new one
                        dismissLoadingDialog();
                    }
                }
            } else {
                Splash.adCount = Splash.adCount + 1; // Increment the ad view counter
            }
        }
    }

    // Method to load AdMob interstitial ad
    public final void loadAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Splash.adData.getGinter(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                // Successfully loaded AdMob ad
                InterstitialAdManager.adMobInterstitial = loadedAd;
                // adType follows the network that last loaded, so later shows use the network that
                // has an ad.
                Splash.adType = "admob"; // Set ad type to AdMob
                if (Splash.adState == 0) { // Check ad state and show the ad if not already shown
                    Splash.adState = 1;
                    adMobInterstitial.show((Activity) context); // Show the ad
                }
                // Set a full-screen content callback
                loadedAd.setFullScreenContentCallback(new AdMobDismissCallback(InterstitialAdManager.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Failed to load AdMob ad, switch to Facebook interstitial
                InterstitialAdManager.adMobInterstitial = null;
                // Falls back to Facebook. A Facebook failure does not fall back any further.
                loadFacebookInterstitial(); // Load Facebook interstitial
            }
        });
    }

    // Method to load Facebook interstitial ad
    public final void loadFacebookInterstitial() {
        Splash.adType = "facebook"; // Set ad type to Facebook
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy(); // Release the ad that the new one replaces
        }
        facebookInterstitial = new InterstitialAd(context, Splash.adData.getFinter());
        fbListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // At splash, a load error goes straight to SecondActivity. Errors after that stage
                // are ignored.
                if (Splash.adState == 0) { // If no ad was shown
                    Splash.adState = 2;
                    context.startActivity(new Intent(context, SecondActivity.class)); // Start next activity
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (Splash.adState == 0) { // If ad is loaded, show it
                    Splash.adState = 1;
                    facebookInterstitial.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Do nothing when ad is clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Do nothing when ad impression occurs
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Dismiss the loading dialog when the ad is displayed
                dismissLoadingDialog();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The exit flag wins and returns before reloading, since the app is leaving.
                if (Splash.exitAfterAd == 1) { // If exiting after ad
                    Splash.exitAfterAd = 0;
                    context.startActivity(new Intent(context, ExitActivity.class)); // Start exit activity
                    return;
                } else if (Splash.adState == 1) { // If next screen not opened yet
                    Splash.adState = 2;
                    context.startActivity(new Intent(context, SecondActivity.class)); // Start next activity
                }
                // Load another interstitial ad
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(fbListener)
                                .build());
            }
        };
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(fbListener)
                        .build());
    }

    // Method to dismiss the loading dialog
    public void dismissLoadingDialog() {
        // Any exception from dismissing is only logged.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss(); // Dismiss the dialog if it's showing
            }
        } catch (Exception e) {
            Log.e("error", "Loading Dialog Not Working");
        }
    }
}
