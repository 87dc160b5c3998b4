/*
 * Holds the four views of a color tile, looked up once from item_color_picker. ColorPickerAdapter
 * uses them to switch between the plain and multicolor images, attach the click handler and toggle
 * the check mark without searching the layout again.
 */
package ir.welratix.hodhod.ui.adapters.theme.viewHolders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView RIV_Image = null;
    public RoundedImageView RIV_ImageColorFul = null;
    public ImageView IV_Click = null;
    public ImageView IV_Selected = null;
    public ColorViewHolder(View itemView)
    {
        super(itemView);
        RIV_Image = itemView.findViewById(R.id.iv_color);
        RIV_ImageColorFul = itemView.findViewById(R.id.iv_colorful);
        IV_Click = itemView.findViewById(R.id.iv_click);
        IV_Selected = itemView.findViewById(R.id.iv_selected);
    }
}
