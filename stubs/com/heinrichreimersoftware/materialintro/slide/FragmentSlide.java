package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/** Stand-in for material-intro's FragmentSlide (not served here): the page that its Builder describes. */
public class FragmentSlide implements Slide {
    private final Builder builder;

    public FragmentSlide(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Fragment getFragment() {
        return builder.fragment;
    }

    @Override
    public int getBackground() {
        return builder.background;
    }

    @Override
    public int getBackgroundDark() {
        return builder.backgroundDark;
    }

    @Override
    public boolean canGoForward() {
        return builder.canGoForward;
    }

    @Override
    public boolean canGoBackward() {
        return true;
    }

    /**
     * background = background colour, backgroundDark = status bar colour, canGoForward = whether
     * the slide lets the user go forward, fragment = the page fragment.
     */
    public static class Builder {
        public int background;
        public int backgroundDark;
        public boolean canGoForward = true;
        public Fragment fragment;
    }
}
