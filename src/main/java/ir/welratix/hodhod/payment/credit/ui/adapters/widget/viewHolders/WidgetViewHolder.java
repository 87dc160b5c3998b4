/*
 * Binds one Stuff item into a RecyclerView row and picks the row's click behaviour from its
 * position and the adapter size. bindData stores the item, setData fills the title, special-offer
 * badge and operator colours, and initListeners then installs one of three behaviours: a SIM-type
 * picker for select entries in a two-row adapter, a buy flow for rows before the last, and a
 * detail screen for the last row. Every listener reads the shared stuff field when the click
 * happens. Navigation casts the Context to AppCompatActivity and starts the next activity through
 * ActivityTransitions with shared-element pairs.
 */
package ir.welratix.hodhod.payment.credit.ui.adapters.widget.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffColor;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffDetailActivity;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffWidgetActivity;
import ir.welratix.hodhod.payment.credit.ui.widgets.StuffView;
import ir.welratix.hodhod.payment.credit.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

import r4.ActivityTransitions;

public class WidgetViewHolder extends RecyclerView.ViewHolder
{
    private TextView          tvStuff;
    private ImageView         ivStuffSpecialOffer;
    private LinearLayout      llStuff;
    /**
     * Assigned only in bindData and read by all listeners at click time, so it always refers to
     * the item bound most recently.
     */
    private Stuff             stuff;
    private ImageView         ivViewMore;

    public WidgetViewHolder(View v)
    {
        super(v);

        this.tvStuff = (TextView) v.findViewById(R.id.tv_widget_stuff);
        this.ivStuffSpecialOffer = (ImageView) v.findViewById(R.id.iv_special_offer);
        this.llStuff = (LinearLayout) v.findViewById(R.id.ll_widget_container);
        this.ivViewMore = (ImageView) v.findViewById(R.id.iv_view_more);

        // Mirrors the whole container horizontally; the branches in initListeners set ivViewMore's
        // own scale afterwards, except the SIM branch, where setData hides the icon anyway.
        ViewCompat.setScaleX(llStuff, -1.0f);
        tvStuff.setTypeface(PaymentCreditAPI.MainAppInfo.font);
    }

