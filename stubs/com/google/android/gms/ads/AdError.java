// Stand-in for the Google Mobile Ads SDK (not served): AdError, the error of a failed show.
package com.google.android.gms.ads;

public class AdError {
}
