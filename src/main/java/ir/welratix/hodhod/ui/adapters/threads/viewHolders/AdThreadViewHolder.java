/*
 * Shows one advertisement row in the chat-thread list, choosing the ad network from the platform
 * string in AppConfigPreferences for setup, loading and theming. The constructor finds the views
 * for that network, either the Tapsell ids or the Adivery native view, and then scales the text
 * sizes. bindData takes one ThreadListRow, passes ThreadListAdRow items to setAd and attaches the
 * overlay touch handler. setAd clears the logo, shows a tinted placeholder and then fills or loads
 * the ad in its Tapsell, Adivery, AdMob or manual branch. The AdMob and manual branches call
 * setItemTheme directly, and the Tapsell branch calls it when the ad opens; it sets text colours,
 * typefaces, the type badge, the background and the divider. An ACTION_UP on the overlay posts an
 * AdRowClosedEvent after a delay.
 */
package ir.welratix.hodhod.ui.adapters.threads.viewHolders;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryNativeAdView;
import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.google.android.gms.ads.nativead.NativeAdView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.bv2;
import kotlin.text.StringsKt;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.AdRowClosedEvent;
import ir.tapsell.plus.RedirectLinkOpener;
import ir.tapsell.plus.ThreadListAdRow;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.NativeAdListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * View holder that shows an ad in the list of chat threads
 */
