package com.heinrichreimersoftware.materialintro;

import java.util.HashMap;

/**
 * Stand-in for material-intro's generated layout lookup under its shrunk name (not served here):
 * the data binding tag of each of its data-bound layouts, to the layout.
 */
public final class a {
    public static final HashMap<String, Integer> a = new HashMap<>();

    static {
        a.put("layout/mi_fragment_simple_slide_0", R.layout.mi_fragment_simple_slide);
        a.put("layout-land/mi_fragment_simple_slide_0", R.layout.mi_fragment_simple_slide);
        a.put("layout/mi_fragment_simple_slide_scrollable_0", R.layout.mi_fragment_simple_slide_scrollable);
        a.put("layout-land/mi_fragment_simple_slide_scrollable_0", R.layout.mi_fragment_simple_slide_scrollable);
    }
}
