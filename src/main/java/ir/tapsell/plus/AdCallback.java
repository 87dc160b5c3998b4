/*
 * Binder interface through which an ad reports that it is ready, or that it failed with a message.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public interface AdCallback extends IInterface {
    void onFailure(String str);

    void onReady();
}
