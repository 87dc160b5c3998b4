/*
 * Answers Binder transactions for the native app-install ad interface named in the constructor.
 * Each code reads one item from adData, calls handler, or returns title, then writes a
 * no-exception header followed by the result into reply. Codes 14 to 16 also read a Bundle
 * argument from data. Codes outside 2 to 19 write nothing and return false; every handled code
 * returns true.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

public final class NativeAppInstallAdStub extends AidlBinderBase implements IInterface {

    public final String title;
    public final AdListener handler;

    public final NativeAd2 adData;

    public NativeAppInstallAdStub(String title, AdListener handler, NativeAd2 adData) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
        this.title = title;
        this.handler = handler;
        this.adData = adData;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Both fields are copied into locals once, and every case below reads the locals.
        AdListener handler = this.handler;
        NativeAd2 adData = this.adData;
        switch (code) {
            case 2: {
                // Code 2 returns the handler itself, wrapped in an ObjectWrapper and written as an
                // interface.
                ObjectWrapper wrapper = new ObjectWrapper(handler);
                // Each getter runs before writeNoException, so if it throws, reply holds no
                // success header.
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrapper);
                break;
            }
            case 3: {
                String headline = adData.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                break;
            }
            case 4: {
                List images = adData.getImages();
                reply.writeNoException();
                // The images list is written with Parcel.writeList, so each element must be a type
                // Parcel can write.
                reply.writeList(images);
                break;
            }
            case 5: {
                String body = adData.getBody();
                reply.writeNoException();
                reply.writeString(body);
                break;
            }
            case 6: {
                AdImage icon = adData.getIcon();
                reply.writeNoException();
                // Interface results such as the icon go through ParcelHelper.writeInterface
                // instead of being written as a string or a primitive.
                ParcelHelper.writeInterface(reply, icon);
                break;
            }
            case 7: {
                String callToAction = adData.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                break;
            }
            case 8: {
                // The star rating is written as a double.
                double starRating = adData.getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                break;
            }
            case 9: {
                String store = adData.getStore();
                reply.writeNoException();
                reply.writeString(store);
                break;
            }
            case 10: {
                String price;
                // Only the price lookup is done while holding adData's monitor.
                synchronized (adData) {
                    price = adData.getStringAsset("price");
                }
                reply.writeNoException();
                reply.writeString(price);
                break;
            }
            case 11: {
                Bundle extras = adData.getExtras();
                reply.writeNoException();
                // The extras Bundle is written as a Parcelable through ParcelHelper.
                ParcelHelper.writeParcelable(reply, extras);
                break;
            }
            case 12:
                // Code 12 only tells the handler to destroy; the reply carries just the header.
                handler.destroy();
                reply.writeNoException();
                break;
            case 13: {
                zzea videoController = adData.getVideoController();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                break;
            }
            case 14: {
                // The Bundle argument is read from data, and ensureFullyRead runs before the
                // handler is called.
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                handler.performClick(bundle);
                reply.writeNoException();
                break;
            }
            case 15: {
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                // The boolean result goes over as an int: 1 if the impression was recorded, 0 if
                // not.
                int recorded = handler.recordImpression(bundle) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(recorded);
                break;
            }
            case 16: {
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ParcelHelper.ensureFullyRead(data);
                // Code 16 passes the touch-event Bundle to the handler and replies with only the
                // header.
                handler.reportTouchEvent(bundle);
                reply.writeNoException();
                break;
            }
            case 17: {
                AdChoicesInfo adChoicesInfo = adData.getAdChoicesInfo();
                reply.writeNoException();
                // Codes 17 and 18 return the ad-choices info and the wrapped object, each written
                // as an interface.
                ParcelHelper.writeInterface(reply, adChoicesInfo);
                break;
            }
            case 18: {
                WrappedObject wrappedObject = adData.getWrappedObject();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, wrappedObject);
                break;
            }
            case 19: {
                // Code 19 returns the title given at construction, not a value from adData.
                String title = this.title;
                reply.writeNoException();
                reply.writeString(title);
                break;
            }
            default:
                // An unknown code returns false without writing anything to reply.
                return false;
        }

        return true;
    }
}
