/*
 * Reuses the launching intent, with its action and extras, and retargets it to Act_Conversations
 * with FLAG_ACTIVITY_SINGLE_TOP before finishing itself at once.
 */
package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Act_Handle_ShareList extends AppCompatActivity{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setClass(this, Act_Conversations.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

}
