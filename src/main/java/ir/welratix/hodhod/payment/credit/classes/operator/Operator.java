package ir.welratix.hodhod.payment.credit.classes.operator;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.payment.credit.PaymentCreditAPI;
import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.analytics.events.PurchasedStuffAnalyticsEvent;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffColor;
import ir.welratix.hodhod.payment.credit.statics.OperatorStatics;
import ir.welratix.hodhod.payment.credit.utils.PhoneNumberUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A static class which contains methods which help to automate buying stuff
 */
public class Operator {

    /**
     * The order must match the indexes used in getOperatorImageResource.
     */
    public static final int[] Images = {R.drawable.o_rightel, R.drawable.o_irancell, R.drawable.o_hamrahaval};
    /**
     * Compared in buyStuff and in the purchase receiver. Owner mode also decides whether a
     * compatible-mode code is trimmed.
     */
    public static int NUMBER_MODE_OWNER = 1,
            NUMBER_MODE_INPUT_NUMBER = 2;
    /**
     * Shared by all purchases: set in buyStuff and cleared by registerEventsForPurchase. A second
     * purchase overwrites purchaseTime.
     */
    public static boolean isWaitingForUssdResponse = false;
    public static long purchaseTime = 0;

    /**
     * @param context the activity that requests this
     * @param stuff   stuff object which contains stuff information
     * @param phoneNumber the phone number which user wants to buy stuff for
     * @param mode    that the stuff purchased for
     */
    public static void buyStuff(Context context, Stuff stuff, String phoneNumber, int mode, String stuffOpenedFrom) {


        // A null number falls to the else branch before any method is called on it.
        if (phoneNumber != null && PhoneNumberUtils.isMobileNumber(phoneNumber)) {

            // Only compatible-mode codes bought for the owner are trimmed. All others are dialed
            // as received.
            String ussd = (stuff.isCompatibleMode()) ?
                    (
                            (mode == NUMBER_MODE_OWNER) ?
                                    fixUssdForOwnerBuy(stuff.getUssdCode())
                                    :
                                    stuff.getUssdCode()
                    )
                    :
                    stuff.getUssdCode();
            // The decision reads the untrimmed code in lower case, while the replacement below
            // matches the placeholder exactly.
            phoneNumber = stuff.getUssdCode().toLowerCase().contains(OperatorStatics.PHONE_NUMBER_REPLACE_STRING) ?
                    PhoneNumberUtils.addZeroToFirstOfNumber(phoneNumber)
                    :
                    phoneNumber;
            ussd = ussd.replace(OperatorStatics.PHONE_NUMBER_REPLACE_STRING, phoneNumber);

            Intent intent = new Intent(Intent.ACTION_CALL);

            intent.setData(Uri.parse("tel:" + PhoneNumberUtils.ussdToCallableCode(ussd)));
            // NEW_TASK lets a context that is not an activity start the call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);

            String buyCompatibilityModeString = (stuff.isCompatibleMode()) ? "with" : "without";

            Log.d("Ussd", "Dial " + PhoneNumberUtils.ussdToCallableCode(ussd) + "\n for buying " +
                    stuff.getDescription() + "\n" + buyCompatibilityModeString + " compatibility mode");

            Log.d("Ussd", "Dialed Stuff -> " + stuff.toString());

            // Only an activity can have its transition overridden. Other contexts skip this step.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            // Event 0 reports that the purchase has started
            isWaitingForUssdResponse = true;
            // The flag is set before the start event, and purchaseTime is taken after the event
            // call returns.
            PaymentCreditAPI.sendStuffPurchaseByEvent(stuff.getId(), (short) 0);
            purchaseTime = System.currentTimeMillis();

            // The receiver reads purchaseTime when the finish broadcast arrives, so a newer
            // purchase changes the measured duration. Each call registers its own receiver.
            registerResumeBroadcastReceiver(context, stuff, stuffOpenedFrom, mode);
        } else {
            // Null and empty numbers get the same message. Any other rejected number gets the
            // wrong-number message.
            if (phoneNumber == null) {
                Toast.makeText(context, R.string.payment_no_number_entered, Toast.LENGTH_LONG).show();
            } else if (phoneNumber.isEmpty()) {
                Toast.makeText(context, R.string.payment_no_number_entered, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.payment_entered_number_is_wrong, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * @param ussdCode the compatible mode that we want to fix for owner
     * @return a ussd code in compatible mode which suits activate stuff for owner number
     */
    public static String fixUssdForOwnerBuy(String ussdCode) {
        // Keeps everything up to the first '>' and drops the two characters after it, so "ab>xyz"
        // becomes "ab>z". Without a '>', the index is -1 and the first two characters are dropped
        // instead.
        int indexOfEndOfMobileNumber = ussdCode.indexOf(">");
        return ussdCode.substring(0, indexOfEndOfMobileNumber + 1) +
                ussdCode.substring(indexOfEndOfMobileNumber + 3, ussdCode.length());
    }

    /**
     * @param operator operator for which we want image
     * @return th operator image
     */
    public static int getOperatorImageResource(String operator) {
        // A null operator throws NullPointerException from the string switch. Unknown names return
        // 0.
        switch (operator) {
            case "rightel":
                return Images[0];
            case "irancell":
                return Images[1];
            case "hamrahaval":
                return Images[2];
            default:
                return 0;
        }
    }

    /**
     * @param context  The calling context
     * @param operator English text representing name of an operator
     * @param special  Boolean. true indicates stuff type is special and not normal
     * @return Text of credit type offer for given operator and stuff type.
     */
    public static String getPersianCreditTypeOf(Context context, String operator, boolean special) {
        // When special is false, the operator is not examined. Unknown operators get the default
        // special text. The trailing space lets callers append text directly.
        if (special) {
            switch (operator) {
                case "rightel":
                    return context.getString(R.string.payment_rightel_special_credit) + " ";
                case "irancell":
                    return context.getString(R.string.payment_irancell_special_credit) + " ";
                default:
                    return context.getString(R.string.payment_hamrahaval_special_credit) + " ";
            }
        }
        return context.getString(R.string.payment_operator_normal_credit) + " ";
    }

    /**
     * @param context  The calling context
     * @param operator English text representing name of an operator
     * @return Text of the given operator's name in Persian
     */
    public static String getPersianOperatorNameOf(Context context, String operator) {
        // Unknown names map to an empty string, and null throws from the switch.
        switch (operator) {
            case "rightel":
                return context.getString(R.string.payment_operator_rightel_fa_name);
            case "hamrahaval":
                return context.getString(R.string.payment_operator_hamrahaval_fa_name);
            case "irancell":
                return context.getString(R.string.payment_operator_irancell_fa_name);
            default:
                return "";
        }
    }

    /**
     * @param context  The calling context
     * @param category English text representing name of category
     * @return Text of the given stuff category's name in Persian
     */
    public static String getPersianStuffCategoryOf(Context context, String category) {
        // Only "credit" and "internet" are known. Other values give an empty string, and null
        // throws.
        switch (category) {
            case "credit":
                return context.getString(R.string.payment_stuff_category_credit_fa_name);
            case "internet":
                return context.getString(R.string.payment_stuff_category_internet_fa_name);
            default:
                return "";
        }
    }

    /**
     * @param context      The calling context
     * @param stuffType English text representing name of stuff type
     * @return Text of the given stuff type's name in Persian
     */
    public static String getPersianStuffTypeOf(Context context, String stuffType) {
        // Only "postpaid" and "prepaid" are known. Other values give an empty string, and null
        // throws.
        switch (stuffType) {
            case "postpaid":
                return context.getString(R.string.payment_operator_type_postpaid);
            case "prepaid":
                return context.getString(R.string.payment_operator_type_prepaid);
            default:
                return "";
        }
    }

    /**
     * @param context          The calling context
     * @param operator English text representing name of an operator
     * @param category         English text representing name of category
     * @return color of button background for the given stuff category color
     */
    public static @Nullable
    ColorStateList getStuffButtonBackground(Context context, String operator, String category) {
        // A null context, or any unknown operator or category, gives null. A null category throws
        // once the operator matches.
        if (context == null)
            return null;
        switch (operator) {
            case "rightel":
                if (category.equals("credit"))
                    return ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.operator_rightel_dark));
                else if (category.equals("internet"))
                    return ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.operator_rightel_accent_dark));
                break;
            case "hamrahaval":
                if (category.equals("credit"))
                    return ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.operator_hamrahaval_dark));
                else if (category.equals("internet"))
                    return ColorStateList.valueOf(context.getResources()
                            .getColor(R.color.operator_hamrahaval_accent));

