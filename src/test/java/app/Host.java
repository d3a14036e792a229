package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ads.InterstitialAdManager;
import app.ads.RetrofitClient;

import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import configserver.ConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and LaunchApp: the config server replacement, the launcher intent,
 * the main looper running in step with the clock, and each started activity opened in turn.
 */
public final class Host {
    public static ConfigServer server;

    private Host() {
    }

    /** Resets the app's shared state; serves the configs of the data file from a new server. */
    public static void serve(Path dataFile) throws IOException {
        reset();
        if (server != null) {
            server.stop();
        }
        server = new ConfigServer(dataFile);
        System.setProperty("ads.configUrl", server.url());
    }

    /** Serves the shipped config of the app's package with some fields changed (name, value, ...). */
    public static void serveShipped(String... changes) throws IOException {
        JsonObject config = JsonParser.parseString(Files.readString(ConfigServer.DATA)).getAsJsonObject()
                .getAsJsonObject(app().getPackageName());
        for (int i = 0; i < changes.length; i += 2) {
            config.addProperty(changes[i], changes[i + 1]);
        }
        Path dataFile = Files.createTempFile("configs", ".json");
        Files.writeString(dataFile, "{\"" + app().getPackageName() + "\": " + config + "}");
        serve(dataFile);
        Files.delete(dataFile); // read at the server's start
    }

    /** Resets the Splash statics, the loaded interstitials and the Retrofit instance. */
    public static void reset() {
        Splash.exitAfterAd = 0;
        Splash.adState = 0;
        Splash.adReady = false;
        Splash.adData = null;
        Splash.adType = "";
        Splash.adCount = 1;
        InterstitialAdManager.adMobInterstitial = null;
        InterstitialAdManager.facebookInterstitial = null;
        RetrofitClient.retrofit = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app by its manifest's launcher intent. */
    public static Activity launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for a while, its clock in step with real time (network answers come in). */
    public static void run(long millis) {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void runUntil(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            run(20);
        }
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Serves the shipped config with the changes, launches the app and opens the main screen. */
    public static SecondActivity mainScreen(String... changes) throws IOException {
        serveShipped(changes);
        launch();
        SecondActivity main = (SecondActivity) follow();
        run(100);
        return main;
    }

    /** Runs the main looper until the app starts an activity, and opens it. */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = nextStarted()) != null);
        return open(next[0]);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
