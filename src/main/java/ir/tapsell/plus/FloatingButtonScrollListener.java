package ir.tapsell.plus;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FloatingButtonScrollListener extends RecyclerView.OnScrollListener {
    public int a;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (Math.abs(dy) > this.a) {
            if (dy > 0) {
                ((FloatingButtonScrollHider) this).b.hide();
            } else {
                ((FloatingButtonScrollHider) this).b.show();
            }
        }
    }
}
