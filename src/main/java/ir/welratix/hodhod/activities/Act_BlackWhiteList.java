/*
 * Hosts a two-page pager of BlockListFragment lists, page 0 for the black list and page 1 for the
 * white list, under a themed toolbar that has a hidden add-number bar. A fragment's switch
 * callback records which list is the target, swaps the tab strip for the add bar, locks paging,
 * and binds the submit button so the typed number is written through SpamFilter. Numbers can also
 * come from a contact picker started with request code 300; its JSON result is applied to the
 * recorded list in onActivityResult. After each write, the other page's contacts are cleared and
 * rebuilt from stored numbers, each resolved through StatusBarHelper with the raw number as the
 * fallback name. Colors from ThemeManager tint the toolbar, tabs, icons, text field and status
 * bar: tint type 2 gives black and type 1 gives white.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.EditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.SpamFilter;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.CustomViewPager;
import ir.welratix.hodhod.customViews.PagerHost;
import ir.welratix.hodhod.fragments.BlockListFragment;
import ir.welratix.hodhod.prefs.UserPrefs;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.ui.DisplayOptions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * initToolbar and onCreate bind the widget fields with findViewById, and setTheme and
 * setToolbarColor read them, so both methods must run only after that binding.
 */
public class Act_BlackWhiteList extends AppCompatActivity {

    Toolbar Toolbar;
    TextView TV_T_Title;
    ImageView IV_T_Back, IV_T_AddToList, IV_Submit, IV_AddContacts;
    RelativeLayout RL_T_Back, Rl_Submit, Rl_AddContacts;
    /**
     * The add bar and the tab strip are shown in turn: onSwitch shows the add bar and hides the
     * tabs, while submit, back and picker results reverse that.
     */
    LinearLayout Toolbar_AddNumber, LL_Tab_Toolbar;
    EditText ET_Input;

    /**
     * Log tag, used only by InputData.
     */
    public static final String TAG = "ActionBarActivity";

    // Your ViewPager
    private CustomViewPager mPager;

    // Your PagerAdapter
    private ListPagerAdapter mPagerAdapter;

    // Tab bar of the pager
    SmartTabLayout viewPagerTab;

