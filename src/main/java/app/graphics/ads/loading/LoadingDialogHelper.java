package app.graphics.ads.loading;

import android.app.AlertDialog;
import android.content.Context;

import com.bgmigfxtools.gfxtoolsforpub.pgtoptimizer.R;

/**
 * A loading dialog (custom_dialog) that can be shown while an ad is on its way.
 */
public class LoadingDialogHelper {
    public final AlertDialog dialog;

    public LoadingDialogHelper(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setView(R.layout.custom_dialog)
                .setCancelable(false)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Only a dialog that is showing is dismissed
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
