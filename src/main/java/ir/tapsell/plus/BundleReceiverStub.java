/*
 * Binder stub that takes a Bundle from a remote caller and hands it to a thread waiting in
 * waitForBundle. onTransact unpacks transaction code 1 into onBundleReceived, which stores the
 * Bundle and wakes a waiter under the bundleHolder monitor. getCastValue then pulls the "r" entry
 * out of a received Bundle and casts it to an expected type.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends BinderStub2 implements BundleReceiver {
	/**
	 * Guarded by the bundleHolder monitor. It lets waitForBundle tell "already delivered" apart
	 * from "not yet", even when the delivered Bundle is null.
	 */
	public boolean received;
	public final AtomicReference bundleHolder = new AtomicReference();

	public BundleReceiverStub() {
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	@Override public final boolean onTransact(int code, Parcel source, Parcel reply) {
		switch(code) {
			case 1: {
				Bundle bundle = (Bundle) ParcelHelper2.readTypedObject(source, Bundle.CREATOR);
				ParcelHelper2.enforceNoDataAvail(source);
				this.onBundleReceived(bundle);
				reply.writeNoException();
				return true;
			}

		}
		// Any transaction code other than 1 is not handled here and reports false.
		return false;
	}

	@Override public final void onBundleReceived(Bundle bundle) {
		AtomicReference lock = this.bundleHolder;
		synchronized(lock) {
			try {
				this.bundleHolder.set(bundle);
				this.received = true;
			} finally {
				// notify sits in finally so a waiting thread is woken even if storing fails. Only
				// one waiter is woken.
				this.bundleHolder.notify();
			}

		}
	}

	/**
	 * Returns null when the bundle is null or has no "r" entry. If the value has the wrong type,
	 * the mismatch is logged and the same ClassCastException is rethrown.
	 */
	public static final Object getCastValue(Class type, Bundle bundle) {
		if(bundle != null) {
			Object value = bundle.get("r");
			if(value != null) {
				try {
					return type.cast(value);
				} catch (ClassCastException e) {
					String message = "Unexpected object type. Expected, Received: " + type.getCanonicalName() + ", " + value.getClass().getCanonicalName();
					Log.w("AM", message, e);
					throw e;
				}
			}
		}

		return null;
	}

	public final Bundle waitForBundle(long timeoutMillis) {
		AtomicReference lock = this.bundleHolder;
		synchronized(lock) {
			// If the Bundle already arrived, it is returned at once without waiting.
			if(!this.received) {
				try {
					// This waits only once, so a timeout or spurious wakeup returns whatever is
					// held, possibly null. A timeout of 0 waits until notified.
					this.bundleHolder.wait(timeoutMillis);
				} catch (InterruptedException e) {
					// An interrupt returns null instead of propagating.
					return null;
				}
			}

			return (Bundle)this.bundleHolder.get();
		}
	}
}