    /**
     * Set by onSwitch to the list the user chose to add to. It stays null until the first switch,
     * and onActivityResult uses it to decide which list receives picked contacts.
     */
    BlockListFragment.ListType listType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_blocker_numbers_list);

        // Binds the toolbar views and viewPagerTab, which setViewPager and setTheme below depend
        // on.
        initToolbar();
        UserPrefs.init(this);
        DisplayOptions.apply(this);

        Rl_Submit = (RelativeLayout) findViewById(R.id.rl_t_add_number_to_list);
        Rl_AddContacts = (RelativeLayout) findViewById(R.id.rl_t_add_number_from_contacts);
        IV_Submit = (ImageView) findViewById(R.id.iv_t_add_number_to_list);
        IV_AddContacts = (ImageView) findViewById(R.id.iv_t_add_number_from_contacts);
        ET_Input = (EditText) findViewById(R.id.et_number);

        // switch_toolbar is a field initializer, so it already exists here; the adapter hands it
        // to each fragment it creates.
        mPagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), switch_toolbar);
        mPager = (CustomViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);
        // Ties the tab strip to the pager; the tab views come from the custom provider set in
        // initToolbar.
        viewPagerTab.setViewPager(mPager);


        // Opens the contact picker. Its answer comes back in onActivityResult under request code
        // 300, the same code checked there.
        Rl_AddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent getContacts = new Intent(Act_BlackWhiteList.this, Act_ContactPicker.class);
                startActivityForResult(getContacts, 300);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Check if no view has focus:
                try {
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // NullPointerException is swallowed by the empty catch and the keyboard is
                    // left as it was.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(
                            getCurrentFocus()
                                    .getWindowToken(),
                            0
                    );
                } catch (Exception ex) {
                }
            }
        });

        // Runs last because it tints IV_Submit, IV_AddContacts and ET_Input, which are bound just
        // above.
        setTheme();
    }

    private void setToolbarTitle(String title) {
        // Blanks the action bar's own title so that only the custom title TextView inside the
        // toolbar shows text.
        setTitle("");
        com.danh32.fontify.TextView tv_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv_title.setText(title);
    }

    @Override
    public void onBackPressed() {
        // While the add bar is open, back only closes it, shows the tabs again and unlocks paging,
        // and the typed text stays in ET_Input. Otherwise the activity exits with the slide
        // animation.
        if (Toolbar_AddNumber.getVisibility() == View.GONE) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        } else {
            Toolbar_AddNumber.setVisibility(View.GONE);
            viewPagerTab.setVisibility(View.VISIBLE);
            mPager.setPagingEnabled(true);
        }
    }

    /**
     * Input data in Edittext
     */
    public void InputData() {
        // Focuses the number field and forces the soft keyboard open for it.
        Log.v(TAG, "On Keyboard Button click event!");
        ET_Input.requestFocus();
        ET_Input.setFocusableInTouchMode(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(ET_Input, InputMethodManager.SHOW_FORCED);
    }

    /**
     * get formatted information(name,number,image) of a number
     */
    public ContactInfo getPropOfNumber(String number) {
        ContactInfo contactInfo;
        // Looks the number up among contacts. When nothing matches, a bare ContactInfo is built
        // whose name and number are both the input, so 12345 shows with the name 12345.
        contactInfo = StatusBarHelper.findContact(null, number);
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
            contactInfo.setNumber(number);
            contactInfo.setName(number);
        }
        return contactInfo;
    }

    /**
     * Setting Actionbar Color, Icons Color, Tabbar Color, Edittext
     */
    public void setTheme() {
        // Sets the toolbar, tab bar, add bar and status bar colors first; the rest of this method
        // styles the input bar's controls.
        setToolbarColor();
        //Getting Current Theme Configuration...
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        // Change EditText Color
        Drawable cursorDrawable = ContextCompat.getDrawable(this, R.drawable.abc_textfield_activated_mtrl_alpha);
        // Tint type 2 colors the field drawable, icons and text black, and type 1 colors them
        // white. Any other value leaves them with their layout colors, though the drawable is
        // still installed below.
        if (themeConfig.getTintType() == 2) {
            // tint the text field background
            cursorDrawable.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            IV_Submit.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_AddContacts.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            ET_Input.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getTintType() == 1) {
            cursorDrawable.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            IV_Submit.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_AddContacts.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            ET_Input.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }

        // setBackground is used from API 17 on and setBackgroundDrawable below that; both install
        // the tinted field drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ET_Input.setBackground(cursorDrawable);
        } else {
            ET_Input.setBackgroundDrawable(cursorDrawable);
        }

    }


    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        IV_T_AddToList = (ImageView) findViewById(R.id.iv_t_add_number_to_list);
        Toolbar_AddNumber = (LinearLayout) findViewById(R.id.ll_addnumber);
        LL_Tab_Toolbar = (LinearLayout) findViewById(R.id.ll_init_items);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(Toolbar);
        // setToolbarTitle blanks the action bar title and writes the given text into the custom
        // title view.
        setToolbarTitle("\u0644\u06cc\u0633\u062a \u0634\u0645\u0627\u0631\u0647 \u0647\u0627");

        // The back icon finishes directly, bypassing onBackPressed, so an open add bar is not
        // closed first.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        // Bound here, not in onCreate, so onCreate can call setViewPager on it right after
        // initToolbar returns.
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_blocker_list);

        // Inflate Inflater
        final LayoutInflater inflater = LayoutInflater.from(this);

        // Set custom View
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Inflated once per tab. Positions 0 and 1 get their text set here, and any other
                // position keeps the layout's text.
                View tab = (View) inflater.inflate(R.layout.tab_indicator, container, false);
                TextView txt_title = (com.danh32.fontify.TextView) tab.findViewById(R.id.tab_text);

                if (position == 0) {
                    txt_title.setText("\u0644\u06cc\u0633\u062a \u0633\u06cc\u0627\u0647");
                } else if (position == 1) {
                    txt_title.setText("\u0644\u06cc\u0633\u062a \u0633\u0641\u06cc\u062f");
                }

                // Set Theme
                ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
                // Each tab creation sets the same indicator color, so the indicator ends up in the
                // current theme's tint.
                if (themeConfig.getTintType() == 2) {
                    txt_title.setTextColor(ContextCompat.getColor(Act_BlackWhiteList.this, R.color.md_black));
                    viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(Act_BlackWhiteList.this, R.color.md_black));
                } else if (themeConfig.getTintType() == 1) {
                    txt_title.setTextColor(ContextCompat.getColor(Act_BlackWhiteList.this, R.color.md_white));
                    viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(Act_BlackWhiteList.this, R.color.md_white));

                }
                // Returns the inner TextView rather than the inflated root, so the tab strip uses
                // that TextView as the tab view.
                return txt_title;
            }
        });

    }

    /**
     * Setting ToolbarColor, StatusbarColor, LL_Tabbar Color, Themes
     */
    private void setToolbarColor() {
        //Getting Current Theme Configuration...
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        // Setting Color
        if (themeConfig.getPrimaryColor() == -1) {
            // When the theme's primary color is -1, the app's primaryColor resource is used for
            // the toolbar, tab bar and add bar.
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
            LL_Tab_Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
            Toolbar_AddNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            // Otherwise the theme's own primary color is applied to all three bars.
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());
            LL_Tab_Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());
            Toolbar_AddNumber.setBackgroundColor(themeConfig.getPrimaryColor());
        }

        // Tints the title and toolbar icons black for tint type 2, white for type 1, and leaves
        // them unchanged for other values.
        if (themeConfig.getTintType() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_AddToList.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getTintType() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_AddToList.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // From Lollipop on, the window must draw system bar backgrounds and drop translucent
        // status for setStatusBarColor to take effect. The color is derived by ThemeManager from
        // both theme colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepareStatusBar(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this));
        }
        //Setting StatusBar Icons Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, tint type 2 sets the light-status-bar flag so the status bar
            // icons turn dark. Any other tint sets 0, which clears every system UI visibility
            // flag, not only that one.
            View decorView = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTintType() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //We want to change tint color to white again.
                //You can also record the flags in advance so that you can turn UI back completely if
                //you have set other flags before, such as translucent or full screen.
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Given to every fragment through the adapter; a fragment's switch request opens the add bar
     * and binds Rl_Submit for that list type.
     */
    BlockListFragment.ListSwitchListener switch_toolbar = new BlockListFragment.ListSwitchListener() {

        @Override
        public void onSwitch(BlockListFragment.ListType type) {
            // Remembered so that a later contact-picker result goes to the same list.
            listType = type;
            Toolbar_AddNumber.setVisibility(View.VISIBLE);
            viewPagerTab.setVisibility(View.GONE);
            // Paging is locked while the add bar is open, so the visible page keeps matching the
            // bound submit action.
            mPager.setPagingEnabled(false);
            // BLACK binds the black-list submit, and every other type, including WHITE, binds the
            // white-list submit. setOnClickListener replaces any handler bound by an earlier
            // switch.
            if (type == BlockListFragment.ListType.BLACK) {

                Rl_Submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input only shows a toast and leaves the add bar open.
                        // Whitespace-only text is not equal to the empty string, so it is
                        // submitted.
                        if (!ET_Input.getText().toString().equals("")) {
                            // add number to black list
                            SpamFilter.addToBlackList(getApplicationContext(), "temp", ET_Input.getText().toString());
                            // Closes the add bar before the lists are updated; paging is unlocked
                            // only at the end of this branch.
                            Toolbar_AddNumber.setVisibility(View.GONE);
                            viewPagerTab.setVisibility(View.VISIBLE);
                            ((BlockListFragment) mPagerAdapter.getItemAt(0)).refreshList();
                            // Get Information Of Input Number
                            String inputNumber = ET_Input.getText().toString();
                            // Page 0 is refreshed before this entry is appended to its contacts,
                            // and the lookup here runs before this handler calls loadContacts.
                            ContactInfo contactInfo = getPropOfNumber(inputNumber);
                            ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.add(contactInfo);

                            ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.clear();
                            // AFTER RESUBMITTING YOU NEED TO HAVE CONTACT'S FORMATTED DATA (NAME,NUMBER,PHOTO)
                            ArrayList<String> BlackList = SpamFilter.getWhiteList(getBaseContext());
                            StatusBarHelper.loadContacts(getContentResolver());
                            // Rebuilds the page-1 fragment's contacts from the full stored white
                            // list, even though the local names say black, with a raw-number
                            // fallback for entries not found as contacts.
                            for (String black : BlackList) {
                                ContactInfo contactInfo11;
                                contactInfo11 = StatusBarHelper.findContact(null, black);
                                if (contactInfo11 == null) {
                                    contactInfo11 = new ContactInfo();
                                    contactInfo11.setNumber(black);
                                    contactInfo11.setName(black);
                                }
                                ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.add(contactInfo11);
                            }

                            ((BlockListFragment) mPagerAdapter.getItemAt(1)).refreshList();
                            // Paging returns only after both pages are updated.
                            mPager.setPagingEnabled(true);


                            // Check if no view has focus:
                            try {
                                // The same null-focus guard as the picker button: with no focused
                                // view, the exception is swallowed.
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(
                                        getCurrentFocus()
                                                .getWindowToken(),
                                        0
                                );
                            } catch (Exception ex) {

                            }

                        } else {

                            Toast.makeText(getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647", Toast.LENGTH_LONG).show();

                        }
                    }
                });

            } else {

                // SUBMIT DATA TO WHITE LIST
                Rl_Submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ET_Input.getText().toString().equals("")) {
                            // Stores the typed number in the white list with the same label the
                            // black branch uses, then closes the add bar and refreshes page 1.
                            SpamFilter.addToWhiteList(getApplicationContext(), "temp", ET_Input.getText().toString());
                            Toolbar_AddNumber.setVisibility(View.GONE);
                            viewPagerTab.setVisibility(View.VISIBLE);
                            ((BlockListFragment) mPagerAdapter.getItemAt(1)).refreshList();

                            // GET FORMATTED INFORMATION(NAME,NUMBER,IMAGE) FOR NEWLY-ADDED CONTACT.
                            String number = ET_Input.getText().toString();
                            // Here contacts are loaded before the new number is resolved, unlike
                            // the black branch.
                            StatusBarHelper.loadContacts(getContentResolver());


                            ContactInfo contactInfo = getPropOfNumber(number);
                            ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.add(contactInfo);

                            ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.clear();
                            // AFTER RESUBMITTING YOU NEED TO HAVE CONTACT'S FORMATTED DATA (NAME,NUMBER,PHOTO)
                            ArrayList<String> WhiteList = SpamFilter.getBlackList(getBaseContext());
                            StatusBarHelper.loadContacts(getContentResolver());
                            // Rebuilds the page-0 fragment's contacts from the full stored black
                            // list, even though the local names say white.
                            for (String white : WhiteList) {
                                ContactInfo contactInfo12;
                                contactInfo12 = StatusBarHelper.findContact(null, white);
                                if (contactInfo12 == null) {
                                    contactInfo12 = new ContactInfo();
                                    contactInfo12.setNumber(white);
                                    contactInfo12.setName(white);
                                }
                                ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.add(contactInfo12);
                            }

                            ((BlockListFragment) mPagerAdapter.getItemAt(0)).refreshList();
                            // As in the black branch, paging is unlocked only after both pages are
                            // rebuilt.
                            mPager.setPagingEnabled(true);


                            // Check if no view has focus:
                            try {
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(
                                        getCurrentFocus()
                                                .getWindowToken(),
                                        0
                                );
                            } catch (Exception ex) {

                            }

                        } else {

                            Toast.makeText(getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647", Toast.LENGTH_LONG).show();

                        }
                    }
                });

            }
        }
    };

    /**
     * Setting Adapter For Blacklist,Whiltelist Fragments
     */
    private class ListPagerAdapter extends com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter {
        private int pageIndex;
        /**
         * Holds two entries, so getCount reports two pages and only positions 0 and 1 are
         * requested.
         */
        private final String[] tabTitles = {"\u0644\u06cc\u0633\u062a \u0633\u06cc\u0627\u0647", "\u0644\u06cc\u0633\u062a \u0633\u0641\u06cc\u062f"};
        BlockListFragment.ListSwitchListener listener;
        /**
         * Keeps one instance per list, so createItem hands back the same fragment each time its
         * page is built again.
         */
        BlockListFragment blackFragment;
        BlockListFragment whiteFragment;

        /**
         * Keeps the listener for fragments that createItem creates later.
         */
        public ListPagerAdapter(FragmentManager fm, BlockListFragment.ListSwitchListener listener) {
            super(fm);
            this.listener = listener;
        }

        @Override
        protected Fragment createItem(int position) {

            BlockListFragment fragment = null;

            // With two pages, position % 4 equals the position: 0 yields the BLACK fragment and 1
            // the WHITE one.
            switch (position % 4) {
                case 0:
                    if (blackFragment == null) {
                        // Created lazily with the shared listener, so each list's fragment reports
                        // switches to this activity.
                        blackFragment = BlockListFragment.newInstance(BlockListFragment.ListType.BLACK, listener);
                    }
                    fragment = blackFragment;
                    break;
                case 1:
                    if (whiteFragment == null) {
                        whiteFragment = BlockListFragment.newInstance(BlockListFragment.ListType.WHITE, listener);
                    }
                    fragment = whiteFragment;
                    break;
                default:
                    ((PagerHost) null).setCurrentPage(pageIndex);
                    break;

            }
            return fragment;

        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles directly, so it is valid only for positions below getCount.
            return tabTitles[position];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only request code 300, from the picker button, is handled; any other code falls through
        // to break.
        switch (requestCode) {
            case 300:
                // A cancelled picker only shows a short toast.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "\u0634\u0645\u0627\u0631\u0647 \u0627\u064a \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f.", Toast.LENGTH_SHORT).show();
                }
                if (resultCode == RESULT_OK) {

                    // The picker returns a JSON array string under the contacts extra, and each
                    // element is read through its number field.
                    String result = (String) data.getExtras().get("contacts");
                    JSONArray array = null;

                    try {
                        // A malformed string throws here and goes to the outer catch, so nothing
                        // is added and the final refreshes are skipped.
                        array = new JSONArray(result);

                        for (int i = 0; i < array.length(); i++) {
                            // Per-element try: an element without a number field skips its own
                            // work and toast, and the loop continues.
                            try {
                                // If listType is still null because no switch happened, neither
                                // branch runs, yet the toast below still shows for each element.
                                if (listType == BlockListFragment.ListType.BLACK) {
                                    SpamFilter.addToBlackList(getApplicationContext(), "temp", array.getJSONObject(i).getString("number"));
                                    // Each element repeats the whole update. Picking
                                    // [{"number":"123"},{"number":"456"}] stores both numbers and
                                    // rebuilds page 1 twice.
                                    Toolbar_AddNumber.setVisibility(View.GONE);
                                    viewPagerTab.setVisibility(View.VISIBLE);
                                    ((BlockListFragment) mPagerAdapter.getItemAt(0)).refreshList();
                                    // Get Information Of Input Number


                                    ContactInfo contactInfo = getPropOfNumber(array.getJSONObject(i).getString("number"));
                                    ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.add(contactInfo);

                                    ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.clear();
                                    // AFTER RESUBMITTING YOU NEED TO HAVE CONTACT'S FORMATTED DATA (NAME,NUMBER,PHOTO)
                                    // The white page is rebuilt from the white list, even
                                    // though the local names say black.
                                    ArrayList<String> BlackList = SpamFilter.getWhiteList(getBaseContext());
                                    StatusBarHelper.loadContacts(getContentResolver());
                                    for (String black : BlackList) {
                                        ContactInfo contactInfo11;


                                        contactInfo11 = StatusBarHelper.findContact(null, black);
                                        if (contactInfo11 == null) {
                                            contactInfo11 = new ContactInfo();
                                            contactInfo11.setNumber(black);
                                            contactInfo11.setName(black);
                                        }


                                        ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.add(contactInfo11);
                                    }

                                    ((BlockListFragment) mPagerAdapter.getItemAt(1)).refreshList();
                                    mPager.setPagingEnabled(true);

                                } else if (listType == BlockListFragment.ListType.WHITE) {
                                    // White counterpart of the branch above: it stores in the
                                    // white list, appends to page 1 and rebuilds page 0.
                                    SpamFilter.addToWhiteList(getApplicationContext(), "temp", array.getJSONObject(i).getString("number"));
                                    Toolbar_AddNumber.setVisibility(View.GONE);
                                    viewPagerTab.setVisibility(View.VISIBLE);
                                    ((BlockListFragment) mPagerAdapter.getItemAt(1)).refreshList();

                                    // GET FORMATTED INFORMATION(NAME,NUMBER,IMAGE) FOR NEWLY-ADDED CONTACT.
                                    String number = array.getJSONObject(i).getString("number");
                                    StatusBarHelper.loadContacts(getContentResolver());

                                    ContactInfo contactInfo = getPropOfNumber(number);
                                    ((BlockListFragment) mPagerAdapter.getItemAt(1)).contacts.add(contactInfo);

                                    ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.clear();
                                    // AFTER RESUBMITTING YOU NEED TO HAVE CONTACT'S FORMATTED DATA (NAME,NUMBER,PHOTO)
                                    // The black page is rebuilt from the black list, even
                                    // though the local names say white.
                                    ArrayList<String> WhiteList = SpamFilter.getBlackList(getBaseContext());
                                    StatusBarHelper.loadContacts(getContentResolver());
                                    for (String white : WhiteList) {
                                        ContactInfo contactInfo12;
                                        contactInfo12 = StatusBarHelper.findContact(null, white);
                                        if (contactInfo12 == null) {
                                            contactInfo12 = new ContactInfo();
                                            contactInfo12.setNumber(white);
                                            contactInfo12.setName(white);
                                        }
                                        ((BlockListFragment) mPagerAdapter.getItemAt(0)).contacts.add(contactInfo12);
                                    }

                                    ((BlockListFragment) mPagerAdapter.getItemAt(0)).refreshList();
                                    mPager.setPagingEnabled(true);

                                }
                                // One long toast per element processed without a JSONException.
                                Toast.makeText(getApplicationContext(), "\u0628\u0647 \u0644\u06cc\u0633\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f", Toast.LENGTH_LONG).show();

                            } catch (JSONException e1) {
                                e1.printStackTrace();

                            }

                        }


                        ((BlockListFragment) mPagerAdapter.getItemAt(1)).refreshList();
                        ((BlockListFragment) mPagerAdapter.getItemAt(0)).refreshList();
                    } catch (JSONException e1) {
                        // Reached only when the result string fails to parse, since element access
                        // inside the loop has its own catch.
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }

    }
}
