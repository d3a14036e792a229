package app.graphics.ads.access;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the storage access that the settings writes need. The context must be an Activity, which
 * asks the user for the permission when it is missing.
 */
public class AccessChecker {
    private static final int REQUEST_CODE = 1;
    public final Context context;

    public AccessChecker(Context context) {
        this.context = context;
    }

    /**
     * True when storage access is granted. Otherwise it asks for it and returns false, so the
     * caller stops and the user taps again once access is given.
     */
    public boolean hasAccess() {
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        return false;
    }
}
