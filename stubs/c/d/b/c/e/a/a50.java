// Stand-in for the Google Mobile Ads SDK (not served): the NativeAd that a load hands over. Its
// headline is its ad unit id; its other assets are empty.
package c.d.b.c.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.d.b.c.a.a0.b_2;

import com.google.android.gms.ads.MediaContent;

public class a50 extends b_2 {
    public final String adUnitId;
    public final Engine a = new Engine();
    /** The icon; null when the ad has none. */
    public Image c_4;

    public a50(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return adUnitId;
    }

    @Override
    public MediaContent e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /** The ad's engine; o destroys the ad. */
    public static class Engine {
        public boolean destroyed;

        public void o() throws RemoteException {
            destroyed = true;
        }
    }

    /** An image asset. */
    public static class Image {
        public Drawable b;
    }
}
