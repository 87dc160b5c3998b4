/*
 * Maps the binding tag string of activity_app_update to its layout resource id, for use by
 * DataBinderMapperImpl.getLayoutId.
 */
package ir.welratix.hodhod;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIdsByName = new HashMap(1);

    static {
        layoutIdsByName.put("layout/activity_app_update_0", R.layout.activity_app_update);
    }
}
