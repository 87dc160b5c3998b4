/*
 * Shows a list of Folder entries, one row each, with the folder's name and an icon picked by its
 * kind and tinted for the current theme. Each bind gives the holder a new FolderArgs that pairs
 * this adapter with that row's folder. The folder listeners use it to reach the context, activity,
 * preferences and data list. The list is held by reference, so any removal made elsewhere must be
 * followed by notifyDataSetChanged before the rows match it.
 */
package ir.welratix.hodhod.ui.adapters.folders;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.folders.viewHolders.FolderViewHolder;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.Folder;

import java.util.List;

public class FoldersAdapater extends RecyclerView.Adapter<FolderViewHolder>{

    public Context mContext;
    List<Folder> data;
    int layoutResourceId;
    SharedPreferences preferences;
    Activity mAct;

    /**
     * If getDefaultSharedPreferences throws, for example on a null context, the exception is
     * printed. The other fields are already set at that point, and preferences stays null.
     */
    public FoldersAdapater(Context mContext, int layoutResourceId, List<Folder> data, Activity act) {
        try {
            this.layoutResourceId = layoutResourceId;
            this.mContext = mContext;
            this.data = data;
            this.mAct = act;

            preferences = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * viewType is ignored, so every row uses item_folder_table. attachToRoot is false so
     * RecyclerView can add the view itself. If inflation fails, the method returns null.
     */
    public FolderViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_folder_table, parent, false);
            return new FolderViewHolder(view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void onBindViewHolder(final FolderViewHolder holder, final int listPosition) {
        final Folder folder = data.get(listPosition);
        holder.TV_FolderName.setText(folder.b);

        Drawable draw = null;
        // Only the values fk2.l, fk2.m, fk2.n and fk2.p get their own icons. Any other value of
        // folder.a falls through to the open-folder icon, so draw is never left null by this
        // chain.
        if (folder.a == fk2.l) {
            draw = ContextCompat.getDrawable(mContext, R.drawable.ic_folder_inbox);
        } else if (folder.a == fk2.m) {
            draw = ContextCompat.getDrawable(mContext, R.drawable.ic_folder_sent);
        } else if (folder.a == fk2.n) {
            draw = ContextCompat.getDrawable(mContext, R.drawable.ic_folder_draft);
        }  else if (folder.a == fk2.p) {
            draw = ContextCompat.getDrawable(mContext, R.drawable.ic_folder_favorite);
        } else {
            draw = ContextCompat.getDrawable(mContext, R.drawable.ic_folder_open);
        }

        //Get a mutable duplicate constantState of the drawable
        Drawable mutable = draw.getConstantState().newDrawable().mutate();

        // Both branches set the icon tint, the name color and the separator color. A recycled row
        // therefore never keeps colors from its previous bind. The branch is chosen again on each
        // bind.
        if (ThemeRegistry.k()) {
            mutable.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.md_white), PorterDuff.Mode.SRC_IN);
            holder.TV_FolderName.setTextColor(ContextCompat.getColor(mContext, R.color.md_white));
            holder.V_Seprator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_grey_700));

        } else {
            mutable.setColorFilter(
                    ContextCompat.getColor(mContext, R.color.md_grey_700), PorterDuff.Mode.SRC_IN);
            holder.TV_FolderName.setTextColor(ContextCompat.getColor(mContext, R.color.md_grey_700));
            holder.V_Seprator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_grey_300));

        }

        holder.IV_Folder_Icon.setImageDrawable(mutable);

        // A new FolderArgs is built on every bind, so the holder's listener always refers to the
        // folder now at this position and not to one from an earlier bind.
        holder.setClickListener(new FolderArgs(this, folder));
    }

    /**
     * Reads the shared list directly, so the count follows removals made by the folder listeners.
     */
    public int getItemCount() {
        return data.size();
    }
}
