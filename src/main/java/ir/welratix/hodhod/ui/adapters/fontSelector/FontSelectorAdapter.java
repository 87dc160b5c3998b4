package ir.welratix.hodhod.ui.adapters.fontSelector;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.fontSelector.viewHolder.FontSelectorViewHolder;
import ir.tapsell.plus.MessageFont;

import java.util.List;

/**
 * Shows one row per font (MessageFont). Every row gets the same selected font id and dialog, so the check
 * mark depends only on comparing ids.
 */
public class FontSelectorAdapter extends RecyclerView.Adapter<FontSelectorViewHolder> {

    private final Context context;
    private final List<MessageFont> data;
    private final long selectedFontId;
    Dialog dialog;

    /**
     * The list is held by reference, not copied. Changes to it only show after the adapter is
     * notified.
     */
    public FontSelectorAdapter(Context context, List<MessageFont> data, long selectedFontId, Dialog dialog) {
        this.context = context;
        this.data = data;
        this.selectedFontId = selectedFontId;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(FontSelectorViewHolder holder, int position) {
        holder.bindData(context, data.get(position), selectedFontId, dialog);
    }

    @Override
    public FontSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(context).inflate(R.layout.item_font_selector, parent, false);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params resolve.
        return new FontSelectorViewHolder(view);
    }
}
