/*
 * Tells the data binding runtime how to build binding objects for this module's single bound
 * layout, activity_app_update, and hands other layouts to the library mappers returned by
 * collectDependencies. getDataBinder first turns a layout id into an internal index. It then
 * checks the root view's tag before constructing ActivityAppUpdateBindingImpl. getLayoutId goes
 * the other way, from a tag string to a layout id via LayoutIdMap.
 */
package ir.welratix.hodhod;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.welratix.hodhod.databinding.ActivityAppUpdateBindingImpl;
import ir.tapsell.plus.BindingExceptionThrower;
import ir.tapsell.plus.InvalidTagThrower;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to internal indexes; SparseIntArray.get returns 0 for unknown keys, so
     * callers test for a positive result.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    private static final int LAYOUT_ACTIVITYAPPUPDATE = 1;

    static {
        SparseIntArray sparseIntArray = INTERNAL_LAYOUT_ID_LOOKUP;
        sparseIntArray.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.heinrichreimersoftware.materialintro.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                BindingExceptionThrower.o("view must have a tag");
            } else if (i2 != LAYOUT_ACTIVITYAPPUPDATE) {
                return null;
            } else {
                // The tag must be exactly this string; any other tag goes to InvalidTagThrower.c,
                // and if that call returns, the method falls through to null.
                if ("layout/activity_app_update_0".equals(tag)) {
                    return new ActivityAppUpdateBindingImpl(dataBindingComponent, view);
                }
                InvalidTagThrower.c(tag, "The tag for activity_app_update is invalid. Received: ");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) LayoutIdMap.layoutIdsByName.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Multi-root layouts are never bound here: this form only checks the first view's tag and
        // then returns null.
        if (viewArr != null && viewArr.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
            BindingExceptionThrower.o("view must have a tag");
        }
        return null;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
