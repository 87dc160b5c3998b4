package ir.tapsell.plus;

import java.util.Objects;

/**
 * Contact picker row: a = contact id, b = name, c = number, d = photo URI, e = list counter,
 * f = the group it is listed under. Rows with the same name, number and photo are equal, so a
 * contact and its copy under a group are selected together.
 */
public class ContactPickerItem {
    public int a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ContactPickerGroup f;

    public ContactPickerItem() {
    }

    public ContactPickerItem(String name, String number, String photo) {
        this.b = name;
        this.c = number;
        this.d = photo;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContactPickerItem)) {
            return false;
        }
        ContactPickerItem contact = (ContactPickerItem) other;
        return Objects.equals(b, contact.b) && Objects.equals(c, contact.c) && Objects.equals(d, contact.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c, d);
    }
}
