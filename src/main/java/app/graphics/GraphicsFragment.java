/*
 * Lets the user pick a game region, choose graphics, frame-rate and related options on spinners,
 * and then patch settings files in external storage before launching the matching app. A region
 * radio listener sets the three file names and modeIndex, decides which spinners are usable, and
 * marks regionChosen; the accept listener does nothing useful until then. The first accept press
 * rewrites entries in the config file through replaceSetting, using the shadow, MSAA and
 * frame-rate helpers, copies asset files into storage, and moves stage to 1. The next press
 * launches the app package chosen by modeIndex and finishes the activity. Spinner positions are
 * saved to shared preferences on pause and restored on resume, and every key, value, file and
 * package name comes from StringDecoder by index.
 */
package app.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.ads.InterstitialAdManager;
import app.graphics.ads.access.AccessChecker;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Keeps all of its state in public fields that the inner listener classes share through
 * GraphicsFragment.this; the view fields stay null until onViewCreated fills them, so no listener
 * can run before that.
 */
public class GraphicsFragment extends Fragment {
    /**
     * Disabled at the start of onViewCreated and enabled only once every listener is attached;
     * after the first accept press that completes without an exception, its text and background
     * change to mark the second stage.
     */
    public AppCompatButton acceptButton;
    /**
     * Each spinner's selected position picks the decoded value written for its setting; the
     * handlers match positions against fixed numbers, so reordering a spinner's entries changes
     * what gets written.
     */
    public Spinner graphicsSpinner;
    public Spinner fpsSpinner;
    public Spinner msaaSpinner;
    public Spinner bloomSpinner;
    public Spinner reflectionSpinner;
    public Spinner shadowsSpinner;
    public Spinner presetSpinner;
    public Spinner stylesSpinner;
    /**
     * Position 0 or 1 sets optionFlag to false or true in the accept handler; any other position
     * leaves optionFlag as it was.
     */
    public Spinner controlsSpinner;
    public Spinner gpuSpinner;
    /**
     * Starts false in onViewCreated and becomes true only in a region listener. The accept handler refuses to
     * go on while it is false, which also ensures the file name fields and modeIndex have been set
     * before any write.
     */
    public Boolean regionChosen;
    /**
     * Path suffix under the external storage root for the file that replaceSetting reads and
     * rewrites; only a region listener sets it, and the accept handler checks regionChosen before
     * any write, so it is set by the time it is used.
     */
    public String configFileName;
    /**
     * Path suffix that copyAssetToStorage writes to, replacing whatever file is already there.
     */
    public String targetFileName;
    /**
     * Path suffix that copyDefaultConfig writes to; it is null until a region listener runs.
     */
    public String defaultFileName;
    /**
     * The six region radios are kept mutually exclusive by hand: each region listener checks its
     * own button and unchecks the other five.
     */
    public RadioButton googlePlayRadio;
    public RadioButton chinaRadio;
    public RadioButton krRadio;
    public RadioButton vnRadio;
    public RadioButton liteRadio;
    public RadioButton betaRadio;

    /**
     * Set to false in onViewCreated and refreshed from the controls spinner on an accept press
     * that writes the full settings; when true, the frame-rate branches that test it skip the
     * asset copy. It is unboxed in writeFpsSettings, so it must not be null by then.
     */
    public Boolean optionFlag;
    /**
     * Values 1 to 6 belong to the Google Play, China, Kr, Vn, Lite and Beta listeners in that
     * order; it decides which entries are written and which package is launched, and it starts at
     * 1 before any region is picked.
     */
    public int modeIndex = 1;
    /**
     * At 0 the next accept press writes the settings; at 1, set only when a write pass ends
     * without an exception, the next press launches the app. Nothing in this class sets it back to
     * 0.
     */
    public int stage = 0;
    /**
     * Read again from getActivity on every accept press; when it is null, both stages return
     * without writing or launching anything.
     */
    public Context context;

    /**
     * Both helpers are built again on each accept press while context is non-null, so they are
     * tied to the current activity; they stay null until the first press.
     */
    public AccessChecker accessChecker;
    public InterstitialAdManager interstitialManager;

    /**
     * Opened in onViewCreated; onPause and onResume use it directly, so they depend on
     * onViewCreated having reached that step.
     */
    public SharedPreferences preferences;

