package com.heinrichreimersoftware.materialintro.app;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro's SlideFragment (not served here): a page fragment that tells the
 * IntroActivity whether the user may leave it forward or backward.
 */
public class SlideFragment extends Fragment {
    public boolean canGoForward() {
        return true;
    }

    public boolean canGoBackward() {
        return true;
    }
}