public final class AdThreadViewHolder extends ThreadViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Set in the constructor only on the non-Adivery path. handleAdTouch forwards overlay touches
     * to it, and the AdMob branch of setAd binds the native ad and call-to-action view to it.
     */
    @Nullable
    private NativeAdView tapsellNativeAdView;
    /**
     * The AdMob branch registers this as the native view's call-to-action, and the manual branch
     * puts a click listener on it that goes to handleAdClick with the current row.
     */
    @Nullable
    private View rlAdMobCallToAction;
    @Nullable
    private TextView tvAdTitle;
    /**
     * Receives a copy of the ad title text in setItemTheme; only setupTapsellViews looks it up, so
     * on the Adivery path it stays null and is skipped.
     */
    @Nullable
    private TextView tvAdTitleTemp;
    @Nullable
    private TextView tvAdDescription;
    /**
     * Receives the ad description text in setItemTheme, with the sponsored string put in its place
     * when the description is missing or blank.
     */
    @Nullable
    private TextView tvAdDescriptionTemp;
    @Nullable
    private TextView tvSponsered;
    /**
     * Cached lazily by resolveAdLogo; whether its drawable is null decides if
     * ensureBroadcastPlaceholder shows or hides the placeholder.
     */
    @Nullable
    private ImageView ivAdLogo;
    /**
     * Tinted fallback image shown in place of the logo; resetAdLogo makes it visible on every
     * bind, and ensureBroadcastPlaceholder hides it once the logo has a drawable.
     */
    @Nullable
    private ImageView ivAdPlaceholder;
    @Nullable
    private AdiveryNativeAdView adiveryNativeAdView;
    /**
     * Touch target whose listener is attached in initListeners on the non-Adivery path; it is
     * found only in setupTapsellViews.
     */
    @Nullable
    private View adOverlayView;
    /**
     * Created in setupTapsellViews from the row background and the item_thread_ad layout, then
     * passed to TapsellPlus.showNativeAd; it stays null on the Adivery path.
     */
    private AdHolder adHolder;

    /**
     * These four colours stay 0 until applyDefaultTextColors reads them from the views. Only the
     * day-mode, sent-row branch of setItemTheme reads them back, with background kind 2.
     */
    private int nameDefaultColor = 0;
    private int dateDefaultColor = 0;
    private int countDefaultColor = 0;
    private int bodyDefaultColor = 0;

    /**
     * Row background whose drawable or colour setItemTheme picks from the row's c and m flags;
     * both setup methods register this holder on it for click and long click.
     */
    @Nullable
    private RelativeLayout rlMessageBackground;

    /**
     * Badge that shows a tinted circle for rows where isSentMessage is false and is cleared and
     * hidden for sent rows.
     */
    @Nullable
    private ImageView ivMessageType;

    @Nullable
    private ImageView ivContactAvatarFrame;

    /**
     * Divider that gets its background in setItemTheme; the show_divider preference decides
     * between VISIBLE and INVISIBLE.
     */
    @Nullable
    private LinearLayout llMessageDivider;


    /**
     * On the non-Adivery path context must be an Activity, because setupTapsellViews casts it when
     * it creates the ad holder; any other Context throws ClassCastException there.
     */
    public AdThreadViewHolder(Context context, final View itemView) {
        super(itemView);
        // The network is chosen once, here. Later binds read the same preference again, so the
        // views found now only match the branch setAd takes if the platform value has not changed
        // in between.
        if (iy0.c(AppConfigPreferences.instance.getAdvertisePlatform(), AdPlatform.TYPE_ADIVERY.getValue())) {
            adiveryNativeAdView = itemView.findViewById(R.id.banner_adivery_root);
            if (adiveryNativeAdView != null) {
                // The same placement id is set on the view and passed to Adivery.showAd, so the
                // view and the call refer to one placement.
                adiveryNativeAdView.setPlacementId("ADIVERY_PLACEMENT_ID");
            }
            Adivery.showAd("ADIVERY_PLACEMENT_ID");
        } else {
            tapsellNativeAdView = itemView.findViewById(R.id.banner_root);
            setupTapsellViews(context);
        }
        // Runs after the view lookup because setFontSize only sizes views that are non-null. On
        // the Adivery path the text fields are still null at this point, so no text is sized.
        setFontSize();
    }

    /**
     * ACTION_UP only schedules the delayed click notice; every event, including DOWN and MOVE, is
     * still forwarded to the native ad view so it sees the whole gesture. Example: a tap sends
     * DOWN, which is forwarded, then UP, which is scheduled and forwarded. With no native view the
     * result is false and the event is not consumed.
     */
    public static boolean handleAdTouch(AdThreadViewHolder holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.handleOnAdClicked(view);
        }

        NativeAdView nativeAdView = holder.tapsellNativeAdView;
        if (nativeAdView == null) {
            return false;
        }
        return nativeAdView.dispatchTouchEvent(event);
    }

    /**
     * Does nothing when the row's r is null; otherwise it passes the activity, an empty Bundle and
     * r to RedirectLinkOpener.a.
     */
    public static void handleAdClick(ThreadListAdRow nativeAdHolder, Activity activity, View view) {
        if (nativeAdHolder.r != null) {
            RedirectLinkOpener.a(activity, new Bundle(), nativeAdHolder.r);
        }
    }

    /**
     * Only ThreadListAdRow items are bound, and any other data is ignored. Any exception thrown while binding
     * is printed and swallowed, so one bad ad cannot break the thread list.
     */
    private final void bindDataToView(Activity activity, ThreadListRow data) {
        try {
            if (data instanceof ThreadListAdRow) {
                setAd(activity, (ThreadListAdRow) data);
            }
        } catch (Exception ce) {
            ce.printStackTrace();
        }
    }

    /**
     * Each call posts a new AdRowClosedEvent on the default EventBus; any subscribers registered
     * there receive it.
     */
    public static void notifyAdClicked() {
        EventBus.getDefault().post(new AdRowClosedEvent());
    }

    /**
     * Returns early when no placeholder view exists. Otherwise it tints the placeholder with
     * SRC_IN and then shows it only while the logo is absent or has no drawable.
     */
    public final void ensureBroadcastPlaceholder(Activity activity, ThreadListRow data) {
        ImageView placeholder = resolveAdPlaceholder();
        if (placeholder == null) {
            return;
        }
        placeholder.setColorFilter(ThemeRegistry.f(activity, data.f), PorterDuff.Mode.SRC_IN);
        ImageView logo = resolveAdLogo();
        // True when either the logo view is missing or it holds no drawable. Example: a logo whose
        // image has loaded gives false, and the placeholder becomes GONE.
        boolean showPlaceholder = (logo == null ? null : logo.getDrawable()) == null;
        placeholder.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
    }


    /**
     * The post uses the sender view's message queue with AppSettingPreferences.retryDelayMs as the
     * delay; a null sender skips the event, but the log line is still written.
     */
    public final void handleOnAdClicked(View sender) {
        if (sender != null) {
            sender.postDelayed(() -> notifyAdClicked(), AppSettingPreferences.retryDelayMs);
        }
        Log.d("AdPlatform", "On Ad Clicked!");
    }

    /**
     * The overlay touch handler is attached only for non-Adivery platforms, and only for ThreadListAdRow items.
     */
    private final void initListeners(ThreadListRow data) {
        if (data instanceof ThreadListAdRow) {

            String str = AppConfigPreferences.instance.getAdvertisePlatform();
            if (!iy0.c(str, AdPlatform.TYPE_ADIVERY.getValue()) && adOverlayView != null) {
                // The lambda holds this holder, so handleAdTouch uses the native view stored at
                // the time of the touch. Each bind replaces any earlier listener on the overlay.
                adOverlayView.setOnTouchListener((v, event) -> handleAdTouch(this, v, event));
            }
        }
    }

    /**
     * Clears the logo so a recycled holder does not keep showing the previous ad's icon, then
     * shows the placeholder until a callback or a later check hides it.
     */
    private final void resetAdLogo(Activity activity, ThreadListRow data) {
        ImageView logo = resolveAdLogo();
        if (logo != null) {
            logo.setImageDrawable(null);
        }
        ImageView placeholder = resolveAdPlaceholder();
        if (placeholder != null) {
            int placeholderResource = R.drawable.ic_profile_ad;


            placeholder.setImageResource(placeholderResource);
            // The tint is computed from the same ThemeRegistry.f call with the row's f value that
            // ensureBroadcastPlaceholder uses, so both places colour the placeholder alike.
            placeholder.setColorFilter(ThemeRegistry.f(activity, data.f),
                    PorterDuff.Mode.SRC_IN);
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the cached logo if one is set; otherwise it looks up the Adivery or the Tapsell icon
     * id by platform and caches the result. A null lookup is not remembered, so the search repeats
     * on the next call.
     */
    private final ImageView resolveAdLogo() {
        ImageView logo = ivAdLogo;
        if (logo != null) {
            return logo;
        }
        String str = AppConfigPreferences.instance.getAdvertisePlatform();

        if (iy0.c(str, AdPlatform.TYPE_ADIVERY.getValue())) {
            ivAdLogo = itemView.findViewById(R.id.adivery_icon);
        } else {
            ivAdLogo = itemView.findViewById(R.id.tapsell_nativead_logo);
        }
        return ivAdLogo;
    }

    private final ImageView resolveAdPlaceholder() {
        ImageView placeholder = ivAdPlaceholder;
        if (placeholder != null) {
            return placeholder;
        }
        // The assignment caches the lookup and returns it in one step; a null result is looked up
        // again on the next call.
        return ivAdPlaceholder = itemView.findViewById(R.id.iv_ad_placeholder);
    }

    /**
     * Branches on the platform string for four known values, and an unmatched value leaves the row
     * unbound. Each branch first calls resetAdLogo so that the old icon is gone before the new ad
     * arrives.
     */
    private final void setAd(final Activity activity, ThreadListAdRow adView) {
        String str = AppConfigPreferences.instance.getAdvertisePlatform();
        if (iy0.c(str, AdPlatform.TYPE_TAPSELL.getValue())) {
            resetAdLogo(activity, adView);
            // Asynchronous: the SDK reports back through the listener, so the theme is applied
            // only in onOpened and never when the ad fails.
            TapsellPlus.showNativeAd(activity, adView.p, adHolder, new AdShowListener() {
                @Override
                public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                    super.onOpened(tapsellPlusAdModel);
                    Log.d("Tapsell", "onOpened called");
                    // After the ad opens the logo may now hold a drawable, so the placeholder is
                    // checked again before the theme is applied.
                    ensureBroadcastPlaceholder(activity, adView);
                    setItemTheme(activity, adView.l, adView);
                }
                @Override
                public void onClosed(@Nullable TapsellPlusAdModel adModel) {
                    Log.d("Tapsell", "onClosed called");
                }
                @Override
                public void onError(@NonNull TapsellPlusErrorModel model) {
                    super.onError(model);
                    Log.d("Tapsell", "onError called with this error: " + model.getErrorMessage());
                    // On error resetAdLogo has already cleared the logo, so this check keeps the
                    // placeholder visible.
                    ensureBroadcastPlaceholder(activity, adView);
                }
                @Override
                public void onRewarded(@Nullable TapsellPlusAdModel tapsellPlusAdModel) {
                    Log.d("Tapsell", "onRewarded called");
                }
            });
        } else if (iy0.c(str, AdPlatform.TYPE_ADIVERY.getValue())) {
            resetAdLogo(activity, adView);
            AdiveryNativeAdView adiveryView = adiveryNativeAdView;
            if (adiveryView != null) {
                // The listener is set before loadAd so that callbacks from this load reach it; it
                // receives this holder, the activity and the row.
                adiveryView.setListener(new NativeAdListener(this, activity,
                        adView));
            }
            if (adiveryView != null) {
                adiveryView.loadAd();
            }
        } else if (iy0.c(str, AdPlatform.TYPE_ADMOB.getValue())) {
            resetAdLogo(activity, adView);
            NativeAdView nativeView = tapsellNativeAdView;
            if (nativeView != null) {
                // The row's q is handed to the native view before the call-to-action is registered
                // on the same view.
                nativeView.setNativeAd(adView.q);
            }
            if (nativeView != null) {
                nativeView.setCallToActionView(rlAdMobCallToAction);
            }
            GlideImageLoader.c(activity, null, adView.n, ivAdLogo);
            TextView description = tvAdDescription;
            if (description != null) {
                description.setText(adView.i);
            }
            TextView title = tvAdTitle;
            if (title != null) {
                title.setText(adView.a);
            }
            // Runs after the title and description are filled because setItemTheme copies their
            // current text into the temp views.
            setItemTheme(activity, adView.l, adView);
        } else if (iy0.c(str, AdPlatform.TYPE_MANUAL.getValue())) {
            resetAdLogo(activity, adView);
            GlideImageLoader.c(activity, null, adView.n, ivAdLogo);
            TextView description = tvAdDescription;
            if (description != null) {
                description.setText(adView.i);
            }
            TextView title = tvAdTitle;
            if (title != null) {
                title.setText(adView.a);
            }
            View ctaView = rlAdMobCallToAction;
            if (ctaView != null) {
                // The click listener is replaced on each bind, so it always refers to the row
                // bound most recently.
                ctaView.setOnClickListener(v -> handleAdClick(adView, activity, v));
            }
            setItemTheme(activity, adView.l, adView);
        }
    }

    /**
     * Reads the font_size preference through gd6.h with a default label, compares it with five
     * labels and uses 1.0 for any other value. The base sizes are 11, 14 and 13 sp. Example: a
     * multiplier of 1.2 gives 13.2 sp for the sponsored label, 16.8 sp for the title and 15.6 sp
     * for the description.
     */
    private final void setFontSize() {
        // Font size multiplier
        // 0.9 for small, 1 for normal, 1.2 for large, 1.4 and 1.6 for the two largest sizes
        float fontSizeMultiplier;
        // The preference is read again for each comparison, up to five times, until one label
        // matches.
        if (gd6.h("font_size", "معمولی").equals("خیلی خیلی بزرگ")) {
            fontSizeMultiplier = 1.6f;
        } else if (gd6.h("font_size", "معمولی").equals("خیلی بزرگ")) {
            fontSizeMultiplier = 1.4f;
        } else if (gd6.h("font_size", "معمولی").equals("بزرگ")) {
            fontSizeMultiplier = 1.2f;
        } else if (gd6.h("font_size", "معمولی").equals("معمولی")) {
            fontSizeMultiplier = 1.0f;
        } else if (gd6.h("font_size", "معمولی").equals("کوچک")) {
            fontSizeMultiplier = 0.9f;
        } else {
            fontSizeMultiplier = 1.0f;
        }


        // Each view is sized only if it was found; a view that is still null keeps its layout
        // size.
        if (tvSponsered != null) {
            tvSponsered.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 * fontSizeMultiplier);
        }
        if (tvAdTitle != null) {
            tvAdTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * fontSizeMultiplier);
        }
        if (tvAdDescription != null) {
            tvAdDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 * fontSizeMultiplier);
        }
    }

    /**
     * Chooses colours and typefaces first by ThemeRegistry.k(), then by isSentMessage, and in the
     * branch where ThemeRegistry.k() is false also by the b field of ThemeRegistry.h(2). The
     * background always depends on the row's c and m flags, and the divider's visibility on a
     * preference.
     */
    public final void setItemTheme(
            Activity activity,
            boolean isSentMessage,
            ThreadListRow data
    ) {
        CharSequence text;
        TextView tempTitle = tvAdTitleTemp;
        TextView tempDescription = tvAdDescriptionTemp;
        // The local names do not match the fields: title holds the sponsored label, description
        // holds the ad title and adDescription holds the ad description.
        TextView title = tvSponsered;
        Drawable mutate;
        TextView description = tvAdTitle;
        TextView adDescription = tvAdDescription;
        if (description != null) {
            // TextView only scrolls a marquee ellipsize while it is selected, so the ad title is
            // marked selected on every theme pass.
            description.setSelected(true);
        }
        boolean isNightMode = ThemeRegistry.k();
        if (tempDescription != null) {
            TextView source = this.tvAdDescription;
            text = source == null ? null : source.getText();
            // fall back to the sponsored label when there is no description
            if (text == null || StringsKt.isBlank(text)) {
                text = activity.getString(R.string.title_sponser);
            }
            tempDescription.setText(text);
        }

        if (tempTitle != null) {
            TextView source = tvAdTitle;
            text = source == null ? null : source.getText();
            // The copied title can be null when the title view is missing.
            tempTitle.setText(text);
        }
        if (title != null) {
            title.setText(R.string.title_sponser);
        }

        // In this branch rows where isSentMessage is false use blue_grey_50 for all text, a tinted
        // badge and typeface bv2.k. Sent rows use blue_grey_100 or 200, no badge and typeface
        // bv2.j.
        if (isNightMode) {
            if (!isSentMessage) {
                if (tempTitle != null) {
                    tempTitle.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                }
                if (tempDescription != null) {
                    tempDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                }
                if (description != null)
                    description.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                if (adDescription != null)
                    adDescription
                            .setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                if (title != null) {
                    title.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                }
                mutate = ContextCompat.getDrawable(activity, R.drawable.circle_cyan);

                if (mutate != null) {
                    // mutate() gives this view its own drawable state, so the colour filter does
                    // not change the shared circle_cyan drawable used elsewhere.
                    mutate = mutate.mutate();
                }
                if (mutate != null) {
                    mutate.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            (ThemeRegistry.g().c),
                            BlendModeCompat.SRC_ATOP
                    ));
                }

                if (ivMessageType != null) {
                    ivMessageType.setImageDrawable(mutate);
                }
                if (ivMessageType != null) {
                    ivMessageType.setVisibility(View.VISIBLE);
                }
                if (tempTitle != null) {
                    tempTitle.setTypeface(bv2.k
                    );
                }
                if (tempDescription != null) {
                    tempDescription.setTypeface(bv2.k
                    );
                }

                if (title != null) {
                    title.setTypeface(bv2.k
                    );
                }
                if (description != null) {
                    description.setTypeface(bv2.k
                    );
                }
                if (adDescription != null) {
                    adDescription.setTypeface(bv2.k
                    );
                }
            } else {

                if (tempTitle != null) {
                    tempTitle.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_100));
                }
                if (tempDescription != null) {
                    tempDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                }
                if (description != null) {
                    description.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_100));
                }
                if (adDescription != null) {
                    adDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                }
                if (title != null) {
                    title.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                }

                if (ivMessageType != null) {
                    ivMessageType.setImageDrawable(null);
                }

                if (ivMessageType != null) {
                    ivMessageType.setVisibility(View.GONE);
                }

                if (tempTitle != null) {
                    tempTitle.setTypeface(bv2.j
                    );
                }

                if (tempDescription != null) {
                    tempDescription.setTypeface(bv2.j
                    );
                }

                if (title != null) {
                    title.setTypeface(bv2.j
                    );
                }
                if (description != null) {
                    description.setTypeface(bv2.j
                    );
                }

                if (adDescription != null) {
                    adDescription.setTypeface(bv2.j
                    );
                }
            }
            if (llMessageDivider != null)
                llMessageDivider.setBackgroundResource(R.color.md_blue_grey_800);


            // Background choice: when c is true the row gets a solid colour; otherwise a false m
            // gives the transparent button drawable and a true m gives the poor dark button
            // drawable.
            if (data.c) {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.md_blue_grey_700));
            } else if (!data.m) {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundResource(R.drawable.background_transparent_button);
            } else {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundResource(R.drawable.background_poor_dark_button);
            }
        } else {
            // When backgroundConfig is null or its b is neither 1 nor 2, text colours and divider
            // background are left as a previous bind set them.
            ThemeBackground backgroundConfig = ThemeRegistry.h(2);
            if (!isSentMessage) {
                // b equal to 1 gives white text with a light divider; b equal to 2 gives black
                // text with a dark translucent divider.
                if (backgroundConfig != null && backgroundConfig.b == 1) {
                    if (tempTitle != null) {
                        tempTitle.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (tempDescription != null) {
                        tempDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (description != null) {
                        description.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (adDescription != null) {
                        adDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (title != null) {
                        title.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (llMessageDivider != null)
                        llMessageDivider
                                .setBackgroundResource(R.color.md_grey_100_a77);
                } else if (backgroundConfig != null && backgroundConfig.b == 2) {
                    if (tempTitle != null) {
                        tempTitle.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    }
                    if (tempDescription != null) {
                        tempDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    }
                    if (description != null) {
                        description.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    }
                    if (adDescription != null) {
                        adDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    }
                    if (title != null) {
                        title.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    }

                    if (llMessageDivider != null)
                        llMessageDivider
                                .setBackgroundResource(R.color.md_grey_800_trans_a88);
                }

                mutate = ContextCompat.getDrawable(activity, R.drawable.circle_cyan);

                if (mutate != null) {
                    mutate = mutate.mutate();
                }
                if (mutate != null) {
                    int mColorBackNight = ThemeRegistry.g().c;
                    // This branch tints the badge with SRC_IN, while the branch where
                    // ThemeRegistry.k() is true uses a SRC_ATOP blend filter.
                    mutate.setColorFilter
                            (mColorBackNight, PorterDuff.Mode.SRC_IN);
                }

                if (ivMessageType != null) {
                    ivMessageType.setImageDrawable(mutate);
                }

                if (ivMessageType != null) {
                    ivMessageType.setVisibility(View.VISIBLE);
                }

                if (tempTitle != null) {
                    tempTitle.setTypeface(bv2.k
                    );
                }

                if (tempDescription != null) {
                    tempDescription.setTypeface(bv2.k
                    );
                }

                if (title != null) {
                    title.setTypeface(bv2.k
                    );
                }

                if (description != null) {
                    description.setTypeface(bv2.k
                    );
                }

                if (adDescription != null) {
                    adDescription.setTypeface(bv2.k
                    );
                }


            } else {

                if (backgroundConfig != null && backgroundConfig.b == 1) {
                    if (tempTitle != null) {
                        tempTitle.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (tempDescription != null) {
                        tempDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    }
                    if (description != null) {
                        description.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    }
                    if (adDescription != null) {
                        adDescription.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    }
                    if (title != null) {
                        title.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    }

                    if (llMessageDivider != null)
                        llMessageDivider
                                .setBackgroundResource(R.color.md_grey_100_a77);
                } else if (backgroundConfig != null && backgroundConfig.b == 2) {
                    // Restores the colours captured from the layout at setup. The sponsored label
                    // gets dateDefaultColor, and a view that was missing then gives 0.
                    if (tempTitle != null) {
                        tempTitle.setTextColor(nameDefaultColor);
                    }
                    if (tempDescription != null) {
                        tempDescription.setTextColor(bodyDefaultColor);
                    }
                    if (description != null) {
                        description.setTextColor(nameDefaultColor);
                    }
                    if (adDescription != null) {
                        adDescription.setTextColor(bodyDefaultColor);
                    }
                    if (title != null) {
                        title.setTextColor(dateDefaultColor);
                    }

                    if (llMessageDivider != null)
                        llMessageDivider
                                .setBackgroundResource(R.color.md_grey_800_trans_a88);
                }

                if (ivMessageType != null) {

                    ivMessageType.setImageDrawable(null);
                }

                if (ivMessageType != null) {
                    ivMessageType.setVisibility(View.GONE);
                }

                if (tempTitle != null) {
                    tempTitle.setTypeface(bv2.j
                    );
                }

                if (tempDescription != null) {
                    tempDescription.setTypeface(bv2.j
                    );
                }

                if (title != null) {
                    title.setTypeface(bv2.j
                    );
                }

                if (description != null) {
                    description.setTypeface(bv2.j
                    );
                }

                if (adDescription != null) {
                    adDescription.setTypeface(bv2.j
                    );
                }


            }


            // Same three-way choice as above, but a true c gives a translucent grey instead of the
            // darker solid colour.
            if (data.c) {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.md_grey_400_trans_a77));
            } else if (!data.m) {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundResource(R.drawable.background_transparent_button);
            } else {
                if (rlMessageBackground != null)
                    rlMessageBackground.setBackgroundResource(R.drawable.background_poor_dark_button);
            }
        }

        // show divider
        boolean showDivider = true;
        // When gd6.j is null the divider is shown. INVISIBLE rather than GONE keeps the divider's
        // space, so the row height is the same either way.
        SharedPreferences prefs = gd6.j;
        if (prefs != null) {
            showDivider = prefs.getBoolean("show_divider", true);
        }
        if (showDivider) {
            if (llMessageDivider != null) {
                llMessageDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (llMessageDivider != null) {
                llMessageDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Takes the title, description, sponsored, call-to-action, icon and wrapper views from the
     * Adivery view's role getters, so those roles must hold views of the cast types or a
     * ClassCastException is thrown. With no Adivery view all of them become null.
     */
    public final void setupAdiveryViews() {
        AdiveryNativeAdViewBase adiveryNativeAdViewBase = adiveryNativeAdView;
        tvAdTitle = adiveryNativeAdViewBase == null ? null : (TextView) adiveryNativeAdViewBase.getHeadlineView();
        tvAdDescription = adiveryNativeAdViewBase == null ? null : (TextView) adiveryNativeAdViewBase.getDescriptionView();
        tvSponsered = adiveryNativeAdViewBase == null ? null : (TextView) adiveryNativeAdViewBase.getAdvertiserView();
        rlAdMobCallToAction = adiveryNativeAdViewBase == null ? null : adiveryNativeAdViewBase.getCallToActionView();
        ivAdLogo = adiveryNativeAdViewBase == null ? null : (ImageView) adiveryNativeAdViewBase.getIconView();
        ivAdPlaceholder = (ImageView) itemView.findViewById(R.id.iv_ad_placeholder);
        rlMessageBackground = adiveryNativeAdViewBase == null ? null : (RelativeLayout) adiveryNativeAdViewBase.getWrapperView();
        ivContactAvatarFrame = (ImageView) itemView.findViewById(R.id.rlv_shadow);
        ivMessageType = (ImageView) itemView.findViewById(R.id.iv_type_message);
        llMessageDivider = (LinearLayout) itemView.findViewById(R.id.ll_divider);
        // Default colours must be captured here, before any setItemTheme pass changes the text
        // colours; otherwise themed colours would be saved as the defaults.
        applyDefaultTextColors();
        if (rlMessageBackground != null)
            rlMessageBackground.setOnClickListener(this);
        if (rlMessageBackground != null)
            rlMessageBackground.setOnLongClickListener(this);

    }

    /**
     * Stores the default colour of each view's ColorStateList, or 0 when the view is missing. The
     * count and date colours are both read from the sponsored label.
     */
    private final void applyDefaultTextColors() {
        ColorStateList textColors;

        textColors = tvAdTitle != null ? tvAdTitle.getTextColors() : null;
        nameDefaultColor = textColors != null ? textColors.getDefaultColor() : 0;

        textColors = tvSponsered != null ? tvSponsered.getTextColors() : null;
        countDefaultColor = textColors != null ? textColors.getDefaultColor() : 0;

        textColors = tvAdDescription != null ? tvAdDescription.getTextColors() : null;
        bodyDefaultColor = textColors != null ? textColors.getDefaultColor() : 0;

        textColors = tvSponsered != null ? tvSponsered.getTextColors() : null;
        dateDefaultColor = textColors != null ? textColors.getDefaultColor() : 0;
    }

    /**
     * Looks up every Tapsell view by id, registers the row background for clicks, creates the ad
     * holder from it and captures the default colours last.
     */
    private final void setupTapsellViews(Context context) {

        tvAdTitle = itemView.findViewById(R.id.tapsell_nativead_title);
        tvAdDescription = itemView.findViewById(R.id.tapsell_nativead_description);
        tvAdTitleTemp = itemView.findViewById(R.id.tapsell_nativead_title_temp);
        tvAdDescriptionTemp = itemView.findViewById(R.id.tapsell_nativead_description_temp);


        tvSponsered = itemView.findViewById(R.id.tapsell_nativead_sponsored);
        ivAdLogo = itemView.findViewById(R.id.tapsell_nativead_logo);
        ivAdPlaceholder = itemView.findViewById(R.id.iv_ad_placeholder);
        rlAdMobCallToAction = itemView.findViewById(R.id.tapsell_nativead_cta_view);
        adOverlayView = itemView.findViewById(R.id.adOverlayView);
        rlMessageBackground = itemView.findViewById(R.id.adContainer);


        if (rlMessageBackground != null)
            rlMessageBackground.setOnClickListener(this);
        if (rlMessageBackground != null)
            rlMessageBackground.setOnLongClickListener(this);


        // The holder is built around rlMessageBackground; if the adContainer id is missing, null
        // is passed as the parent.
        adHolder = TapsellPlus.createAdHolder((Activity) context,
                rlMessageBackground,
                R.layout.item_thread_ad);


        applyDefaultTextColors();
    }

    /**
     * position must be a valid index into adData, or List.get throws. The row is bound before its
     * listeners are attached.
     */
    public final void bindData(
            Activity activity,
            List<ThreadListRow> adData,
            int position
    ) {
        ThreadListRow data = adData.get(position);
        bindDataToView(activity, data);
        initListeners(data);
    }

    @Nullable
    public final View getAdOverlayView() {
        return adOverlayView;
    }

    /**
     * Replacing the overlay does not move the touch listener; initListeners attaches to whatever
     * view is stored at the next bind.
     */
    public final void setAdOverlayView(@Nullable View adOverlayView) {
        this.adOverlayView = adOverlayView;
    }

    @Nullable
    public final AdiveryNativeAdView getAdiveryNativeAdView() {
        return adiveryNativeAdView;
    }

    /**
     * setAd reads this field on each bind, but the placement id from the constructor is not
     * applied to a replacement view.
     */
    public final void setAdiveryNativeAdView(@Nullable AdiveryNativeAdView adiveryNativeAdView) {
        this.adiveryNativeAdView = adiveryNativeAdView;
    }

    public final int getBodyDefaultColor() {
        return bodyDefaultColor;
    }

    /**
     * Overrides the colour used by the day-mode sent branch until applyDefaultTextColors runs
     * again and overwrites it.
     */
    public final void setBodyDefaultColor(int bodyDefaultColor) {
        this.bodyDefaultColor = bodyDefaultColor;
    }

    public final int getCountDefaultColor() {
        return countDefaultColor;
    }

    public final void setCountDefaultColor(int countDefaultColor) {
        this.countDefaultColor = countDefaultColor;
    }

    public final int getDateDefaultColor() {
        return dateDefaultColor;
    }

    public final void setDateDefaultColor(int dateDefaultColor) {
        this.dateDefaultColor = dateDefaultColor;
    }

    @Nullable
    public final ImageView getIvAdLogo() {
        return ivAdLogo;
    }

    /**
     * A non-null value is returned by resolveAdLogo without an id lookup; setting null makes the
     * next call search by platform id again.
     */
    public final void setIvAdLogo(@Nullable ImageView ivAdLogo) {
        this.ivAdLogo = ivAdLogo;
    }

    @Nullable
    public final ImageView getIvAdPlaceholder() {
        return ivAdPlaceholder;
    }

    public final void setIvAdPlaceholder(@Nullable ImageView ivAdPlaceholder) {
        // Same caching rule as the logo: null makes resolveAdPlaceholder look the view up again.
        this.ivAdPlaceholder = ivAdPlaceholder;
    }

    @Nullable
    public final ImageView getIvContactAvatarFrame() {
        return ivContactAvatarFrame;
    }

    public final void setIvContactAvatarFrame(@Nullable ImageView ivContactAvatarFrame) {
        this.ivContactAvatarFrame = ivContactAvatarFrame;
    }

    @Nullable
    public final ImageView getIvMessageType() {
        return ivMessageType;
    }

    public final void setIvMessageType(@Nullable ImageView ivMessageType) {
        this.ivMessageType = ivMessageType;
    }

    @Nullable
    public final LinearLayout getLlMessageDivider() {
        return llMessageDivider;
    }

    public final void setLlMessageDivider(@Nullable LinearLayout llMessageDivider) {
        this.llMessageDivider = llMessageDivider;
    }

    public final int getNameDefaultColor() {
        return nameDefaultColor;
    }

    public final void setNameDefaultColor(int nameDefaultColor) {
        this.nameDefaultColor = nameDefaultColor;
    }

    @Nullable
    public final View getRlAdMobCallToAction() {
        return rlAdMobCallToAction;
    }

    public final void setRlAdMobCallToAction(@Nullable View rlAdMobCallToAction) {
        // The AdMob branch registers the stored view on the next bind, and the manual branch sets
        // its click listener then.
        this.rlAdMobCallToAction = rlAdMobCallToAction;
    }

    @Nullable
    public final RelativeLayout getRlMessageBackground() {
        return rlMessageBackground;
    }

    public final void setRlMessageBackground(@Nullable RelativeLayout rlMessageBackground) {
        // Replacing the background does not carry over the click and long-click listeners set
        // during setup.
        this.rlMessageBackground = rlMessageBackground;
    }

    @Nullable
    public final NativeAdView getTapsellNativeAdView() {
        return tapsellNativeAdView;
    }

    public final void setTapsellNativeAdView(@Nullable NativeAdView tapsellNativeAdView) {
        // handleAdTouch forwards to whatever view is stored here when the touch arrives, and
        // returns false while it is null.
        this.tapsellNativeAdView = tapsellNativeAdView;
    }

    @Nullable
    public final TextView getTvAdDescription() {
        return tvAdDescription;
    }

    /**
     * setItemTheme copies this view's text into the description mirror, so a replacement changes
     * the source of that copy.
     */
    public final void setTvAdDescription(@Nullable TextView tvAdDescription) {
        this.tvAdDescription = tvAdDescription;
    }

    @Nullable
    public final TextView getTvAdDescriptionTemp() {
        return tvAdDescriptionTemp;
    }

    public final void setTvAdDescriptionTemp(@Nullable TextView tvAdDescriptionTemp) {
        this.tvAdDescriptionTemp = tvAdDescriptionTemp;
    }

    @Nullable
    public final TextView getTvAdTitle() {
        return tvAdTitle;
    }

    public final void setTvAdTitle(@Nullable TextView tvAdTitle) {
        this.tvAdTitle = tvAdTitle;
    }

    @Nullable
    public final TextView getTvAdTitleTemp() {
        return tvAdTitleTemp;
    }

    public final void setTvAdTitleTemp(@Nullable TextView tvAdTitleTemp) {
        this.tvAdTitleTemp = tvAdTitleTemp;
    }

    @Nullable
    public final TextView getTvSponsered() {
        return tvSponsered;
    }

    public final void setTvSponsered(@Nullable TextView tvSponsered) {
        this.tvSponsered = tvSponsered;
    }

}
