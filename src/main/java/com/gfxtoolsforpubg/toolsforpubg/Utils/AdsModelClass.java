package com.gfxtoolsforpubg.toolsforpubg.Utils;

/**
 * Ad config as the config server sends it (Gson, JSON keys = field names): the network to use
 * (myadtype: "admob" or "facebook"), the ad unit ids of each network and the interstitial
 * frequency.
 */
public class AdsModelClass {
    public String myadtype;
    public String gbanner; // AdMob banner
    public String ginter; // AdMob interstitial
    public String gnative; // AdMob native
    public String fbanner; // Facebook banner
    public String finter; // Facebook interstitial
    public String fnative; // Facebook native
    public int counter; // An interstitial shows on every counter-th call

    public String getMyadtype() {
        return myadtype;
    }

    public String getGbanner() {
        return gbanner;
    }

    public String getGinter() {
        return ginter;
    }

    public String getGnative() {
        return gnative;
    }

    public String getFbanner() {
        return fbanner;
    }

    public String getFinter() {
        return finter;
    }

    public String getFnative() {
        return fnative;
    }

    public int getCounter() {
        return counter;
    }
}
