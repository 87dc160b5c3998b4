package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.welratix.hodhod.R;

/**
 * Click listener picked by id. 3: the positive button of the rating dialog (target), whose action
 * (data) "share_via_forward" shares the app's link and any other action opens the app's page in
 * the store, noting "IsRateClicked"; the dialog closes either way. 4: the "more stickers" button
 * of the emoji popup, handed to its listener (target).
 */
public final class SwitchClickListener implements View.OnClickListener {
    private static final String STORE_PAGE = "http://myket.ir/app/ir.welratix.hodhod";

    public final int id;
    public final Object target;
    public final Object data;

    public SwitchClickListener(int id, Object target, Object data) {
        this.id = id;
        this.target = target;
        this.data = data;
    }

    public SwitchClickListener(Object target, int id) {
        this(id, target, null);
    }

    @Override
    public void onClick(View view) {
        if (id == 4) {
            if (target != null) {
                ((StickerPopupListener) target).a();
            }
            return;
        }
        RatingDialog dialog = (RatingDialog) target;
        Context context = dialog.getContext();
        Intent intent;
        if ("share_via_forward".equals(data)) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.message_hodhod_invite_alter_x, STORE_PAGE));
            intent = Intent.createChooser(share, context.getString(R.string.msg_share));
        } else {
            gd6.l("IsRateClicked", true);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
