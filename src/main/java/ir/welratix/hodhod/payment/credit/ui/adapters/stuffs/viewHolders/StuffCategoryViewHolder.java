package ir.welratix.hodhod.payment.credit.ui.adapters.stuffs.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffCategory;
import ir.welratix.hodhod.payment.credit.utils.StuffUtils;

/**
 * a view holder for StuffAdapter
 *
 * a stuff category contains stuffs of a category or sub category
 */

public class StuffCategoryViewHolder extends ParentViewHolder {

    private TextView tvStuffCategory;
    private TextView tvStuffCategorySpecialOffer;
    private ImageView ivStuffCategorySpecialOffer;

    public StuffCategoryViewHolder(View itemView) {
        super(itemView);
        tvStuffCategory = itemView.findViewById(R.id.tv_stuff_category);
        tvStuffCategorySpecialOffer = itemView.findViewById(R.id.tv_special_offer);
        ivStuffCategorySpecialOffer = itemView.findViewById(R.id.iv_special_offer);
        tvStuffCategory.setTypeface(PaymentCreditAPI.MainAppInfo.font);
        tvStuffCategorySpecialOffer.setTypeface(PaymentCreditAPI.MainAppInfo.font);

    }

    /**
     * bind data to view holder items
     */
    public void bindData(Context context, StuffCategory category) {
        // Both branches set visibility because recycled holders keep the last bound state. The
        // badge shows only when the whole category is special.
        if (StuffUtils.isAllSpecial(category)) {
            ivStuffCategorySpecialOffer.setVisibility(View.VISIBLE);
            tvStuffCategorySpecialOffer.setVisibility(View.VISIBLE);
        } else {
            ivStuffCategorySpecialOffer.setVisibility(View.GONE);
            tvStuffCategorySpecialOffer.setVisibility(View.GONE);
        }
        // Only internet categories that have a sub category show that sub category's title. Every
        // other case is labelled with the name of its stuffs' category: a group that no change of
        // sub category closed has no category of its own.
        if (category.getSubCategory() != null && category.getCategory().equals("internet"))
            tvStuffCategory.setText(category.getSubCategory().getTitle());
        else tvStuffCategory.setText(Operator.getPersianStuffCategoryOf(context, category.getStuffs().get(0).getCategory()));

    }


}
