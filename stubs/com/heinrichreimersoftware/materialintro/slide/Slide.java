package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/** Stand-in for material-intro's Slide (not served here): one page of an IntroActivity. */
public interface Slide {
    Fragment getFragment();

    /** Colour resource of the page background. */
    int getBackground();

    /** Colour resource of the status bar on this page. */
    int getBackgroundDark();

    boolean canGoForward();

    boolean canGoBackward();
}
