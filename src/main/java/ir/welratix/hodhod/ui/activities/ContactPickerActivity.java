/*
 * Shows a contact list fragment under a themed toolbar whose SearchView filters that list as the
 * user types. onCreate looks up the toolbar views first, then adds the fragment, then colors the
 * views, and setToolbarColor only works after initToolbar has assigned the fields it reads. Each
 * query change goes straight to the fragment's listView text filter. The toolbar back control
 * closes with a slide animation, while the system back key uses a fade.
 */
package ir.welratix.hodhod.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.a.d;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.theme.ThemeManager;
import ir.welratix.hodhod.classes.theme.model.ThemeConfig;
import ir.welratix.hodhod.ui.fragments.ContactListFragment;
import ir.welratix.hodhod.util.StatusBarHelper;

public class ContactPickerActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    public static final String INTENT_KEY_CONTACTS = "contacts";
    public static final String JSON_CONTACT_ID = "id";
    public static final String JSON_CONTACT_NAME = "ContactName";
    public static final String JSON_CONTACT_NUMBER = "number";

    /**
     * Kept so onQueryTextChange can reach the list view of the fragment created in onCreate. It is
     * null until then.
     */
    ContactListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_contacts);

        initToolbar();

        FragmentTransaction manager = getSupportFragmentManager().a();
        fragment = new ContactListFragment();
        manager.a(R.id.fragment_container, fragment);
        manager.b();
        // Must come after initToolbar, because setToolbarColor uses the SearchView, Toolbar and
        // title views that initToolbar looks up.
        setTheme();
        SetupSwipeBack();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void setToolbarTitle(String title) {
        // Clears the action bar's own title so that only the custom title view inside the toolbar
        // shows text.
        setTitle("");
        // Searches inside the Toolbar field, so it needs that field assigned first; initToolbar
        // calls this right after setSupportActionBar.
        TextView toolbarTitle = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(title);
    }

    /**
     * Reads the current theme afresh on every call and applies it through setToolbarColor.
     */
    public void setTheme() {
        setToolbarColor();
    }

//------------------------------------------------ Init Toolbar ------------------------------------------

    RelativeLayout   RL_T_Back;
    ImageView        IV_T_Back;
    TextView         TV_T_Title;
    SearchView       SV_SearchContact;
    private Toolbar Toolbar;
    /**
     * Fills the view fields, installs the toolbar as the action bar and wires the listeners.
     * setToolbarColor and the search callbacks depend on these fields.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        SV_SearchContact = (SearchView) findViewById(R.id.sv_contact_search);


        Toolbar = (android.support.v7.widget.Toolbar)
                findViewById(R.id.search_toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Leaving through the toolbar control slides out, unlike the fade used for the
                // system back key.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        SV_SearchContact.setOnQueryTextListener(this);

        // Restyles the SearchView's inner text field so the query is vertically centered, 17sp, in
        // the app's default typeface.
        TextView textView =
                (TextView) SV_SearchContact.findViewById(R.id.search_src_text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(17f);
        textView.setTypeface(HodHodApp.AppFonts.defaultTypeface);

        // Hides the back control and the title while the search field is open. onClose shows them
        // again and returns false so the SearchView still runs its own close handling.
        SV_SearchContact.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RL_T_Back.setVisibility(View.GONE);
                TV_T_Title.setVisibility(View.GONE);
            }
        });
        SV_SearchContact.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                RL_T_Back.setVisibility(View.VISIBLE);
                TV_T_Title.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * A primary color equal to -1 falls back to R.color.primaryColor. Text color mode 2 paints the
     * query text, title, back icon and search icon black and the hint grey. Mode 1 paints the same
     * views white but leaves the hint as it is, and any other mode changes none of them.
     */
    private void setToolbarColor() {

        ThemeConfig Theme = ThemeManager.getCurrentTheme();

        ImageView img = (ImageView) SV_SearchContact.findViewById(R.id.search_button);
        TextView textView = (TextView) SV_SearchContact.findViewById(R.id.search_src_text);

        if (Theme.getPrimaryColor() == -1)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        else {
            Toolbar.setBackgroundColor(Theme.getPrimaryColor());
        }

        if (Theme.getTextColorMode() == 2) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            textView.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_400_trans_a77));
            img.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (Theme.getTextColorMode() == 1) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            img.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // On API 21 and later the window must draw system bar backgrounds and must not be
        // translucent for setStatusBarColor to take effect. The color is derived from the theme's
        // primary color and status bar style.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(Theme.getPrimaryColor(), Theme.getStatusBarStyle(), this));
        }
        // On API 23 and later, mode 2 asks for dark status bar icons. Every other mode sets the
        // flags to 0, which also clears any other system UI visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = ContactPickerActivity.this.getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //We want to change tint color to white again.
                decor.setSystemUiVisibility(0);
            }
        }

    }

    /**
     * Runs only on Ice Cream Sandwich or newer. It passes the current theme's primary color and
     * the derived status bar color, along with fixed settings, into the builder chain.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getStatusBarStyle(), this))
                    .a(d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the filter so the full list shows again; otherwise the text
        // becomes the list's filter, which only works if the fragment's adapter supports
        // filtering. Returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            fragment.listView.clearTextFilter();
        } else {
            fragment.listView.setFilterText(newText);
        }
        return true;
    }
}
