package ir.tapsell.plus;

import android.content.Context;
import android.widget.Toast;

import java.util.TreeMap;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SubcolumnValue;

/** A touched column of the stats' column chart shows the count of its entry in a toast. */
public final class StatsColumnSelectListener implements ColumnChartOnValueSelectListener {
    private final TreeMap<Object, Integer> counts;

    public StatsColumnSelectListener(TreeMap<Object, Integer> counts) {
        this.counts = counts;
    }

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        Context context = HodHodApplication.getInstance().getApplicationContext();
        Object count = counts.values().toArray()[columnIndex];
        Toast.makeText(context, context.getString(R.string.msg_count_x, r71.s(count + "")), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValueDeselected() {
    }
}
