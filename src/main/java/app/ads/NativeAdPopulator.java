package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills the ad_unified layout with an AdMob native ad. It then replaces whatever fl_adplaceholder
 * held.
 */
public class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdActivity host; // Reference to the NativeAdActivity instance

    public NativeAdPopulator(NativeAdActivity host) {
        this.host = host;
    } // Constructor to initialize the host instance

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Check if the activity is in a valid state before proceeding
        if (host.isDestroyed() || host.isFinishing() || host.isChangingConfigurations()) {
            nativeAd.destroy(); // Release the new ad right away
            return;
        }

        // Destroy the previous ad if it exists to free up resources
        if (host.admobNativeAd != null) {
            host.admobNativeAd.destroy();
        }

        host.admobNativeAd = nativeAd; // Assign the new native ad to the host

        // Inflate the native ad layout
        ScrollView container = ((Activity) host.context).findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent and added to the container at the end.
        NativeAdView adContainer = (NativeAdView) LayoutInflater.from(host.context).inflate(R.layout.ad_unified, null);

        // Register the asset views of the native ad
        adContainer.setMediaView(adContainer.findViewById(R.id.ad_media));
        adContainer.setHeadlineView(adContainer.findViewById(R.id.ad_headline));
        adContainer.setBodyView(adContainer.findViewById(R.id.ad_body));
        adContainer.setCallToActionView(adContainer.findViewById(R.id.ad_call_to_action));
        adContainer.setIconView(adContainer.findViewById(R.id.ad_app_icon));
        adContainer.setPriceView(adContainer.findViewById(R.id.ad_price));
        adContainer.setStarRatingView(adContainer.findViewById(R.id.ad_stars));
        adContainer.setStoreView(adContainer.findViewById(R.id.ad_store));
        adContainer.setAdvertiserView(adContainer.findViewById(R.id.ad_advertiser));

        // Populate the ad details into the corresponding views
        ((TextView) adContainer.getHeadlineView())
                .setText(nativeAd.getHeadline());
        adContainer.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Handle body text
        if (nativeAd.getBody() == null) {
            adContainer.getBodyView().setVisibility(View.INVISIBLE); // Hide if no body text
        } else {
            adContainer.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adContainer.getBodyView())
                    .setText(nativeAd.getBody());
        }

        // Handle call-to-action button
        if (nativeAd.getCallToAction() == null) {
            adContainer.getCallToActionView().setVisibility(View.INVISIBLE); // Hide if no CTA
        } else {
            adContainer.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adContainer.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }

        // Handle icon view
        if (nativeAd.getIcon() == null) {
            adContainer.getIconView().setVisibility(View.GONE); // Hide if no icon image
        } else {
            ((ImageView) adContainer.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable()); // Set the icon image
            adContainer.getIconView().setVisibility(View.VISIBLE);
        }

        // Handle price view
        if (nativeAd.getPrice() == null) {
            adContainer.getPriceView().setVisibility(View.INVISIBLE); // Hide if no price
        } else {
            adContainer.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adContainer.getPriceView())
                    .setText(nativeAd.getPrice());
        }

        // Handle store view
        if (nativeAd.getStore() == null) {
            adContainer.getStoreView().setVisibility(View.INVISIBLE); // Hide if no store info
        } else {
            adContainer.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adContainer.getStoreView())
                    .setText(nativeAd.getStore());
        }

        // Handle star rating view
        if (nativeAd.getStarRating() == null) {
            adContainer.getStarRatingView().setVisibility(View.INVISIBLE); // Hide if no star rating
        } else {
            ((RatingBar) adContainer.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue()); // Set star rating
            adContainer.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Handle advertiser view
        if (nativeAd.getAdvertiser() == null) {
            adContainer.getAdvertiserView().setVisibility(View.INVISIBLE); // Hide if no advertiser info
        } else {
            ((TextView) adContainer.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adContainer.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Associate the native ad with the ad view
        adContainer.setNativeAd(nativeAd);

        // Remove previous ad views from the container and add the new one
        container.removeAllViews();
        container.addView(adContainer);

        // Dismiss the loading dialog once the ad is successfully populated
        host.loadingHelper.dismiss();
    }
}
