/*
 * Binder stub for the upload-batches callback interface: incoming transaction code 2 runs the
 * wrapped listener, and every other code is reported as not handled.
 */
package ir.tapsell.plus;

import android.os.Parcel;

public final class UploadBatchesCallbackStub extends BinderStub2 implements UploadBatchesCallback {
    public final BatchUploadListener callback;

    public UploadBatchesCallbackStub(UploadBatchesHost host, BatchUploadListener listener) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = listener;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Returning false tells the binder that the transaction code was not handled; the parcels
        // are never read.
        if (i != 2) {
            return false;
        }
        onBatchesUploaded();
        return true;
    }

    @Override
    public final void onBatchesUploaded() {
        this.callback.run();
    }
}
