package ir.tapsell.plus;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

/**
 * The swipe library's adapter interfaces under their shrunk name, as the swipe adapters implement
 * them. The swipe mode is read and set through the adapter's manager.
 */
public interface ae2 extends SwipeItemMangerInterface, SwipeAdapterInterface {
    void notifyDatasetChanged();

    fe2 getSwipeItemManager();

    @Override
    default Attributes.Mode getMode() {
        return getSwipeItemManager().getMode();
    }

    @Override
    default void setMode(Attributes.Mode mode) {
        getSwipeItemManager().g(mode.ordinal());
    }
}
