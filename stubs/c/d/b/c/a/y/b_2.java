// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAdLoadCallback.
package c.d.b.c.a.y;

import c.d.b.c.a.m;

public abstract class b_2 {
    /** The interstitial (an a_2) has loaded. */
    public abstract void b(Object ad);

    /** The interstitial failed to load. */
    public abstract void a(m loadAdError);
}
