// Stand-in for the Google Mobile Ads SDK (not served): NativeAd, its assets by the code's names.
package c.d.b.c.a.a0;

import com.google.android.gms.ads.MediaContent;

public abstract class b_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Media content. */
    public abstract MediaContent e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
