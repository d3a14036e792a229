package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

/**
 * Starts the app as Android would, under Robolectric: the config server replacement answers from
 * stubs/configserver/configs.json, Splash opens by the manifest's launcher intent, the main looper
 * runs, and each activity that the app starts opens in turn. Each screen is printed as it opens,
 * with the ad stand-ins' and the app's log lines and toasts between them. Not a test: run it with
 * mvn -B -ntp test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Host.serve(ConfigServer.DATA);
        System.out.println("config server replacement at " + Host.server.url());
        print(Host.launch());
        int logs = 0;
        String toast = null;
        // Follows the app until it has been quiet for three seconds
        for (int quiet = 0; quiet < 150; quiet++) {
            Host.run(20);
            for (; logs < ShadowLog.getLogs().size(); logs++) {
                ShadowLog.LogItem item = ShadowLog.getLogs().get(logs);
                if (item.tag.equals("AdStandIn") || item.tag.equals("TAG")) {
                    System.out.println("log: " + item.msg);
                    quiet = 0;
                }
            }
            if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
                quiet = 0;
            }
            Intent next = Host.nextStarted();
            if (next != null) {
                print(Host.open(next));
                quiet = 0;
            }
        }
        Host.server.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() > 0) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof Spinner) {
            line += " [" + ((Spinner) view).getSelectedItem() + "]";
        }
        System.out.println(line + (view.isEnabled() ? "" : " (locked)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
