/* Stand-in for the Tapsell Plus ad SDK's list of ad networks (see ir.tapsell.plus.TapsellPlus). */
package ir.tapsell.plus.model;

public enum AdNetworks {
    TAPSELL
}
