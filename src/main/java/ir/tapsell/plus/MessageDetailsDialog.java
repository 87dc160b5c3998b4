package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgMessageDetailesBinding;
import ir.welratix.hodhod.ui.adapters.messageDetails.LinksAdapter;
import ir.welratix.hodhod.ui.adapters.messageDetails.MessageDetailsAdapter;

import java.util.List;

/**
 * Details of one message: a row per recipient with its send and delivery state (b), and the links
 * found in the text (c), whose card is hidden when there are none.
 */
public final class MessageDetailsDialog extends Dialog {
    public final Activity a;
    public final List<MessageDeliveryDetail> b;
    public final List<CharacterStyle> c;

    public MessageDetailsDialog(Activity activity, List<MessageDeliveryDetail> details, List<CharacterStyle> links) {
        super(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
        this.a = activity;
        this.b = details;
        this.c = links;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgMessageDetailesBinding binding = DlgMessageDetailesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rvMessageDetails.setLayoutManager(new LinearLayoutManager(a));
        binding.rvMessageDetails.setAdapter(new MessageDetailsAdapter(a, b));
        if (c.isEmpty()) {
            binding.linksCardView.setVisibility(View.GONE);
        } else {
            binding.linksRecyclerView.setLayoutManager(new LinearLayoutManager(a));
            binding.linksRecyclerView.setAdapter(new LinksAdapter(a, c));
        }
    }
}
