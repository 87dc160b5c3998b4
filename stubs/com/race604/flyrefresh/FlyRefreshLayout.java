package com.race604.flyrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.tapsell.plus.PullRefreshListener;

/**
 * Stand-in for flyrefresh's FlyRefreshLayout (published nowhere): a vertical layout whose header
 * holds a "Next" and a "Send" button above the layout's children. Dragging the header down
 * reports the pull (state 1 while dragging, 0 when let go; progress 0 to 1) and a full pull calls
 * the fab listener, or starts a refresh when there is none. startRefresh tells the pull-refresh
 * listener onRefresh, onRefreshFinish tells it onRefreshAnimationEnd. A send button given by the
 * screen takes the header's own, which hideSendActionButton hides.
 */
public class FlyRefreshLayout extends LinearLayout {
    public interface OnFabClickListener {
        void onFabClick();
    }

    public interface OnHeaderPullListener {
        void onPull(int state, float progress);
    }

    private final LinearLayout header;
    private final Button nextButton;
    private final Button ownSendButton;
    private View sendActionButton;
    private ImageView sendIconImageView;
    private PullRefreshListener pullRefreshListener;
    private OnFabClickListener fabClickListener;
    private OnHeaderPullListener headerPullListener;
    private int layoutType;
    private boolean refreshing;
    private float downY;
    private float progress;

    public FlyRefreshLayout(Context context) {
        this(context, null);
    }

    public FlyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setPadding(padding, padding, padding, padding);
        header.setBackgroundColor(0xFF3F51B5);
        nextButton = new Button(context);
        nextButton.setText("Next");
        ownSendButton = new Button(context);
        ownSendButton.setText("Send");
        header.addView(nextButton);
        header.addView(ownSendButton);
        sendActionButton = ownSendButton;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.setOnTouchListener((view, event) -> onHeaderTouch(event));
    }

    private boolean onHeaderTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                progress = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = Math.max(0, Math.min(1, (event.getY() - downY) / (2f * header.getHeight() + 1)));
                if (headerPullListener != null) {
                    headerPullListener.onPull(1, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (progress >= 1 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (fabClickListener != null) {
                        fabClickListener.onFabClick();
                    } else {
                        startRefresh();
                    }
                }
                progress = 0;
                if (headerPullListener != null) {
                    headerPullListener.onPull(0, 0);
                }
                return true;
            default:
                return false;
        }
    }

    public void setOnPullRefreshListener(PullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnFabClickListener(OnFabClickListener listener) {
        fabClickListener = listener;
    }

    public void setOnHeaderPullListener(OnHeaderPullListener listener) {
        headerPullListener = listener;
    }

    /** 1 shows only the send button, 2 the next button as well. */
    public void setLayoutType(int type) {
        layoutType = type;
        nextButton.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public int getLayoutType() {
        return layoutType;
    }

    public View getHeaderNextActionButton() {
        return nextButton;
    }

    public View getHeaderSendActionButton() {
        return sendActionButton;
    }

    public void setHeaderSendActionButton(View button) {
        sendActionButton = button;
    }

    public void hideSendActionButton() {
        ownSendButton.setVisibility(GONE);
    }

    public void setSendIconImageView(ImageView view) {
        sendIconImageView = view;
    }

    public void setHeaderThemeColor(int color) {
        header.setBackgroundColor(color);
    }

    /** True while a refresh runs, between startRefresh and onRefreshFinish. */
    public boolean isBlockToRefreshPaper() {
        return refreshing;
    }

    public void startRefresh() {
        refreshing = true;
        if (sendIconImageView != null) {
            sendIconImageView.animate().translationY(-header.getHeight()).alpha(0f);
        }
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefresh(this);
        }
    }

    public void onRefreshFinish() {
        refreshing = false;
        if (sendIconImageView != null) {
            sendIconImageView.animate().translationY(0f).alpha(1f);
        }
        if (pullRefreshListener != null) {
            pullRefreshListener.onRefreshAnimationEnd(this);
        }
    }
}
