package com.heinrichreimersoftware.materialintro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Stand-in for material-intro's generated MiFragmentSimpleSlideScrollableBindingImpl (not served here). */
public class MiFragmentSimpleSlideScrollableBindingImpl extends MiSlideBinding {
    public MiFragmentSimpleSlideScrollableBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
