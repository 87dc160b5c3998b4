/* Stand-in for the Tapsell Plus ad SDK's ad error (see ir.tapsell.plus.TapsellPlus). */
package ir.tapsell.plus.model;

public final class TapsellPlusErrorModel {
    private final String errorMessage;

    public TapsellPlusErrorModel(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
