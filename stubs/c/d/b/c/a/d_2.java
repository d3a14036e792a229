// Stand-in for the Google Mobile Ads SDK (not served): AdListener of banners and native ads. This
// stand-in calls e when an ad has loaded and c when a load failed.
package c.d.b.c.a;

public abstract class d_2 {
    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load. */
    public void c(m loadAdError) {
    }

    /** The ad was clicked. */
    public void C() {
    }

    /** The ad has loaded. */
    public void e() {
    }

    /** The ad was opened. */
    public void g() {
    }
}
