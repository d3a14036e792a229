// Stand-in for the Google Mobile Ads SDK's internal logger (not served): logs a message with its
// exception.
package c.d.b.a.a;

import android.util.Log;

public class b_2 {
    public static void S2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
