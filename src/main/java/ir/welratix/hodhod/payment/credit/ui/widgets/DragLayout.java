package ir.welratix.hodhod.payment.credit.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import ir.welratix.hodhod.payment.credit.R;

/**
 * Operator card of the buy screen: its top view (the operator image) over its bottom view (the
 * credit and internet buttons). Expanded, the bottom view shows; pulling the top view up by more
 * than half its height opens the detail screen through the GotoDetailListener.
 */
public class DragLayout extends LinearLayout {

    public interface GotoDetailListener {
        void gotoDetailActivity();
    }

    private GotoDetailListener gotoDetailListener;
    private View topView;
    private View bottomView;
    private float downY;
    private final int touchSlop;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.top_view);
        bottomView = findViewById(R.id.bottom_view);
    }

    public void setGotoDetailListener(GotoDetailListener gotoDetailListener) {
        this.gotoDetailListener = gotoDetailListener;
    }

    public void expandView() {
        bottomView.setVisibility(VISIBLE);
        bottomView.animate().alpha(1f).setDuration(200);
    }

    public void collapseView() {
        bottomView.animate().cancel();
        bottomView.setAlpha(0f);
        bottomView.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0f, downY - event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                topView.setTranslationY(-pulled);
                return true;
            case MotionEvent.ACTION_UP:
                topView.animate().translationY(0f).setDuration(200);
                if (pulled > topView.getHeight() / 2f && gotoDetailListener != null) {
                    gotoDetailListener.gotoDetailActivity();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                topView.animate().translationY(0f).setDuration(200);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
