package ir.tapsell.plus;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollThresholdListener extends RecyclerView.OnScrollListener {
    public int threshold;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (Math.abs(dy) > this.threshold) {
            if (dy > 0) {
                ((HideOnScrollListener) this).controller.setShown(false, false);
            } else {
                ((HideOnScrollListener) this).controller.setShown(true, false);
            }
        }
    }
}
