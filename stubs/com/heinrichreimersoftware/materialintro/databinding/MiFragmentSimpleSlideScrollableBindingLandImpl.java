package com.heinrichreimersoftware.materialintro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Stand-in for material-intro's generated MiFragmentSimpleSlideScrollableBindingLandImpl (not served here). */
public class MiFragmentSimpleSlideScrollableBindingLandImpl extends MiSlideBinding {
    public MiFragmentSimpleSlideScrollableBindingLandImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
