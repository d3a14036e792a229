/*
 * Builds the main screen: the layout, a loading dialog, a banner and, once Splash has marked a
 * config ready, a native ad from the configured network. Splash.adReady and Splash.adData are
 * shared statics that Splash fills before this screen opens. Back shows the loading dialog and
 * hands the exit to ExitAfterAdTask.
 */
package com.gfxtoolsforpubg.toolsforpubg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdLoader;
import app.ads.NativeAdActivity;
import app.ads.NativeAdLoadListener;
import app.ads.NativeAdPopulator;
import app.graphics.ExitAfterAdTask;
import app.graphics.ads.loading.LoadingDialogHelper;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Main screen: the graphics settings (GraphicsFragment in the layout), a banner and a native ad.
 * Back leaves through ExitAfterAdTask.
 */
public class SecondActivity extends AppCompatActivity {
    /**
     * Created in onCreate, before any back press can reach onBackPressed; the tests also read its
     * dialog.
     */
    public LoadingDialogHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        loadingHelper = new LoadingDialogHelper(this);
        new BannerAdLoader(this).loadBanner();
        // Splash.adData is read only when adReady is set; with no config for the app it stays null
        // and adReady false.
        if (Splash.adReady) {
            NativeAdActivity nativeAds = new NativeAdActivity(this);
            // A myadtype other than "admob" or "facebook" requests no native ad.
            if (Splash.adData.getMyadtype().equals("admob")) {
                // A failed AdMob load falls back to a Facebook native ad (NativeAdLoadListener)
                new AdLoader.Builder(this, Splash.adData.getGnative())
                        .forNativeAd(new NativeAdPopulator(nativeAds))
                        .withAdListener(new NativeAdLoadListener(nativeAds))
                        .build()
                        .loadAd(new AdRequest.Builder().build());
            } else if (Splash.adData.getMyadtype().equals("facebook")) {
                nativeAds.loadNativeAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        loadingHelper.show();
        // The task runs on a later turn of the main looper, after this method returns;
        // super.onBackPressed is not called, so the screen stays open until that task acts.
        new Handler(Looper.getMainLooper()).post(new ExitAfterAdTask(this));
    }
}
