/*
 * Shows a RecyclerView list of MessageBank items as two kinds of row: items with an id of -1 or
 * below become tag rows, and all others become category rows. getItemViewType picks the kind from
 * the id, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it in. Tapping a category row opens MessageBankCategoryActivity with the item's title, its id
 * and the adapter's mode. A tag row whose icon bitmap is not cached starts an image load. A
 * successful load stores the bitmap on the MessageBank itself and refreshes the whole list, so the
 * next bind shows the icon.
 */
package ir.welratix.hodhod.ui.adapters.messagesBank;

import bank.MessageBank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import helpers.ImageLoader;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.MessageBankCategoryActivity;
import ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders.BankParentViewHolder;
import ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders.BanksTagViewHolder;
import ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders.BanksViewHolderHolder;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.ThreadViewHolder;

import java.util.List;

import ir.welratix.hodhod.display.DisplayOptions;

public class MessageBankAdapter extends RecyclerView.Adapter<BankParentViewHolder> {


    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct, and any other value makes onCreateViewHolder return null.
     */
    private static final int TYPE_Cat = 2;
    private static final int TYPE_Tag = 1;
    /**
     * Bound to the looper of the thread that constructs the adapter, so the adapter must be built
     * on a thread that has a looper; it carries list refreshes out of the image loader's
     * callbacks.
     */
    private final Handler mHandler = new Handler();
    private int imageLoadNumTry = 0;
    private Context context;
    /**
     * Kept as the caller's list, with no copy made here; binding writes loaded icons back into its
     * items.
     */
    private List<MessageBank> Banks;
    /**
     * Passed on to the category screen as the "mode" extra.
     */
    private int mode;

    public MessageBankAdapter(Context context, List<MessageBank> Banks, int mode) {
        super();
        this.context = context;
        this.Banks = Banks;
        DisplayOptions.apply(context);
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        BankItemType itemType = BankItemType.bankCats;

        // Example: an id of -1 or -5 gives a tag row, and an id of 0 or 7 gives a category row.
        if (Banks.get(position).id <= -1) {
            itemType = BankItemType.tag;
        } else {
            itemType = BankItemType.bankCats;
        }

        if (itemType == BankItemType.bankCats) {
            return TYPE_Cat;
        } else {
            return TYPE_Tag;

        }
    }

    @Override
    public void onBindViewHolder(final BankParentViewHolder viewParentHolder, final int position) {
        final MessageBank b = this.Banks.get(position);
        if (viewParentHolder.getItemViewType() == TYPE_Cat) {

            final BanksViewHolderHolder viewHolder = (BanksViewHolderHolder) viewParentHolder;
            viewHolder.Tv_BankCat.setText(b.title);

            viewHolder.setClickListener(new BanksViewHolderHolder.BankCategoryClickListener() {
                @Override
                public void onItemClick(View view, int position, boolean isLongClick) {
                    // Uses the holder's adapter position at click time rather than the bound
                    // position, and ignores clicks while the row has no position, such as during
                    // its removal.
                    if (!isLongClick && position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, MessageBankCategoryActivity.class);
                        intent.putExtra("bankcat", 0);
                        intent.putExtra("catName", Banks.get(position).title);
                        intent.putExtra("bank", Banks.get(position).id);
                        intent.putExtra("mode", mode);
                        // The context must be an Activity, because it is cast to one to set the
                        // transition.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        if (mode == 1) {
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    }
                }
            });

            // INVISIBLE keeps the divider's space, so row heights match whether or not it shows.
            if (b.showDivider) viewHolder.Divider.setVisibility(View.VISIBLE);
            else viewHolder.Divider.setVisibility(View.INVISIBLE);

        } else {
            final BanksTagViewHolder viewHolder = (BanksTagViewHolder) viewParentHolder;
            viewHolder.Tv_BankTag.setText(b.title);

            // Once an item holds a bitmap, later binds show it and start no new load.
            if (b.icon != null) {
                viewHolder.BankIcon.setImageBitmap(b.icon);
                viewHolder.BankIcon.setVisibility(View.VISIBLE);
            } else {
                try {
                    viewHolder.BankIcon.setImageBitmap(null);
                } catch (Exception ex) {
                }
                viewHolder.BankIcon.setVisibility(View.GONE);
                if (b.icon != null) viewHolder.BankIcon.setImageBitmap(b.icon);

                // Load the icon, retrying up to maxTries times on failure
                ImageLoader.load(context, null, b.getImageUrl(), false, new ImageLoader.ImageLoadCallback() {
                    // The counter belongs to this callback object, and retries pass the same
                    // object back to the loader, so the count carries across attempts. Example:
                    // ten failures in a row reach maxTries, which ends the retries with a list
                    // refresh; that refresh rebinds the row, and because icon is still null it
                    // begins a new load with a fresh callback.
                    int tries = 0;
                    final int maxTries = 10;

                    @Override
                    public void onLoaded(Drawable placeHolderDrawable, Bitmap loadedImageBitmap) {
                        b.icon = loadedImageBitmap;
                        // Posted to mHandler so that notifyDataSetChanged runs on the handler's
                        // thread; the rebind then takes the cached-icon branch.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                MessageBankAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Drawable errorDrawable) {
                        tries++;
                        if (tries >= maxTries) {
                            notifyDataSetChanged();
                        } else {
                            ImageLoader.load(context, null, b.getImageUrl(), false, this);
                        }
                    }

                    @Override
                    public void onPrepare(Drawable placeHolderDrawable) {

                    }
                });


                // Tag rows get a listener that does nothing, so a long press is consumed without
                // any action.
                viewHolder.setClickListener(new BanksViewHolderHolder.BankCategoryClickListener() {
                    @Override
                    public void onItemClick(View view, int position, boolean isLongClick) {
                    }
                });

            }
        }
    }

    @Override
    public BankParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BankItemType viewItemType = BankItemType.bankCats;
        switch (viewType) {
            case TYPE_Cat:
                viewItemType = BankItemType.bankCats;
                break;
            case TYPE_Tag:
                viewItemType = BankItemType.tag;
                break;
            default:
                return null;
        }

        switch (viewItemType) {
            case bankCats:
                // Inflated with attachToRoot set to false because RecyclerView attaches the row
                // itself.
                View wView = LayoutInflater.from(context).inflate(R.layout.item_message_bank_category_files, parent, false);
                return new BanksViewHolderHolder(wView);
            case tag:
                View view = LayoutInflater.from(context).inflate(R.layout.item_message_bank_tag, parent, false);
                return new BanksTagViewHolder(view);

        }
        return null;
    }


    @Override
    public int getItemCount() {
        return Banks.size();
    }

    private enum BankItemType {
        tag, bankCats
    }


}
