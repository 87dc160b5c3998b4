package ir.tapsell.plus;

import android.content.Context;
import android.widget.Toast;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;

/**
 * A touched point of the busiest-hours chart shows in a toast how many messages were sent (line 0)
 * or received (line 1) at that hour.
 */
public final class BusiestHoursSelectListener implements LineChartOnValueSelectListener {
    @Override
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        Context context = HodHodApplication.getInstance().getApplicationContext();
        int text = lineIndex == 0 ? R.string.msg_total_sent_at_this_hour_x : R.string.msg_total_received_at_this_hour_x;
        Toast.makeText(context, context.getString(text, r71.s((int) value.getY() + "")), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValueDeselected() {
    }
}
