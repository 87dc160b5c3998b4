package ir.welratix.hodhod.ui.adapters;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Adapter for displaying thread search results.
 */
public class ThreadSearchAdapter extends FlexibleAdapter<IFlexible> {

    /**
     * Constructor for ThreadSearchAdapter.
     * Configures near-instant, entry-only animations.
     */
    public ThreadSearchAdapter() {
        super(null, null, true);
        // Zero delay and a 1 ms duration make the entry animation near-instant. Per-item entry
        // steps are off, and items animate only on entry.
        setAnimationDelay(0);
        setAnimationDuration(1);
        setAnimationEntryStep(false);
        setOnlyEntryAnimation(true);
    }
}
