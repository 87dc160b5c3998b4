/*
 * A binder stub for the ICustomRenderedAd descriptor that answers transactions from fields fixed
 * at construction. Codes 1 and 2 reply with the first and second stored strings. Code 3 unwraps a
 * View from a passed object wrapper and gives it to the renderer. Codes 4 and 5 each trigger one
 * renderer call. Any other code is reported as unhandled.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.zzg;

public final class CustomRenderedAdStub extends AidlBinderBase {
    public final zzg renderer;
    public final String firstText;
    public final String secondText;

    public CustomRenderedAdStub(zzg renderer, String firstText, String secondText) {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
        this.renderer = renderer;
        this.firstText = firstText;
        this.secondText = secondText;
    }


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(firstText);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeString(secondText);
                return true;
            case 3:
                // The wrapper comes from a strong binder in the parcel.
                // ParcelHelper.checkFullyRead runs before the renderer is touched.
                IObjectWrapper lastArg = ObjectWrapperHelper.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                // A null wrapper skips the renderer but still writes a normal, exception-free
                // reply.
                if (lastArg != null) {
                    renderer.zza((View) ObjectWrapperHelper.unwrap(lastArg));
                }
                reply.writeNoException();
                return true;
            case 4:
                renderer.zzb();
                reply.writeNoException();
                return true;
            case 5:
                renderer.zzc();
                reply.writeNoException();
                return true;
            // Returning false tells the caller of onTransact that this code was not handled.
            default:
                return false;
        }
    }
}
