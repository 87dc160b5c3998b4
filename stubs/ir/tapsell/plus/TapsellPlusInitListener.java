/* Stand-in for the Tapsell Plus ad SDK's initialisation listener (see TapsellPlus). */
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

public interface TapsellPlusInitListener {
    void onInitializeSuccess(AdNetworks network);

    void onInitializeFailed(AdNetworks network, AdNetworkError error);
}
