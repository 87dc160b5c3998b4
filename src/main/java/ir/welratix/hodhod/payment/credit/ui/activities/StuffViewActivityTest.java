/*
 * Shows a StuffView set up from the "operator" string extra, then calls
 * Operator.registerEventsForPurchase with false on every resume.
 */
package ir.welratix.hodhod.payment.credit.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.Operator;
import ir.welratix.hodhod.payment.credit.ui.widgets.StuffView;

public class StuffViewActivityTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuff_view_test);
        StuffView stuffView  = findViewById(R.id.stuff_view);
        // The launching intent must carry extras, because getExtras() returns null otherwise.
        stuffView.setupWidget(getIntent().getExtras().getString("operator"),"credit","test");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Operator.registerEventsForPurchase(this,false);
    }
}
