/* Stand-in for the Tapsell Plus ad SDK's ad show listener (see TapsellPlus). */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

public abstract class AdShowListener {
    public void onOpened(TapsellPlusAdModel ad) {
    }

    public void onClosed(TapsellPlusAdModel ad) {
    }

    public void onRewarded(TapsellPlusAdModel ad) {
    }

    public void onError(TapsellPlusErrorModel error) {
    }
}
