/*
 * Lists the available message banks and opens a bank's category screen when one is tapped.
 * onCreateView finds the views and calls init, which attaches the adapter and click handler and
 * starts loadData. loadData fetches the banks on a worker thread and appends them to the adapter
 * on the UI thread, or shows the error panel on failure. Each row's icon bitmap is cached on its
 * MessageBank after the first successful download.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bank.MessageBank;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import helpers.ImageLoader;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.MessageBankCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import api.BankApi;

import theme.ThemeManager;

import colors.ThemeColors;

public class MessagesBankFragment extends Fragment {
    BankType mBankType;
    ListView mBanksList;
    LinearLayout mDCLayout;
    TextView mDCText;
    ProgressBar mLoadingProgressBar;
    BanksAdapter adapter;
    List<MessageBank> banks;


    /**
     * Stores the bank type by ordinal; onCreateView turns it back into a BankType, so the
     * constants' order matters.
     */
    public static MessagesBankFragment newInstance(BankType type) {
        MessagesBankFragment fragment = new MessagesBankFragment();

        Bundle args = new Bundle();
        args.putInt("type", type.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    private void setTheme() {
        ThemeColors themeConfig = ThemeManager.getCurrentColors();
        Drawable mDrawable = mLoadingProgressBar.getIndeterminateDrawable();
        ThemeManager.tintIndeterminate(mDrawable, themeConfig.getIndicatorColor(getContext()));
    }

    public void init() {
        adapter = new BanksAdapter();
        mBanksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps before the adapter and its list exist; the position indexes
                // adapter.items directly and the bank's id is passed as the "bank" extra.
                if (adapter == null) return;
                if (adapter.items == null) return;
                final MessageBank bank = adapter.items.get(position);
                Intent intent = new Intent(getActivity(), MessageBankCategoryActivity.class);
                intent.putExtra("bank", bank.id);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
        mBanksList.setAdapter(adapter);
        mDCText.setText(R.string.no_data_to_show);
        loadData();
    }


    /**
     * Shows the spinner, then fetches on a new thread; the adapter's list is changed only on the
     * UI thread. A failure hides the spinner and shows the error panel, and nothing at all is
     * shown if getActivity() is no longer available.
     */
    public void loadData() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<MessageBank> loaded = BankApi.getBanks();
                    banks = loaded;
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            for (int i = 0; i < loaded.size(); i++) {
                                adapter.items.add(loaded.get(i));
                            }
                            adapter.notifyDataSetChanged();
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception ex) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mDCLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        });
        thread.start();


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bank_data, container, false);
        mBankType = BankType.values()[getArguments().getInt("type", 0)];

        mBanksList = root.findViewById(R.id.Ch_Bank_data);
        mDCLayout = root.findViewById(R.id.Error);
        mLoadingProgressBar = root.findViewById(R.id.Progess);
        init();
        setTheme();
        return root;
    }


    public static enum BankType {
        NEW, BEST_SELLING
    }

    class BanksAdapter extends BaseAdapter {
        List<MessageBank> items = new ArrayList<>();

        /**
         * A null list counts as empty.
         */
        @Override
        public int getCount() {
            if (items == null) return 0;
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            if (items == null) return 0;
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position doubles as the row id.
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates only when no recycled view is offered; the holder travels with the view as
            // its tag.
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater) (getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.banks_item, null);
                view.setTag(new BanksViewHolder());
            }

            BanksViewHolder holder = (BanksViewHolder) view.getTag();
            final MessageBank bank = (MessageBank) getItem(i);
            // A cached bitmap is used directly; otherwise the image is cleared so a recycled row
            // does not show another bank's icon while this one loads.
            if (bank.icon != null) {
                holder.image.setImageBitmap(bank.icon);
            } else {
                // try to load
                final int maxAttempts = 10;
                // The counter lives in a one-element array so the anonymous callback can change
                // it.
                final int[] attempts = {0};
                try {
                    holder.image.setImageBitmap(null);
                }catch(Exception ex){}
                ImageLoader.load(getContext(), null, bank.getImageUrl(), false, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onPrepare(Drawable loadingDrawable) {
                    }

                    @Override
                    public void onLoaded(Drawable loadingDrawable, Bitmap result) {
                        // Caching the bitmap and refreshing makes the next getView for this bank
                        // take the cached branch.
                        bank.icon = result;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Drawable errorDrawable) {
                        // Retries pass this same callback, so the count carries over: failures 1
                        // to 9 each start another load, and the tenth stops retrying and only
                        // refreshes the list.
                        attempts[0]++;
                        if (attempts[0] >= maxAttempts) {
                            notifyDataSetChanged();
                        } else {
                            ImageLoader.load(getContext(), null, bank.getImageUrl(), false, this);
                        }
                    }
                });
            }
            holder.title.setText(bank.title);
            return view;
        }

        class BanksViewHolder {
            ImageView image;
            TextView title;

        }

    }

}
