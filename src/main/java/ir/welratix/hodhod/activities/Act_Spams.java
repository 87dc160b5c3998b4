/*
 * Shows a screen with a vertical RecyclerView of ContactEntry rows drawn by SpamAdapter, plus a
 * tappable layout that opens Act_BlackWhiteList. onCreate builds everything in one pass: the
 * toolbar and its title first, then the list view with its layout manager and animator, then the
 * data and the adapter. Tapping the toolbar's home item closes the screen.
 */
package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.SpamAdapter;
import ir.welratix.hodhod.classes.ContactEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Act_Spams extends AppCompatActivity {

    Toolbar Toolbar;
    RecyclerView RV_Spam;
    RelativeLayout Rl_lists;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_spams);

        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        // setToolbarTitle reads the Toolbar field, so it must run only after the toolbar is found
        // and set as the support action bar.
        setToolbarTitle("ضدتبلیغ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().a(R.drawable.abc_ic_back);
            getSupportActionBar().a(true);
        }

        RV_Spam = (RecyclerView) findViewById(R.id.spam_list);
        Rl_lists = (RelativeLayout) findViewById(R.id.rl_t_list);
        // Each tap starts Act_BlackWhiteList from the application context, with no extras.
        Rl_lists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Act_BlackWhiteList.class);
                startActivity(i);
            }
        });

        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        RV_Spam.setHasFixedSize(true);
        LinearLayoutManager l = new LinearLayoutManager(this);
        RV_Spam.setLayoutManager(l);
        RV_Spam.setItemAnimator(new DefaultItemAnimator());

        List<ContactEntry> list = new ArrayList<ContactEntry>();

        ContactEntry e = new ContactEntry();
        e.setMessage("salam");
        e.setId(11);
        e.setName("test");
        e.setNumber("09000000000");
        e.setType(65535);
        e.setStatus(65535);
        list.add(e);
        Collections.reverse(list);

        // The adapter gets this activity as well as the application context and the item_thread
        // row layout.
        SpamAdapter adapter = new SpamAdapter(getApplicationContext(), R.layout.item_thread, list, this);
        RV_Spam.setAdapter(adapter);
    

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes this screen and other items go to the superclass. Any exception is
        // printed and reported as unhandled by returning false.
        boolean result;

        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }


    /**
     * Clears the built-in action-bar title so that only the custom TextView inside the toolbar
     * shows the text.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        TextView tvToolbarTitle = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(title);
    }


}
