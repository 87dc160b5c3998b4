package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ir.welratix.hodhod.ui.views.popup.PopupActivity;

public class DummyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posts an empty task one second later on the current thread's looper, independent of the
        // popup start below.
        new Handler().postDelayed(() -> { }, 1000);
        Bundle extras = getIntent().getExtras();

        Intent newIntent = new Intent(getApplicationContext(), PopupActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(0x20000000);
        // All extras are forwarded unchanged to the popup.
        newIntent.putExtras(extras);
        startActivity(newIntent);
        finish();
        // Zero animations, so passing through this activity is not visible.
        this.overridePendingTransition(0, 0);
    }

}
