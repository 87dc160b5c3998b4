/*
 * Hosts a single SmsStatsFragment in fl_sms_stats_fragment. onCreate injects the presenter and
 * resources, inflates the lazily built binding, applies the ThemeRegistry.g() palette through
 * um2.b and calls vg1.a with the application context. It then creates the fragment from 0 and the
 * sms_stat_index preference, which is 0 when gd6.j is null or the key is absent.
 */
package ir.welratix.hodhod.ui.views.smsstats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.core.bases.BaseActivity;
import ir.welratix.hodhod.databinding.ActivitySmsStatBinding;
import ir.welratix.hodhod.ui.fragments.SmsStatsFragment;
import ir.tapsell.plus.BaseActivityPresenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ActivityInjection;
import ir.tapsell.plus.la5;
import kotlin.LazyThreadSafetyMode;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.um2;
import ir.tapsell.plus.vg1;
import ir.tapsell.plus.ActivityBindingFactory;

public final class SmsStatsActivity extends BaseActivity<Object, Object> {
   private final Lazy bindingDelegate;

   private final ActivitySmsStatBinding getBinding() {
      return (ActivitySmsStatBinding)this.bindingDelegate.getValue();
   }

   @Override
   public void onBackPressed() {
      this.moveTaskToBack(true);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      la5 component = ActivityInjection.h(this);
      this.presenter = new BaseActivityPresenter();
      this.resourcesDagger = (Resources)((AppComponentImpl)component.b).k.get();
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      um2.b(this, ThemeRegistry.g());
      Context applicationContext = this.getApplicationContext();
      vg1.a(applicationContext, 111025);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      SharedPreferences prefs = gd6.j;
      SmsStatsFragment fragment = SmsStatsFragment.newInstance(0, prefs != null ? prefs.getInt("sms_stat_index", 0) : 0);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fl_sms_stats_fragment, fragment, "");
      // commit schedules the transaction rather than running it at once, so the fragment is added
      // after onCreate returns.
      transaction.commit();
   }

   /**
    * LazyThreadSafetyMode.NONE skips locking; the only access, in onCreate, runs on the main
    * thread.
    */
   public SmsStatsActivity() {
      this.bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 13));
   }
}
