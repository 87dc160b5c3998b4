package ir.welratix.hodhod.payment.credit.utils;

import android.content.Context;

import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.SubCategory;

public class OperatorUtils {

    /**
     * @param context Context of activity who is calling this method
     * @param operator Operator enum code
     * @param stuffCategory Stuff category
     * @return Stuff title for showing to people
     */
    public static String getStuffTitleName(Context context, String operator, String stuffCategory)
    {
        // Only "credit" and "internet" produce a title, and any other category returns an empty
        // string. Credit gives "<category> <operator>", and internet puts the package word in
        // front of that.
        if (stuffCategory.equals("credit"))
            return Operator.getPersianStuffCategoryOf(context, stuffCategory) + " " + Operator.getPersianOperatorNameOf(context, operator);
        else if (stuffCategory.equals("internet"))
            return context.getString(R.string.payment_word_package) + " " + Operator.getPersianStuffCategoryOf(context, stuffCategory) + " " + Operator.getPersianOperatorNameOf(context, operator);
        return "";
    }

    /**
     * @param context Context of activity who is calling this method
     * @param operator Operator enum code
     * @param stuffCategory Stuff category
     * @param creditType Serialized sub-category, used for internet packages
     * @param accountType Account type
     * @param useInStuffTitleAccountType Passed on when building the credit type part of the title
     * @param isFactor Whether the credit type or account type part is added to the title
     * @return Stuff title for showing to people
     */
    public static String getStuffTitleName(Context context, String operator, String stuffCategory, String creditType, String accountType, boolean useInStuffTitleAccountType, boolean isFactor)
    {
        // The credit part is a single space when isFactor is false, so category and operator stay
        // separated by one space.
        if (stuffCategory.equals("credit")) {
            String stuffTitleNameCreditTypePart = " ";
            if (isFactor)    stuffTitleNameCreditTypePart = " " + Operator.getPersianCreditTypeOf(context, operator, useInStuffTitleAccountType);
            return Operator.getPersianStuffCategoryOf(context, stuffCategory) + stuffTitleNameCreditTypePart + Operator.getPersianOperatorNameOf(context, operator);
        } else if (stuffCategory.equals("internet")) {
            // creditType has to be a serialized SubCategory string that parseCategory accepts. Its
            // title goes between the package word and the category.
            String stuffTitlePackagePart = SubCategory.parseCategory(creditType).getTitle();
            String stuffTitleNameAccountTypePart = "";
            // The account type is added after " - " only when isFactor is true. Otherwise the
            // title ends with the operator name.
            if (isFactor) stuffTitleNameAccountTypePart = " - " + Operator.getPersianStuffTypeOf(context, accountType);
            return context.getString(R.string.payment_word_package) + " " + stuffTitlePackagePart + " " + Operator.getPersianStuffCategoryOf(context, stuffCategory) + " " + Operator.getPersianOperatorNameOf(context, operator) + stuffTitleNameAccountTypePart;
        }
        return "";
    }
}
