// Stand-in for the obfuscated androidx Fragment (b.l.b.m) that the code was built against. It is
// the real androidx.fragment.app.Fragment under the obfuscated member names and hands each one on.
package b.l.b;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class m extends Fragment {
    /** Set by each lifecycle hook, as the framework's "super was called" flag. */
    public boolean G;

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources y() {
        return getResources();
    }

    public void A0(Intent intent) {
        startActivity(intent);
    }

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void h0(View view, Bundle savedInstanceState) {
    }

    public void Z() {
        G = true;
    }

    public void d0() {
        G = true;
    }

    public void R() {
        G = true;
    }

    public void I(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h0(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Z();
    }

    @Override
    public void onResume() {
        super.onResume();
        d0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        R();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        I(requestCode, resultCode, data);
    }
}
