/*
 * Loads a Facebook native ad with the fnative ID from Splash.adData. When the ad arrives, it
 * inflates native_ad_layout into the native_ad_container of the caller's screen, fills the text
 * and AdChoices views, and registers the title and call-to-action for clicks. The class extends
 * Activity but works through a context handed in by its caller, and every view lookup casts that
 * context to Activity. That context must therefore be an Activity whose layout holds
 * native_ad_container. Splash.adData must be set before loadNativeAd runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.graphics.ads.loading.LoadingDialogHelper;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivity extends Activity {

    /**
     * Set from outside by NativeAdPopulator, which destroys the previous value before replacing
     * it; nothing in this class reads it.
     */
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    /**
     * The current Facebook ad; onAdLoaded compares the delivered ad against it so a callback for a
     * replaced ad is dropped.
     */
    public NativeAd fbNativeAd;
    /**
     * Used for inflation and view lookups instead of this activity itself; the Activity casts fail
     * if another kind of Context is passed.
     */
    public Context context;

    /**
     * Replaced on each successful load by a newly inflated native_ad_layout.
     */
    public LinearLayout adContainer;
    public NativeAdLayout fbNativeAdLayout;
    /**
     * Shared with NativeAdPopulator, which also dismisses it after filling an AdMob native ad.
     */
    public LoadingDialogHelper loadingHelper;

    public NativeAdActivity(Context context) {
        this.context = context;
        loadingHelper = new LoadingDialogHelper(context);
    }

    /**
     * Creates a new NativeAd on each call and replaces fbNativeAd, so a callback still pending for
     * an earlier ad is ignored. NativeAdLoadListener calls this again after an AdMob load failure.
     */
    public void loadNativeAd() {
        // Instantiate a NativeAd object.
        fbNativeAd = new NativeAd(context, Splash.adData.getFnative());
        // Built per call; the callbacks read the fbNativeAd field at callback time rather than the
        // local ad created above.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // The error path only dismisses the loading helper; no retry or fallback happens
                // here.
                loadingHelper.dismiss();
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Dismissed before the staleness check, so even an ignored ad closes the dialog.
                loadingHelper.dismiss();
                // Ignore an ad that is not the current one
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }

                // Unregister last ad
                fbNativeAd.unregisterView();

                // Add the Ad view into the ad container.
                fbNativeAdLayout = ((Activity) context).findViewById(R.id.native_ad_container);
                // Inflating with the container as root but attachToRoot false returns the
                // LinearLayout itself with layout params from the container, and the next step
                // adds it by hand.
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflate the Ad view.
                adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, fbNativeAdLayout, false);
                fbNativeAdLayout.addView(adContainer);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
                // AdOptionsView needs both the ad and the NativeAdLayout; clearing the container
                // keeps the icon as its only child at index 0.
                AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, fbNativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
                // Each lookup expects native_ad_layout to hold the id; a missing one yields null
                // and the setText calls below throw.
                TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                nativeAdBody.setText(fbNativeAd.getAdBodyText());
                nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout, and its text
                // is set either way.
                nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                // Create a click listener for the media.
                FrameLayout mediaViewFrameLayout = adContainer.findViewById(R.id.frm_media);
                // MediaClickListener does nothing in onClick, so taps on the media frame are taken
                // without any action.
                mediaViewFrameLayout.setOnClickListener(new MediaClickListener(NativeAdActivity.this));

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the title and call-to-action go in the clickable list; the media and icon
                // views are passed to registerViewForInteraction separately.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                fbNativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);

                Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FBAudienceNetwork", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FBAudienceNetwork", "Native ad impression logged!");
            }
        };

        // Request an ad
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

}
