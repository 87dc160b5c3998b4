/*
 * Shows a search screen that finds conversations by contact name or single SMS messages by body
 * text, and lists the hits in a RecyclerView through BankListAdapter. Name search runs on the UI
 * thread on each text edit and filters the shared ContactCache.contacts list. Content search runs
 * only on the keyboard search action or the toolbar search button: it queries the SMS content
 * provider on a worker thread, then hands the list back through runOnUiThread. Each search builds
 * new result lists and a new adapter rather than notifying the old one, and isSearching stops a
 * second content search from starting while one runs. Theme colours and the background are applied
 * after the views are found, in the order onCreate calls them.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.BankListAdapter;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.BackgroundConfig;
import ir.welratix.hodhod.classes.ContactEntry;
import ir.welratix.hodhod.classes.ContactInfo;
import ir.welratix.hodhod.classes.SearchResult;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.fragments.ContactCache;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.prefs.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Search extends AppCompatActivity {

    RecyclerView RV_SerachResult;

    EditText txtSearch;

    AppCompatRadioButton rdByName, rdByContent;

    /**
     * Gates the live filter in afterTextChanged. It is true only while the by-name button is
     * checked, and it starts false.
     */
    public boolean searchByNameActive = false;

    BankListAdapter adapter;
    /**
     * Holds the trimmed query of the last content search and is written by the worker thread.
     * Being static, it outlives this instance, so each onCreate clears it.
     */
    public static String searchContent = "";

    RelativeLayout RL_T_Home, RL_T_Search;
    ImageView IV_T_Search, IV_T_Home, IV_SearchBCG;


    /**
     * Name search buckets: prefix hits and contains-only hits. contain is appended to firstMatch,
     * which then backs the adapter.
     */
    public ArrayList<SearchResult> firstMatch = new ArrayList<>();
    public ArrayList<SearchResult> contain = new ArrayList<>();

    ProgressBarCircularIndeterminate ringProgressDialog;
    /**
     * Set true on the UI thread just before the worker starts, and set false in the block
     * SearchTask posts back. Both search triggers do nothing while it is true.
     */
    public boolean isSearching = false;
    /**
     * Content search output. The worker replaces it only for a non-blank query, and radio toggles
     * reset it to an empty list.
     */
    ArrayList<SearchResult> result = new ArrayList<>();

    Toolbar Toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception here is printed and the remaining setup steps are skipped, which leaves
        // the screen partly set up.
        try {
            setContentView(R.layout.act_search);

            RV_SerachResult = (RecyclerView) findViewById(R.id.rv_search_Result);
            // The RecyclerView's own size does not depend on how many results the adapter holds.
            RV_SerachResult.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            RV_SerachResult.setLayoutManager(layoutManager);

            IV_SearchBCG = (ImageView) findViewById(R.id.iv_search_bcg);
            rdByName = (AppCompatRadioButton) findViewById(R.id.radioButton_SearchByName);
            rdByContent = (AppCompatRadioButton) findViewById(R.id.radioButton_SearchByContent);
            rdByName.setTypeface(App_HodHod.Fonts.typeface);
            rdByContent.setTypeface(App_HodHod.Fonts.typeface);


            RV_SerachResult.setItemAnimator(new DefaultItemAnimator());

            ringProgressDialog = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_search_loading);
            ringProgressDialog.setVisibility(View.GONE);

            // Clears the static query left behind by an earlier instance.
            searchContent = "";

            txtSearch = (EditText) findViewById(R.id.et_sms_search);

            // simulate a tap so the search field gets focus and the keyboard opens
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                    txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                }
            }, 200);


            txtSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {


                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Only name mode filters while typing. In content mode, edits do nothing until
                    // a search action.
                    if (searchByNameActive) {
                        OnTextSearchChanged();
                    }
                }
            });
            rdByName.setOnCheckedChangeListener(new AppCompatRadioButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both branches replace the three lists and the adapter with empty ones, so
                    // results from the other mode do not stay on screen. In the checked branch,
                    // the text is cleared while searchByNameActive is still false, so
                    // afterTextChanged does not filter.
                    if (isChecked) {
                        txtSearch.setText("");
                        searchByNameActive = true;
                        firstMatch = new ArrayList<>();
                        result = new ArrayList<>();
                        contain = new ArrayList<>();
                        adapter = new BankListAdapter(getApplicationContext(), result, Act_Search.this);
                        RV_SerachResult.setAdapter(adapter);

                    } else {
                        firstMatch = new ArrayList<>();
                        result = new ArrayList<>();
                        contain = new ArrayList<>();
                        searchByNameActive = false;
                        adapter = new BankListAdapter(getApplicationContext(), result, Act_Search.this);
                        RV_SerachResult.setAdapter(adapter);
                    }

                }

            });
            // If this changes the checked state, the listener above runs and sets name mode.
            rdByName.setChecked(true);


            txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    boolean handled = false;
                    // Only IME_ACTION_SEARCH is handled. Returning false for other actions, or
                    // while a search runs, leaves them to the default editor handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!isSearching) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                            RadioGroup Rdg = (RadioGroup) findViewById(R.id.radioSearchType);

                            ringProgressDialog.setVisibility(View.VISIBLE);

                            // The mode is read from the RadioGroup's checked id, not from
                            // searchByNameActive. In name mode the spinner is shown and hidden at
                            // once, because the list already updates while typing.
                            if (Rdg.getCheckedRadioButtonId() == R.id.radioButton_SearchByContent) {
                                isSearching = true;
                                SearchTask task = new SearchTask();
                                Thread Sd = new Thread(task);
                                Sd.start();

                            } else {
                                ringProgressDialog.setVisibility(View.GONE);


                            }

                            handled = true;
                        }
                    }
                    return handled;
                }
            });

            // Fills the list with every cached contact, because the query is empty and every name
            // starts with "". This call is needed because the filter was skipped during the
            // setText("") that setChecked(true) triggered.
            OnTextSearchChanged();
            SetupSwipeBack();
            // setTheme must follow initToolbar, because ThemeToolbar uses Toolbar, IV_T_Home and
            // IV_T_Search, and initToolbar assigns them.
            initToolbar();
            setTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the name list from ContactCache.contacts, each group in cache order. Names that
     * start with the query, compared in lowercase, come first; names that only contain it,
     * compared case-sensitively, follow. For the query "al", "Alice" is a prefix hit, "Sal" is a
     * contains hit, and "SAL" matches neither. Nothing changes while the cache is null.
     */
    private void OnTextSearchChanged() {
        if (ContactCache.contacts != null) {
            firstMatch = new ArrayList<SearchResult>();
            contain = new ArrayList<>();
            for (int i = 0; i < ContactCache.contacts.size(); i++) {
                String tmpMatchTo = ContactCache.contacts.get(i).getName();
                ContactEntry entry = ContactCache.contacts.get(i);

                // Lowercasing under Locale.US keeps the comparison independent of the device
                // locale, such as Turkish dotted and dotless i.
                if (tmpMatchTo.toLowerCase(Locale.US).startsWith(txtSearch.getText().toString().toLowerCase(Locale.US))) {

                    SearchResult tmpResult = new SearchResult();
                    tmpResult.setContent(entry.getSnippet());
                    tmpResult.setAddress(entry.getAddress());
                    tmpResult.setName(entry.getName());
                    tmpResult.setPhotoUri(entry.getPhotoUri());
                    tmpResult.setActive(true);
                    tmpResult.setThreadId(entry.getThreadId());
                    tmpResult.setSelected(false);
                    firstMatch.add(tmpResult);
                } else if (tmpMatchTo.contains(txtSearch.getText())) {
                    SearchResult tmpResult = new SearchResult();
                    tmpResult.setContent(entry.getSnippet());
                    tmpResult.setAddress(entry.getAddress());
                    tmpResult.setName(entry.getName());
                    tmpResult.setThreadId(entry.getThreadId());
                    tmpResult.setPhotoUri(entry.getPhotoUri());
                    tmpResult.setActive(true);
                    tmpResult.setSelected(false);

                    contain.add(tmpResult);
                }
            }
            // firstMatch now holds both buckets, prefix hits first, and is handed to a fresh
            // adapter.
            firstMatch.addAll(contain);
            adapter = new BankListAdapter(getApplicationContext(), firstMatch, Act_Search.this);
            RV_SerachResult.setAdapter(adapter);
        }
    }

    /**
     * Finds the toolbar views that ThemeToolbar tints later, and wires the back and search
     * buttons.
     */
    private void initToolbar() {
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);

        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        RL_T_Home = (RelativeLayout) findViewById(R.id.rl_t_back);

        IV_T_Home = (ImageView) findViewById(R.id.iv_t_back);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);

        RL_T_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 0, 0 closes the screen with no exit animation. onBackPressed does the
                // same.
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // Same steps as the keyboard search action, including the isSearching check. Each tap
        // starts a new thread.
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearching) return;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                RadioGroup Rdg = (RadioGroup) findViewById(R.id.radioSearchType);

                ringProgressDialog.setVisibility(View.VISIBLE);

                if (Rdg.getCheckedRadioButtonId() == R.id.radioButton_SearchByContent) {
                    isSearching = true;
                    SearchTask task = new SearchTask();
                    Thread Sd = new Thread(task);
                    Sd.start();

                } else {
                    ringProgressDialog.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * A primary colour of -1 selects the resource colour R.color.primaryColor instead. Text colour
     * mode 2 gives black text and icons and mode 1 gives white; any other value keeps the colours
     * from the layout.
     */
    private void ThemeToolbar() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
        if (themeConfig.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());

        }

        if (themeConfig.getTextColorMode() == 2) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_black_trans));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getTextColorMode() == 1) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_white_trans));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // On API 21 and up, adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing
        // FLAG_TRANSLUCENT_STATUS is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();


            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepareStatusBar(this);

            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getStatusBarShade(), this));
        }
        // light status bar icons for themes with dark text

        if (Build.VERSION.SDK_INT >= 23) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons.
            // setSystemUiVisibility replaces every flag, so passing 0 also clears any other flag
            // set on the decor view.
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * The spinner gets the same -1 fallback as the toolbar. The background is set next, then the
     * toolbar and status bar colours.
     */
    private void setTheme() {

        if (ThemeManager.getCurrentTheme().getPrimaryColor() == -1) {
            ringProgressDialog.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
        } else {
            ringProgressDialog.setBackgroundColor(ThemeManager.getCurrentTheme().getPrimaryColor());
        }
        setBackground();
        ThemeToolbar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setToolbarTitle(String title) {
        setTitle("");

        com.danh32.fontify.TextView tv_toolbar_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs only on API 14 and up. The builder chain receives the current primary colour and the
     * status bar colour from the same ThemeManager call that ThemeToolbar uses; the other
     * arguments are fixed values.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getStatusBarShade(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f).d(2400)
                    .e(0.25f).a());
        }
    }

    /**
     * Dark themes get a fixed blue-grey fill; other themes use the saved thread background.
     */
    private void setBackground() {
        if (ThemeManager.isDarkTheme()) {
            IV_SearchBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
        } else {

            setThreadBackground();
        }

    }

    private void setThreadBackground() {


        try {

            JSONObject jsonObject = null;
            // The preference holds a JSON object with a path and a type. When it is absent,
            // ThemeManager.getDefaultBackground(2) supplies the JSON. Only the path is used below.
            jsonObject = new JSONObject(Preferences.getString("addr_thread_background", ThemeManager.getDefaultBackground(2)));
            BackgroundConfig backgroundConfig = new BackgroundConfig(jsonObject.getString(BackgroundConfig.KEY_PATH), jsonObject.getInt(BackgroundConfig.KEY_TYPE));
            File file = new File(backgroundConfig.getPath());
            // An existing file is shown as an image. A file whose name starts with "r-" is
            // stretched with FIT_XY and then passed to ThemeManager.applyBackgroundScale.
            if (file.exists()) {
                IV_SearchBCG.setImageURI(Uri.parse(backgroundConfig.getPath()));
                if (file.getName().startsWith("r-")) {
                    IV_SearchBCG.setScaleType(ImageView.ScaleType.FIT_XY);
                    ThemeManager.applyBackgroundScale(IV_SearchBCG);
                }
            } else {
                // A path that is not an existing file but contains '#' is treated as a colour
                // string. Color.parseColor throws on a malformed one, which the
                // IllegalArgumentException catch below covers.
                if (backgroundConfig.getPath().contains("#")) {
                    IV_SearchBCG.setImageDrawable(new ColorDrawable(Color.parseColor(backgroundConfig.getPath())));
                } else {
                    // Any other path that is not a file falls back to a fixed light colour.
                    IV_SearchBCG.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));

                }

            }

        } catch (JSONException e) {
            // A JSON error skips setting the background altogether.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs the content search off the UI thread, then posts one block back that shows result,
     * clears isSearching and hides the spinner. searchMessages catches its own exceptions, so this
     * block still runs after a failed query and the guard is released.
     */
    public class SearchTask implements Runnable {

        @Override
        public void run() {
            searchMessages();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a blank query, result was not replaced, so this shows whatever result
                    // held before.
                    adapter = new BankListAdapter(getApplicationContext(), result, Act_Search.this);
                    RV_SerachResult.setAdapter(adapter);
                    isSearching = false;
                    ringProgressDialog.setVisibility(View.GONE);
                }
            });

        }

        void searchMessages() {
            Cursor c = null;
            try {
                // A blank or whitespace-only query runs no query at all.
                if (txtSearch.getText().toString().trim().length() > 0) {
                    ArrayList<SearchResult> found = new ArrayList<>();
                    searchContent = txtSearch.getText().toString().trim();

                    Uri uriSMSURI = Uri.parse("content://sms");
                    // The query goes in as a bound argument inside a LIKE pattern. All columns are
                    // returned, newest first.
                    c = getContentResolver().query(uriSMSURI, null, "body Like ?", new String[]{"%" + searchContent + "%"}, "date desc");


                    if (c != null) {
                        // Reset for every row, so a row shows no photo unless one of its
                        // recipients supplies one. The last recipient that changes it wins.
                        Uri photoUri = null;
                        while (c.moveToNext()) {
                            photoUri = null;


                            String message = c.getString(c.getColumnIndex("body"));
                            String from = c.getString(c.getColumnIndex("address"));
                            // Multiple recipients are separated by ';'. A null address gives no
                            // recipients and an empty name.
                            String split[] = from == null ? new String[0] : from.split(";");
                            String address = "";
                            StatusBarHelper.setContentResolver(getContentResolver());

                            for (String addr : split) {
                                ContactInfo contactInfo = StatusBarHelper.findContact(message, addr);
                                if (contactInfo != null) {
                                    if (contactInfo.getName() == null) {
                                        address += addr + " ";
                                    } else {
                                        photoUri = contactInfo.getPhotoUri();
                                        address += contactInfo.getName() + " ";
                                    }
                                } else {
                                    address += addr + " ";
                                    // A recipient with no contact clears any photo set by an
                                    // earlier recipient in the same row.
                                    photoUri = null;
                                }

                            }
                            // Drops the trailing space each recipient adds, so "Ann Bob " becomes
                            // "Ann Bob".
                            address = address.trim();
                            int thread_id = c.getInt(c.getColumnIndex("thread_id"));
                            int msg_id = c.getInt(c.getColumnIndex("_id"));
                            // Split on the query ignoring ASCII case, like SQL LIKE. An occurrence
                            // count comes from the pieces: "abXcdXef" split on "X" gives 3 pieces
                            // and 2 matches, so length - 1. The -1 limit keeps trailing empty
                            // pieces, so "abXcdX" gives 3 pieces for 2 matches as well.
                            String[] array = Pattern.compile(Pattern.quote(searchContent), Pattern.CASE_INSENSITIVE).split(message, -1);
                            // When split finds no occurrence, this is 0 and the row adds no
                            // results.
                            int arraysize = array.length - 1;

                            // one result per occurrence, showing the text up to about 30 chars before the match
                            String tmpContent = "";
                            for (int i = 0; i < arraysize; i++) {
                                String tmpData;

                                // tmpContent holds the message text up to the end of the previous
                                // match, so its length is that match's end offset, and tmpCon
                                // spans from there to the end of this match. Appending
                                // searchContent instead of the matched text still gives the right
                                // length, because ASCII case folding does not change length.
                                String tmpCon = array[i] + searchContent;
                                // For a long gap, the start is prevEnd + tmpCon.length() - 30,
                                // which is 30 chars before this match ends. With prevEnd 0, a
                                // 40-char piece and the query "ab", tmpCon is 42 and the snippet
                                // starts at 12: 28 chars of context, then "ab", then the rest of
                                // the message.
                                if (tmpCon.length() > 30) {
                                    int conLength = tmpContent.length();
                                    tmpData = message.substring(tmpCon.length() - 30 + conLength);
                                } else {
                                    // For a short gap, the snippet starts right after the previous
                                    // match. For "hello world, hello" and the query "hello", the
                                    // first result is the whole message and the second starts at
                                    // 5, giving " world, hello".
                                    tmpData = message.substring(tmpContent.length());
                                }

                                // Highlights every case-insensitive hit in the snippet, not just
                                // this occurrence. It uses the trimmed query and keeps each
                                // hit's own casing from the message.
                                Pattern replace = Pattern.compile(Pattern.quote(searchContent), Pattern.CASE_INSENSITIVE);
                                String highlitedString = replace.matcher(tmpData).replaceAll("<b>$0</b>");
                                SearchResult searchResult = new SearchResult();
                                searchResult.setContent(highlitedString);
                                searchResult.setMessageId(msg_id);
                                searchResult.setName(address);
                                // The name holds the resolved contact names, while the address
                                // keeps the raw, unsplit address column.
                                searchResult.setAddress(from);
                                searchResult.setThreadId(thread_id);
                                searchResult.setActive(true);
                                searchResult.setSelected(false);
                                searchResult.setPhotoUri(photoUri);
                                found.add(searchResult);
                                tmpContent += array[i] + searchContent;
                            }
                        }
                    }
                    // found is swapped in only after every row is read, so the UI never shows a
                    // half-filled list. An exception before this point leaves result as it was.
                    result = found;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor whether the loop finished or threw.
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }

        }
    }
}
