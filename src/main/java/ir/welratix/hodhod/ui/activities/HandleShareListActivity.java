/*
 * Forwards the incoming intent unchanged to ConversationsActivity and closes itself.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 轉發處理
 */
public class HandleShareListActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 把 intent 傳給 ConversationsActivity 運作
        Intent intent = getIntent();
        intent.setClass(this, ConversationsActivity.class);
        // SINGLE_TOP lets a ConversationsActivity already on top receive the intent through
        // onNewIntent instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
