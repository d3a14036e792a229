// Stand-in for the Audience Network SDK (not served): the error of a failed load.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
