package com.gfxtoolsforpubg.toolsforpubg;

import android.app.Activity;
import android.os.Bundle;

import app.ads.AdsApi;
import app.ads.InterstitialAdManager;
import app.ads.RetrofitClient;
import app.graphics.SplashConfigCallback;

import com.gfxtoolsforpubg.toolsforpubg.Utils.AdsModelClass;

import java.io.UnsupportedEncodingException;

/**
 * Launcher screen. It fetches the ad config for its own package name; SplashConfigCallback and the
 * interstitial callbacks then move on to SecondActivity. The statics hold the ad state that the
 * other screens share.
 */
public class Splash extends Activity {
    public static int exitAfterAd = 0; // 1 while the interstitial shown on exit is up
    public static int adState = 0; // 0 before the splash interstitial, 1 while it shows, 2 after
    public static boolean adReady = false; // true once a config with an ad network has arrived
    public static AdsModelClass adData; // The fetched ad config
    public static String adType = ""; // Network of the last loaded interstitial
    public static int adCount = 1; // Calls of showInterstitial since the last show

    public InterstitialAdManager interstitialManager = new InterstitialAdManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            RetrofitClient.getRetrofit().create(AdsApi.class).fetchAdConfig(getPackageName())
                    .enqueue(new SplashConfigCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
