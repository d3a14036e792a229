// Stand-in for the Google Mobile Ads SDK (not served): LoadAdError, the error of a failed load.
package c.d.b.c.a;

public class m extends a_2 {
}
