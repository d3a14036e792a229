package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.facebook.ads.AdSize;
import com.gfxtoolsforpubg.toolsforpubg.Splash;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Places a banner in R.id.banner_container of the context, which must be an Activity. The network
 * is chosen from Splash.adData.
 */
public class BannerAdLoader {
    public Context context; // Context to initialize the ad view

    public BannerAdLoader(Context context) {
        this.context = context;
    } // Constructor to initialize the context

    public void loadBanner() {
        // Check if the context is not null and ad data is ready
        if (context != null && Splash.adReady) {
            // Any exception here, such as a non-Activity context or a missing container, is only
            // logged.
            try {
                // Check if ad type is AdMob
                if (Splash.adData.getMyadtype().equals("admob")) {
                    // The initialization result is ignored, and the banner load below does not
                    // wait for it.
                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // Do nothing after initialization
                        }
                    });

                    // Create a new AdView for AdMob banner
                    AdView adView = new AdView(context);
                    adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    adView.setAdUnitId(Splash.adData.getGbanner());

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    // The AdMob view is added to the container only after it loads. A failed load
                    // falls back to a Facebook banner with the fbanner ID.
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // If AdMob fails to load, load Facebook banner instead
                            RelativeLayout container = ((Activity) context).findViewById(R.id.banner_container);
                            com.facebook.ads.AdView fbBannerAd = new com.facebook.ads.AdView(
                                    context,
                                    Splash.adData.getFbanner(),
                                    AdSize.BANNER_HEIGHT_50
                            );
                            container.addView(fbBannerAd);
                            fbBannerAd.loadAd();
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLoaded() {
                            // Add AdMob banner to the container when ad loads successfully
                            RelativeLayout container = ((Activity) context).findViewById(R.id.banner_container);
                            container.addView(adView);
                        }
                    });
                } else if (Splash.adData.getMyadtype().equals("facebook")) {
                    // The Facebook banner is added to the container before it loads, unlike the
                    // AdMob path.
                    RelativeLayout container = ((Activity) context).findViewById(R.id.banner_container);
                    com.facebook.ads.AdView fbBannerAd = new com.facebook.ads.AdView(
                            context,
                            Splash.adData.getFbanner(),
                            AdSize.BANNER_HEIGHT_50
                    );
                    container.addView(fbBannerAd);
                    fbBannerAd.loadAd();
                }
            } catch (Exception e) {
                Log.e("error", "Something went wrong");
            }
        }
    }
}
