/*
 * Shows a short toast with a balance when a pie-chart slice is selected. The amount is looked up
 * by slice index in the map given at construction, and deselection does nothing.
 */
package ir.tapsell.plus;

import android.widget.Toast;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;

import java.util.HashMap;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SliceValue;

public final class BalanceToastListener implements PieChartOnValueSelectListener {
    public final HashMap balances;

    public BalanceToastListener(HashMap HashMaP) {
        this.balances = HashMaP;
    }

    @Override
    public final void onValueSelected(int i, SliceValue value) {
        // The slice index picks the i-th value in the map's iteration order, so slice order must
        // match that order. Each value must be an Integer, an index past the end throws
        // ArrayIndexOutOfBoundsException, and duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(
                HodHodApplication.getInstance().getApplicationContext(),
                HodHodApplication.getInstance().getApplicationContext().getString(
                        R.string.msg_balance_x_rials, r71.h(((Integer)this.balances.values().toArray()[i]).intValue())), 0
        ).show();
    }

    @Override
    public final void onValueDeselected() {
    }
}
