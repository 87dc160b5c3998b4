package com.heinrichreimersoftware.materialintro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Stand-in for material-intro's generated MiFragmentSimpleSlideBindingImpl (not served here). */
public class MiFragmentSimpleSlideBindingImpl extends MiSlideBinding {
    public MiFragmentSimpleSlideBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
