// Stand-in for the Google Mobile Ads SDK (not served): AdError, the error of a failed show.
package c.d.b.c.a;

public class a_2 {
}
