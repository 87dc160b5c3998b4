/*
 * Gson model of one code entry, with each field bound to a snake_case JSON key and read through
 * getters. formatUssdCodeString builds a one-line key=value summary of most fields, taking the t
 * and desc entries out of the sub_category map. The compatible flag is exposed twice:
 * getIsCompatibleMode returns the boolean, while getCompatibleMode returns it as 1 or 0.
 */
package ir.welratix.hodhod.payment.credit.api.responses;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class UssdCode {
    @SerializedName("id")
    long id;
    @SerializedName("category")
    short category;
    @SerializedName("operator")
    String operator;
    @SerializedName("type")
    short type;
    @SerializedName("compatible_mode")
    boolean isCompatibleMode;
    @SerializedName("status")
    String status;
    /**
     * formatUssdCodeString needs this map to be present, because it reads the t and desc keys
     * straight from it.
     */
    @SerializedName("sub_category")
    Map<String, Object> subCategory;
    @SerializedName("num_purchased")
    long numPurchased;
    @SerializedName("title")
    String title;
    @SerializedName("desc")
    String desc;
    @SerializedName("price")
    int price;
    @SerializedName("ussd_code")
    String ussdCode;
    @SerializedName("is_special")
    short isSpecial;
    @SerializedName("created_at")
    long createdAt;
    @SerializedName("updated_at")
    long updatedAt;

    /**
     * @return Formatted Ussd Code
     */
    public String formatUssdCodeString() {
        // Fifteen arguments fill fifteen %s slots in order, and title is left out. A missing map
        // key prints as null, so a sub_category without desc yields sub_category.desc=null.
        return String.format(
                "id=%s operator=%s created_at=%s updated_at=%s type=%s ussd_code=%s desc=%s " +
                        "category=%s sub_category.t=%s sub_category.desc=%s price=%s num_purchased=%s " +
                        "is_special=%s " +
                        "compatible_mode=%s  status=%s",
                getId(),
                getOperator(),
                getCreatedAt(),
                getUpdatedAt(),
                getType(),
                getUssdCode(),
                getDesc(),
                getCategory(),
                getSubCategory().get("t"),
                getSubCategory().get("desc"),
                getPrice(),
                getNumPurchased(),
                getIsSpecial(),
                getIsCompatibleMode(),
                getStatus()
        );
    }

    public short getCategory() {
        return category;
    }

    /**
     * Integer form of the compatible flag: true gives 1 and false gives 0.
     */
    public int getCompatibleMode() {
        return isCompatibleMode ? 1 : 0;
    }

    /**
     * Boxes the primitive field, so the result is never null; a reply without created_at leaves
     * the field, and so the result, at 0. The same holds for id, num_purchased and updated_at.
     */
    public Long getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsCompatibleMode() {
        return isCompatibleMode;
    }

    public short getIsSpecial() {
        return isSpecial;
    }

    public Long getNumPurchased() {
        return numPurchased;
    }

    public String getOperator() {
        return operator;
    }

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public Map<String, Object> getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public short getType() {
        return type;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getUssdCode() {
        return ussdCode;
    }
}
