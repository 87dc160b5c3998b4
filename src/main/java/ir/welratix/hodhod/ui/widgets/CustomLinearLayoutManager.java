/*
 * Watches vertical scrolls for distance the list could not consume. When more than 70 pixels spill
 * over and over 4000 ms have passed since the last reaction, it reacts once and restarts a timer
 * shared by both directions. A positive excess marks conversations seen through the listener,
 * which must be set via setOnOverScrolledListener before such scrolls happen.
 */
package ir.welratix.hodhod.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.tapsell.plus.ConversationOverScrollListener;
import ir.tapsell.plus.OverScrollListener;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Time of the latest scroll call and of the last reaction, both in epoch milliseconds.
     */
    long current_time;
    long previous_time;

    public OverScrollListener OnOverScrolledListener() {
        return mOnOverScrolledListener;
    }

    private OverScrollListener mOnOverScrolledListener;

   public CustomLinearLayoutManager(Context context){
       super(context);
       this.current_time=System.currentTimeMillis();
       // Backdating by 4001 ms lets the first over-scroll react at once: 10000 - 5999 = 4001 >
       // 4000.
       this.previous_time=this.current_time-(4000+1);
   }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // part of the requested scroll that the list could not consume
        int overScrolled = dy - scrolled;

        current_time=System.currentTimeMillis();

        // Example: dy = 100 with only 20 consumed leaves 80, which passes; dy = -100 with -10
        // consumed leaves -90, the other branch.
        if (overScrolled > 70) {
            // react at most once every 4 seconds
            if(current_time-previous_time>4000) {
                // Throws if no listener is set or it is not a ConversationOverScrollListener.
                ConversationsActivity.markSeen((ConversationsActivity) ((ConversationOverScrollListener) mOnOverScrolledListener).b);
                previous_time=current_time;
            }
        } else if (overScrolled < -70) {
            if(current_time-previous_time>4000) {
                mOnOverScrolledListener.getClass();
                previous_time=current_time;
            }

        }

        return scrolled;
    }

    public void setOnOverScrolledListener(OverScrollListener listener) {
        mOnOverScrolledListener = listener;
    }

    /**
     * This constructor leaves previous_time at 0, so the 4000 ms gate also passes on the first
     * over-scroll.
     */
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