                break;
            case "irancell":
                if (category.equals("credit"))
                    return ColorStateList.valueOf(context.getResources().getColor(R.color.operator_irancell));
                else if (category.equals("internet"))
                    return ColorStateList.valueOf(context.getResources().getColor(R.color.operator_irancell_accent));
                break;
        }
        return null;
    }

    /**
     * @param context          The calling context
     * @param operator English text representing name of an operator
     * @param category         English text representing name of category
     * @return color related to the given stuff
     */
    public static StuffColor getStuffColor(Context context, String operator, String category) {
        // Falls back to a white and black pair for a null context or an unknown operator or
        // category.
        if (context != null) {
            switch (operator) {
                case "rightel":
                    if (category.equals("credit"))
                        return new StuffColor(context.getResources()
                                .getColor(R.color.operator_rightel_dark), Color.WHITE);
                    else if (category.equals("internet"))
                        return new StuffColor(context.getResources()
                                .getColor(R.color.operator_rightel_accent_dark), Color.BLACK);
                    break;
                case "hamrahaval":
                    if (category.equals("credit"))
                        return new StuffColor(context.getResources()
                                .getColor(R.color.operator_hamrahaval_dark), Color.WHITE);
                    else if (category.equals("internet"))
                        return new StuffColor(context.getResources()
                                .getColor(R.color.operator_hamrahaval_accent), Color.WHITE);

                    break;
                case "irancell":
                    if (category.equals("credit"))
                        return new StuffColor(context.getResources().getColor(R.color.operator_irancell_dark), Color.BLACK);
                    else if (category.equals("internet"))
                        return new StuffColor(context.getResources().getColor(R.color.operator_irancell_accent), Color.WHITE);
                    break;
            }
        }
        return new StuffColor(Color.WHITE, Color.BLACK);
    }

    /**
     * @param context          The calling context
     * @param operator English text representing name of an operator
     * @param category         English text representing name of category
     * @return background drawable resource for the given stuff
     */
    public static int getStuffWidgetBackgroundResource(Context context, String operator, String category) {
        // Every unmatched case, including a null context, returns the credit drawable of the last
        // switch case.
        if (context != null) {
            switch (operator) {
                case "rightel":
                    if (category.equals("credit"))
                        return R.drawable.stuff_widget_background_rightel;
                    else if (category.equals("internet"))
                        return R.drawable.stuff_widget_background_rightel_internet;
                    break;
                case "hamrahaval":
                    if (category.equals("credit"))
                        return R.drawable.stuff_widget_background_hamrahaval;
                    else if (category.equals("internet"))
                        return R.drawable.stuff_widget_background_hamrahaval_internet;
                    break;
                case "irancell":
                    if (category.equals("credit"))
                        return R.drawable.stuff_widget_background_irancell;
                    else if (category.equals("internet"))
                        return R.drawable.stuff_widget_background_irancell_internet;
                    break;
            }
        }
        return R.drawable.stuff_widget_background_irancell;
    }

    /**
     * @param context The calling context
     * @param addFinishEventOnTimeout whether to go back when the purchase took longer than the purchase duration
     */
    public static void registerEventsForPurchase(Activity context, boolean addFinishEventOnTimeout) {
        // Does nothing unless a purchase is pending, so only the first call after buyStuff sends
        // the finish broadcast.
        if (Operator.isWaitingForUssdResponse) {
            try {
                Intent endPurchaseIntent = new Intent("action_finish_purchase");
                // Limiting the broadcast to this package matches the receiver, which is registered
                // as not exported.
                endPurchaseIntent.setPackage(context.getPackageName());
                // The extra holds the current time, not a duration. The receiver subtracts
                // purchaseTime to get the elapsed time.
                endPurchaseIntent.putExtra("extras_purchase_duration", System.currentTimeMillis());
                context.sendBroadcast(endPurchaseIntent);

                // If sending throws, this line is skipped, the flag stays set, and the exception
                // is dropped.
                Operator.isWaitingForUssdResponse = false;
                // Goes back only when the caller asked for it and more than PURCHASE_DURATION_TIME
                // ms have passed since dialing.
                if (System.currentTimeMillis() - Operator.purchaseTime > OperatorStatics.PURCHASE_DURATION_TIME && addFinishEventOnTimeout) {
                    context.onBackPressed();
                }
            } catch (Exception e) {
            }
        }
    }


    private static void registerResumeBroadcastReceiver(final Context context, final Stuff buyStuff, final String stuffOpenedFrom, final int mode) {
        try {
            // Only broadcasts from this app reach this receiver. Registration errors are
            // swallowed.
            ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    String action = intent.getAction();
                    // Broadcasts without extras or an action are ignored, and the receiver stays
                    // registered.
                    if (intent.getExtras() != null && action != null) {
                        if (action.equals("action_finish_purchase")) {
                            // Milliseconds elapsed between dialing and the finish broadcast.
                            long duration = intent.getExtras().getLong("extras_purchase_duration") - purchaseTime;
                            PurchasedStuffAnalyticsEvent purchasedStuffAnalyticsEvent = new PurchasedStuffAnalyticsEvent();
                            purchasedStuffAnalyticsEvent.setPurchasedStuffId(String.valueOf(buyStuff.getId()));
                            purchasedStuffAnalyticsEvent.setPurchasedFrom(stuffOpenedFrom);
                            purchasedStuffAnalyticsEvent.setPurchasedStuffPrice(buyStuff.getPrice());
                            purchasedStuffAnalyticsEvent.setPurchasedStuffName(buyStuff.getTitle());
                            purchasedStuffAnalyticsEvent.setPurchasedStuffOperator(buyStuff.getOperator());
                            purchasedStuffAnalyticsEvent.setPurchasedStuffOperatorType(buyStuff.getType());
                            // getType fills the operator type and getCategory fills the stuff
                            // type, so the names differ on each side.
                            purchasedStuffAnalyticsEvent.setPurchasedStuffType(buyStuff.getCategory());

                            // Other mode values leave purchasedStuffFor null.
                            if (mode == NUMBER_MODE_OWNER)
                                purchasedStuffAnalyticsEvent.setPurchasedStuffFor("own");
                            else if (mode == NUMBER_MODE_INPUT_NUMBER)
                                purchasedStuffAnalyticsEvent.setPurchasedStuffFor("other");

                            // Success is judged only by elapsed time. At least
                            // PURCHASE_DURATION_TIME ms counts as bought and sends event 1.
                            // Shorter attempts send no event.
                            if (duration >= OperatorStatics.PURCHASE_DURATION_TIME) {
                                PaymentCreditAPI.sendStuffPurchaseByEvent(buyStuff.getId(), (short) 1);
                                purchasedStuffAnalyticsEvent.setStuffPurchaseSuccessful(true);
                            } else {
                                purchasedStuffAnalyticsEvent.setStuffPurchaseSuccessful(false);
                            }
                            // register event for stuff purchase
                            EventBus.getDefault().post(purchasedStuffAnalyticsEvent);
                            try {
                                // Unregisters after the first finish broadcast, so one purchase
                                // reports once. Failures here are only printed.
                                context.unregisterReceiver(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, new IntentFilter("action_finish_purchase"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {

        }
    }


}
