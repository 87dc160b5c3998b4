/*
 * Binder proxy whose fetchResult sends a new request tagged 20 and unwraps the reply through
 * ObjectWrapperUtils.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class ServiceProxy2 extends BinderProxy {
    public final tu0 fetchResult() {
        return ObjectWrapperUtils.readWrapper(sendRequest(newRequest(), 20));
    }

    public ServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
