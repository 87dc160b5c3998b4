package ir.welratix.hodhod.customViews.observerscroll;

import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the screens whose header collapses as their list scrolls. */
public abstract class BaseActivity extends AppCompatActivity {
    /** The theme's action bar height in pixels. */
    protected int getActionBarSize() {
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }
}
