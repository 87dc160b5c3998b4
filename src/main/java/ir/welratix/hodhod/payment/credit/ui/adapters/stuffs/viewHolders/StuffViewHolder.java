/*
 * Fills one stuff row of the expandable list: shows or hides the special-offer badge, picks edge
 * shadows and a separator from the row's place in its category, and sets the description text by
 * category. Each bind installs a new click listener on both the buy button and the row container,
 * capturing the current stuff. On click it opens BuyStuffPanelActivity with the marshalled stuff,
 * flags read from the hosting BuyStuffDetailActivity and the origin string, and passes
 * shared-element pairs so matching views in the panel animate from this row.
 */
package ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Pair;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffDetailActivity;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffPanelActivity;
import ir.welratix.hodhod.payment.credit.utils.ParcelableUtils;
import ir.welratix.hodhod.payment.credit.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import r4.ActivityTransitions;

/**
 * a view holder for StuffAdapter
 *
 * a stuff is a credit charge product or an internet package
 */

public class StuffViewHolder extends ChildViewHolder {

    private TextView tvStuffDescription;
    private TextView tvStuffSpecialOffer;
    private ImageView ivStuffSpecialOffer;
    private AppCompatButton bBuyStuff;
    private RelativeLayout rlStuffContainer;
    /**
     * Only a Context by type, but the click handler casts it to both BuyStuffDetailActivity and
     * AppCompatActivity, so it must be an instance of both.
     */
    private Context activity;

    private View downShadow;
    private View upShadow;
    private View seprator;


    public StuffViewHolder(Context context, View itemView) {
        super(itemView);
        activity = context;
        tvStuffDescription = itemView.findViewById(R.id.tv_stuff_description);
        rlStuffContainer = itemView.findViewById(R.id.rl_stuff_container);
        bBuyStuff = itemView.findViewById(R.id.btn_buy_stuff);
        tvStuffSpecialOffer = itemView.findViewById(R.id.tv_special_offer);
        ivStuffSpecialOffer = itemView.findViewById(R.id.iv_special_offer);
        downShadow = itemView.findViewById(R.id.down_shadow);
        upShadow = itemView.findViewById(R.id.up_shadow);
        seprator = itemView.findViewById(R.id.separator);
        tvStuffDescription.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffSpecialOffer.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        // Set once here; no bind changes it, so the button shows on every row.
        bBuyStuff.setVisibility(View.VISIBLE);
        bBuyStuff.setTypeface(PaymentCreditAPI.MainAppInfo.fontBold);
    }

    /**
     * bind data to view holder items
     *
     * @param stuff the item to buy, like a credit charge or an internet package.
     */
    public void bindData(Stuff stuff, int childPosition, int childCount, String stuffOpenedFrom) {

        // Both branches set visibility because holders are recycled; without the else, a badge
        // from a previously bound special stuff would stay on a plain one.
        if (stuff.isSpecial()) {
            ivStuffSpecialOffer.setVisibility(View.VISIBLE);
            tvStuffSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            ivStuffSpecialOffer.setVisibility(View.GONE);
            tvStuffSpecialOffer.setVisibility(View.GONE);
        }
        // The last-row test comes first, so a lone child (position 0, count 1) gets only the up
        // shadow and no separator. With count 3: position 0 gets up shadow and separator, position
        // 1 gets only the separator, position 2 gets only the down shadow.
        if (childPosition == childCount - 1) {
            if (childCount == 1) {
                downShadow.setVisibility(View.GONE);
                upShadow.setVisibility(View.VISIBLE);
                seprator.setVisibility(View.GONE);

            } else {
                downShadow.setVisibility(View.VISIBLE);
                upShadow.setVisibility(View.GONE);
                seprator.setVisibility(View.GONE);
            }
        } else if (childPosition == 0) {
            downShadow.setVisibility(View.GONE);
            upShadow.setVisibility(View.VISIBLE);
            seprator.setVisibility(View.VISIBLE);
        } else {
            downShadow.setVisibility(View.GONE);
            upShadow.setVisibility(View.GONE);
            seprator.setVisibility(View.VISIBLE);
        }
        // Credit rows show the description alone; internet rows add the price, grouped as
        // currency, turned into Persian digits and followed by the money unit string.
        if (stuff.getCategory().equals("credit"))
            tvStuffDescription.setText(stuff.getDescription());
        else if (stuff.getCategory().equals("internet")) {
            tvStuffDescription.setText(stuff.getDescription() + " " + TextUtils.toPersianDigits(TextUtils.getCurrencyFormattedNumber(stuff.getPrice())) + " " + activity.getString(R.string.payment_money_unit));
        }
        // opens the buy panel with shared element transitions
        View.OnClickListener onClickListener = (v) -> {
            Intent buyPanel = new Intent(activity, BuyStuffPanelActivity.class);
            // The stuff is sent in the form ParcelableUtils.marshall gives, not as a Parcelable
            // extra.
            buyPanel.putExtra("intent_stuff", ParcelableUtils.marshall(stuff));
            buyPanel.putExtra("key_is_credit_special", ((BuyStuffDetailActivity) activity).isCreditSpecial());
            buyPanel.putExtra("key_is_type_enabled", ((BuyStuffDetailActivity) activity).isTypeEnabled());
            buyPanel.putExtra("intent_purchases_stuffs_opened_from", stuffOpenedFrom);
            // Each pair ties a view here to a transition name in the panel; several names share
            // tvStuffDescription so many panel views grow from the description label. The
            // special-offer pairs are added only for special stuffs, whose badge views are
            // visible.
            final List<Pair<View, String>> pairList = new ArrayList<>();
            pairList.add(new Pair<>(rlStuffContainer, "transition_root_view"));
            pairList.add(new Pair<>(rlStuffContainer, "transition_toolbar_of_panel"));
            pairList.add(new Pair<>(bBuyStuff, "transition_buy_button"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_description_label"));
            if (stuff.isSpecial()) {
                pairList.add(new Pair<>(ivStuffSpecialOffer, "transition_special_offer_icon"));
                pairList.add(new Pair<>(tvStuffSpecialOffer, "transition_special_offer_title"));
            }
            pairList.add(new Pair<>(tvStuffDescription, "transition_price_label"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_buy_for_label"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_own_number_edit_text"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_input_number_edit_text"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_sub_category_text_view"));
            pairList.add(new Pair<>(tvStuffDescription, "transition_price_text_view"));
            ActivityTransitions.startActivityWithTransitions((AppCompatActivity) activity, buyPanel,
                    true, pairList.toArray(new Pair[pairList.size()]));

        };

        // One listener serves both the buy button and a tap anywhere on the row.
        bBuyStuff.setOnClickListener(onClickListener);
        rlStuffContainer.setOnClickListener(onClickListener);


    }


}
