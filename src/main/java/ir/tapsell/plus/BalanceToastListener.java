package ir.tapsell.plus;

import android.widget.Toast;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;

import java.util.HashMap;

public final class BalanceToastListener implements SelectionListener {
    public final HashMap balances;

    public BalanceToastListener(HashMap HashMaP) {
        this.balances = HashMaP;
    }

    @Override
    public final void onItemSelected(int i) {
        Toast.makeText(
                HodHodApplication.getInstance().getApplicationContext(),
                HodHodApplication.getInstance().getApplicationContext().getString(
                        R.string.msg_balance_x_rials, r71.h(((Integer)this.balances.values().toArray()[i]).intValue())), 0
        ).show();
    }

    @Override
    public final void onNothingSelected() {
    }
}
