/*
 * Holds one purchasable item and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor read and write the same twelve fields in the same
 * order, so the two must change together. The equal method compares the content fields but skips
 * id and numPurchased. isSpecial and isCompatibleMode are stored as raw ints and read back as
 * booleans, where only the value 1 counts as true.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Stuff implements Parcelable {

    /**
     * Reserved id values held in static fields shared by every instance; they are not final, so an
     * assignment anywhere changes them for all readers.
     */
    public static long POSTPAID_SELECT_ID = -4;
    public static long PREPAID_SELECT_ID = -3;

    /**
     * Android finds this field by name when it rebuilds a Stuff from a Parcel; newArray returns an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<Stuff> CREATOR = new Parcelable.Creator<Stuff>() {
        @Override
        public Stuff createFromParcel(Parcel in) {
            return new Stuff(in);
        }

        @Override
        public Stuff[] newArray(int size) {
            return new Stuff[size];
        }
    };
    private long id;
    private String ussdCode;
    private String title;
    private String description;
    private int price;
    private String operator;
    private String category;
    private String subCategory;
    private String type;
    private long numPurchased;
    /**
     * Both flags hold raw ints; the boolean getters below treat only 1 as true.
     */
    private int isCompatibleMode;
    private int isSpecial;


    /**
     * isSpecial comes before isCompatibleMode here, which is the reverse of the field order above,
     * so callers passing positional ints must follow this order.
     */
    public Stuff(long id, String ussdCode, String title, String description, int price, String operator, String category, String subCategory, String type, long numPurchased, int isSpecial, int isCompatibleMode) {
        this.id = id;
        this.ussdCode = ussdCode;
        this.title = title;
        this.description = description;
        this.price = price;
        this.operator = operator;
        this.category = category;
        this.subCategory = subCategory;
        this.type = type;
        this.numPurchased = numPurchased;
        this.isSpecial = isSpecial;
        this.isCompatibleMode = isCompatibleMode;
    }

    /**
     * This is a separate method, not an override of equals, so collections and hash maps still
     * compare Stuff by identity. Every field except id and numPurchased must match: two items that
     * differ only in id give true. Strings are compared by calling equals on this object's
     * getters, so a null ussdCode, title or other string field on this object throws
     * NullPointerException, while a null on the other side just gives false.
     */
    public boolean equal(Object o) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof Stuff))
            return false;
        if (o instanceof Stuff) {
            Stuff x = (Stuff) o;
            if (!this.getUssdCode().equals(x.getUssdCode()))
                return false;
            if (!this.getTitle().equals(x.getTitle()))
                return false;
            if (!this.getDescription().equals(x.getDescription()))
                return false;
            if (this.getPrice() != x.getPrice())
                return false;
            if (!this.getOperator().equals(x.getOperator()))
                return false;
            if (!this.getCategory().equals(x.getCategory()))
                return false;
            if (!this.getSubCategory().equals(x.getSubCategory()))
                return false;
            if (!this.getType().equals(x.getType()))
                return false;
            // The boolean views are compared, not the ints, so a stored 2 and a stored 0 both read
            // as false and count as equal.
            if (this.isSpecial() != x.isSpecial())
                return false;
            if (this.isCompatibleMode() != x.isCompatibleMode())
                return false;
        }
        return true;
    }


    /**
     * Write order must match the Parcel constructor exactly; reordering one side makes the other
     * read values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(ussdCode);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(price);
        dest.writeString(operator);
        dest.writeString(category);
        dest.writeString(subCategory);
        dest.writeString(type);
        dest.writeLong(numPurchased);
        dest.writeInt(isSpecial);
        dest.writeInt(isCompatibleMode);
    }

    /**
     * Leaves every string null and every number 0, so equal would throw on this object until its
     * strings are set.
     */
    public Stuff() {

    }

    public Stuff(String title, String operator, String category) {
        this.title = title;
        this.operator = operator;
        this.category = category;
    }

    /**
     * Sets only id, title, operator and category; ussdCode, description, subCategory and type stay
     * null.
     */
    public Stuff(long id, String title, String operator, String category) {
        this.id = id;
        this.title = title;
        this.operator = operator;
        this.category = category;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected Stuff(Parcel in) {
        this.id = in.readLong();
        this.ussdCode = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.price = in.readInt();
        this.operator = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.type = in.readString();
        this.numPurchased = in.readLong();
        this.isSpecial = in.readInt();
        this.isCompatibleMode = in.readInt();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public long getNumPurchased() {
        return numPurchased;
    }

    public String getOperator() {
        return operator;
    }

    public int getPrice() {
        return price;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    /**
     * Only an exact 1 gives true; 0, 2 or -1 all give false.
     */
    public boolean isCompatibleMode() {
        return isCompatibleMode == 1;
    }

    public boolean isSpecial() {
        return isSpecial == 1;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the int as given; no range check, so any non-1 value reads back as false.
     */
    public void setCompatibleMode(int compatibleMode) {
        isCompatibleMode = compatibleMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumPurchased(long numPurchased) {
        this.numPurchased = numPurchased;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Stores the int as given; no range check, so any non-1 value reads back as false.
     */
    public void setSpecial(int special) {
        isSpecial = special;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUssdCode(String ussdCode) {
        this.ussdCode = ussdCode;
    }

    @Override
    public String toString() {
        return "Stuff{" +
                "id=" + id +
                ", UssdCode='" + ussdCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", operator='" + operator + '\'' +
                ", category='" + category + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", type='" + type + '\'' +
                ", numPurchased=" + numPurchased +
                ", isSpecial=" + isSpecial +
                ", isCompatibleMode=" + isCompatibleMode +
                '}';
    }
}
