package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.bumptech.glide.RequestManager;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.textfield.TextInputLayout;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.IntroDaggerActivity;
import com.soundcloud.android.crop.CropImageActivity;
import com.soundcloud.android.crop.CropImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import ir.welratix.hodhod.pickers.NumberPicker;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.fragments.NavigationDrawerFragment;
import ir.welratix.hodhod.ui.widgets.FastScroller;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The kinds that R8 merged into SwitchRunnable besides the emoji popup's pending show (10) and the
 * number picker's refresh (19), moved here unchanged under their own name so that SwitchRunnable
 * builds. Most are library code (core-animation, the slider, TextInputLayout, Glide, the tooltip,
 * flexible-adapter, material-intro, android-crop, remote config, a reference cleaner); the app
 * kinds among them (3, 4, 5, 6, 11, 16-18) are built by no class of the tree. Their types are not
 * in the tree, so this file stays out of the build.
 *
 * One Runnable type whose behavior is picked by kind. target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException only when run() executes.
 */
public final class SwitchRunnableLibrary implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnableLibrary(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target;
        final int kind = this.kind;
        int n = 1;
        int j = 0;
        switch (kind) {
            // Every kind not listed below lands here. It builds a float animator for an
            // AnimatorSetBuilder from the animators queued in pending.
            default: {
                target = this.target;
                AnimatorNode animatorNode = ((AnimatorSetBuilder) target).node;
                FloatAnimator ofFloat = FloatAnimator.ofFloat(1.0f);
                final ArrayList list = ((AnimatorSetBuilder) target).pending;
                // A snapshot is taken before clearing, so animators queued while this runs wait
                // for the next run instead of joining this one.
                final ArrayList clone = (ArrayList) list.clone();
                list.clear();
                final int size = clone.size();
                int n2 = 0;
                while (true) {
                    if (j < size) {
                        ((PendingAnimator) clone.get(j)).getClass();
                        // flags ends up 2 when the snapshot has at least one entry and stays 0 for
                        // an empty snapshot.
                        n2 = 2;
                        ++j;
                    } else {
                        final HashMap entries = ((AnimatorSetBuilder) target).entries;
                        final AnimatorEntry animatorEntry = new AnimatorEntry();
                        animatorEntry.flags = n2;
                        animatorEntry.items = clone;
                        entries.put(ofFloat, animatorEntry);
                        // Listener lists are created lazily. The same node receives both update
                        // and lifecycle callbacks.
                        if (ofFloat.updateListeners == null) {
                            ofFloat.updateListeners = new ArrayList<>();
                        }
                        ofFloat.updateListeners.add(animatorNode);
                        if (ofFloat.listeners == null) {
                            ofFloat.listeners = new ArrayList<>();
                        }
                        ofFloat.listeners.add(animatorNode);
                        if (((AnimatorSetBuilder) target).hasDuration) {
                            final long duration = ((AnimatorSetBuilder) target).duration;
                            // A negative duration is reported and the method returns before
                            // start(), although the entry and listeners are already registered.
                            if (duration < 0L) {
                                ExceptionThrower.j(HashCombiner.concat(duration, "Animators cannot have negative duration: "));
                                return;
                            }
                            ofFloat.duration = duration;
                        }
                        if (((AnimatorSetBuilder) target).hasInterpolator) {
                            final Interpolator interpolator = ((AnimatorSetBuilder) target).interpolator;
                            // With hasInterpolator set, a null interpolator means linear timing.
                            if (interpolator != null) {
                                ofFloat.interpolator = interpolator;
                            } else {
                                ofFloat.interpolator = new LinearInterpolator();
                            }
                        }
                        ofFloat.start();
                        return;
                    }
                }
            }
            case 28:
                target = this.target;
                ViewPagerEx.a((ViewPagerEx) target);
                ((ViewPagerEx) target).p();
                return;
            // The click is performed and then drawables jump to their end state, so no pressed or
            // ripple transition is left running.
            case 27: {
                final View view = ((TextInputLayout) this.target).c.g;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 26:
                target = this.target;
                ConversationLoader.load((FragmentActivity) target);
                return;
            case 25:
                target = this.target;
                ConversationLoader.load((Context) target);
                return;
            case 24:
                target = this.target;
                ((SlidingPanelLayout) target).expandedHeight = ((SlidingPanelLayout) target).getHeight();
                return;
            case 23:
                target = this.target;
                // The popup is placed only while the root view is still shown. It uses gravity 0
                // with the root view's width and height as the x and y offsets.
                if (io.github.douglasjunior.androidSimpleTooltip.b.d((io.github.douglasjunior.androidSimpleTooltip.b)target).isShown()) {
                    io.github.douglasjunior.androidSimpleTooltip.b.e((io.github.douglasjunior.androidSimpleTooltip.b)target).showAtLocation(io.github.douglasjunior.androidSimpleTooltip.b.d((io.github.douglasjunior.androidSimpleTooltip.b)target), 0, io.github.douglasjunior.androidSimpleTooltip.b.d((io.github.douglasjunior.androidSimpleTooltip.b)target).getWidth(), io.github.douglasjunior.androidSimpleTooltip.b.d((io.github.douglasjunior.androidSimpleTooltip.b)target).getHeight());
                    return;
                }
                Log.e(io.github.douglasjunior.androidSimpleTooltip.b.f(), "Tooltip cannot be shown, root view is invalid or has been closed.");
                return;
            case 22:
                target = this.target;
                ((RequestManager)target).c.f((RequestManager)target);
                return;
            case 21: {
                target = this.target;
                final Handler handler = ((DelayedClick) target).handler;
                final View view = ((DelayedClick) target).view;
                // Nothing repeats once view is null. Removing callbacks for this view token first
                // keeps at most one pending repeat per view.
                if (view != null) {
                    handler.removeCallbacksAndMessages((Object) view);
                    // The next repeat is posted before onClick, so a listener can stop the cycle
                    // by removing callbacks for the same view token.
                    handler.postAtTime(this, (Object) ((DelayedClick) target).view, SystemClock.uptimeMillis() + ((DelayedClick) target).delay);
                    ((DelayedClick) target).listener.onClick(((DelayedClick) target).view);
                }
                return;
            }
            case 20:
                target = this.target;
                // Repeats every 20 seconds while running is true. Clearing the flag stops the
                // cycle at the next check.
                if (((PeriodicTask) target).running) {
                    ((PeriodicTask) target).action.run();
                    ((PeriodicTask) target).handler.postDelayed(this, 20000L);
                }
                return;
            case 18: {
                target = this.target;
                // Tooltip 1 is shown only if the drawer's activity exists and is not destroyed.
                // The drawer is closed whenever its view exists.
                final NavigationDrawerFragment drawer = (NavigationDrawerFragment) ((TooltipHolder) target).drawer;
                if (drawer.getView() != null) {
                    if (drawer.getActivity() != null && !drawer.getActivity().isDestroyed()) {
                        ((io.github.douglasjunior.androidSimpleTooltip.b[]) ((TooltipHolder) target).tooltips)[1].G();
                    }
                    drawer.closeDrawer();
                }
                return;
            }
            case 17: {
                // Sleeps one second on the calling thread, so this kind should not run on the main
                // thread. An interrupt is only printed and the step continues.
                final Fragment fragment = (NavigationDrawerFragment) this.target;
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (fragment.getActivity() != null) {
                    // Hands off to the UI thread as kind 16, wrapping this runnable. Nothing is
                    // posted if the fragment has no activity by then.
                    fragment.getActivity().runOnUiThread(new SwitchRunnableLibrary(this, 16));
                }
                return;
            }
            case 16:
                // target is the kind-17 runnable, whose own target is the fragment.
                NavigationDrawerFragment.startTooltipProcess((NavigationDrawerFragment) ((SwitchRunnableLibrary) this.target).target);
                return;
            case 15:
                target = this.target;
                ((PendingAction) target).execute();
                return;
            case 14:
                target = this.target;
                // A zero counter ends autoplay. Otherwise, a zero result from nextSlideAuto stops
                // without rescheduling. The next step waits autoplayDelay plus the scroll time,
                // for example 2000 + 300 = 2300 ms.
                if (((IntroDaggerActivity) target).autoplayCounter == 0) {
                    ((IntroDaggerActivity) target).cancelAutoplay();
                    return;
                }
                j = ((IntroDaggerActivity) target).nextSlideAuto();
                if (j == 0) {
                    return;
                }
                ((IntroDaggerActivity) target).autoplayHandler.postDelayed(((IntroDaggerActivity) target).autoplayCallback, ((IntroDaggerActivity) target).autoplayDelay + ((IntroDaggerActivity) target).calculateScrollDuration(j));
                return;
            case 13:
                target = this.target;
                // Same autoplay rule as kind 14, applied to IntroActivity.
                if (((IntroActivity) target).autoplayCounter == 0) {
                    ((IntroActivity) target).cancelAutoplay();
                    return;
                }
                j = ((IntroActivity) target).nextSlideAuto();
                if (j == 0) {
                    return;
                }
                ((IntroActivity) target).autoplayHandler.postDelayed(((IntroActivity) target).autoplayCallback, ((IntroActivity) target).autoplayDelay + ((IntroActivity) target).calculateScrollDuration(j));
                return;
            case 12: {
                target = this.target;
                final FlexibleAdapter adapter = ((eu.davidea.flexibleadapter.d) target).a;
                // The header helper is refreshed only when sticky headers are on.
                if (adapter.areHeadersSticky()) {
                    adapter.mStickyHeaderHelper.updateOrClearHeader(true);
                }
                return;
            }
            case 11: {
                target = this.target;
                // Auto-hide is skipped during a drag. Any running hide animation is cancelled
                // first, so two animators never drive offsetX at once. For example, a thumbWidth
                // of 24 animates to 24, or to -24 in right-to-left layout.
                if (!((FastScroller) target).dragging) {
                    final Animator autoHideAnimator = ((FastScroller) target).autoHideAnimator;
                    if (autoHideAnimator != null) {
                        autoHideAnimator.cancel();
                    }
                    // slides the scroller out towards the edge matching the layout direction
                    (((FastScroller) target).autoHideAnimator = ObjectAnimator.ofInt(target, "offsetX", new int[] { (((FastScroller) target).context.getResources().getConfiguration().getLayoutDirection() == 1 ? -1 : n) * ((FastScroller) target).thumbWidth })).setInterpolator(new FastOutLinearInInterpolator());
                    ((FastScroller) target).autoHideAnimator.setDuration(200L);
                    ((FastScroller) target).autoHideAnimator.start();
                }
                return;
            }
            case 9: {
                target = this.target;
                ((LifecycleDismisser)target).lifecycle.removeLifeCycleListener((LifecycleDismisser)target);
                final Dialog dialog = ((LifecycleDismisser)target).dialog;
                if (dialog.getWindow() != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 8: {
                // The default crop box is 4/5 of the shorter image side, centered. When a() and
                // b() are both nonzero, the box takes their ratio. Example: a 1000x800 image gives
                // cropWidth 640; with a=16 and b=9, cropHeight = 9*640/16 = 360, so left = 180 and
                // top = 220. Integer division truncates.
                final CropImageActivity activity = (CropImageActivity) ((CropActivityHolder) this.target).activity;
                if (CropImageActivity.f(activity) != null) {
                    final CropImageView imageView = CropImageActivity.e(activity);
                    final com.soundcloud.android.crop.b highlight = new com.soundcloud.android.crop.b(imageView);
                    final int width = CropImageActivity.f(activity).b();
                    final int height = CropImageActivity.f(activity).a();
                    final Rect imageRect = new Rect(0, 0, width, height);
                    int cropWidth = Math.min(width, height) * 4 / 5;
                    int cropHeight;
                    if (CropImageActivity.a(activity) != 0 && CropImageActivity.b(activity) != 0) {
                        if (CropImageActivity.a(activity) > CropImageActivity.b(activity)) {
                            cropHeight = CropImageActivity.b(activity) * cropWidth / CropImageActivity.a(activity);
                        } else {
                            final int scaledWidth = CropImageActivity.a(activity) * cropWidth / CropImageActivity.b(activity);
                            cropHeight = cropWidth;
                            cropWidth = scaledWidth;
                        }
                    } else {
                        cropHeight = cropWidth;
                    }
                    final int left = (width - cropWidth) / 2;
                    final int top = (height - cropHeight) / 2;
                    final RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
                    final Matrix unrotatedMatrix = CropImageActivity.e(activity).getUnrotatedMatrix();
                    final boolean keepAspect = CropImageActivity.a(activity) != 0 && CropImageActivity.b(activity) != 0;
                    highlight.c = new Matrix(unrotatedMatrix);
                    highlight.a = cropRect;
                    highlight.d = new RectF(imageRect);
                    highlight.n = keepAspect;
                    highlight.o = highlight.a.width() / highlight.a.height();
                    highlight.b = highlight.a();
                    highlight.e.setARGB(125, 50, 50, 50);
                    final Paint outlinePaint = highlight.f;
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    outlinePaint.setAntiAlias(true);
                    // Converts 2 dp and 12 dp to pixels with the screen density.
                    highlight.q = 2.0f * highlight.h.getResources().getDisplayMetrics().density;
                    final Paint handlePaint = highlight.g;
                    handlePaint.setColor(highlight.k);
                    handlePaint.setStyle(Paint.Style.FILL);
                    handlePaint.setAntiAlias(true);
                    highlight.p = 12.0f * highlight.h.getResources().getDisplayMetrics().density;
                    highlight.l = HandleType.None;
                    final CropImageView view = CropImageActivity.e(activity);
                    view.l.add(highlight);
                    view.invalidate();
                }
                CropImageActivity.e(activity).invalidate();
                // Only when exactly one highlight exists is it stored on the activity and its r
                // flag set.
                if (CropImageActivity.e(activity).l.size() == 1) {
                    CropImageActivity.g(activity, (com.soundcloud.android.crop.b) CropImageActivity.e(activity).l.get(0));
                    CropImageActivity.c(activity).r = true;
                }
                return;
            }
            case 7: {
                // Blocks the calling thread until the latch handed to the posted runnable is
                // counted down. On interrupt it logs and never posts the kind-8 step.
                final CountDownLatch latch = new CountDownLatch(1);
                target = this.target;
                CropImageActivity.d((CropImageActivity)target).post(new com.soundcloud.android.crop.a(0, this, latch));
                try {
                    latch.await();
                } catch (InterruptedException ex) {
                    ConfigSuccessListener.logError(ex);
                    return;
                }
                final CropActivityHolder holder = new CropActivityHolder((CropImageActivity)target, 4);
                CropImageActivity.d((CropImageActivity)target).post(new SwitchRunnableLibrary(holder, 8));
                return;
            }
            case 6:
                target = this.target;
                // Showing a tooltip on a destroyed activity is skipped.
                if (!((DelayedTooltipTask) target).activity.isDestroyed()) {
                    ((DelayedTooltipTask) target).tooltips[0].G();
                }
                return;
            case 5:
                target = this.target;
                if (!((DelayedTooltipTask) target).activity.isDestroyed()) {
                    ((DelayedTooltipTask) target).tooltips[0].G();
                }
                return;
            case 4:
                target = this.target;
                ConversationsActivity.startDualSimTooltip(((ActivityHolder)target).activity);
                return;
            case 3:
                target = this.target;
                ConversationsActivity.startSummarizeTooltip(((ActivityHolder)target).activity);
                return;
            case 2: {
                target = this.target;
                final boolean shouldRun;
                // The check and the running flag are set together under the target's lock, so two
                // concurrent runs cannot both start a sync. The slow work runs outside the lock.
                synchronized (target) {
                    shouldRun = ((ScheduledSync) target).shouldRun();
                    if (shouldRun) {
                        ((ScheduledSync) target).setRunning(true);
                    }
                }
                if (shouldRun) {
                    final Config load = ((ScheduledSync) target).configStore.load();
                    ((ScheduledSync) target).clock.getClass();
                    final long currentTimeMillis = System.currentTimeMillis();
                    // While the stored config has not expired, this only reschedules. Otherwise it
                    // fetches primary and fallback and merges the results once both finish.
                    if (new Date(currentTimeMillis).before(load.expiry)) {
                        ((ScheduledSync) target).scheduleNext();
                    } else {
                        final SourceSet sourceSet = (SourceSet)((ScheduledSync) target).source;
                        final PendingTask whenAll = sourceSet.primary();
                        final PendingTask fallback = sourceSet.fallback();
                        final PendingTask whenAll2 = TaskUtils.whenAll(whenAll, fallback).continueWith(((ScheduledSync) target).executor, new ResultMerger((ScheduledSync)target, 0, whenAll, fallback));
                        TaskUtils.whenAll(whenAll2).addOnCompleteListener(((ScheduledSync) target).executor, new ErrorHandler(5, (ScheduledSync)target, whenAll2));
                    }
                }
                return;
            }
            case 1:
                target = this.target;
                ((ColorPickerDialog) target).colors = ThemeUtils.pendingViews;
                ((ColorPickerDialog) target).activity.runOnUiThread(new ApplyColorsTask(this));
                return;
            // This case returns only when its thread is interrupted, so until then it occupies
            // its thread.
            case 0:
                target = this.target;
                // keeps draining the queue; an interrupt restores the flag and ends the loop
                while (true) {
                    try {
                        while (true) {
                            ((AdSizeType) target).cleanUpReference((CleanupReference) ((ReferenceQueue) ((AdSizeType) target).referenceQueue).remove());
                        }
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
        }
    }
}
