package ir.welratix.hodhod.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.welratix.hodhod.R;

public class ConversationsManagerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations_manager);
        Bundle extras = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction contains no fragment operations. It is added to the back stack only
        // when it has operations, so no empty entry is recorded.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!ft.isEmpty()) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }
}
