/*
 * Shows a contact list fragment under a custom toolbar whose search box filters that fragment's
 * list as the user types. onCreate builds the toolbar views and listeners first, then creates the
 * fragment, then colours the toolbar, search box and status bar from the current theme, and
 * finally passes a theme-coloured configuration to b_2.a. The views cached by initToolbar are
 * shared state that setToolbarColor and the search listeners rely on, so initToolbar must run
 * before setTheme. Query changes reach the fragment through its listView field.
 */
package ir.welratix.hodhod.activities;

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

import com.c.a.b_2;
import com.c.a.a.d_2;
import com.c.a.a.a_2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.fragments.ContactsFragment;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;

public class Act_ContactPicker extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public static final String JSON_CONTACT_NAME = "ContactName";
    public static final String JSON_CONTACT_ID = "id";
    public static final String JSON_CONTACT_NUMBER = "number";
    public static final String INTENT_KEY_CONTACTS = "contacts";
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    private Toolbar Toolbar;
    SearchView SV_SearchContact;
    /**
     * Kept as a field because onQueryTextChange filters its listView, so it must be assigned
     * before the first query arrives.
     */
    ContactsFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_contacts);
        // Runs before setTheme because setToolbarColor dereferences the views and Toolbar that
        // this call looks up; in the other order those fields would still be null.
        initToolbar();




        FragmentTransaction ft = getSupportFragmentManager().a();
        fragment = new ContactsFragment();
        ft.a(R.id.fragment_container, fragment);
        ft.a();
        setTheme();
        SetupSwipeBack();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the fade pair replaces the default exit transition
        // of the finishing activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Set title for toolbar with fontify
     *
     * @param t String title
     */
    private void setToolbarTitle(String t) {
        // Blanks the activity title so the action bar set from Toolbar shows no title of its own,
        // leaving the text only in the custom tv_toolbar_title view.
        setTitle("");
        // Toolbar must already be non-null here, so this method is only usable after initToolbar
        // has assigned it.
        TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(t);

    }

    /**
     * Applies the current theme settings to this screen
     */
    public void setTheme() {

        setToolbarColor();

    }

    /**
     * Init toolbar of this activity
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        SV_SearchContact = (SearchView) findViewById(R.id.sv_contact_search);
        Toolbar = (Toolbar) findViewById(R.id.search_toolbar);
        // Toolbar has to be installed as the support action bar before setToolbarTitle, which
        // looks the title view up inside it.
        setSupportActionBar(Toolbar);
        setToolbarTitle("انتخاب کنید");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() comes first and overridePendingTransition right after it, so the slide
                // pair applies to this exit instead of the fade used by the system back key.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        }    );

        SV_SearchContact.setOnQueryTextListener(this);
        TextView searchTextview = (TextView) SV_SearchContact.findViewById(R.id.search_src_text);
        searchTextview.setGravity(Gravity.CENTER_VERTICAL);
        searchTextview.setTextSize(17);
        searchTextview.setTypeface(App_HodHod.AppFonts.defaultTypeface);
        // Expanding the search box hides the back button and title to give it the toolbar's width;
        // the close listener below shows them again.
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
                // Returning false keeps SearchView's default close behaviour, so it still
                // collapses itself after the views are restored.
                return false;
            }
        });
    }

    /**
     * Set toolbar color
     */
    private void setToolbarColor() {
        ThemeConfig conf = ThemeManager.getCurrentTheme();
        ImageView ReadingsearchCloseBtn = (ImageView) SV_SearchContact.findViewById(R.id.search_button);
        TextView searchTextview = (TextView) SV_SearchContact.findViewById(R.id.search_src_text);
        // -1 acts as a marker for no custom colour, in which case the app's primaryColor resource
        // is used instead.
        if (conf.getPrimaryColor() == -1)
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));

        else
            Toolbar.setBackgroundColor(conf.getPrimaryColor());

        // Mode 2 tints the title, back icon, search text and search button black with a grey hint;
        // mode 1 tints them white and leaves the hint colour as it was; any other mode changes
        // none of them.
        if (conf.getThemeMode() == 2) {
            searchTextview.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            searchTextview.setHintTextColor(ContextCompat.getColor(this, R.color.md_grey_400_trans_a77));
            ReadingsearchCloseBtn.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

        } else if (conf.getThemeMode() == 1) {
            searchTextview.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ReadingsearchCloseBtn.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);

            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(conf.getPrimaryColor(), conf.getSecondaryColor(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            // Mode 2 gets dark status bar icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; other
            // modes pass 0, which also clears every other system UI visibility flag on the decor
            // view.
            if (ThemeManager.getCurrentTheme().getThemeMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }




    private void SetupSwipeBack() {
        /*
      * Swipe to finish activity
      */
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            // Only on API 14 or higher, hands b_2.a this activity plus an object built from the
            // theme's primary colour, the status bar colour computed by ThemeManager, d_2.RIGHT
            // and fixed numeric values.
            b_2.a(this,
                    new a_2.a_3()
                            .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                            .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                            .a(d_2.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0.0f)
                            .d(2400.0f)
                            .e(0.25f)
                            .a()

            );
        }
    }


    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query, including the one sent when the box is cleared, removes the filter; any
        // other text is handed to the ListView's built-in text filter to narrow the list.
        if (TextUtils.isEmpty(query)) {
            fragment.listView.clearTextFilter();
        } else {
            fragment.listView.setFilterText(query);
        }
        // Returning true tells SearchView the change was handled here.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView take its default submit action, since filtering already
        // happens on every change.
        return false;
    }
}
