package ir.tapsell.plus;

import com.vanniktech.emoji.OverScrollViewPager;

/** Swipe back past the first sticker set (kind 7): returns the emoji panel (target) to the emojis. */
public final class SwitchHolder implements OverScrollViewPager.OnSwipeOutListener {
    public final com.vanniktech.emoji.f target;

    /** kind is always 7 here. */
    public SwitchHolder(com.vanniktech.emoji.f target, int kind) {
        this.target = target;
    }

    @Override
    public void onSwipeOut() {
        new SwitchCallback(target, 1).onClick(target.p);
    }
}
