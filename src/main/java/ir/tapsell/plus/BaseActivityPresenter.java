package ir.tapsell.plus;

/** The presenter that the injection gives every screen built on core.bases.BaseActivity. */
public final class BaseActivityPresenter extends BasePresenter {
}
