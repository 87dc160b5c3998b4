/*
 * Binder stub that serves a native content ad to a remote caller through numbered transactions.
 * Getter codes read a value from the wrapped NativeAd2 and write it into the reply. Event codes
 * unpack a Bundle argument and forward it to the ContentAdEventHandler. Code 17 returns the asset
 * id given at construction. Each handled code writes an empty exception header before its payload
 * and returns true; unknown codes return false.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

public final class NativeContentAdStub extends AidlBinderBase implements IInterface {
    public final String assetId;
    public final ContentAdEventHandler listener;
    public final NativeAd2 contentAd;

    public NativeContentAdStub(final String assetId, final ContentAdEventHandler listener, final NativeAd2 contentAd) {
        // Interface descriptor passed to the base binder; the caller on the other side must use
        // the same string.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        this.assetId = assetId;
        this.listener = listener;
        this.contentAd = contentAd;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Transaction codes are the wire contract with the caller. Each code must keep both its
        // number and its reply layout, since the caller reads the reply fields in that fixed
        // order.
        switch (n) {
            case 2: {
                // The listener is wrapped in a BinderWrapper so it can be written into the reply
                // as a parcelable.
                final BinderWrapper wrapper = new BinderWrapper(this.listener);
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, wrapper);
                break;
            }
            case 3: {
                final String headline = this.contentAd.getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                break;
            }
            case 4: {
                final List images = this.contentAd.getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                break;
            }
            case 5: {
                final String body = this.contentAd.getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                break;
            }
            case 6: {
                // adDetails is read while holding the ad object's monitor, so it is seen
                // consistently with any writer that locks the same object.
                final NativeAd2 contentAd = this.contentAd;
                final AdDetails adDetails;
                synchronized (contentAd) {
                    adDetails = contentAd.adDetails;
                }
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, adDetails);
                break;
            }
            case 7: {
                final String callToAction = this.contentAd.getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                break;
            }
            case 8: {
                final String advertiser = this.contentAd.getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                break;
            }
            case 9: {
                final Bundle extras = this.contentAd.getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeBundle(parcel2, extras);
                break;
            }
            case 10: {
                this.listener.onAdClicked();
                parcel2.writeNoException();
                break;
            }
            case 11: {
                final zzea adInfo = this.contentAd.getAdInfo();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, adInfo);
                break;
            }
            case 12: {
                // Codes 12 to 14 read one Bundle argument and check that nothing is left unread in
                // the request before invoking the listener.
                final Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                this.listener.onAdImpression(bundle);
                parcel2.writeNoException();
                break;
            }
            case 13: {
                final Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                // The boolean answer crosses the binder as an int, 1 for true and 0 for false.
                final int adCustomClick = this.listener.onAdCustomClick(bundle) ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(adCustomClick);
                break;
            }
            case 14: {
                final Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                this.listener.onAdOpened(bundle);
                parcel2.writeNoException();
                break;
            }
            case 15: {
                final AdMediaContent mediaContent = this.contentAd.getMediaContent();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, mediaContent);
                break;
            }
            case 16: {
                final AdChoicesContent adChoicesContent = this.contentAd.getAdChoicesContent();
                parcel2.writeNoException();
                ParcelHelper.writeParcelable(parcel2, adChoicesContent);
                break;
            }
            case 17: {
                final String assetId = this.assetId;
                parcel2.writeNoException();
                parcel2.writeString(assetId);
                break;
            }
            // Returning false tells the caller of onTransact that this code was not handled here.
            default: {
                return false;
            }
        }
        return true;
    }
}
