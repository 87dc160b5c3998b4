/*
 * Immutable pair of int values for an item's background colour and its text colour.
 */
package ir.welratix.hodhod.payment.credit.classes.operator.classes;

public class StuffColor {

    private int stuffColor;
    private int stuffTextColor;


    public StuffColor(int stuffColor, int stuffTextColor) {
        this.stuffColor = stuffColor;
        this.stuffTextColor = stuffTextColor;
    }


    public int getStuffColor() {
        return stuffColor;
    }

    public int getStuffTextColor() {
        return stuffTextColor;
    }
}
