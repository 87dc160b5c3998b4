/*
 * Stand-in for the Tapsell Plus ad SDK's loaded ad (see ir.tapsell.plus.TapsellPlus). The
 * stand-in never loads one, so nothing creates it.
 */
package ir.tapsell.plus.model;

public final class TapsellPlusAdModel {
    private final String responseId;

    public TapsellPlusAdModel(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
