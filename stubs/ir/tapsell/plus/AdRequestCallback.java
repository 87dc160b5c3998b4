/* Stand-in for the Tapsell Plus ad SDK's ad request callback (see TapsellPlus). */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

public abstract class AdRequestCallback {
    public void response(TapsellPlusAdModel ad) {
    }

    public void error(String message) {
    }
}