    /**
     * Copies the asset at decoded index 198 byte for byte to external storage at defaultFileName,
     * replacing any file there. The 1 KB buffer only sets the chunk size: a 2500-byte asset moves
     * as reads of 1024, 1024 and 452 bytes. Both streams close through try-with-resources, and any
     * error, such as a missing asset or a path that cannot be written, is printed and ignored.
     */
    public void copyDefaultConfig() {
        try (InputStream inputStream = getActivity().getAssets().open(StringDecoder.decodeString(198));
             FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + defaultFileName)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the two-step accept flow; stage picks the step, and regionChosen must be true before
     * either step runs.
     */
    public class AcceptClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Package for modeIndex 1; the launch branch below replaces it for modes 2 to 6.
            String packageName = StringDecoder.decodeString(2);
            // getActivity returns null while the fragment is detached, and both stages then return
            // early through the context checks below.
            GraphicsFragment.this.context = GraphicsFragment.this.getActivity();
            if (GraphicsFragment.this.context != null){
                GraphicsFragment.this.accessChecker = new AccessChecker(GraphicsFragment.this.context);
                GraphicsFragment.this.interstitialManager = new InterstitialAdManager(GraphicsFragment.this.context);
            }
            // Checked before the stage, so without a region only the toast appears: nothing is
            // written and nothing is launched.
            if (!GraphicsFragment.this.regionChosen){
                Toast.makeText(GraphicsFragment.this.getActivity(), StringDecoder.decodeString(10), Toast.LENGTH_SHORT).show();
                return;
            }
            // Second press: launch the app for the chosen region.
            if (GraphicsFragment.this.stage == 1){
                try {
                    if (GraphicsFragment.this.context == null){
                        return;
                    }
                    // When hasAccess returns false the press ends here and stage stays 1, so a
                    // later press tries the launch again.
                    if (!GraphicsFragment.this.accessChecker.hasAccess()){
                        return;
                    }
                    // For example, modeIndex 4 swaps in the package at decoded index 5, while
                    // modeIndex 1 keeps index 2.
                    if (GraphicsFragment.this.modeIndex == 2){
                        packageName = StringDecoder.decodeString(3);
                    }
                    if (GraphicsFragment.this.modeIndex == 3){
                        packageName = StringDecoder.decodeString(4);
                    }
                    if (GraphicsFragment.this.modeIndex == 4){
                        packageName = StringDecoder.decodeString(5);
                    }
                    if (GraphicsFragment.this.modeIndex == 5){
                        packageName = StringDecoder.decodeString(6);
                    }
                    if (GraphicsFragment.this.modeIndex == 6){
                        packageName = StringDecoder.decodeString(7);
                    }
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity; in that case nothing starts, but the activity is
                    // still finished below.
                    Intent launchIntent = GraphicsFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);

                    if (launchIntent != null) {
                        GraphicsFragment.this.startActivity(launchIntent);
                    }
                    // finish is called before the interstitial is requested, so the ad request is
                    // made while the activity is already finishing.
                    GraphicsFragment.this.getActivity().finish();
                    GraphicsFragment.this.interstitialManager.showInterstitial();
                }
                catch (Exception e){
                    // Any exception in this step is logged with a fixed message only; the
                    // exception and its stack trace are not passed to Log.
                    Log.e("error", "Something went wrong");
                }
            }
            else{
                // First press: write settings for the current spinner positions, then move to the
                // launch stage.
                try {
                    if (GraphicsFragment.this.context == null){
                        return;
                    }
                    if (!GraphicsFragment.this.accessChecker.hasAccess()){
                        return;
                    }

                    // Every mode except 5 gets the full write; mode 5 takes the else branch and
                    // gets only the frame-rate entries.
                    if (GraphicsFragment.this.modeIndex == 1 || GraphicsFragment.this.modeIndex == 2 || GraphicsFragment.this.modeIndex == 3 || GraphicsFragment.this.modeIndex == 4 || GraphicsFragment.this.modeIndex == 6) {
                        // optionFlag has to be set before writeFpsSettings runs, because that
                        // method reads it to decide whether to copy an asset.
                        int controlsSelection = controlsSpinner.getSelectedItemPosition();
                        if (controlsSelection == 0) {
                            optionFlag = false;
                        } else if (controlsSelection == 1) {
                            optionFlag = true;
                        }
                        // Runs before writeShadowSettings so that presets 0 and 1 first force the
                        // shadows spinner to position 0; writeShadowSettings writes only for
                        // position 1, so with those presets the shadow entries stay unchanged.
                        syncShadowsToPreset();
                        // Each replaceSetting call reads and rewrites the whole config file, so
                        // later calls see earlier edits and the file is rewritten once per call in
                        // this pass.
                        writeFpsSettings();

                        // Graphics
                        String graphicsPattern = StringDecoder.decodeString(54);
                        // Positions 0 to 5 map to decoded values 55 to 60 under one graphics key,
                        // and any other position writes nothing; position 3, for example, writes
                        // value 58.
                        int selectedGraphics = GraphicsFragment.this.graphicsSpinner.getSelectedItemPosition();
                        if (selectedGraphics == 0) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(55));
                        } else if (selectedGraphics == 1) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(56));
                        } else if (selectedGraphics == 2) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(57));
                        } else if (selectedGraphics == 3) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(58));
                        } else if (selectedGraphics == 4) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(59));
                        } else if (selectedGraphics == 5) {
                            replaceSetting(graphicsPattern, StringDecoder.decodeString(60));
                        }
                        writeShadowSettings();
                        writeMsaaSettings();

                        // Styles
                        String stylesPattern = StringDecoder.decodeString(61);
                        // Positions 0 to 4 map to values 62 to 66; any other position leaves the
                        // entry as it is.
                        int selectedStyles = GraphicsFragment.this.stylesSpinner.getSelectedItemPosition();
                        if (selectedStyles == 0) {
                            replaceSetting(stylesPattern, StringDecoder.decodeString(62));
                        } else if (selectedStyles == 1) {
                            replaceSetting(stylesPattern, StringDecoder.decodeString(63));
                        } else if (selectedStyles == 2) {
                            replaceSetting(stylesPattern, StringDecoder.decodeString(64));
                        } else if (selectedStyles == 3) {
                            replaceSetting(stylesPattern, StringDecoder.decodeString(65));
                        } else if (selectedStyles == 4) {
                            replaceSetting(stylesPattern, StringDecoder.decodeString(66));
                        }

                        // Bloom
                        String bloomPattern = StringDecoder.decodeString(67);
                        // Positions 0 to 3 map to values 68 to 71.
                        int selectedBloom = GraphicsFragment.this.bloomSpinner.getSelectedItemPosition();
                        if (selectedBloom == 0) {
                            replaceSetting(bloomPattern, StringDecoder.decodeString(68));
                        } else if (selectedBloom == 1) {
                            replaceSetting(bloomPattern, StringDecoder.decodeString(69));
                        } else if (selectedBloom == 2) {
                            replaceSetting(bloomPattern, StringDecoder.decodeString(70));
                        } else if (selectedBloom == 3) {
                            replaceSetting(bloomPattern, StringDecoder.decodeString(71));
                        }

                        // Reflection
                        String reflectionPattern = StringDecoder.decodeString(88);
                        // Positions 0 to 2 map to values 89 to 91; presets 4, 5 and 6 preselect
                        // position 2 on this spinner.
                        int selectedReflection = GraphicsFragment.this.reflectionSpinner.getSelectedItemPosition();
                        if (selectedReflection == 0) {
                            replaceSetting(reflectionPattern, StringDecoder.decodeString(89));
                        } else if (selectedReflection == 1) {
                            replaceSetting(reflectionPattern, StringDecoder.decodeString(90));
                        } else if (selectedReflection == 2) {
                            replaceSetting(reflectionPattern, StringDecoder.decodeString(91));
                        }
                    }
                    else {
                        // Only mode 5 reaches this line. The controls spinner is locked in that
                        // mode, so optionFlag keeps its earlier value, and the mode 5 branches of
                        // writeFpsSettings never read it.
                        writeFpsSettings();
                    }

                    // Runs after all edits in every mode; it writes a separate file at
                    // defaultFileName and leaves the config file edited above alone.
                    copyDefaultConfig();

                    // Reached only if nothing above threw. replaceSetting and the copy helpers
                    // catch their own exceptions, so stage moves to 1 even when one of their
                    // writes did not happen.
                    GraphicsFragment.this.stage = 1;
                    GraphicsFragment.this.acceptButton.setText(StringDecoder.decodeString(9));
                    GraphicsFragment.this.acceptButton.setBackgroundDrawable(GraphicsFragment.this.getResources().getDrawable(R.drawable.button));
                    GraphicsFragment.this.interstitialManager.showInterstitial();
                }
                catch (Exception e){
                    // An exception in this pass leaves stage at 0, so the next press runs the
                    // whole write again.
                    Log.e("error", "Something went wrong");
                }
            }
        }
    }

    /**
     * Enables, disables or resets other spinners to match the chosen preset, and positions outside
     * 0 to 6 change nothing. It only changes the UI; what gets written is decided at accept time
     * from syncShadowsToPreset and the spinner positions.
     */
    public class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l)
        {
            // Reads the preset spinner's own position rather than the position argument; this
            // listener is attached only to that spinner, so both refer to the same item.
            switch (GraphicsFragment.this.presetSpinner.getSelectedItemPosition())
            {
                // Preset 0 locks shadows and MSAA at position 0 and leaves styles usable.
                case 0:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(false);
                    GraphicsFragment.this.shadowsSpinner.setClickable(false);
                    GraphicsFragment.this.msaaSpinner.setEnabled(false);
                    GraphicsFragment.this.msaaSpinner.setClickable(false);
                    GraphicsFragment.this.stylesSpinner.setEnabled(true);
                    GraphicsFragment.this.stylesSpinner.setClickable(true);
                    GraphicsFragment.this.shadowsSpinner.setSelection(0);
                    GraphicsFragment.this.msaaSpinner.setSelection(0);
                    break;
                }

                // Preset 1 locks only shadows and leaves MSAA and styles as they were, including
                // disabled if preset 0 disabled them.
                case 1:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(false);
                    GraphicsFragment.this.shadowsSpinner.setClickable(false);
                    break;
                }

                // Preset 2 unlocks all three spinners without changing any selection.
                case 2:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(true);
                    GraphicsFragment.this.shadowsSpinner.setClickable(true);
                    GraphicsFragment.this.msaaSpinner.setEnabled(true);
                    GraphicsFragment.this.msaaSpinner.setClickable(true);
                    GraphicsFragment.this.stylesSpinner.setEnabled(true);
                    GraphicsFragment.this.stylesSpinner.setClickable(true);
                    break;
                }

                // Preset 3 unlocks only shadows; MSAA stays disabled if an earlier preset disabled
                // it.
                case 3:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(true);
                    GraphicsFragment.this.shadowsSpinner.setClickable(true);
                    break;
                }

                // Preset 4 unlocks all three and preselects reflection position 2 and bloom
                // position 1; neither spinner is locked, so the user can still change them.
                case 4:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(true);
                    GraphicsFragment.this.shadowsSpinner.setClickable(true);
                    GraphicsFragment.this.msaaSpinner.setEnabled(true);
                    GraphicsFragment.this.msaaSpinner.setClickable(true);
                    GraphicsFragment.this.stylesSpinner.setEnabled(true);
                    GraphicsFragment.this.stylesSpinner.setClickable(true);
                    GraphicsFragment.this.reflectionSpinner.setSelection(2);
                    GraphicsFragment.this.bloomSpinner.setSelection(1);
                    break;
                }

                // Presets 5 and 6 share exactly the handling of preset 4.
                case 5:
                case 6:
                {
                    GraphicsFragment.this.shadowsSpinner.setEnabled(true);
                    GraphicsFragment.this.shadowsSpinner.setClickable(true);
                    GraphicsFragment.this.msaaSpinner.setEnabled(true);
                    GraphicsFragment.this.msaaSpinner.setClickable(true);
                    GraphicsFragment.this.stylesSpinner.setEnabled(true);
                    GraphicsFragment.this.stylesSpinner.setClickable(true);
                    GraphicsFragment.this.reflectionSpinner.setSelection(2);
                    GraphicsFragment.this.bloomSpinner.setSelection(1);
                    break;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Does the same chunked copy as copyDefaultConfig, but the caller supplies the asset name and
     * the destination is targetFileName. writeFpsSettings is its only caller, and each branch
     * there calls it at most once per accept press.
     */
    public void copyAssetToStorage(String assetFileName){
        try (InputStream inputStream = getActivity().getAssets().open(assetFileName);
             FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + targetFileName)){
            int read;
            byte[] buffer = new byte[1024];
            while ((read = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Picks mode 1 and its decoded file names 270 to 272, and unlocks every spinner the Lite
     * listener can lock.
     */
    public class GooglePlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            GraphicsFragment.this.googlePlayRadio.setChecked(true);
            GraphicsFragment.this.chinaRadio.setChecked(false);
            GraphicsFragment.this.krRadio.setChecked(false);
            GraphicsFragment.this.vnRadio.setChecked(false);
            GraphicsFragment.this.liteRadio.setChecked(false);
            GraphicsFragment.this.betaRadio.setChecked(false);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(270);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(271);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(272);
            GraphicsFragment.this.modeIndex = 1;
            GraphicsFragment.this.presetSpinner.setEnabled(true);
            GraphicsFragment.this.presetSpinner.setClickable(true);
            GraphicsFragment.this.graphicsSpinner.setEnabled(true);
            GraphicsFragment.this.graphicsSpinner.setClickable(true);
            GraphicsFragment.this.stylesSpinner.setEnabled(true);
            GraphicsFragment.this.stylesSpinner.setClickable(true);
            GraphicsFragment.this.msaaSpinner.setEnabled(true);
            GraphicsFragment.this.msaaSpinner.setClickable(true);
            // This also lifts any shadows or MSAA lock set by the preset listener; the lock comes
            // back only when the preset selection changes again.
            GraphicsFragment.this.shadowsSpinner.setEnabled(true);
            GraphicsFragment.this.shadowsSpinner.setClickable(true);
            GraphicsFragment.this.controlsSpinner.setEnabled(true);
            GraphicsFragment.this.controlsSpinner.setClickable(true);
            GraphicsFragment.this.gpuSpinner.setEnabled(true);
            GraphicsFragment.this.gpuSpinner.setClickable(true);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Mode 2 uses file names 261 to 263. It is the only mode in which writeShadowSettings writes
     * its last two shadow entries, and its frame-rate values come from their own index ranges.
     */
    public class ChinaClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            GraphicsFragment.this.googlePlayRadio.setChecked(false);
            GraphicsFragment.this.chinaRadio.setChecked(true);
            GraphicsFragment.this.krRadio.setChecked(false);
            GraphicsFragment.this.vnRadio.setChecked(false);
            GraphicsFragment.this.liteRadio.setChecked(false);
            GraphicsFragment.this.betaRadio.setChecked(false);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(261);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(262);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(263);
            GraphicsFragment.this.modeIndex = 2;
            GraphicsFragment.this.presetSpinner.setEnabled(true);
            GraphicsFragment.this.presetSpinner.setClickable(true);
            GraphicsFragment.this.graphicsSpinner.setEnabled(true);
            GraphicsFragment.this.graphicsSpinner.setClickable(true);
            GraphicsFragment.this.stylesSpinner.setEnabled(true);
            GraphicsFragment.this.stylesSpinner.setClickable(true);
            GraphicsFragment.this.msaaSpinner.setEnabled(true);
            GraphicsFragment.this.msaaSpinner.setClickable(true);
            GraphicsFragment.this.shadowsSpinner.setEnabled(true);
            GraphicsFragment.this.shadowsSpinner.setClickable(true);
            GraphicsFragment.this.controlsSpinner.setEnabled(true);
            GraphicsFragment.this.controlsSpinner.setClickable(true);
            GraphicsFragment.this.gpuSpinner.setEnabled(true);
            GraphicsFragment.this.gpuSpinner.setClickable(true);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Mode 3 uses file names 264 to 266; it shares every write branch with modes 1 and 4 and
     * differs from them only in those files and the launched package.
     */
    public class KrClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            GraphicsFragment.this.googlePlayRadio.setChecked(false);
            GraphicsFragment.this.chinaRadio.setChecked(false);
            GraphicsFragment.this.krRadio.setChecked(true);
            GraphicsFragment.this.vnRadio.setChecked(false);
            GraphicsFragment.this.liteRadio.setChecked(false);
            GraphicsFragment.this.betaRadio.setChecked(false);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(264);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(265);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(266);
            GraphicsFragment.this.modeIndex = 3;
            GraphicsFragment.this.presetSpinner.setEnabled(true);
            GraphicsFragment.this.presetSpinner.setClickable(true);
            GraphicsFragment.this.graphicsSpinner.setEnabled(true);
            GraphicsFragment.this.graphicsSpinner.setClickable(true);
            GraphicsFragment.this.stylesSpinner.setEnabled(true);
            GraphicsFragment.this.stylesSpinner.setClickable(true);
            GraphicsFragment.this.msaaSpinner.setEnabled(true);
            GraphicsFragment.this.msaaSpinner.setClickable(true);
            GraphicsFragment.this.shadowsSpinner.setEnabled(true);
            GraphicsFragment.this.shadowsSpinner.setClickable(true);
            GraphicsFragment.this.controlsSpinner.setEnabled(true);
            GraphicsFragment.this.controlsSpinner.setClickable(true);
            GraphicsFragment.this.gpuSpinner.setEnabled(true);
            GraphicsFragment.this.gpuSpinner.setClickable(true);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Mode 4 uses file names 258 to 260 and is grouped with modes 1 and 3 wherever settings are
     * written.
     */
    public class VnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            GraphicsFragment.this.googlePlayRadio.setChecked(false);
            GraphicsFragment.this.chinaRadio.setChecked(false);
            GraphicsFragment.this.krRadio.setChecked(false);
            GraphicsFragment.this.vnRadio.setChecked(true);
            GraphicsFragment.this.liteRadio.setChecked(false);
            GraphicsFragment.this.betaRadio.setChecked(false);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(258);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(259);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(260);
            GraphicsFragment.this.modeIndex = 4;
            GraphicsFragment.this.presetSpinner.setEnabled(true);
            GraphicsFragment.this.presetSpinner.setClickable(true);
            GraphicsFragment.this.graphicsSpinner.setEnabled(true);
            GraphicsFragment.this.graphicsSpinner.setClickable(true);
            GraphicsFragment.this.stylesSpinner.setEnabled(true);
            GraphicsFragment.this.stylesSpinner.setClickable(true);
            GraphicsFragment.this.msaaSpinner.setEnabled(true);
            GraphicsFragment.this.msaaSpinner.setClickable(true);
            GraphicsFragment.this.shadowsSpinner.setEnabled(true);
            GraphicsFragment.this.shadowsSpinner.setClickable(true);
            GraphicsFragment.this.controlsSpinner.setEnabled(true);
            GraphicsFragment.this.controlsSpinner.setClickable(true);
            GraphicsFragment.this.gpuSpinner.setEnabled(true);
            GraphicsFragment.this.gpuSpinner.setClickable(true);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Mode 5 locks the preset, graphics, styles, MSAA, shadows, controls and GPU spinners and
     * leaves frame rate, bloom and reflection usable; the accept handler then writes only
     * frame-rate entries to the config file for it.
     */
    public class LiteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            GraphicsFragment.this.googlePlayRadio.setChecked(false);
            GraphicsFragment.this.chinaRadio.setChecked(false);
            GraphicsFragment.this.krRadio.setChecked(false);
            GraphicsFragment.this.vnRadio.setChecked(false);
            GraphicsFragment.this.liteRadio.setChecked(true);
            GraphicsFragment.this.betaRadio.setChecked(false);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(267);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(268);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(269);
            GraphicsFragment.this.modeIndex = 5;
            GraphicsFragment.this.presetSpinner.setEnabled(false);
            GraphicsFragment.this.presetSpinner.setClickable(false);
            GraphicsFragment.this.graphicsSpinner.setEnabled(false);
            GraphicsFragment.this.graphicsSpinner.setClickable(false);
            GraphicsFragment.this.stylesSpinner.setEnabled(false);
            GraphicsFragment.this.stylesSpinner.setClickable(false);
            GraphicsFragment.this.msaaSpinner.setEnabled(false);
            GraphicsFragment.this.msaaSpinner.setClickable(false);
            GraphicsFragment.this.shadowsSpinner.setEnabled(false);
            GraphicsFragment.this.shadowsSpinner.setClickable(false);
            GraphicsFragment.this.controlsSpinner.setEnabled(false);
            GraphicsFragment.this.controlsSpinner.setClickable(false);
            GraphicsFragment.this.gpuSpinner.setEnabled(false);
            GraphicsFragment.this.gpuSpinner.setClickable(false);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Mode 6 uses file names 255 to 257; it gets the full settings write like modes 1 to 4, but
     * its frame-rate values and asset names come from their own index ranges.
     */
    public class BetaClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            GraphicsFragment.this.googlePlayRadio.setChecked(false);
            GraphicsFragment.this.chinaRadio.setChecked(false);
            GraphicsFragment.this.krRadio.setChecked(false);
            GraphicsFragment.this.vnRadio.setChecked(false);
            GraphicsFragment.this.liteRadio.setChecked(false);
            GraphicsFragment.this.betaRadio.setChecked(true);
            GraphicsFragment.this.configFileName = StringDecoder.decodeString(255);
            GraphicsFragment.this.targetFileName = StringDecoder.decodeString(256);
            GraphicsFragment.this.defaultFileName = StringDecoder.decodeString(257);
            GraphicsFragment.this.modeIndex = 6;
            GraphicsFragment.this.presetSpinner.setEnabled(true);
            GraphicsFragment.this.presetSpinner.setClickable(true);
            GraphicsFragment.this.graphicsSpinner.setEnabled(true);
            GraphicsFragment.this.graphicsSpinner.setClickable(true);
            GraphicsFragment.this.stylesSpinner.setEnabled(true);
            GraphicsFragment.this.stylesSpinner.setClickable(true);
            GraphicsFragment.this.msaaSpinner.setEnabled(true);
            GraphicsFragment.this.msaaSpinner.setClickable(true);
            GraphicsFragment.this.shadowsSpinner.setEnabled(true);
            GraphicsFragment.this.shadowsSpinner.setClickable(true);
            GraphicsFragment.this.controlsSpinner.setEnabled(true);
            GraphicsFragment.this.controlsSpinner.setClickable(true);
            GraphicsFragment.this.gpuSpinner.setEnabled(true);
            GraphicsFragment.this.gpuSpinner.setClickable(true);
            GraphicsFragment.this.regionChosen = true;
        }
    }

    /**
     * Forces the shadows spinner to position 0 for presets 0 and 1 and leaves its selection alone
     * for presets 2 to 6, whatever the user picked there.
     */
    public void syncShadowsToPreset(){
        int currentPreset = GraphicsFragment.this.presetSpinner.getSelectedItemPosition();
        switch (currentPreset){
            case 0:
                GraphicsFragment.this.shadowsSpinner.setSelection(0);
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){
                    getResources();
                }
                break;
            
            case 1:
                GraphicsFragment.this.shadowsSpinner.setSelection(0);
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){
                    getResources();
                }
                break;
            
            case 2:
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){
                    getResources();
                }
                break;

            case 3:
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){
                    getResources();
                }
                break;

            case 4:
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){
                    getResources();
                }
                break;

            case 5:
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){

                }
                break;

            case 6:
                if (GraphicsFragment.this.modeIndex != 1 && GraphicsFragment.this.modeIndex != 3 && GraphicsFragment.this.modeIndex != 4){

                }
                break;
        }
    }

    public void writeShadowSettings(){
        String shadowKey0 = StringDecoder.decodeString(27);
        String shadowKey1 = StringDecoder.decodeString(28);
        String shadowKey2 = StringDecoder.decodeString(29);
        String shadowKey3 = StringDecoder.decodeString(30);
        String shadowKey4 = StringDecoder.decodeString(31);
        String shadowKey5 = StringDecoder.decodeString(32);
        String shadowKey6 = StringDecoder.decodeString(33);

        // Only position 1 writes anything: keys 27 to 31 get values 34 to 38, and in mode 2 keys
        // 32 and 33 also get values 39 and 40; every other position leaves all seven entries
        // unchanged.
        int shadowSelection = GraphicsFragment.this.shadowsSpinner.getSelectedItemPosition();
        if (shadowSelection == 1){
            replaceSetting(shadowKey0, StringDecoder.decodeString(34));
            replaceSetting(shadowKey1, StringDecoder.decodeString(35));
            replaceSetting(shadowKey2, StringDecoder.decodeString(36));
            replaceSetting(shadowKey3, StringDecoder.decodeString(37));
            replaceSetting(shadowKey4, StringDecoder.decodeString(38));
            if (GraphicsFragment.this.modeIndex == 2){
                replaceSetting(shadowKey5, StringDecoder.decodeString(39));
                replaceSetting(shadowKey6, StringDecoder.decodeString(40));
            }
        }
    }

    public void writeMsaaSettings(){
        String msaaKey0 = StringDecoder.decodeString(92);
        String msaaKey1 = StringDecoder.decodeString(93);
        String msaaKey2 = StringDecoder.decodeString(94);
        String msaaKey3 = StringDecoder.decodeString(95);

        // Positions 0, 1 and 2 write the same four keys, 92 to 95, with values 96 to 99, 100 to
        // 103 or 104 to 107; position 1, for example, writes key 93 with value 101, and any other
        // position writes nothing.
        int msaaSelection = GraphicsFragment.this.msaaSpinner.getSelectedItemPosition();
        if (msaaSelection == 0){
            replaceSetting(msaaKey0, StringDecoder.decodeString(96));
            replaceSetting(msaaKey1, StringDecoder.decodeString(97));
            replaceSetting(msaaKey2, StringDecoder.decodeString(98));
            replaceSetting(msaaKey3, StringDecoder.decodeString(99));
        }
        else if (msaaSelection == 1){
            replaceSetting(msaaKey0, StringDecoder.decodeString(100));
            replaceSetting(msaaKey1, StringDecoder.decodeString(101));
            replaceSetting(msaaKey2, StringDecoder.decodeString(102));
            replaceSetting(msaaKey3, StringDecoder.decodeString(103));
        }
        else if (msaaSelection == 2){
            replaceSetting(msaaKey0, StringDecoder.decodeString(104));
            replaceSetting(msaaKey1, StringDecoder.decodeString(105));
            replaceSetting(msaaKey2, StringDecoder.decodeString(106));
            replaceSetting(msaaKey3, StringDecoder.decodeString(107));
        }
    }

    /**
     * Chooses a value set by frame-rate position first and modeIndex second. For positions 1 to 3,
     * modes 1, 3 and 4 share one set, modes 2 and 6 each have their own, and mode 5 writes four
     * entries without fpsSettings3. Position 0 and any position above 3 write only fpsSettings3
     * with decoded value 0.
     */
    public void writeFpsSettings(){
        String fpsSettings0 = StringDecoder.decodeString(124);
        String fpsSettings1 = StringDecoder.decodeString(125);
        String fpsSettings2 = StringDecoder.decodeString(126);
        String fpsSettings3 = StringDecoder.decodeString(127);
        String fpsSettings4 = StringDecoder.decodeString(128);

        switch (GraphicsFragment.this.fpsSpinner.getSelectedItemPosition()){
            case 0:
                replaceSetting(fpsSettings3, StringDecoder.decodeString(0));
                break;

            // Example: position 1 in mode 2 writes keys 128, 124, 125, 126 and 127 with values 141
            // to 145 in that order, then copies asset 146 to targetFileName unless optionFlag is
            // true.
            case 1:
                if (GraphicsFragment.this.modeIndex == 1 || GraphicsFragment.this.modeIndex == 3 || GraphicsFragment.this.modeIndex == 4) {
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(129));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(130));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(131));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(132));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(133));
                    // break leaves the whole switch, so a true optionFlag skips only the asset
                    // copy; the entries above have already been written.
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(134));
                }
                else if (GraphicsFragment.this.modeIndex == 2){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(141));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(142));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(143));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(144));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(145));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(146));
                }
                else if (GraphicsFragment.this.modeIndex == 5){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(147));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(148));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(149));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(150));
                    // Mode 5 always copies, with the asset name at decoded index 0, and never
                    // reads optionFlag.
                    copyAssetToStorage(StringDecoder.decodeString(0));
                }
                else if (GraphicsFragment.this.modeIndex == 6){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(135));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(136));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(137));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(138));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(139));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(140));
                }
                break;
            
            // Position 2 has the same layout as position 1: values 152 to 157 for modes 1, 3 and
            // 4, 158 to 163 for mode 6, 164 to 169 for mode 2, and 170 to 173 for mode 5.
            case 2:
                if (GraphicsFragment.this.modeIndex == 1 || GraphicsFragment.this.modeIndex == 3 || GraphicsFragment.this.modeIndex == 4) {
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(152));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(153));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(154));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(155));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(156));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(157));
                }
                else if (GraphicsFragment.this.modeIndex == 2){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(164));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(165));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(166));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(167));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(168));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(169));
                }
                else if (GraphicsFragment.this.modeIndex == 5){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(170));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(171));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(172));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(173));
                    copyAssetToStorage(StringDecoder.decodeString(0));
                }
                else if (GraphicsFragment.this.modeIndex == 6){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(158));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(159));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(160));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(161));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(162));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(163));
                }
                break;

            // Position 3: values 175 to 180 for modes 1, 3 and 4, 181 to 186 for mode 6, 187 to
            // 192 for mode 2, and 193 to 196 for mode 5.
            case 3:
                if (GraphicsFragment.this.modeIndex == 1 || GraphicsFragment.this.modeIndex == 3 || GraphicsFragment.this.modeIndex == 4) {
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(175));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(176));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(177));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(178));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(179));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(180));
                }
                else if (GraphicsFragment.this.modeIndex == 2){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(187));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(188));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(189));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(190));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(191));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(192));
                }
                else if (GraphicsFragment.this.modeIndex == 5){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(193));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(194));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(195));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(196));
                    copyAssetToStorage(StringDecoder.decodeString(0));
                }
                else if (GraphicsFragment.this.modeIndex == 6){
                    replaceSetting(fpsSettings4, StringDecoder.decodeString(181));
                    replaceSetting(fpsSettings0, StringDecoder.decodeString(182));
                    replaceSetting(fpsSettings1, StringDecoder.decodeString(183));
                    replaceSetting(fpsSettings2, StringDecoder.decodeString(184));
                    replaceSetting(fpsSettings3, StringDecoder.decodeString(185));
                    if (optionFlag){
                        break;
                    }
                    copyAssetToStorage(StringDecoder.decodeString(186));
                }
                break;

            // Positions above 3 fall back to the same single write as position 0.
            default:
                replaceSetting(fpsSettings3, StringDecoder.decodeString(0));
                break;
        }
    }

    /**
     * Saves all ten spinner positions under decoded keys 209 to 218 on every pause, even before a
     * region is chosen; apply commits them in the background. modeIndex, the file names and stage
     * are not saved, so a recreated fragment needs a region click before accepting.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        SharedPreferences.Editor editor = GraphicsFragment.this.preferences.edit();
        editor.putInt(StringDecoder.decodeString(209), GraphicsFragment.this.graphicsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(210), GraphicsFragment.this.presetSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(211), GraphicsFragment.this.fpsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(212), GraphicsFragment.this.msaaSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(213), GraphicsFragment.this.bloomSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(214), GraphicsFragment.this.reflectionSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(215), GraphicsFragment.this.stylesSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(216), GraphicsFragment.this.shadowsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(217), GraphicsFragment.this.controlsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decodeString(218), GraphicsFragment.this.gpuSpinner.getSelectedItemPosition());
        editor.apply();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Restores only when decoded key 219 is present, then reads keys 220 to 229, using
        // position 0 for any key that is missing.
        if (preferences.contains(StringDecoder.decodeString(219)))
        {
            graphicsSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(220), 0));
            presetSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(221), 0));
            fpsSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(222), 0));
            msaaSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(223), 0));
            bloomSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(224), 0));
            reflectionSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(225), 0));
            shadowsSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(226), 0));
            stylesSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(227), 0));
            controlsSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(228), 0));
            gpuSpinner.setSelection(preferences.getInt(StringDecoder.decodeString(229), 0));
        }
    }

    public final String getConfigPath()
    {
        // configFileName is appended with no separator added, so it has to carry its own leading
        // path separator.
        return Environment.getExternalStorageDirectory().getPath() + configFileName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rewrites the first entry that starts with the fixed prefix followed by the given key. Only
     * the text up to the last separator found in at most 80 characters from the start of the entry is
     * replaced. Any failure is printed and swallowed, and the caller cannot tell.
     */
    public void replaceSetting(String key, String value)
    {
        // The whole file is read into memory and turned into a String with the platform default
        // charset, which is UTF-8 on Android; it is written back with the same charset.
        try (FileInputStream inputStream = new FileInputStream(getConfigPath()))
        {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String fileString = new String(buffer);
            // The search target is a fixed prefix joined to the key; the new entry keeps that
            // prefix, adds the value, and then adds the closing text from index 208.
            String targetString = StringDecoder.decodeString(206) + key;
            // A missing key is not an error: the method returns and leaves the file as it was, so
            // a key absent from one region's file is skipped without notice.
            if (!fileString.contains(targetString))
            {
                return;
            }
            // Only the first match counts; later entries with the same target are never rewritten.
            int memberIndex = fileString.indexOf(targetString);
            // Suppose the key starts at index 100 and the last separator in the next 80 characters
            // is 30 characters in. Then entryEnd is 130, oldEntry is characters 100–129, head is 0–129
            // and tail starts at 130. Near the file end the window stops at the end. If the window
            // has no separator, a substring call throws and the file stays unchanged.
            int entryEnd = fileString.substring(memberIndex, Math.min(memberIndex + 80, fileString.length())).lastIndexOf(StringDecoder.decodeString(207)) + memberIndex;
            String oldEntry = fileString.substring(memberIndex, entryEnd);
            String head = fileString.substring(0, entryEnd);
            String tail = fileString.substring(entryEnd);
            // Only head is changed, so everything from entryEnd onward, starting with the
            // separator itself, is written back unchanged.
            String updatedHead = head.replace(oldEntry, targetString + value + StringDecoder.decodeString(208));
            // The file is opened for writing, which truncates it, only after the new text is fully
            // built; an exception before this point leaves the file untouched.
            try (FileOutputStream outputStream = new FileOutputStream(getConfigPath()))
            {
                String result = updatedHead + tail;
                outputStream.write(result.getBytes());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Only inflates the layout; view lookups and listener wiring happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Opened first because onPause and onResume depend on it; if this fails, the catch
            // below skips the rest of the setup.
            GraphicsFragment.this.preferences = GraphicsFragment.this.getActivity().getSharedPreferences(StringDecoder.decodeString(15), Context.MODE_PRIVATE);
            GraphicsFragment.this.acceptButton = view.findViewById(R.id.accept);
            // Kept disabled until every view and listener below is in place; an exception before
            // then leaves it disabled for the life of this view.
            GraphicsFragment.this.acceptButton.setEnabled(false);
            GraphicsFragment.this.graphicsSpinner = view.findViewById(R.id.spinnerGraphics);
            GraphicsFragment.this.fpsSpinner = view.findViewById(R.id.spinnerFps);
            GraphicsFragment.this.msaaSpinner = view.findViewById(R.id.spinnerMSAA);
            GraphicsFragment.this.bloomSpinner = view.findViewById(R.id.spinnerBl);
            GraphicsFragment.this.reflectionSpinner = view.findViewById(R.id.spinnerRe);
            GraphicsFragment.this.shadowsSpinner = view.findViewById(R.id.spinnerShadows);
            GraphicsFragment.this.presetSpinner = view.findViewById(R.id.spinnerPresets);
            GraphicsFragment.this.stylesSpinner = view.findViewById(R.id.spinnerStyles);
            GraphicsFragment.this.controlsSpinner = view.findViewById(R.id.spinnerControls);
            GraphicsFragment.this.gpuSpinner = view.findViewById(R.id.spinnerGPU);
            GraphicsFragment.this.googlePlayRadio = view.findViewById(R.id.google_play);
            GraphicsFragment.this.chinaRadio = view.findViewById(R.id.china);
            GraphicsFragment.this.krRadio = view.findViewById(R.id.kr);
            GraphicsFragment.this.vnRadio = view.findViewById(R.id.vn);
            GraphicsFragment.this.liteRadio = view.findViewById(R.id.lite);
            GraphicsFragment.this.betaRadio = view.findViewById(R.id.beta);
            // Both flags get fixed starting values here because the accept handler and
            // writeFpsSettings unbox them, and a null Boolean would throw there.
            GraphicsFragment.this.optionFlag = false;
            GraphicsFragment.this.regionChosen = false;
            GraphicsFragment.this.acceptButton.setEnabled(true);
            GraphicsFragment.this.acceptButton.setOnClickListener(new AcceptClickListener());
            // Once laid out, the spinner can report its current item to this listener, which then
            // applies that preset's locks from the start.
            GraphicsFragment.this.presetSpinner.setOnItemSelectedListener(new PresetSelectedListener());
            GraphicsFragment.this.googlePlayRadio.setOnClickListener(new GooglePlayClickListener());
            GraphicsFragment.this.chinaRadio.setOnClickListener(new ChinaClickListener());
            GraphicsFragment.this.krRadio.setOnClickListener(new KrClickListener());
            GraphicsFragment.this.vnRadio.setOnClickListener(new VnClickListener());
            GraphicsFragment.this.liteRadio.setOnClickListener(new LiteClickListener());
            GraphicsFragment.this.betaRadio.setOnClickListener(new BetaClickListener());
            // This runs last, after the views and listeners are set up, once a region listener has
            // set defaultFileName.
            if (GraphicsFragment.this.defaultFileName != null) {
                // defaultFileName is non-null here only when this fragment instance already had a
                // region picked before its view was created again; the default file is then copied
                // again.
                copyDefaultConfig();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
