// Stand-in for the Google Mobile Ads SDK (not served): AdSize; a is the standard banner.
package c.d.b.c.a;

public class g {
    public static final g a = new g();
}
