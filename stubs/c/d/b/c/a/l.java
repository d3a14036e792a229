// Stand-in for the Google Mobile Ads SDK (not served): FullScreenContentCallback of an
// interstitial.
package c.d.b.c.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
