/*
 * Shows a scrolling list of stickers of one StickerType below a flexible header. onCreateView
 * reads the type from the arguments, adds a spacer header row, finds the views and calls init.
 * init creates the adapter, wires the row-click and retry handlers, and starts loadData. loadData
 * fetches on a background thread and appends the results to adapter.items on the UI thread, or
 * shows the connection-error layout. The adapter loads thumbnails lazily with retries, onResume
 * refreshes purchased flags from the local database, and scroll callbacks move the header overlay
 * and pass the scroll on to the hosting StickerListActivity.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import helpers.ImageLoader;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.StickerListActivity;
import ir.welratix.hodhod.ui.activities.StickersActivity;
import ir.welratix.hodhod.ui.widgets.observerscroll.FlexibleSpaceWithImageBaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import database.StickerDatabase;
import api.StickerApi;
import com.nineoldandroids.view.ViewHelper;
import models.Sticker;
import theme.ThemeManager;
import colors.ThemeColors;

public class StickersFragment extends FlexibleSpaceWithImageBaseFragment<ObservableListView> {

    StickerType mStickerType;
    StickersAdapter adapter;
    ObservableListView mStickersList;
    LinearLayout mDCLayout;
    TextView mDCText;
    /**
     * Holds the most recent fetched list and is written from the background thread. The adapter
     * shows its own accumulated copy in items.
     */
    List<Sticker> stickers;
    ProgressBar mLoadingProgressBar;

    Button mDCRetryButton;
    public static final String TAG = "StickersFragment";

    /**
     * The type is stored as its ordinal and mapped back through values() in onCreateView, so
     * reordering the enum constants changes which type a saved argument means.
     */
    public static StickersFragment newInstance(StickerType type) {
        StickersFragment stickersFragment = new StickersFragment();
        Bundle args = new Bundle();
        args.putInt("type", type.ordinal());
        stickersFragment.setArguments(args);
        return stickersFragment;
    }

    /**
     * Text style 2 gives black retry text and 1 gives white; any other value leaves the text color
     * unchanged. The progress spinner and the button background both take the indicator color.
     */
    private void setTheme() {
        ThemeColors theme = ThemeManager.getCurrentColors();
        if (theme.getTextStyle() == 2)
            mDCRetryButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        else if (theme.getTextStyle() == 1)
            mDCRetryButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        ThemeManager.tintIndeterminate(mLoadingProgressBar.getIndeterminateDrawable(), theme.getIndicatorColor(getContext()));
        mDCRetryButton.setBackgroundColor(theme.getIndicatorColor(getContext()));
    }

    /**
     * Must run after the views are found in onCreateView, because it uses the list, the error
     * text, the retry button and, through loadData, the progress bar.
     */
    public void init() {
        adapter = new StickersAdapter();
        mStickersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter == null) return;
                List<Sticker> stickers = adapter.items;
                if (stickers == null) return;
                // Subtracts 1 because the spacer header added in onCreateView takes list position
                // 0. Tapping the first sticker gives position 1, which is index 0.
                Sticker sticker = stickers.get(position - 1);
                Intent intent = new Intent(getActivity(), StickersActivity.class);
                intent.putExtra("sticker", sticker.id);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.push_up_exit);
            }
        });
        mStickersList.setAdapter(adapter);
        mDCRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error layout before retrying. A failed attempt shows it again through
                // the catch branch in loadData.
                mDCLayout.setVisibility(View.GONE);
                loadData();
            }
        });
        mDCText.setText(R.string.connection_error_stickers_details);
        mDCRetryButton.setText(R.string.retry);
        loadData();
    }

    /**
     * Results are appended, not replaced, so each successful call adds the fetched stickers after
     * those already in the adapter.
     */
    public void loadData() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        // The network fetch runs off the UI thread, and all view and adapter changes are posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    stickers = StickerApi.fetchStickers(mStickerType);
                    // The inner Runnable needs a final reference. It also keeps the appended list
                    // fixed even if the stickers field is reassigned later.
                    final List<Sticker> fetched = stickers;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < fetched.size(); i++) {
                                adapter.items.add(fetched.get(i));
                            }
                            adapter.notifyDataSetChanged();
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // getActivity() returns null once the fragment is detached. The resulting
                    // exception is swallowed here, so a late failure does nothing.
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mDCLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stickers, container, false);
        // A missing "type" argument defaults to ordinal 0, which is NEW.
        mStickerType = StickerType.values()[getArguments().getInt("type", 0)];
        mStickersList = v.findViewById(R.id.scroll);

        // An empty row as tall as the header, so the first sticker starts below the flexible
        // header area.
        View view = new View(getActivity());
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.header_height);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingTop));
        view.setClickable(true);
        mStickersList.addHeaderView(view);


        setDummyData(mStickersList);
        mStickersList.setTouchInterceptionViewGroup((ViewGroup) v.findViewById(R.id.container));
        mDCLayout = v.findViewById(R.id.dc_ll);
        mDCText = (com.danh32.fontify.TextView) v.findViewById(R.id.dc_text);
        mDCRetryButton = (com.danh32.fontify.Button) v.findViewById(R.id.dc_retry_btn);
        mLoadingProgressBar = v.findViewById(R.id.main_loading_progressBar);

        // Runs only after every view field above has been assigned, since init and loadData use
        // them.
        init();

        mStickersList.setScrollViewCallbacks(this);

        // Sets up the unscrolled state: with scrollY 0 the overlay is shifted down by the full
        // header height.
        updateFlexibleSpace(0, v);
        // Runs after init because it styles the retry button and progress bar found above.
        setTheme();
        return v;
    }

    public enum StickerType {
        NEW, WEEK_BEST_SELLING, TOP
    }


    @Override
    public void onResume() {
        super.onResume();

        // check which sticker is purchased
        try {
            // Copies each item's purchased flag from the database entry with the same id. Any
            // exception ends the update silently, leaving the remaining items with their previous
            // flags. The list is refreshed either way.
            StickerDatabase db = StickerDatabase.getInstance(getActivity());
            for (Sticker s : adapter.items) {
                Sticker sticker = db.getSticker(s.id);
                s.purchased = sticker.purchased;
            }
            db.close();
        } catch (Exception ignored) {
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setScrollY(int scrollY, int threshold) {
        View view = getView();
        if (view == null) {
            return;
        }

        ObservableListView listView = view.findViewById(R.id.scroll);
        if (listView == null) {
            return;
        }
        View firstVisibleChild = listView.getChildAt(0);
        if (firstVisibleChild != null) {
            int position;
            if (threshold < scrollY) {
                int baseHeight = firstVisibleChild.getHeight();
                position = scrollY / baseHeight;
                scrollY %= baseHeight;
            } else {
                position = 0;
            }
            listView.setSelectionFromTop(position, -scrollY);
        }
    }

    @Override
    protected void updateFlexibleSpace(int scrollY, View view) {
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.header_height);

        // Offset the header overlay
        View flexibleOverlay = view.findViewById(R.id.header_image_view_overlay);
        int flexibleRange = headerHeight;
        // Moves the overlay up as the list scrolls and stops at 0. With a header height of 200,
        // scrollY 50 gives 150 and scrollY 300 gives 0.
        int translationY = Math.max(0, -scrollY + flexibleRange);
        ViewHelper.setTranslationY(flexibleOverlay, translationY);
        // Assumes the host is a StickerListActivity; any other host throws ClassCastException
        // here.
        StickerListActivity activity = (StickerListActivity) getActivity();
        if (activity != null) {
            activity.onScrollChanged(scrollY, (ObservableListView) view.findViewById(R.id.scroll));
        }
    }

    /**
     * Rows are bound from items. failedStickers records stickers whose thumbnail gave up after
     * repeated failures, with membership following Sticker's equals and hashCode. theme is read
     * once when the adapter is created.
     */
    class StickersAdapter extends BaseAdapter {

        List<Sticker> items = new ArrayList<>();
        private final Set<Sticker> failedStickers = new HashSet<>();
        ThemeColors theme;

        public StickersAdapter() {
            theme = ThemeManager.getCurrentColors();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? 0 : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            // Inflates and builds a ViewHolder only when there is no recycled row. The check icon
            // is tinted once here, and recycled rows reuse the holder from the tag.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.sticker_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.thumbnail = v.findViewById(R.id.item_image);
                holder.salesText = v.findViewById(R.id.item_sticker_sales);
                holder.title = v.findViewById(R.id.item_sticker_title);
                holder.badge = v.findViewById(R.id.badge);
                holder.checkIcon = v.findViewById(R.id.purchase_check);
                holder.checkIcon.setColorFilter(theme.getIndicatorColor(getContext()));
                v.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) v.getTag();
            Sticker sticker = (Sticker) getItem(position);
            // With no cached bitmap, the thumbnail is cleared so a recycled row does not show the
            // previous sticker's image. A load then starts unless this sticker has already failed.
            if (sticker == null || sticker.bitmap == null || holder == null || holder.thumbnail == null) {
                if(holder!=null && holder.thumbnail!=null){
                    holder.thumbnail.setImageBitmap(null);
                }
                if (sticker != null && !failedStickers.contains(sticker))
                    ImageLoader.load(getContext(), null, sticker.getImageUrl(), false, new ImageLoader.ImageLoadCallback() {
                        // The same callback instance is passed to every retry, so retryCount is
                        // shared across attempts. That allows 10 loads in total: the first plus 9
                        // retries.
                        final int maxRetries = 10;
                        int retryCount = 0;

                        @Override
                        public void onPrepare(Drawable placeholder) {

                        }

                        @Override
                        public void onLoaded(Drawable result, Bitmap bitmap) {
                            // Caching the bitmap on the Sticker lets later binds take the else
                            // branch, and the refresh rebinds the row to show it.
                            sticker.bitmap = bitmap;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(Drawable errorDrawable) {
                            retryCount++;
                            if (retryCount >= maxRetries) {
                                // Marks the sticker so later binds stop requesting it and its
                                // thumbnail stays empty.
                                failedStickers.add(sticker);
                                notifyDataSetChanged();
                                return;
                            }
                            // try loading the image again
                            ImageLoader.load(getContext(), null, sticker.getImageUrl(), false, this);
                        }
                    });
            } else {
                holder.thumbnail.setImageBitmap(sticker.bitmap);
            }
            if (holder != null && sticker != null) {
                // A positive salesCount shows the count, for example 12 shows "12", plus the
                // badge. Zero or less shows the free label and hides the badge.
                holder.salesText.setText(sticker.salesCount > 0 ? "" + sticker.salesCount : getString(R.string.free));
                holder.badge.setVisibility(sticker.salesCount > 0 ? View.VISIBLE : View.GONE);
                holder.title.setText(sticker.name);
                if (sticker.purchased) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else holder.checkIcon.setVisibility(View.GONE);
            }
            return v;
        }

        class ViewHolder {
            ImageView thumbnail;
            TextView salesText;
            TextView title;
            ImageView badge;
            ImageView checkIcon;
        }

    }
}
