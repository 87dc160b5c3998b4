/*
 * Mutable bean describing one purchase attempt for analytics: it is built with the empty
 * constructor, filled by setters and read back by getters. The price setter multiplies its input
 * by ten before storing it. The success flag is only exposed as the word successful or
 * unsuccessful. Keys holds string names for three of the fields.
 */
package ir.welratix.hodhod.payment.credit.classes.analytics.events;

public class PurchasedStuffAnalyticsEvent {

    /**
     * Any string field that is never set stays null, and its getter returns that null.
     */
    private String purchasedStuffOperator, purchasedStuffOperatorType, purchasedStuffType,
            purchasedStuffName, purchasedStuffId, purchasedStuffFor, purchasedFrom;
    private long purchasedStuffPrice;

    private boolean isStuffPurchaseSuccessful;

    public PurchasedStuffAnalyticsEvent() {

    }

    public String getPurchasedFrom() {
        return purchasedFrom;
    }

    public String getPurchasedStuffFor() {
        return purchasedStuffFor;
    }

    public String getPurchasedStuffId() {
        return purchasedStuffId;
    }

    public String getPurchasedStuffName() {
        return purchasedStuffName;
    }

    public String getPurchasedStuffOperator() {
        return purchasedStuffOperator;
    }

    public String getPurchasedStuffOperatorType() {
        return purchasedStuffOperatorType;
    }

    public long getPurchasedStuffPrice() {
        return purchasedStuffPrice;
    }

    public String getPurchasedStuffType() {
        return purchasedStuffType;
    }

    /**
     * The flag defaults to false, so an event whose flag was never set reports unsuccessful.
     */
    public String isStuffPurchaseSuccessfulInString() {
        return isStuffPurchaseSuccessful ? "successful" : "unsuccessful";
    }

    public void setPurchasedFrom(String purchasedFrom) {
        this.purchasedFrom = purchasedFrom;
    }

    public void setPurchasedStuffFor(String purchasedStuffFor) {
        this.purchasedStuffFor = purchasedStuffFor;
    }

    public void setPurchasedStuffId(String purchasedStuffId) {
        this.purchasedStuffId = purchasedStuffId;
    }

    public void setPurchasedStuffName(String purchasedStuffName) {
        this.purchasedStuffName = purchasedStuffName;
    }

    public void setPurchasedStuffOperator(String purchasedStuffOperator) {
        this.purchasedStuffOperator = purchasedStuffOperator;
    }

    public void setPurchasedStuffOperatorType(String purchasedStuffOperatorType) {
        this.purchasedStuffOperatorType = purchasedStuffOperatorType;
    }

    /**
     * Input 500 stores 5000. Repeating the call with 500 still stores 5000, because the argument
     * is scaled, not the stored value.
     */
    public void setPurchasedStuffPrice(long purchasedStuffPrice) {
        this.purchasedStuffPrice = purchasedStuffPrice * 10;
    }

    public void setPurchasedStuffType(String purchasedStuffType) {
        this.purchasedStuffType = purchasedStuffType;
    }

    public void setStuffPurchaseSuccessful(boolean stuffPurchaseSuccessful) {
        isStuffPurchaseSuccessful = stuffPurchaseSuccessful;
    }

    /**
     * Names cover only the operator, operator type and purchase-source fields; the other fields
     * have no key here.
     */
    public static class Keys {
        public static String PURCHASED_STUFF_OPERATOR = "purchased_stuff_operator",
                PURCHASED_STUFF_OPERATOR_TYPE = "purchased_stuff_operator_type",
                PURCHASED_FROM = "purchased_from";
    }
}
