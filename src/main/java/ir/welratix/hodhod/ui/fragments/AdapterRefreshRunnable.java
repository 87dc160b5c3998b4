/*
 * Runnable that, when run, tells the given PlusViewFragment's rcAdapter that its whole data set
 * changed, so every row is bound again.
 */
package ir.welratix.hodhod.ui.fragments;

public final class AdapterRefreshRunnable implements Runnable {
    public final PlusViewFragment fragment;

    public AdapterRefreshRunnable(PlusViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.rcAdapter.notifyDataSetChanged();
    }
}
