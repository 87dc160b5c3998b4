/*
 * Manages two number lists in a CustomViewPager. Page 0 of BlackWhiteListPagerAdapter holds the
 * black list and page 1 the white list, each a WhiteBlackListFragment with a Numbers list that
 * init() redraws. The toolbar switches between the tab strip and an add-number bar
 * (Toolbar_AddNumber). The adapter receives switch_toolbar, a ListTypeChangeListener bound to this
 * activity. Numbers picked in ContactPickerActivity come back on request code 300 and are written
 * through SpamFilter into the list chosen by listType. The pages are then refilled from stored
 * data and looked up in ContactUtils. onBackPressed closes the add-number bar before it leaves the
 * screen.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.danh32.fontify.EditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.ListActions;
import ir.welratix.hodhod.ui.fragments.WhiteBlackListFragment;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.BlackWhiteListPagerAdapter;
import ir.tapsell.plus.Contact;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BlackWhiteListActivity extends AppCompatActivity {
    Toolbar Toolbar;
    LinearLayout LL_Tab_Toolbar;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    LinearLayout Toolbar_AddNumber;
    ImageView IV_T_AddToList;
    SmartTabLayout viewPagerTab;
    /**
     * Read by other classes only through the static getPager/getPagerAdapter accessors, and null
     * until onCreate assigns it.
     */
    private CustomViewPager mPager;
    private BlackWhiteListPagerAdapter mPagerAdapter;
    //Toolbar_AddNumber
    EditText ET_Input;
    ImageView IV_AddContacts;
    RelativeLayout Rl_AddContacts;
    RelativeLayout Rl_Submit;
    ImageView IV_Submit;
    /**
     * Created during field initialization with this activity, then passed to the pager adapter in
     * onCreate.
     */
    ListActions switch_toolbar = new ListTypeChangeListener(this);
    /**
     * Chooses the list that picked contacts go to. If it is neither BLACK nor WHITE, nothing is
     * stored, but the "added" toast still shows for each number.
     */
    WhiteBlackListFragment.ListType listType;

    /**
     * Also assigns viewPagerTab, which onCreate uses right after this call in setViewPager, so
     * this method must run first.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (TextView) this.findViewById(R.id.tv_toolbar_title);
        // Same view id as IV_Submit, so both fields refer to one icon and both get its color
        // filter.
        IV_T_AddToList = (ImageView) findViewById(R.id.iv_t_add_number_to_list);
        Toolbar_AddNumber = (LinearLayout) this.findViewById(R.id.ll_addnumber);
        LL_Tab_Toolbar = (LinearLayout) this.findViewById(R.id.ll_init_items);

        this.setSupportActionBar(Toolbar = (Toolbar) this.findViewById(R.id.toolbar));
        this.setToolbarTitle(getString(R.string.blackwhite_numbers_list));
        // The back arrow always leaves the screen, unlike the system back key, which first closes
        // an open add-number bar.
        RL_T_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab_blocker_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        viewPagerTab.setCustomTabView(new BlackWhiteTabViewFactory(this, inflater));

    }


    /**
     * Static accessors for a given instance's pager and adapter, and null before that instance's
     * onCreate.
     */
    public static CustomViewPager getPager(BlackWhiteListActivity activity) {
        return activity.mPager;
    }

    public static BlackWhiteListPagerAdapter getPagerAdapter(BlackWhiteListActivity activity) {
        return activity.mPagerAdapter;
    }

    /**
     * Same rules as the about screen. Color a, or primaryColor when a is -1, also fills the tab
     * bar and the add-number bar so all three match.
     */
    private void setToolbarColor() {
        ThemePalette colors = ThemeRegistry.g();

        if (colors.a == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.primaryColor));
            LL_Tab_Toolbar.setBackgroundColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.primaryColor));
            Toolbar_AddNumber.setBackgroundColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(colors.a);
            LL_Tab_Toolbar.setBackgroundColor(colors.a);
            Toolbar_AddNumber.setBackgroundColor(colors.a);
        }
        // 2: light theme (dark content), 1: dark theme (light content)
        if (colors.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
            IV_T_AddToList.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
        } else if (colors.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
            IV_T_AddToList.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, colors.a, colors.b, false));

        View decor = getWindow().getDecorView();
        if (ThemeRegistry.g().d == 2)
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else decor.setSystemUiVisibility(0);

    }

    private void setToolbarTitle(String title) {
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(title);
    }

    /**
     * Focuses the number field and asks for the keyboard with SHOW_FORCED, which keeps it open
     * until it is hidden explicitly.
     */
    public void InputData() {
        ET_Input.requestFocus();
        ET_Input.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ET_Input, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Falls back to a new Contact whose name and number are both the raw string. For input
     * "12345", an unknown number gets name "12345", so the lists still show a label.
     */
    public Contact getPropOfNumber(String NumberS) {
        Contact C = ContactUtils.getContactInfo(null, null, NumberS);
        if (C == null) {
            C =   new Contact();
            C.number = NumberS;
            C.name = NumberS;
        }
        return C;
    }

    @Override
    public void onActivityResult(int requestCodeP, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCodeP, resultCode, dataIntent);
        if (requestCodeP == 300) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, R.string.msg_no_number_chosen, Toast.LENGTH_SHORT).show();
                return;
            }
            if (resultCode == RESULT_OK) {
                String NumbersOfSelectedContactNumbers = (String) dataIntent.getExtras().get("INTENT_KEY_CONTACTS");
                JSONArray Numbers;
                try {
                    Numbers = new JSONArray(NumbersOfSelectedContactNumbers);
                    for (int i = 0; i < Numbers.length(); i++){
                        try {
                            // Stores the number, closes the add bar and appends the contact to
                            // page 0. It then rebuilds page 1 from SpamFilter's stored white list
                            // with a clear-and-add. For three picked numbers that rebuild runs
                            // three times.
                            if (listType == WhiteBlackListFragment.ListType.BLACK) {
                                SpamFilter.addToBlackList(getApplicationContext(), Numbers.getJSONObject(i).getString("JSON_CONTACT_NUMBER"));
                                //init black list array
                                Toolbar_AddNumber.setVisibility(View.GONE);
                                viewPagerTab.setVisibility(View.VISIBLE);
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).init();
                                Contact prop = getPropOfNumber(Numbers.getJSONObject(i).getString("JSON_CONTACT_NUMBER"));
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).Numbers.add(prop);
                                //init white list
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).Numbers.clear();
                                ArrayList<String> Allowed_Numbers = SpamFilter.getWhiteList(getBaseContext());
                                // Contact data is refreshed before the lookups so that
                                // getContactInfo can resolve names.
                                ContactUtils.refreshContactsIfNeeded(getContentResolver());
                                for (String number : Allowed_Numbers) {
                                    Contact props = ContactUtils.getContactInfo(null, null, number);
                                    if (props == null) {
                                        props =   new Contact();
                                        props.number = number;
                                        props.name = number;
                                    }
                                    ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).Numbers.add(props);
                                }
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).init();
                                mPager.setPagingEnabled(true);
                            } else if (listType == WhiteBlackListFragment.ListType.WHITE) {
                                SpamFilter.addToWhiteList(getApplicationContext(), Numbers.getJSONObject(i).getString("JSON_CONTACT_NUMBER"));
                                //re-init white list
                                Toolbar_AddNumber.setVisibility(View.GONE);
                                viewPagerTab.setVisibility(View.VISIBLE);
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).init();
                                String number = Numbers.getJSONObject(i).getString("JSON_CONTACT_NUMBER");
                                ContactUtils.refreshContactsIfNeeded(getContentResolver());
                                Contact prop = getPropOfNumber(number);
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).Numbers.add(prop);
                                //re-init black list
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).Numbers.clear();
                                // Despite its name, this list holds the stored black list in this
                                // branch.
                                ArrayList<String> Allowed_Numbers = SpamFilter.getBlackList(getBaseContext());
                                ContactUtils.refreshContactsIfNeeded(getContentResolver());
                                for (String number1 : Allowed_Numbers) {
                                    Contact props = ContactUtils.getContactInfo(null, null, number1);
                                    if (props == null) {
                                        props =   new Contact();
                                        props.number = number1;
                                        props.name = number1;
                                    }
                                    ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).Numbers.add(props);
                                }
                                ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).init();
                                mPager.setPagingEnabled(true);
                            }
                            // The duration literal 1 equals Toast.LENGTH_LONG. A toast is shown
                            // for each processed number, including a number whose listType matched
                            // neither branch.
                            Toast.makeText(getApplicationContext(), R.string.msg_added_to_list, 1).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ((WhiteBlackListFragment) mPagerAdapter.getItemAt(1)).init();
                    ((WhiteBlackListFragment) mPagerAdapter.getItemAt(0)).init();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With the add-number bar open, back only closes it, shows the tabs again and re-enables
        // swiping between pages.
        if (Toolbar_AddNumber.getVisibility() == View.GONE) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        } else {
            Toolbar_AddNumber.setVisibility(View.GONE);
            this.viewPagerTab.setVisibility(View.VISIBLE);
            mPager.setPagingEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the call throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_blocker_numbers_list);
        // Must come before setViewPager below, because initToolbar assigns viewPagerTab.
        initToolbar();
        Rl_Submit = (RelativeLayout) findViewById(R.id.rl_t_add_number_to_list);
        Rl_AddContacts = (RelativeLayout) findViewById(R.id.rl_t_add_number_from_contacts);
        IV_Submit = (ImageView) findViewById(R.id.iv_t_add_number_to_list);
        IV_AddContacts = (ImageView) findViewById(R.id.iv_t_add_number_from_contacts);
        ET_Input = (EditText) findViewById(R.id.et_number);
        // The adapter receives switch_toolbar, which was built during field initialization, so it
        // is already non-null here.
        mPagerAdapter = new BlackWhiteListPagerAdapter(this, getSupportFragmentManager(), switch_toolbar);
        mPager = (CustomViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mPagerAdapter);
        viewPagerTab.setViewPager(mPager);
        Rl_AddContacts.setOnClickListener(v -> {
            // The picked contacts come back with request code 300. A missing focus or any other
            // failure to hide the keyboard is ignored, so the picker still opens.
            startActivityForResult(new Intent(this, ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity.class), 300);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            try {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
        });
        // The editor action on the number field is handled by ActivityEditorActionListener with
        // this activity and 0.
        ET_Input.setOnEditorActionListener(new ActivityEditorActionListener(this, 0));
        setTheme();
    }

    /**
     * Tints the activated text field drawable and the add-bar icons black for d == 2 and white for
     * d == 1. With the hint in grey, it keeps contrast against the bar color. For any other d, the
     * untinted drawable is still set as the field background.
     */
    public void setTheme() {
        setToolbarColor();
        ThemePalette colors = ThemeRegistry.g();
        Drawable drawable = ContextCompat.getDrawable(this,  androidx.appcompat.R.drawable.abc_textfield_activated_mtrl_alpha);
        if (colors.d == 2) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            IV_Submit.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
            IV_AddContacts.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
            ET_Input.setTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_black));
            ET_Input.setHintTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_grey_600));

        } else if (colors.d == 1) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            IV_Submit.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
            IV_AddContacts.setColorFilter(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
            ET_Input.setTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_white));
            ET_Input.setHintTextColor(ContextCompat.getColor(BlackWhiteListActivity.this, R.color.md_grey_300));
        }
        ET_Input.setBackground(drawable);
    }
}
