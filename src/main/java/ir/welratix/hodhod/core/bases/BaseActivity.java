/*
 * Base for activities paired with a presenter, which must be set through setPresenter before
 * onCreate runs. onCreate styles the status bar from the theme colors and points the presenter's b
 * field at this activity, and onDestroy clears it. Both getters fail rather than return null, so
 * reading a field before its setter ends in an error. The progress and empty-state hooks do
 * nothing unless overridden.
 */
package ir.welratix.hodhod.core.bases;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.tapsell.plus.BaseView;
import ir.tapsell.plus.ThemeUtils;
import ir.tapsell.plus.AppUtils;
import ir.tapsell.plus.BasePresenter;
import ir.tapsell.plus.Preconditions2;
import ir.tapsell.plus.ActivityUtils;

public abstract class BaseActivity<V, P> extends AppCompatActivity implements BaseView {
    public P presenter;
    public Resources resourcesDagger;

    public final P getPresenter() {
        P p = this.presenter;
        if (p != null) {
            return p;
        }
        // If fail returns, throw null still ends the call with a NullPointerException, so null is
        // never handed out.
        AppUtils.fail("presenter");
        throw null;
    }

    public final Resources getResourcesDagger() {
        Resources resources = this.resourcesDagger;
        if (resources != null) {
            return resources;
        }
        AppUtils.fail("resourcesDagger");
        throw null;
    }

    public final void setPresenter(@NonNull P p) {
        this.presenter = p;
    }

    public final void setResourcesDagger(@NonNull Resources resources) {
        this.resourcesDagger = resources;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Styling uses the current theme colors each time the activity is created.
        ActivityUtils.applyStatusBarStyle(this, ThemeUtils.getThemeColors());
        try {
            // A presenter that is not a BasePresenter (base presenter) is logged, and the activity is left
            // unattached instead of crashing.
            BasePresenter basePresenter = (BasePresenter) getPresenter();
            basePresenter.b = this;
        } catch (ClassCastException e) {
            Preconditions2.logError("Type V must be the same type of this class", e);
        }
    }

    /**
     * Unlike the guarded cast in onCreate, this cast is not caught, so a presenter of another type
     * throws ClassCastException here.
     */
    @Override
    public void onDestroy() {
        ((BasePresenter) getPresenter()).b = null;
        super.onDestroy();
    }

    /**
     * These no-op hooks are what BaseFragment forwards its own calls to when hosted by a
     * BaseActivity.
     */
    public void showProgressbar() {
    }

    public void hideProgressbar() {
    }

    public void showEmptyState() {
    }

    public void hideEmptyState() {
    }
}
