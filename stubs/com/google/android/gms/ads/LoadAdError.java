// Stand-in for the Google Mobile Ads SDK (not served): LoadAdError, the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
