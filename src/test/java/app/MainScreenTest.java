/*
 * Opens SecondActivity through Host.mainScreen with the shipped config changed field by field,
 * then checks which ad view lands in each container, when accept shows an interstitial and how
 * back leads to ExitActivity. Each mainScreen call resets the Splash statics and serves a new
 * config, so one test can loop over networks. Ads are told apart by their view class and the text
 * they carry, such as "admob-banner", and shown interstitials by one log line each under the tag
 * AdStandIn.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.ads.InterstitialAdManager;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.gfxtoolsforpubg.toolsforpubg.ExitActivity;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The main screen's ads and the exit, on SecondActivity as opened after the splash. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The only view in the container, and the text of its view with the given id. */
    private static String adIn(Activity activity, int containerId, Class<?> type, int textId) {
        // Exactly one child is required, so a second ad added to the container fails the test.
        ViewGroup container = activity.findViewById(containerId);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals(type, ad.getClass());
        // A textId of 0 reads the ad view itself as the TextView; otherwise its child with that
        // id.
        return ((TextView) (textId == 0 ? ad : ad.findViewById(textId))).getText().toString();
    }

    @Test
    public void bannerOfTheConfiguredNetworkOrFacebookOnAdMobFailure() throws Exception {
        // A blank gbanner makes the AdMob banner fail, so the Facebook banner fills the container;
        // myadtype "facebook" goes to Facebook directly.
        assertEquals("admob-banner", adIn(Host.mainScreen(), R.id.banner_container, com.google.android.gms.ads.AdView.class, 0));
        assertEquals("facebook-banner",
                adIn(Host.mainScreen("gbanner", ""), R.id.banner_container, com.facebook.ads.AdView.class, 0));
        assertEquals("facebook-banner",
                adIn(Host.mainScreen("myadtype", "facebook"), R.id.banner_container, com.facebook.ads.AdView.class, 0));
    }

    @Test
    public void nativeAdOfTheConfiguredNetworkOrFacebookOnAdMobFailure() throws Exception {
        // A Facebook native ad fills native_ad_container and leaves fl_adplaceholder empty; an
        // AdMob one does the opposite.
        Activity main = Host.mainScreen("myadtype", "facebook");
        assertEquals("facebook-native", adIn(main, R.id.native_ad_container, android.widget.LinearLayout.class, R.id.native_ad_title));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildCount());

        main = Host.mainScreen();
        assertEquals("admob-native", adIn(main, R.id.fl_adplaceholder,
                com.google.android.gms.ads.nativead.NativeAdView.class, R.id.ad_headline));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());

        // A blank gnative makes the AdMob native load fail, which falls back to the Facebook
        // native ad.
        main = Host.mainScreen("gnative", "");
        assertEquals("facebook-native", adIn(main, R.id.native_ad_container, android.widget.LinearLayout.class, R.id.native_ad_title));
    }

    @Test
    public void everyThirdAcceptShowsTheInterstitialWithTheLoadingDialog() throws Exception {
        for (String network : new String[]{"admob", "facebook"}) {
            SecondActivity main = Host.mainScreen("myadtype", network);
            // Access is granted and a region chosen so that each accept reaches the interstitial
            // call.
            shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            main.findViewById(R.id.google_play).performClick();
            // Clears the log so the interstitial shown at splash is not counted.
            ShadowLog.clear();
            View accept = main.findViewById(R.id.accept);
            accept.performClick();
            accept.performClick();
            // With the shipped counter of 3, adCount goes 1, 2, 3 over two calls with no show; the
            // third call shows the ad and sets it back to 1.
            assertEquals(3, Splash.adCount); // two calls skipped
            assertTrue(ShadowLog.getLogsForTag("AdStandIn").isEmpty());

            accept.performClick();
            AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(loading.isShowing());
            // Runs the looper 2100 ms, 105 steps of 20 ms, within which the loading dialog must be
            // dismissed.
            Host.run(2100);
            assertFalse(loading.isShowing());
            assertEquals(network, Splash.adType);
            assertEquals(1, Splash.adCount);
            assertEquals(1, ShadowLog.getLogsForTag("AdStandIn").size());
        }

        // After a Facebook load error (no fill at splash) the matching call asks for a new ad
        SecondActivity main = Host.mainScreen("myadtype", "facebook", "finter", "");
        main.findViewById(R.id.google_play).performClick();
        // Keeps the Facebook interstitial whose load failed at splash; the third accept, the
        // matching call, must replace it with a new object.
        Object failed = InterstitialAdManager.facebookInterstitial;
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.accept).performClick();
        }
        assertNotSame(failed, InterstitialAdManager.facebookInterstitial);
    }

    @Test
    public void backShowsALoadedInterstitialBeforeTheExitOrExitsAtOnce() throws Exception {
        // "none" is no known network, so no interstitial loads and the wait condition holds at
        // once.
        for (String type : new String[]{"admob", "facebook", "none"}) {
            SecondActivity main = Host.mainScreen("myadtype", type);
            Host.runUntil(() -> InterstitialAdManager.adMobInterstitial != null || type.equals("none")
                    || InterstitialAdManager.facebookInterstitial.isAdLoaded());
            ShadowLog.clear();
            // Called directly, so the loading dialog is already showing when this returns.
            main.onBackPressed();
            assertTrue(main.loadingHelper.dialog.isShowing());
            // Runs the looper until ExitActivity starts; ExitActivity calls finishAffinity in
            // onCreate, so it is finishing when opened.
            Activity exit = Host.follow();
            assertEquals(ExitActivity.class, exit.getClass());
            // One AdStandIn line means the loaded interstitial was shown before the exit; "none"
            // has none, and exitAfterAd is back to 0 either way.
            assertEquals(type.equals("none") ? 0 : 1, ShadowLog.getLogsForTag("AdStandIn").size());
            assertEquals(0, Splash.exitAfterAd);
            assertFalse(main.loadingHelper.dialog.isShowing());
            assertTrue(exit.isFinishing());
        }

        // An interstitial that fails to show, as the user leaves at once, still leads to the exit
        SecondActivity main = Host.mainScreen();
        Host.runUntil(() -> InterstitialAdManager.adMobInterstitial != null);
        main.onBackPressed();
        // Pausing right after back makes the interstitial fail to show, yet ExitActivity still
        // starts and exitAfterAd returns to 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertEquals(ExitActivity.class, Host.follow().getClass());
        assertEquals(0, Splash.exitAfterAd);
    }
}
