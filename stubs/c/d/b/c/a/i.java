// Stand-in for the Google Mobile Ads SDK (not served): AdView, a banner. Once loaded it shows its
// ad unit id.
package c.d.b.c.a;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class i extends TextView {
    public g adSize;
    public String adUnitId;
    public d_2 adListener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner; the listener set by then hears of it. */
    public void a(AdRequest adRequest) {
        adRequest.answer(adUnitId, () -> {
            setText(adUnitId);
            adListener.e();
        }, error -> adListener.c(error));
    }
}
