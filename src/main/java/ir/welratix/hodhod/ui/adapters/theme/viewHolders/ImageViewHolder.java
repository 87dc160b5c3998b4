/*
 * Holds the views of one background tile and wires its clicks to EventBus events. A click on the
 * add tile posts PickWallpaperImageEvent. A click on an image posts BackgroundChosenEvent with the
 * holder's position and closes the picker dialog. A long click refuses to delete the background
 * currently marked for this kind. Otherwise, for file names of the required length, it opens a
 * ConfirmDeleteDialog whose confirmation posts DeleteBackgroundEvent with the position.
 */
package ir.welratix.hodhod.ui.adapters.theme.viewHolders;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.theme.BackgroundPickerAdapter;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.PickWallpaperImageEvent;
import ir.tapsell.plus.ConfirmDeleteDialog;
import ir.tapsell.plus.ThemeBackground;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.BackgroundChosenEvent;
import ir.tapsell.plus.DeleteBackgroundEvent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView IV_Image;
    public ImageView IV_Selected;
    public LinearLayout flNewWallpaperContainer;
    private Dialog BcgDlg;
    private int BcgType;
    /**
     * Used by the long-click handler to fetch the item at the holder's current position.
     */
    private BackgroundPickerAdapter adapter;

    public ImageViewHolder(View itemView, Dialog BcgDlg, int BcgType, BackgroundPickerAdapter adapter) {
        super(itemView);

        this.BcgDlg = BcgDlg;
        this.BcgType = BcgType;
        this.adapter = adapter;

        IV_Image = itemView.findViewById(R.id.iv_img);
        IV_Selected = itemView.findViewById(R.id.iv_selected);
        flNewWallpaperContainer = itemView.findViewById(R.id.fl_new_wallpaper);
        // Called after the view lookups, since the listeners are set on those views.
        initListeners();
    }

    public static void onNewWallpaperClick(View v) {
        EventBus.getDefault().post(new PickWallpaperImageEvent());
    }

    public static void onImageClick(ImageViewHolder holder, View v) {
        // getAdapterPosition is read at click time, so the event matches the row's current place
        // in the list.
        EventBus.getDefault().post(new BackgroundChosenEvent(holder.getAdapterPosition()));
        holder.BcgDlg.dismiss();
    }

    public static void onDeleteConfirmed(ImageViewHolder holder, Dialog dialog, boolean confirmed) {
        if (confirmed) {
            // When confirmed is false, nothing is dismissed or posted.
            dialog.dismiss();
            DeleteBackgroundEvent event = new DeleteBackgroundEvent();
            // The position is taken when the user confirms, not when the dialog was opened.
            event.a = holder.getAdapterPosition();
            EventBus.getDefault().post(event);
        }
    }

    public static boolean onImageLongClick(ImageViewHolder holder, View v) {
        final ThemeBackground item = holder.adapter.getItem(holder.getAdapterPosition());

        try {
            boolean isSelected = false;
            // Uses the same key for each kind as BackgroundPickerAdapter: 1, 2 and 3 read
            // address_conv_background, address_thread_background and address_popup_background.
            // Other values leave isSelected false and go on to the file-name check.
            if (holder.BcgType == 1)
            {
                JSONObject jsonObject = new JSONObject(gd6.h("address_conv_background", ThemeRegistry.b(1)));
                String imageAddress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                isSelected = item.a.contains(imageAddress);
            } else if (holder.BcgType == 2)
            {
                JSONObject jsonObject = new JSONObject(gd6.h("address_thread_background", ThemeRegistry.b(2)));
                String imageAddress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                isSelected = item.a.contains(imageAddress);
            } else if (holder.BcgType == 3)
            {
                JSONObject jsonObject = new JSONObject(gd6.h("address_popup_background", ThemeRegistry.b(3)));
                String imageAddress = jsonObject.getString("json_image_address");
                jsonObject.getInt("json_font_color");
                isSelected = item.a.contains(imageAddress);
            }

            if (isSelected) {
                Toast.makeText(holder.itemView.getContext(), R.string.error_cannot_delete_selected_background, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long click, so no normal click follows it.
                return true;
            }

            // Only files whose name is 21 characters long can be deleted.
            String fileName = new File(item.a).getName();
            if (fileName.length() == 21) {
                // Files with any other name length get no dialog, but the long click is still
                // consumed.
                ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(holder.itemView.getContext(), (confirmDialog, confirmed) -> onDeleteConfirmed(holder, confirmDialog, confirmed));
                dialog.show();
            }
            return true;
        } catch (JSONException e) {
            // A JSONException stops the check before any dialog opens, so nothing can be deleted
            // while the stored JSON fails to parse.
            e.printStackTrace();
        }

        return true;
    }

    private void initListeners() {
        // Each listener calls a static handler. The lambdas pass this holder along so each handler
        // can read its position and fields.
        flNewWallpaperContainer.setOnClickListener(ImageViewHolder::onNewWallpaperClick);
        IV_Image.setOnClickListener(v -> onImageClick(this, v));
        IV_Image.setOnLongClickListener(v -> onImageLongClick(this, v));
    }
}
