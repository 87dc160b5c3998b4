package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Contact group of the picker: a = title, b = list counter, c = group id, d = member rows (sv).
 */
public class ContactPickerGroup {
    public String a;
    public int b;
    public int c;
    public ArrayList d = new ArrayList();
}
