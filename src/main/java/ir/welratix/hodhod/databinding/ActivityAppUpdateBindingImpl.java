/*
 * Concrete binding for the app update layout that locates its views by the ids in a static table
 * and keeps a dirty-flag state. The constructor maps the root's view tree into a six-slot array
 * and passes the slots to the superclass. It then marks itself dirty and requests a rebind.
 * Because the layout declares no variables or observables, `executeBindings` only clears the flag,
 * and `hasPendingBindings` turns false after it.
 */
package ir.welratix.hodhod.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.welratix.hodhod.R;

public class ActivityAppUpdateBindingImpl extends ActivityAppUpdateBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateImageView, 1);
        sViewsWithIds.put(R.id.updateTitleTextView, 2);
        sViewsWithIds.put(R.id.updateDescriptionTextView, 3);
        sViewsWithIds.put(R.id.updateNowTextView, 4);
        sViewsWithIds.put(R.id.updateLaterTextView, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting at -1L (all bits set) makes `hasPendingBindings` report true before the first
     * `executeBindings`.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids registered in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order (3 description, 1 image, 5 later,
        // 4 now, 2 title), and the local field count is 0.
        super(bindingComponent, root, 0
                , (ir.welratix.widgets.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (ir.welratix.widgets.Button) bindings[5]
                , (ir.welratix.widgets.Button) bindings[4]
                , (ir.welratix.widgets.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, which is enough to record that a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every `variableId` without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so only the flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
