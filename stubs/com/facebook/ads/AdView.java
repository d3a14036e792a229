// Stand-in for the Audience Network SDK (not served): a banner. It loads on the main looper and,
// when its placement id is non-empty, shows that id; an empty one loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                setText(placementId);
            }
        });
    }
}
