package ir.tapsell.plus;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

/** RxBinding's RxView.clicks under a readable name. */
public final class ClickObservables {
    public static RxObservable clicks(View view) {
        return new RxObservable(RxView.clicks(view));
    }
}
