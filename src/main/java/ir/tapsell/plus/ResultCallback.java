/*
 * Callback that receives a single SdkException when a result is delivered.
 */
package ir.tapsell.plus;

public interface ResultCallback
{
    void onResult(SdkException exception);
}
