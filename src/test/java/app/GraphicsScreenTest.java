/*
 * Drives GraphicsFragment, as SecondActivity hosts it, under Robolectric by clicking radio
 * buttons, setting spinners and pressing accept. It checks which spinners lock, which values
 * presets force, what accept does at each stage and that spinner positions survive a pause and
 * resume. Most tests open the screen with Host.reset only, so no ads load. The accept test goes
 * through Host.mainScreen instead, so a config is served and Splash.adCount counts the
 * interstitial calls. Each opener sets the shared main field that spinner and pickPreset read.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.graphics.GraphicsFragment;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;
import com.gfxtoolsforpubg.toolsforpubg.SecondActivity;
import com.gfxtoolsforpubg.toolsforpubg.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The graphics screen, GraphicsFragment as SecondActivity hosts it, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsScreenTest {
    /**
     * The ten spinners the last test saves and restores; each needs at least two entries, since
     * position 1 is selected and read back.
     */
    private static final int[] SPINNERS = {R.id.spinnerGraphics, R.id.spinnerFps, R.id.spinnerMSAA, R.id.spinnerBl,
            R.id.spinnerRe, R.id.spinnerShadows, R.id.spinnerPresets, R.id.spinnerStyles, R.id.spinnerControls, R.id.spinnerGPU};

    private SecondActivity main;

    /** SecondActivity with no ads, as after a failed fetch. */
    private ActivityController<SecondActivity> openWithoutAds() {
        // Clears the Splash statics, so adReady is false and SecondActivity asks for no native ad.
        Host.reset();
        // setup runs create, start, resume and makes the activity visible.
        ActivityController<SecondActivity> screen = Robolectric.buildActivity(SecondActivity.class).setup();
        main = screen.get();
        return screen;
    }

    private Spinner spinner(int id) {
        return main.findViewById(id);
    }

    /** Picks a preset as a user would; the listener hears of it at the next layout. */
    private void pickPreset(int position) {
        spinner(R.id.spinnerPresets).setSelection(position);
        // run(50) idles the looper in 20 ms steps at 0, 20 and 40, so three steps and 60 ms in
        // all, enough for the posted selection callback to fire.
        Host.run(50);
    }

    /**
     * A locked spinner must be both disabled and unclickable, so both flags are checked.
     */
    private void assertUnlocked(boolean unlocked, int... ids) {
        for (int id : ids) {
            assertEquals(unlocked, spinner(id).isEnabled());
            assertEquals(unlocked, spinner(id).isClickable());
        }
    }

    @Test
    public void eachRegionChecksItselfAloneAndLiteLocksTheOptions() {
        openWithoutAds();
        int[] radios = {R.id.google_play, R.id.china, R.id.kr, R.id.vn, R.id.lite, R.id.beta};
        // Each tap must leave only the tapped radio checked, whichever was checked before.
        for (int tapped : radios) {
            main.findViewById(tapped).performClick();
            for (int radio : radios) {
                assertEquals(radio == tapped, ((RadioButton) main.findViewById(radio)).isChecked());
            }
            // Only lite locks these seven spinners; the FPS spinner stays unlocked for every
            // region.
            assertUnlocked(tapped != R.id.lite, R.id.spinnerPresets, R.id.spinnerGraphics, R.id.spinnerStyles,
                    R.id.spinnerMSAA, R.id.spinnerShadows, R.id.spinnerControls, R.id.spinnerGPU);
            assertUnlocked(true, R.id.spinnerFps);
        }
    }

    @Test
    public void presetsLockOrForceTheDependentSpinners() {
        openWithoutAds();
        // Preset 0 is selected when the screen opens, so shadows and MSAA start locked.
        assertUnlocked(false, R.id.spinnerShadows, R.id.spinnerMSAA); // preset 0 at start
        // setSelection works on a disabled spinner, so these non-zero positions give preset 0
        // something to reset later.
        spinner(R.id.spinnerShadows).setSelection(1);
        spinner(R.id.spinnerMSAA).setSelection(2);
        pickPreset(2);
        assertUnlocked(true, R.id.spinnerShadows, R.id.spinnerMSAA);

        pickPreset(0);
        assertUnlocked(false, R.id.spinnerShadows, R.id.spinnerMSAA);
        assertEquals(0, spinner(R.id.spinnerShadows).getSelectedItemPosition());
        assertEquals(0, spinner(R.id.spinnerMSAA).getSelectedItemPosition());

        // Setting spinnerRe and spinnerBl to 0 first shows that presets 4 and 5 force them to 2
        // and 1 on each pick.
        for (int preset : new int[]{4, 5}) {
            spinner(R.id.spinnerRe).setSelection(0);
            spinner(R.id.spinnerBl).setSelection(0);
            pickPreset(preset);
            assertEquals(2, spinner(R.id.spinnerRe).getSelectedItemPosition());
            assertEquals(1, spinner(R.id.spinnerBl).getSelectedItemPosition());
            assertUnlocked(true, R.id.spinnerShadows, R.id.spinnerMSAA, R.id.spinnerStyles);
        }
    }

    @Test
    public void acceptNeedsARegionAndAccessThenWritesAndLaunches() throws Exception {
        // Opens through Splash with the shipped config, so Splash.adCount starts at 1 and rises
        // with each interstitial call.
        main = Host.mainScreen();
        GraphicsFragment fragment = (GraphicsFragment) main.getSupportFragmentManager().findFragmentById(R.id.graphics_fragment);
        View accept = main.findViewById(R.id.accept);

        // With no region chosen, accept only shows a toast and asks for no permission.
        accept.performClick();
        assertNotNull(ShadowToast.getLatestToast()); // no region yet
        assertNull(shadowOf(main).getLastRequestedPermission());

        // Without access, accept asks for storage permission, keeps stage 0 and makes no
        // interstitial call, so adCount stays 1.
        main.findViewById(R.id.vn).performClick();
        accept.performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity; reading it here
        // consumes it, so later checks see only what later clicks start.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Host.nextStarted().getAction());
        assertEquals(0, fragment.stage);
        assertEquals(1, Splash.adCount);

        // Once access is granted, the first accept moves to stage 1, repaints the button and makes
        // one interstitial call.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        accept.performClick();
        assertEquals(1, fragment.stage);
        assertEquals(0xFF81C784, ((BitmapDrawable) accept.getBackground()).getBitmap().getPixel(0, 0)); // drawable/button
        assertEquals(2, Splash.adCount);
        assertFalse(main.isFinishing());

        // In stage 1 accept tries to open the region's app; none is started, yet the screen
        // finishes and adCount reaches 3.
        accept.performClick();
        assertNull(Host.nextStarted()); // no package by the region's (blank) name is installed
        assertTrue(main.isFinishing());
        assertEquals(3, Splash.adCount);
    }

    @Test
    public void spinnerPositionsSavedOnPauseAreRestoredOnResume() {
        // Positions set to 0 after the pause must be replaced by the ones saved at pause when the
        // screen resumes.
        ActivityController<SecondActivity> screen = openWithoutAds();
        for (int id : SPINNERS) {
            spinner(id).setSelection(1);
        }
        screen.pause();
        for (int id : SPINNERS) {
            spinner(id).setSelection(0);
        }
        screen.resume();
        for (int id : SPINNERS) {
            assertEquals(1, spinner(id).getSelectedItemPosition());
        }
    }
}
