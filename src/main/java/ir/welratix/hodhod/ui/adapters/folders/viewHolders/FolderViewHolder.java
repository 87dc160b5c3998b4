/*
 * Holds the views of one folder row and sends its taps to a listener that is set after
 * construction. Both short and long clicks call onItemClick on that listener, cast to FolderArgs,
 * with the adapter position and a flag that is true only for a long press. setClickListener must
 * therefore be called before the row can be tapped.
 */
package ir.welratix.hodhod.ui.adapters.folders.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.folders.FolderArgs;
import ir.tapsell.plus.FolderClickListener;

public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

    public TextView TV_FolderName = null;
    public ImageView IV_Folder_Icon = null;
    public View V_Seprator = null;
    private FolderClickListener clickListener;
    private Context mContext = null;
    public FolderViewHolder(View v) {
        super(v);
        TV_FolderName = (TextView) v.findViewById(R.id.tv_FolderName);
        IV_Folder_Icon = (ImageView) v.findViewById(R.id.iv_folder_icon);
        V_Seprator = (View) v.findViewById(R.id.v_seprator);

        v.setOnClickListener(this);
        v.setOnLongClickListener(this);

    }

    @Override
    public void onClick(View v) {
        ((FolderArgs) clickListener).onItemClick(getAdapterPosition(), false);
    }

    @Override
    public boolean onLongClick(View v) {
        ((FolderArgs) clickListener).onItemClick(getAdapterPosition(), true);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for the same touch.
        return true;
    }

    public void setClickListener(FolderClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
