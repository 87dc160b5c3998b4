package com.heinrichreimersoftware.materialintro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Stand-in for material-intro's generated MiFragmentSimpleSlideBindingLandImpl (not served here). */
public class MiFragmentSimpleSlideBindingLandImpl extends MiSlideBinding {
    public MiFragmentSimpleSlideBindingLandImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
