package com.gfxtoolsforpubg.toolsforpubg;

import android.app.Activity;
import android.os.Bundle;

/**
 * Exit screen: closes every screen of the app.
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