    /**
     * Needs stuff already assigned. The SIM check comes first, so a select entry wins even on the
     * last row. Example: adapterSize 2, position 1, id PREPAID_SELECT_ID takes the first branch;
     * the same position with any other id fails the first test, and 1 == 2 - 1 sends it to the
     * last-row branch.
     */
    private void initListeners(final Context context, final int position, final int adapterSize, final StuffView.OnSimTypeClicked onSimTypeClicked
            , final String openedFrom)
    {
        // Same test as in setData; keep both in step, or a row could get SIM listeners while its
        // more icon is still visible.
        if (adapterSize == 2 && (stuff.getId() == Stuff.PREPAID_SELECT_ID || stuff.getId() == Stuff.POSTPAID_SELECT_ID))
        {
            llStuff.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (stuff.getId() == Stuff.PREPAID_SELECT_ID)
                    {
                        PaymentCreditPreferences.setString("sim_type", "prepaid");
                        Toast.makeText(context, R.string.payment_your_sim_card_set_as_prepaid, Toast.LENGTH_LONG).show();
                    } else if (stuff.getId() == Stuff.POSTPAID_SELECT_ID)
                    {
                        PaymentCreditPreferences.setString("sim_type", "postpaid");
                        Toast.makeText(context, R.string.payment_your_sim_card_set_as_postpaid, Toast.LENGTH_LONG).show();
                    }
                    // Set for either SIM choice; the buy branch below reads this flag before it
                    // buys directly. onSimTypeClicked is called without a null check, after both
                    // preferences are written.
                    PaymentCreditPreferences.setBoolean("is_owner_info_saved", true);
                    onSimTypeClicked.OnSimTypeSelected();
                }
            });

            // Wired even though setData sets this icon to GONE for the same rows.
            ivViewMore.setImageResource(R.drawable.ic_more);
            ivViewMore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showBuyStuffActivity(context, openedFrom);
                }
            });

        } else if (position != adapterSize - 1)
        {
            llStuff.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Defaults to an empty string, so a number that was never stored counts as
                    // missing.
                    String ownerNumber = PaymentCreditPreferences.getString("owner_number", "");

                    // Buys straight away only when a number is stored and the saved flag is true;
                    // otherwise it opens BuyStuffWidgetActivity with this item.
                    if (!ownerNumber.isEmpty() && PaymentCreditPreferences.getBoolean("is_owner_info_saved", false))
                    {
                        Operator.buyStuff(context, stuff, ownerNumber, Operator.NUMBER_MODE_OWNER, openedFrom);
                    } else
                    {
                        showBuyStuffActivity(context, openedFrom);
                    }
                }
            });

            ivViewMore.setImageResource(R.drawable.ic_more);
            // Resets the mirroring that the last-row branch may have left on a recycled view.
            ViewCompat.setScaleX(ivViewMore, 1.0f);
            ivViewMore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    showBuyStuffActivity(context, openedFrom);
                }
            });
        } else
        {
            llStuff.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the detail screen for the item's operator and category, passing the
                    // same colours that setStuffTextViewBackgroundAndColor uses for the row.
                    Intent intent = new Intent(context, BuyStuffDetailActivity.class);
                    intent.putExtra("key_stuff_operator", stuff.getOperator());
                    intent.putExtra("key_stuff_category", stuff.getCategory());

                    final StuffColor stuffColor = Operator.getStuffColor(context, stuff.getOperator(), stuff.getCategory());
                    intent.putExtra("key_stuff_color", stuffColor.getStuffColor());
                    intent.putExtra("key_stuff_text_color", stuffColor.getStuffTextColor());
                    // This flag is added only on this path, not in showBuyStuffActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_purchases_stuffs_opened_from", openedFrom);

                    // Throws ClassCastException if the context is not an AppCompatActivity.
                    // llStuff carries most transition names, while tvStuff is paired with the
                    // image-view name.
                    ActivityTransitions.startActivityWithTransitions((AppCompatActivity) context, intent, true, new Pair<View, String>(llStuff, "transition_root_view"), new Pair<View,
                            String>(llStuff, "transition_selector"), new Pair<View, String>(llStuff, "transition_separator"), new Pair<>(tvStuff,
                            "transition_image_view"), new Pair<View, String>(llStuff, "transition_button_internet"));
                }
            });

            ivViewMore.setImageResource(R.drawable.abc_ic_back);
            // Mirrors the back icon horizontally, against the resets to 1 used by the other
            // branch.
            ViewCompat.setScaleX(ivViewMore, -1.0f);
            ivViewMore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Forwards to the container's listener, so both targets open the same detail
                    // screen.
                    llStuff.performClick();
                }
            });
        }
    }

    private void setData(Context context, int adapterSize)
    {
        tvStuff.setText(stuff.getTitle());

        if (stuff.isSpecial())
        {
            ivStuffSpecialOffer.setVisibility(View.VISIBLE);
        } else
        {
            ivStuffSpecialOffer.setVisibility(View.GONE);
        }

        setStuffTextViewBackgroundAndColor(context);

        // Hides the more icon for select entries in a two-row adapter; all other rows show it.
        if (adapterSize == 2 && (stuff.getId() == Stuff.PREPAID_SELECT_ID || stuff.getId() == Stuff.POSTPAID_SELECT_ID))
        {
            ivViewMore.setVisibility(View.GONE);
        } else
        {
            ivViewMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gets colour and background from Operator using the item's operator and category. The text
     * colour also tints the more icon, so the two always match.
     */
    private void setStuffTextViewBackgroundAndColor(final Context context)
    {
        final String operator = stuff.getOperator();
        final String category = stuff.getCategory();
        final StuffColor stuffColor = Operator.getStuffColor(context, operator, category);

        tvStuff.setTextColor(stuffColor.getStuffTextColor());
        ivViewMore.setColorFilter(stuffColor.getStuffTextColor());

        llStuff.setBackgroundResource(Operator.getStuffWidgetBackgroundResource(context, operator, category));
    }

    /**
     * Sends the item as ParcelableUtils.marshall output plus the opened-from tag, animating
     * several transition names from the one container view.
     */
    private void showBuyStuffActivity(Context context, String openedFrom)
    {
        Intent intent = new Intent(context, BuyStuffWidgetActivity.class);
        intent.putExtra("intent_stuff", ParcelableUtils.marshall(stuff));
        intent.putExtra("intent_purchases_stuffs_opened_from", openedFrom);
        List<Pair<View, String>> pairs = new ArrayList<>();
        pairs.add(new Pair<View, String>(llStuff, "transition_root_view"));
        pairs.add(new Pair<View, String>(llStuff, "transition_buy_button"));
        pairs.add(new Pair<View, String>(llStuff, "transition_stuff_price"));
        pairs.add(new Pair<View, String>(llStuff, "transition_stuff_price_label"));
        pairs.add(new Pair<View, String>(llStuff, "transition_selector"));
        pairs.add(new Pair<View, String>(ivViewMore, "transition_view_more"));

        // The badge pairs are added only for special items, the same case in which setData makes
        // the badge visible.
        if (stuff.isSpecial())
        {
            pairs.add(new Pair<View, String>(ivStuffSpecialOffer, "transition_special_offer_icon"));
            pairs.add(new Pair<View, String>(ivStuffSpecialOffer, "transition_special_offer_title"));
        }

        pairs.add(new Pair<View, String>(llStuff, "transition_own_number_edit_text"));
        pairs.add(new Pair<View, String>(llStuff, "transition_toolbar_of_panel"));

        ActivityTransitions.startActivityWithTransitions((AppCompatActivity) context, intent, true, pairs.toArray(new Pair[pairs.size()]));
    }

    /**
     * The order matters: stuff must be set before setData and initListeners read it. Each bind
     * replaces every click listener, so a recycled row drops its previous item's handlers.
     */
    public void bindData(Context context, Stuff stuff, int position, int adapterSize, StuffView.OnSimTypeClicked onSimTypeClicked, String openedFrom)
    {
        this.stuff = stuff;
        setData(context, adapterSize);
        initListeners(context, position, adapterSize, onSimTypeClicked, openedFrom);
    }
}
