package ir.welratix.hodhod.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.FragItemPagerPopupBinding;
import ir.welratix.hodhod.databinding.ItemLinksBinding;
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;
import ir.tapsell.plus.ClickDispatcher2;
import ir.tapsell.plus.DelayedAction;
import ir.tapsell.plus.LinkActionHelper;
import ir.tapsell.plus.LongClickAction;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.LinkAndDialOpener;
import ir.tapsell.plus.ConversationOpener;

import java.util.Locale;

/**
 * One page of the incoming-SMS popup: the sender, the date, the message and "n/count". The close
 * button closes the popup, the delete button deletes the message and drops the page, and a long
 * press on the text offers to copy it or to open one of its links.
 */
public class PopupFragment extends Fragment {
    /** The height that the pager takes for this page, or -1 until the page is measured. */
    public int contentScrollViewHeight = -1;
    private PopupEntity itemContent;
    private FragItemPagerPopupBinding binding;

    /** The message of this page, read from the arguments that PopupActivity gives the page. */
    public PopupEntity getItemContent() {
        if (itemContent == null) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            PopupEntity entity = new PopupEntity();
            entity.createdAt = args.getLong("intent_sms_id");
            entity.message = args.getString("intent_number");
            entity.title = args.getString("intent_name");
            entity.endTime = args.getLong("intent_date");
            entity.displayCount = args.getInt("sim_id");
            entity.buttonText = args.getString("message");
            entity.startTime = args.getLong("intent_threadID");
            String image = args.getString("intent_imageURI_Contact");
            entity.imageUri = TextUtils.isEmpty(image) ? null : Uri.parse(image);
            itemContent = entity;
        }
        return itemContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragItemPagerPopupBinding.inflate(inflater, container, false);
        PopupEntity item = getItemContent();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String name = TextUtils.isEmpty(item.title) ? item.message : item.title;
        binding.tvPopupName.setText(name);
        binding.tvPopupNumber.setText(item.message);
        binding.tvPopupDate.setText(TimeFormatUtils.formatDateAndTime(item.endTime));
        binding.tvPopupPanelMessageCount.setText(String.format(Locale.getDefault(), "%d/%d",
                args.getInt("intent_id") + 1, args.getInt("message_count")));
        if (item.imageUri != null) {
            binding.rivPopupPhoto.setImageURI(item.imageUri);
            binding.rlvPopupName.setVisibility(View.GONE);
        } else {
            binding.rivPopupPhoto.setVisibility(View.GONE);
            binding.rlvPopupName.setTitleText(TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase());
        }
        binding.ivSimNum.setImageResource(item.displayCount == 1 ? R.drawable.ic_sim2 : R.drawable.ic_sim1);
        binding.ivOperatorIcon.setVisibility(View.GONE);
        binding.ivPopupSticker.setVisibility(View.GONE);
        binding.ivGetStickerPack.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.tvPopupText.setText(LinkActionHelper.linkifyText(item.buttonText == null ? "" : item.buttonText));
        binding.tvPopupText.setOnLongClickListener(new LongClickAction(this, 3));
        binding.rlTClose.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.rlDeleteMessage.setOnClickListener(v -> deleteMessage());
        binding.svContent.post(new DelayedAction(binding.svContent, 29));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page on screen is resumed; the pager takes the height of its content.
        View root = binding.getRoot();
        root.post(() -> {
            if (binding == null || root.getWidth() == 0) {
                return;
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            contentScrollViewHeight = root.getMeasuredHeight();
            if (getActivity() instanceof PopupActivity) {
                ((PopupActivity) getActivity()).updateViewPagerHeight(this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Deletes the message from the SMS store and drops this page (the popup closes on the last). */
    private void deleteMessage() {
        Context context = requireContext();
        try {
            context.getContentResolver().delete(
                    Uri.withAppendedPath(Telephony.Sms.CONTENT_URI, String.valueOf(getItemContent().createdAt)), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (getActivity() instanceof PopupActivity) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            ((PopupActivity) getActivity()).removeItem(args.getInt("intent_id"), false);
        }
    }

    /** Shows the scroll box from its top once its text is laid out. */
    public static void updateScroll(ScrollView scrollView) {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /** A long press on the text: a list with "copy" and one row per link in it. */
    public static boolean onContentLongClick(PopupFragment fragment, View view) {
        Context context = view.getContext();
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.HodHod_Theme_Dialog_NoActionBar);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ItemLinksBinding copyRow = ItemLinksBinding.inflate(LayoutInflater.from(context), rows, true);
        copyRow.linkTextView.setText(R.string.cd_copy_message);
        copyRow.getRoot().setOnClickListener(new ClickDispatcher2(3, fragment, dialog));
        for (CharacterStyle span : LinkActionHelper.collectNonTelSpans(fragment.binding.tvPopupText.getText())) {
            String link = span instanceof URLSpan ? ((URLSpan) span).getURL() : span.toString();
            ItemLinksBinding row = ItemLinksBinding.inflate(LayoutInflater.from(context), rows, true);
            row.linkTextView.setText(link);
            row.getRoot().setOnClickListener(new ClickDispatcher2(4, link, fragment));
        }
        dialog.setContentView(rows);
        dialog.show();
        return true;
    }

    /** The "copy" row: copies the message text and closes the list. */
    public static void onPopupDialogClick(PopupFragment fragment, AppCompatDialog dialog, View view) {
        Context context = view.getContext();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("Message Text", fragment.binding.tvPopupText.getText().toString()));
        Toast.makeText(context, R.string.msg_copied, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /** A link row: a web link opens, a number opens its conversation. */
    public static void onPopupUrlClick(String link, PopupFragment fragment, View view) {
        if (link.matches("[+0-9 ]+")) {
            ConversationOpener.c(fragment.requireActivity(), link.replace(" ", ""), link, null);
        } else {
            LinkAndDialOpener.c(fragment.requireActivity(), link);
        }
    }
}
