package app.graphics;

import android.content.Intent;
import android.widget.Toast;

import app.ads.InterstitialAdManager;

import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;
import com.gfxtoolsforpubg.toolsforpubg.Utils.AdsModelClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the ad config in Splash statics and preloads the interstitial of the configured network.
 * On failure, or without a config of a known network, it skips ads and opens SecondActivity.
 */
public class SplashConfigCallback implements Callback<AdsModelClass> {
    public final Splash splash; // Reference to the Splash instance

    public SplashConfigCallback(Splash splash) {
        this.splash = splash;
    } // Constructor to initialize the splash instance

    @Override
    public void onResponse(Call<AdsModelClass> call, Response<AdsModelClass> response) {
        // Set first so the check below passes whenever a body arrives. It goes back to false when
        // the body is null or names no known network.
        Splash.adReady = true;
        Splash.adData = response.body();
        if (Splash.adData == null) {
            // Handle case where adData is null
            Splash.adReady = false; // Mark ads as not ready
        } else {
            // Load the interstitial of the configured ad network
            InterstitialAdManager manager = splash.interstitialManager;
            if (Splash.adReady) {
                if (Splash.adData.getMyadtype().equals("admob")) {
                    manager.loadAdMobInterstitial();
                } else if (Splash.adData.getMyadtype().equals("facebook")) {
                    manager.loadFacebookInterstitial();
                } else {
                    Splash.adReady = false; // Any other ad type means no ads
                }
            }
        }
        if (!Splash.adReady) {
            splash.startActivity(new Intent(splash, SecondActivity.class)); // No ads: go on as on failure
        }
    }

    @Override
    public void onFailure(Call<AdsModelClass> call, Throwable t) {
        Splash.adReady = false; // Mark ads as not ready
        Toast.makeText(splash, t.getMessage(), Toast.LENGTH_SHORT).show(); // Show the error message
        splash.startActivity(new Intent(splash, SecondActivity.class)); // Navigate to SecondActivity in case of failure
    }
}
