/*
 * Shows the current user's profile screen: it sets up the toolbar with a back arrow, prepares the
 * shared UserPrefs and DisplayOptions helpers, and fills the name and username views from stored
 * preferences. The profile picture view is given to ProfilePicHandler when the screen is created.
 * Activity results go to that same handler before the superclass sees them. Leaving through the
 * toolbar home button or the back key both finish with the same slide animation pair.
 */
package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.i.DisplayOptions;
import ir.welratix.hodhod.network.profilepic.ProfilePicHandler;

public class Act_Profile extends AppCompatActivity {

    TextView name;
    TextView phone_title;
    TextView phone_value;
    TextView username_title;
    TextView username_value;
    /**
     * The field has the same name as its type, so from this point on in the class `Toolbar` as a
     * bare name means this field; setToolbarTitle reads the custom title view from it.
     */
    Toolbar Toolbar;
    ImageView profilePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);

        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        // Must come after the Toolbar field is assigned, because setToolbarTitle searches that
        // view for its title TextView.
        setToolbarTitle("حساب کاربری");

        // getSupportActionBar can return null, so the back arrow is only installed when an action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        profilePic = (ImageView) findViewById(R.id.act_profile_profilePic);
        name = (TextView) findViewById(R.id.act_profile_name);
        username_title = (TextView) findViewById(R.id.act_profile_username_title);
        username_value = (TextView) findViewById(R.id.act_profile_username_value);
        phone_title = (TextView) findViewById(R.id.act_profile_phone_title);
        phone_value = (TextView) findViewById(R.id.act_profile_phone_value);

        // Both helpers are initialised with this activity before any UserPrefs.get call below
        // reads from them.
        UserPrefs.init(Act_Profile.this);
        DisplayOptions.init(this);


        ProfilePicHandler.attach(this, profilePic);

        // Passes an empty string as the default for the name lookup.
        name.setText(UserPrefs.get("name", ""));

        phone_title.setText("شماره تلفن");
        username_title.setText("نام کاربری");
        username_value.setText(UserPrefs.get("username", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Let the profile picture handler consume its own results first
        if (!ProfilePicHandler.handleResult(this, profilePic, requestCode, resultCode, data)) {
            // The superclass only receives results that ProfilePicHandler reports as not handled,
            // by returning false.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows no items beyond the home
        // arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts false and is set back to false if anything in the switch throws, so an exception
        // reports the item as not handled.
        boolean result = false;

        try {

            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    // Called right after finish so this exit animation replaces the default one.
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        return result;
    }

    private void setToolbarTitle(String title) {
        // Clearing the framework title keeps it from showing beside the custom title view. The
        // cast below requires tv_toolbar_title in the toolbar layout to be a fontify TextView, or
        // it throws ClassCastException.
        setTitle("");
        com.danh32.fontify.TextView tv_toolbar_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Uses the same animation pair as the home button, so both ways out look the same.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
