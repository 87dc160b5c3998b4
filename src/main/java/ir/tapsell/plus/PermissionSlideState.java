/*
 * Backs an intro slide that asks for runtime permissions. It builds a SimpleSlideFragment from the
 * options, keeps the colours and resources, and tracks which permissions are still pending. Each
 * permission-dependent query (button label, click listener, canProceed) first calls
 * refreshPendingPermissions, which drops any now granted, so the answers follow the current grant
 * state. A null pending array means nothing is left to ask for: there is no button and the slide
 * can proceed. The host swaps in the live fragment through onFragmentReady, and refresh takes its
 * Context from that fragment.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide.SimpleSlideFragment;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionSlideState implements IntroSlide, FragmentCallbacks, SlideActionProvider {
   /**
    * Not final: onFragmentReady replaces it, and refresh and the button label read their Context
    * from whichever fragment is held.
    */
   public SimpleSlideFragment slideFragment;
   public final int titleColor;
   public final int descriptionColor;
   public final int imageRes;
   public final int iconRes;
   public final int background;
   public final int tint;
   /**
    * Always 34, set in the constructor; it takes part in equals and hashCode.
    */
   public final int requestCode;
   public final boolean allowNext;
   public final boolean skippable;
   /**
    * Null means nothing is pending. It is never an empty array, because refresh turns an empty
    * result into null.
    */
   public String[] pendingPermissions;

   public PermissionSlideState(SlideOptions options) {
      this.slideFragment = SimpleSlideFragment.newInstance(0L, (CharSequence)null, options.titleColor, (CharSequence)null, options.descriptionColor, options.imageRes, options.background, options.iconRes, 34);
      this.titleColor = options.titleColor;
      this.descriptionColor = options.descriptionColor;
      this.imageRes = options.imageRes;
      this.iconRes = options.iconRes;
      this.background = options.background;
      this.tint = options.tint;
      this.allowNext = true;
      this.skippable = true;
      this.pendingPermissions = null;
      this.requestCode = 34;
      this.refreshPendingPermissions();
   }

   @Override
   public final int getTint() {
      return this.tint;
   }

   @Override
   public final int getBackground() {
      return this.background;
   }

   @Override
   public final View.OnClickListener getButtonClickListener() {
      this.refreshPendingPermissions();
      // A listener exists only while permissions are pending; it is a ClickActionHandler given
      // this slide and 9.
      return this.pendingPermissions == null ? null : new ClickActionHandler(this, 9);
   }

   @Override
   public final boolean canProceed() {
      this.refreshPendingPermissions();
      // Proceeding needs allowNext and no pending permission; e.g. with one of two permissions
      // granted the slide still blocks.
      return this.allowNext && this.pendingPermissions == null;
   }

   @Override
   public final boolean isSkippable() {
      return this.skippable;
   }

   @Override
   public final Fragment getFragment() {
      return slideFragment;
   }

   @Override
   public final void onFragmentReady(Fragment fragment) {
      // Fragments of any other type are ignored and the current one is kept.
      if (fragment instanceof SimpleSlideFragment) {
         SimpleSlideFragment simpleFragment = (SimpleSlideFragment)fragment;
         this.slideFragment = simpleFragment;
      }

   }

   @Override
   public final void updatePermissions() {
      this.refreshPendingPermissions();
   }

   /** Drops every pending permission that has been granted in the meantime. */
   public final synchronized void refreshPendingPermissions() {
      // The whole method holds this object's lock, so reading and replacing pendingPermissions
      // happen as one step against other refresh calls.
      if (this.pendingPermissions == null) {
         this.pendingPermissions = null;
      } else {
         ArrayList<String> remainingPermissions = new ArrayList<>();
         String[] pending = this.pendingPermissions;
         int permissionCount = pending.length;

         for(int i = 0; i < permissionCount; ++i) {
            String permissionName = pending[i];
            // A permission stays pending when the fragment has no Context or checkSelfPermission
            // returns anything but 0 (PERMISSION_GRANTED); without a Context nothing is dropped.
            if (this.slideFragment.getContext() == null || ContextCompat.checkSelfPermission(this.slideFragment.getContext(), permissionName) != 0) {
               remainingPermissions.add(permissionName);
            }
         }

         // E.g. pending {CAMERA, RECORD_AUDIO} with only CAMERA granted becomes {RECORD_AUDIO};
         // with both granted it becomes null.
         if (remainingPermissions.size() > 0) {
            this.pendingPermissions = remainingPermissions.toArray(new String[remainingPermissions.size()]);
         } else {
            this.pendingPermissions = null;
         }
      }

   }

   @Override
   public final CharSequence getButtonLabel() {
      this.refreshPendingPermissions();
      if (this.pendingPermissions == null) {
         return null;
      } else {
         Context ctx = this.slideFragment.getContext();
         // The label is a plural picked by the pending count, e.g. the singular form for one
         // permission; without a Context it is null.
         return ctx == null ? null : ctx.getResources().getQuantityText(com.heinrichreimersoftware.materialintro.R.plurals.mi_label_grant_permission, this.pendingPermissions.length);
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && PermissionSlideState.class == o.getClass()) {
         PermissionSlideState that = (PermissionSlideState)o;
         if (this.titleColor != that.titleColor) {
            return false;
         } else if (this.descriptionColor != that.descriptionColor) {
            return false;
         } else if (this.imageRes != that.imageRes) {
            return false;
         } else if (this.iconRes != that.iconRes) {
            return false;
         } else if (this.background != that.background) {
            return false;
         } else if (this.tint != that.tint) {
            return false;
         } else if (this.allowNext != that.allowNext) {
            return false;
         } else if (this.skippable != that.skippable) {
            return false;
         } else if (this.requestCode != that.requestCode) {
            return false;
         } else {
            // Fragments are compared with their own equals, and two nulls count as equal.
            // Arrays.equals then compares the pending arrays element by element and treats two
            // nulls as equal.
            if (this.slideFragment != null) {
               if (!this.slideFragment.equals(that.slideFragment)) {
                  return false;
               }
            } else if (that.slideFragment != null) {
               return false;
            }

            return Arrays.equals(this.pendingPermissions, that.pendingPermissions);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Fragment fragment = this.slideFragment;
      // Mixes the fragment's hash, a constant from Long 0, every field equals checks and the
      // pending array's content hash. Because it uses the same fields as equals, equal slides hash
      // alike, and int overflow simply wraps.
      int result = (fragment != null ? fragment.hashCode() : 0) * 31;
      return (((((((((((Long.valueOf(0L).hashCode() + result) * 961 + this.titleColor) * 961 + this.descriptionColor) * 31
            + this.imageRes) * 31 + this.iconRes) * 31 + this.background) * 31 + this.tint) * 31 + (this.allowNext ? 1 : 0))
            * 31 + (this.skippable ? 1 : 0)) * 31 + Arrays.hashCode(this.pendingPermissions)) * 31 + this.requestCode) * 29791;
   }
}
