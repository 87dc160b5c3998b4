/*
 * Hosts the spam scanner screen. It inflates a view-binding layout and places a
 * SpamScannerFragment in its container, built with the scan title and description strings and an
 * auto-start flag taken from the launching intent.
 */
package ir.welratix.hodhod.ui.views.spamscanner;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.ActivitySpamScannerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.SpamScannerFragmentFactory;
import ir.tapsell.plus.ActivityInjection;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.um2;
import ir.tapsell.plus.vg1;
import ir.tapsell.plus.ActivityBindingFactory;

public final class SpamScannerActivity extends AppCompatActivity {

    /**
     * The binding is created on the first getValue call with no synchronisation (mode NONE), so it
     * must only be read from the main thread, as onCreate does.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 14));

    private final ActivitySpamScannerBinding getBinding() {
        return (ActivitySpamScannerBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInjection.h(this);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        Context applicationContext = getApplicationContext();
        vg1.a(applicationContext, 111023);
        um2.b(this, ThemeRegistry.g());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The third argument comes from the is_auto_start_scanning extra and is false when that
        // extra is absent, so a plain launch does not start a scan by itself.
        SpamScannerFragment spamScannerFragment = SpamScannerFragmentFactory.newInstance(
                R.string.wizard_advertisement_messages_scan,
                R.string.wizard_hodhod_can_detects_advertisement_messages_from_your_messages,
                getIntent().getBooleanExtra("is_auto_start_scanning", false)
        );
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.getClass();

        // Replace keeps a single scanner fragment in the container. This runs on every onCreate
        // because savedInstanceState is not checked, so a recreated activity commits a fresh
        // fragment.
        fragmentTransaction.replace(R.id.fl_fragment_container, spamScannerFragment, "");
        fragmentTransaction.commit();

    }
}
