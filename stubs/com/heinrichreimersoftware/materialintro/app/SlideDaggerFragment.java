package com.heinrichreimersoftware.materialintro.app;

/** Stand-in for material-intro's SlideDaggerFragment (not served here): a SlideFragment. */
public class SlideDaggerFragment extends SlideFragment {
}
