package com.heinrichreimersoftware.materialintro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the bindings generated for material-intro's slide layouts (not served here): the
 * layout's views, with no variables or expressions to bind.
 */
public class MiSlideBinding extends ViewDataBinding {
    public MiSlideBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
