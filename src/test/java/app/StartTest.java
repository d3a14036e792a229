package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: Splash, as launched, fetches its config and moves on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchReachesTheGraphicsScreen() throws Exception {
        Host.serve(ConfigServer.DATA);
        Host.launch();
        Activity main = Host.follow();
        assertEquals(SecondActivity.class, main.getClass());
        assertNotNull(main.findViewById(R.id.spinnerPresets));
        assertNotNull(main.findViewById(R.id.accept));
    }
}
