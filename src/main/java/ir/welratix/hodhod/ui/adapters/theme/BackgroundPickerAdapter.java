/*
 * Fills a RecyclerView of background choices for one of three background kinds, picked by BcgType
 * 1, 2 or 3. Each ThemeBackground entry is drawn in one of three ways: as a solid color, as a
 * local image loaded with Glide, or, when the entry is null, as a tile for adding a new wallpaper.
 * A check mark appears on entries whose field a contains the json_image_address string from the
 * stored JSON for that kind. Each holder gets the dialog, the kind and this adapter, so its clicks
 * can post events, close the dialog and look up items. insertData adds an item and posts it as the
 * chosen one.
 */
package ir.welratix.hodhod.ui.adapters.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ImageViewHolder;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ThemeBackground;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.BackgroundChosenEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundPickerAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public Context mContext;
    Dialog BcgDlg;
    /**
     * The caller's list is kept as is, not copied, so the changes insertData makes are visible to
     * whoever passed it in.
     */
    List<ThemeBackground> data;
    /**
     * Picks which stored JSON the check mark is compared with: 1, 2 and 3 map to the keys
     * address_conv_background, address_thread_background and address_popup_background. Any other
     * value leaves IV_Selected as it was.
     */
    int BcgType;
    int pos;
    SharedPreferences preferences;

    public BackgroundPickerAdapter(Context context, List<ThemeBackground> data, Dialog BcgDlg, int BcgType) {
        try {
            this.mContext = context;
            this.BcgType = BcgType;
            this.data = data;
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.BcgDlg = BcgDlg;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<ThemeBackground> getData() {
        return data;
    }

    public ThemeBackground getItem(int position) {
        return data.get(position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bcg_picker_images, parent, false);
            return new ImageViewHolder(view, BcgDlg, BcgType, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // A null entry stands for the add-new-wallpaper tile. Only its container is shown and the
        // rest of binding is skipped, so a null entry is never dereferenced.
        if (data.get(position) == null) {
            holder.IV_Selected.setVisibility(View.GONE);
            holder.IV_Image.setVisibility(View.GONE);
            holder.flNewWallpaperContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            holder.flNewWallpaperContainer.setVisibility(View.GONE);
            // Visibility is set in both branches because holders are recycled and may last have
            // shown the other kind of entry.
            holder.IV_Image.setVisibility(View.VISIBLE);
        }

        String path = data.get(position).a;
        pos = position;

        if (path.contains("#")) {
            holder.IV_Image.setImageDrawable(new ColorDrawable(Color.parseColor(path)));
        } else {
            Glide.with(mContext).load("file://" + path).into(holder.IV_Image);
        }

        try {
            if (BcgType == 1) {
                // A JSONException from a malformed stored string or a missing key is caught below
                // and leaves the check mark unchanged for this bind.
                JSONObject jsonObject = new JSONObject(gd6.h("address_conv_background", ThemeRegistry.b(1)));
                String imageAddress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                // This is a substring match, so the stored address only needs to appear somewhere
                // inside this entry's value.
                if (path.contains(imageAddress))
                    holder.IV_Selected.setVisibility(View.VISIBLE);
                else holder.IV_Selected.setVisibility(View.GONE);
            } else if (BcgType == 2) {
                JSONObject jsonObject = new JSONObject(gd6.h("address_thread_background", ThemeRegistry.b(2)));
                String imageAdress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                if (path.contains(imageAdress))
                    holder.IV_Selected.setVisibility(View.VISIBLE);
                else holder.IV_Selected.setVisibility(View.GONE);
            } else if (BcgType == 3) {
                JSONObject jsonObject = new JSONObject(gd6.h("address_popup_background", ThemeRegistry.b(3)));
                String imageAdress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                if (path.contains(imageAdress))
                    holder.IV_Selected.setVisibility(View.VISIBLE);
                else holder.IV_Selected.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void insertData(ThemeBackground item) {
        // List.add at index 1 puts the new item right after the first entry and throws
        // IndexOutOfBoundsException if the list is empty. notifyDataSetChanged then redraws every
        // row, since all later positions shift by one.
        data.add(1, item);
        notifyDataSetChanged();
        // Posts position 1, the index just filled, as the chosen background.
        EventBus.getDefault().post(new BackgroundChosenEvent(1));
    }
}
