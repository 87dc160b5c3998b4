/*
 * Base for fragments paired with a presenter, which must be set before the view is created. The
 * presenter's b field tracks the view lifecycle: onViewCreated points it at this fragment and
 * onDestroyView clears it, while onDestroy later calls cancel on the presenter's a field. Progress
 * and empty-state calls are forwarded to the host activity only when it is a BaseActivity, and
 * otherwise do nothing.
 */
package ir.welratix.hodhod.core.bases;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.tapsell.plus.BaseView;
import ir.tapsell.plus.AppUtils;
import ir.tapsell.plus.BasePresenter;

import java.util.concurrent.CancellationException;
import ir.tapsell.plus.Preconditions2;

public abstract class BaseFragment<V, P> extends Fragment implements BaseView {
    public P presenter;

    /**
     * The int goes to Fragment's constructor, which uses it as the layout resource to inflate.
     */
    public BaseFragment(int i) {
        super(i);
    }

    /**
     * A presenter that is not a BasePresenter (base presenter) is only logged, and the fragment stays
     * unattached.
     */
    private final void safeAttachView() {
        try {
            BasePresenter basePresenter = (BasePresenter) getPresenter();
            basePresenter.b = this;
        } catch (ClassCastException e) {
            Preconditions2.logError("Type V must be the same type of this class", e);
        }
    }

    public final P getPresenter() {
        P p = this.presenter;
        if (p != null) {
            return p;
        }
        // If fail returns, throw null still ends the call with a NullPointerException, so null is
        // never returned.
        AppUtils.fail("presenter");
        throw null;
    }

    public final void setPresenter(@NonNull P p) {
        this.presenter = p;
    }

    public void showProgressbar() {
        // getActivity returns null once detached, and instanceof is false for null, so calls made
        // then are dropped without error.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showProgressbar();
        }
    }

    public void hideProgressbar() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.hideProgressbar();
        }
    }

    public void showEmptyState() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showEmptyState();
        }
    }

    public void hideEmptyState() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.hideEmptyState();
        }
    }

    /**
     * Runs after onDestroyView, so the view is already cleared and only the presenter's work is
     * cancelled here.
     */
    @Override
    public void onDestroy() {
        ((BasePresenter) getPresenter()).a.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Attaching after super.onViewCreated means the presenter reaches this fragment only once
        // its view exists; only ClassCastException is caught, so a missing presenter still fails
        // here.
        safeAttachView();
    }

    /**
     * Clearing b before the view is torn down keeps the presenter from reaching this fragment
     * until the next onViewCreated; unlike safeAttachView, this cast is not caught.
     */
    @Override
    public void onDestroyView() {
        ((BasePresenter) getPresenter()).b = null;
        super.onDestroyView();
    }
}
