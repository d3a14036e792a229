package app.ads;

import android.view.View;

/**
 * Click handler for the native ad media frame. It ignores both the activity passed in and every
 * click.
 */
public class MediaClickListener implements View.OnClickListener {
    public MediaClickListener(NativeAdActivity nativeAdActivity) {
    }

    @Override
    public void onClick(View v) {
        // Clicks on the media frame are not handled
    }
}
