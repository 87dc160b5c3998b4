/*
 * Single-method callback that receives a CallbackResult through onResult.
 */
package ir.tapsell.plus;

public interface ResultCallback2 {
    void onResult(CallbackResult result);
}
