/*
 * Binds one font entry to a selector row and makes the row apply that font when tapped. bindData
 * stores the entry, fills the row's views, and then sets the click handler. The handler reads the
 * stored entry back through getFont, so on a recycled row it uses whichever entry was bound last.
 * A tap writes three of the entry's strings through r64.i when it is non-null, calls
 * HodHodApplication.initializeTypefaces and closes the dialog.
 */
package ir.welratix.hodhod.ui.adapters.fontSelector.viewHolder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.HodHodApplication;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.MessageFont;

public class FontSelectorViewHolder extends RecyclerView.ViewHolder {
    private MessageFont font;
    private RelativeLayout rlFontContainer;
    private ImageView ivFontSelected;
    private TextView tvFont;

    public FontSelectorViewHolder(View itemView) {
        super(itemView);
        rlFontContainer = (RelativeLayout) itemView.findViewById(R.id.rl_font_container);
        ivFontSelected = (ImageView) itemView.findViewById(R.id.iv_font_selected);
        tvFont = (TextView) itemView.findViewById(R.id.tv_font);
    }

    private void fillData(Context context, MessageFont fontItem, long selectedFontId) {
        Typeface selectedTypeface = Typeface.DEFAULT;
        // An empty c keeps Typeface.DEFAULT; any other value is loaded as a file from the app's
        // assets.
        if (!fontItem.c.isEmpty()) {
            selectedTypeface = Typeface.createFromAsset(context.getAssets(), fontItem.c);
        }

        tvFont.setText(fontItem.b);
        tvFont.setTypeface(selectedTypeface);

        // Only the row whose a equals selectedFontId shows the check; every other row hides it
        // with GONE, so it takes no space.
        if (fontItem.a == selectedFontId) {
            ivFontSelected.setVisibility(View.VISIBLE);
        } else {
            ivFontSelected.setVisibility(View.GONE);
        }
    }

    private void initListeners(Context context, final Dialog dialog) {
        // The chosen font becomes the content font: it is stored, loaded, and the dialog closes.
        rlFontContainer.setOnClickListener(v -> {
            MessageFont selected = getFont(this);
            if (r64.i != null) {
                r64.i.putString("theme_content_font_name", selected.b)
                        .putString("theme_content_font", selected.c)
                        .putString("theme_content_font_bold", selected.d)
                        .apply();
            }
            HodHodApplication.initializeTypefaces(context);
            dialog.dismiss();
        });
    }

    public void bindData(Context context, MessageFont font, long selectedFontId, Dialog dialog) {
        this.font = font;
        fillData(context, font, selectedFontId);
        initListeners(context, dialog);
    }

    public static MessageFont getFont(FontSelectorViewHolder viewHolder) {
        return viewHolder.font;
    }
}
