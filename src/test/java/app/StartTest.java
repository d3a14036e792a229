/*
 * Launches Splash by its launcher intent under each kind of config (shipped, changed, for another
 * app, unreachable) and follows it to the next started activity, which must be SecondActivity. It
 * then checks the Splash statics and the interstitial log lines that shown collects. Each test
 * serves its own config, and Host.serve and Host.reset clear the shared statics first.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ads.InterstitialAdManager;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The start job: every path from Splash, as launched, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Joins the message of each AdStandIn log line into newline-ended lines; "" when no
     * interstitial was logged.
     */
    private static String shown() {
        StringBuilder shown = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) {
            shown.append(item.msg).append('\n');
        }
        return shown.toString();
    }

    /** Launches Splash and follows it to the next screen, which must be the graphics screen. */
    private static void launchToGraphicsScreen() {
        // follow runs the looper until Splash starts an activity, for up to 10 seconds.
        Host.launch();
        Activity main = Host.follow();
        assertEquals(SecondActivity.class, main.getClass());
        assertNotNull(main.findViewById(R.id.spinnerPresets));
    }

    @Test
    public void admobConfigShowsItsInterstitialAtSplashThenOpensTheGraphicsScreen() throws Exception {
        // The shipped data picks AdMob; its interstitial is shown and dismissed, adState ends at 2
        // and the counter is 3.
        Host.serve(ConfigServer.DATA);
        launchToGraphicsScreen();
        assertEquals("AdMob interstitial admob-interstitial shown, then dismissed\n", shown());
        assertEquals(2, Splash.adState);
        assertEquals(3, Splash.adData.getCounter());
        // AdMobDismissCallback loads a fresh interstitial for later shows
        Host.runUntil(() -> InterstitialAdManager.adMobInterstitial != null);
        assertEquals("admob", Splash.adType);
    }

    @Test
    public void admobInterstitialThatFailsToShowAtSplashStillOpensTheGraphicsScreen() throws Exception {
        Host.serve(ConfigServer.DATA);
        // opened and left before the config arrives (these steps don't run the main looper)
        Robolectric.buildActivity(Splash.class).create().start().resume().pause().stop();
        assertEquals(SecondActivity.class, Host.follow().getClass());
        assertEquals("AdMob interstitial admob-interstitial failed to show\n", shown());
        assertEquals(2, Splash.adState);
    }

    @Test
    public void admobLoadFailureShowsTheFacebookInterstitial() throws Exception {
        // A blank ginter makes the AdMob load fail, so the Facebook interstitial is shown and
        // adType becomes "facebook".
        Host.serveShipped("ginter", "");
        launchToGraphicsScreen();
        assertEquals("Facebook interstitial facebook-interstitial shown, then dismissed\n", shown());
        assertEquals("facebook", Splash.adType);
        assertEquals(2, Splash.adState);
        assertTrue(Splash.adReady);
    }

    @Test
    public void facebookLoadErrorAtSplashOpensTheGraphicsScreenAtOnce() throws Exception {
        // With both interstitial ids blank no ad is shown, and adState still ends at 2.
        Host.serveShipped("ginter", "", "finter", "");
        launchToGraphicsScreen();
        assertEquals("", shown());
        assertEquals(2, Splash.adState);
    }

    @Test
    public void fetchFailureShowsTheErrorAndOpensTheGraphicsScreen() {
        Host.reset();
        // Only the statics are reset and no server runs; the failed fetch shows a toast and leaves
        // adReady false.
        System.setProperty("ads.configUrl", "http://127.0.0.1:1/"); // nothing listens there
        launchToGraphicsScreen();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(Splash.adReady);
    }

    @Test
    public void noConfigOrAnUnknownAdTypeMeansNoAds() throws Exception {
        // The data file holds a config only for another package, so the fetch for this app finds
        // none and adData stays null.
        Path noConfigForTheApp = Files.createTempFile("configs", ".json");
        Files.writeString(noConfigForTheApp, "{\"another.app\": {\"myadtype\": \"admob\"}}");
        Host.serve(noConfigForTheApp);
        Files.delete(noConfigForTheApp);
        launchToGraphicsScreen();
        assertFalse(Splash.adReady);
        assertNull(Splash.adData);

        // An unknown myadtype leaves adReady false and loads no interstitial of either network.
        Host.serveShipped("myadtype", "unity");
        launchToGraphicsScreen();
        assertFalse(Splash.adReady);
        assertNull(InterstitialAdManager.adMobInterstitial);
        assertNull(InterstitialAdManager.facebookInterstitial);
        assertEquals("", shown());
    }
}
