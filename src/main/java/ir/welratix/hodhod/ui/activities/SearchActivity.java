/*
 * Searches SMS either by contact name in the already loaded conversation list or by message text
 * through the SMS content provider, and shows the hits in a RecyclerView. Name mode filters live
 * on each text change, reading MessageListFragment.messages. Content mode runs SearchTask on a
 * worker thread, started from the keyboard search action or the toolbar search button. That task
 * fills result and then swaps the adapter on the UI thread. isSearching stops a second content
 * search from starting while one runs. onCreate wires the views and listeners before applying
 * swipe-back, the toolbar and the theme, and ThemeToolbar needs initToolbar to have set Toolbar
 * first.
 */
package ir.welratix.hodhod.ui.activities;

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
import android.support.v7.widget.AppCompatEditText;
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.a.d;
import com.d.a.b_2;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.contacts.ContactMatch;
import ir.welratix.hodhod.classes.theme.ThemeManager;
import ir.welratix.hodhod.classes.theme.model.BackgroundConfig;
import ir.welratix.hodhod.classes.theme.model.ThemeConfig;
import ir.welratix.hodhod.data.preferences.AppPreferences;
import ir.welratix.hodhod.ui.adapters.messages.model.MessageItem;
import ir.welratix.hodhod.ui.adapters.search.SearchResultAdapter;
import ir.welratix.hodhod.ui.adapters.search.model.SearchResultItem;
import ir.welratix.hodhod.ui.fragments.MessageListFragment;
import ir.welratix.hodhod.utils.AddressResolver;
import ir.welratix.hodhod.utils.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity
{

	SearchResultAdapter				adapter;
	RecyclerView					RV_SerachResult;
	/**
	 * Trimmed text of the last content search. It is static and public so it outlives the
	 * instance, and it is reset to empty on each onCreate.
	 */
	public static String			searchContent	= "";
	AppCompatEditText				txtSearch;
	AppCompatRadioButton			rdByContent;
	AppCompatRadioButton			rdByName;
	/**
	 * True while the by-name radio button is checked; it gates the live filtering in
	 * afterTextChanged.
	 */
	public boolean					searchByNameActive	= false;
	/**
	 * Prefix matches of the name search. After each filter pass, contain is appended to it, so it
	 * ends up holding the full ordered list shown.
	 */
	public ArrayList<SearchResultItem>	firstMatch	= new ArrayList<SearchResultItem>();
	public ArrayList<SearchResultItem>	contain	= new ArrayList<SearchResultItem>();
	/**
	 * Set before the worker thread starts and cleared on the UI thread after its results are
	 * shown.
	 */
	public boolean					isSearching	= false;
	/**
	 * Content-search hits; replaced with a new list at the start of each non-blank search.
	 */
	ArrayList<SearchResultItem>		result		= new ArrayList<SearchResultItem>();
	Toolbar Toolbar ;
	ProgressBarCircularIndeterminate ringProgressDialog;
	
	/**
	 * ToolBar
	 */
	RelativeLayout RL_T_Search;
	RelativeLayout RL_T_Home;
	ImageView IV_T_Home;
	ImageView IV_T_Search;
	ImageView IV_SearchBCG;
	
	/**
	 * Any exception during setup is caught and logged, which leaves the screen only partly wired.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        try{
		setContentView(R.layout.act_search);
		RV_SerachResult = (RecyclerView) findViewById(R.id.rv_search_Result);
		RV_SerachResult.setHasFixedSize(true);
		
		// use a linear layout manager
		final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
		RV_SerachResult.setLayoutManager(manager);
		IV_SearchBCG = (ImageView) findViewById(R.id.iv_search_bcg);
		rdByName = (AppCompatRadioButton) findViewById(R.id.radioButton_SearchByName);
		rdByContent = (AppCompatRadioButton) findViewById(R.id.radioButton_SearchByContent);
		rdByName.setTypeface(HodHodApp.AppFonts.primary);
		rdByContent.setTypeface(HodHodApp.AppFonts.primary);
		RV_SerachResult.setItemAnimator(new DefaultItemAnimator());
		ringProgressDialog = (ProgressBarCircularIndeterminate) findViewById(R.id.pb_search_loading);
		ringProgressDialog.setVisibility(View.GONE);

		searchContent = "";
		txtSearch = (AppCompatEditText) findViewById(R.id.et_sms_search);
		txtSearch.setTypeface(HodHodApp.AppFonts.secondary);
		// Simulate a tap on the search field so it gets focus
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// The 200 ms delay lets the layout settle before the synthetic down/up pair
				// reaches the field; both events carry the current uptime and the coordinates 0,0.
				txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
				txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
			}
		}, 200);
		txtSearch.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable arg0)
			{
				// Only name mode filters as the user types; content mode waits for an explicit
				// search because it queries the provider.
				if (searchByNameActive)
				{
					OnTextSearchChanged();
				}
			}
		});

		rdByName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					// This setText fires afterTextChanged while searchByNameActive is still false,
					// so clearing the field does not run a filter pass.
					txtSearch.setText("");
					searchByNameActive = true;
					firstMatch = new ArrayList<SearchResultItem>();
					result = new ArrayList<SearchResultItem>();
					contain = new ArrayList<SearchResultItem>();
					adapter = new SearchResultAdapter(getApplicationContext(), result, SearchActivity.this);
					RV_SerachResult.setAdapter(adapter);
				}
				else
				{
					
					// Leaving name mode shows an empty list until a content search is run.
					firstMatch = new ArrayList<SearchResultItem>();
					result = new ArrayList<SearchResultItem>();
					contain = new ArrayList<SearchResultItem>();
					searchByNameActive = false;
					adapter = new SearchResultAdapter(getApplicationContext(), result, SearchActivity.this);
					RV_SerachResult.setAdapter(adapter);
				}
			}
		});

		// Checking the name button here fires the listener above, which enables name mode and
		// installs an empty adapter, so it must run after that listener is attached.
		rdByName.setChecked(true);

		txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				boolean handled = false;
				// Only the keyboard search action is handled; other actions return false so
				// default handling applies. In name mode the spinner is shown and hidden again at
				// once, since those results are already live.
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					if (!isSearching)
					{
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

						inputManager.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
						RadioGroup group = (RadioGroup) findViewById(R.id.radioSearchType);
						ringProgressDialog.setVisibility(View.VISIBLE);
						int id = group.getCheckedRadioButtonId();
						if (id == R.id.radioButton_SearchByContent)
						{
							isSearching = true;
							SearchTask task = new SearchTask();
							new Thread(task).start();

						}
						else
						{
							ringProgressDialog.setVisibility(View.GONE);

						}
						handled = true;

					}
				}
				return handled;
			}
		});

		// With an empty field every display name starts with "", so this first pass lists all
		// loaded conversations as prefix matches.
		OnTextSearchChanged();

		 SetupSwipeBack();
		 initToolbar();
		setTheme();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}

	private void OnTextSearchChanged()
	{
		// When the conversation list has not been loaded, the adapter set earlier stays in place.
		if (MessageListFragment.messages != null)
		{

			firstMatch = new ArrayList<SearchResultItem>();
			contain = new ArrayList<SearchResultItem>();
			for (int i = 0; i < MessageListFragment.messages.size(); i++)
			{
				String num = MessageListFragment.messages.get(i).getDisplayName();
				MessageItem row = MessageListFragment.messages.get(i);
				// The case-insensitive prefix test comes first and other names are tested with
				// contains. For "al", "Alice" lands in firstMatch and "Sal" in contain, so Alice
				// is listed before Sal.
				if (num.toLowerCase(Locale.US).startsWith(txtSearch.getText().toString().toLowerCase(Locale.US)))
				{
					SearchResultItem item = new SearchResultItem();
					item.setBody(row.getBody());
					item.setThreadId(row.getThreadId());
					item.setBody(row.getText());
					item.setDisplayName(row.getDisplayName());
					item.setId(row.getId());
					item.setVisible(true);
					item.setAddress(row.getAddress());
					item.setSelected(false);

					firstMatch.add(item);
				}
				else if (num.contains(txtSearch.getText()))
				{
					SearchResultItem item = new SearchResultItem();
					item.setBody(row.getBody());
					item.setThreadId(row.getThreadId());
					item.setBody(row.getText());
					item.setAddress(row.getAddress());
					item.setDisplayName(row.getDisplayName());
					item.setId(row.getId());
					item.setVisible(true);
					item.setSelected(false);
					contain.add(item);
				}
			}
			// Appending keeps prefix hits ahead of substring hits in the one list handed to the
			// adapter.
			firstMatch.addAll(contain);
			adapter = new SearchResultAdapter(getApplicationContext(), firstMatch, this);
			RV_SerachResult.setAdapter(adapter);
		}

	}


	private void initToolbar()
	{
		Toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(Toolbar);
		RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
		RL_T_Home = (RelativeLayout) findViewById(R.id.rl_t_back);
		IV_T_Home = (ImageView) findViewById(R.id.iv_t_back);
		IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
		RL_T_Home.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Passing 0,0 to overridePendingTransition closes the screen without a transition
				// animation; onBackPressed does the same.
				SearchActivity.this.finish();
				SearchActivity.this.overridePendingTransition(0, 0);
			}
		});
		RL_T_Search.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Same flow as the keyboard search action, and ignored while a content search is
				// running.
				if (isSearching)
					return;
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				inputManager.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
				RadioGroup group = (RadioGroup) findViewById(R.id.radioSearchType);
				ringProgressDialog.setVisibility(View.VISIBLE);
				int id = group.getCheckedRadioButtonId();
				if (id == R.id.radioButton_SearchByContent)
				{
					isSearching = true;
					SearchTask task = new SearchTask();
					new Thread(task).start();

				}
				else
				{
					ringProgressDialog.setVisibility(View.GONE);

				}
			}
		});

	}

	private void ThemeToolbar()
	{
		final ThemeConfig currentThemeConfig = ThemeManager.getCurrentTheme();
		// A primary color of -1 means none is set, so the app's resource color is used instead.
		if (currentThemeConfig.getPrimaryColor() == -1)
			Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
		else
			Toolbar.setBackgroundColor(currentThemeConfig.getPrimaryColor());
		// Mode 2 uses dark foreground colors, mode 1 light ones
		if (currentThemeConfig.getMode() == 2)
		{
			txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_black));
			txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_black_trans));
			IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
			IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

		}
		else if (currentThemeConfig.getMode() == 1)
		{
			txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_white));
			txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_white_trans));
			IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
			IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
			// the translucent status flag cleared.
			final Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			StatusBarHelper.setup(this);
			window.setStatusBarColor(ThemeManager.computeStatusBarColor(currentThemeConfig.getPrimaryColor(), currentThemeConfig.getAccentColor(), this));
		}

		if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))
		{
			View decor = getWindow().getDecorView();
			// On Marshmallow and up, mode 2 requests dark status bar icons; any other mode resets
			// the visibility flags to 0.
			if (ThemeManager.getCurrentTheme().getMode() == 2)
			{
				decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			else
			{
				decor.setSystemUiVisibility(0);
			}
		}
	}
	
	private void setTheme()
	{
		// Tints the spinner background with the theme's primary color, falling back as in
		// ThemeToolbar, then applies the background and the toolbar colors.
		if (ThemeManager.getCurrentTheme().getPrimaryColor() == -1)
			ringProgressDialog.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColor));
		else
			ringProgressDialog.setBackgroundColor(ThemeManager.getCurrentTheme().getPrimaryColor());
		setBackground();
		ThemeToolbar();
	}

	/**
	 * Runs searchSms off the UI thread and then, on the UI thread, binds result to a new adapter,
	 * clears isSearching and hides the spinner. Clearing the flag there means a new search can
	 * start only after the results are shown.
	 */
	public class SearchTask implements Runnable
	{

		public void run()
		{
			searchSms();
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					adapter = new SearchResultAdapter(getApplicationContext(), result, SearchActivity.this);
					RV_SerachResult.setAdapter(adapter);
					isSearching = false;
					ringProgressDialog.setVisibility(View.GONE);

				}
			});

		}

		/**
		 * Queries the SMS provider for bodies containing the trimmed text anywhere, newest first,
		 * and adds one item per occurrence of the text in each body. A blank field leaves result
		 * unchanged. Exceptions are logged, and the cursor is closed in finally.
		 */
		void searchSms()
		{
			Uri messageUri;
			Cursor query = null;
			try
			{
				String content = "";
				if (txtSearch.getText().toString().trim().length() > 0)
				{
					result = new ArrayList<SearchResultItem>();
					searchContent = txtSearch.getText().toString().trim();
					messageUri = Uri.parse("content://sms");
					// The term is bound as a selection argument wrapped in % wildcards for a LIKE
					// match.
					query = getContentResolver().query(messageUri, null, "body Like ? ", new String[] { "%" + searchContent + "%" }, "date desc");
					if (query != null)
					{
						Uri photoURI = null;
						while (query.moveToNext())
						{
							String body = query.getString(query.getColumnIndex("body"));
							String address = query.getString(query.getColumnIndex("address"));

							// The address column may hold several recipients separated by ';'.
							// Each one is resolved, and the names or raw addresses are joined with
							// spaces.
							String[] addresses = address != null ? address.split(";") : new String[0];

							AddressResolver.load(getContentResolver());
							String to = "";
							for (String addr : addresses)
							{
								// photoURI follows the last address: a named contact sets it, an
								// unresolved address clears it, and a contact without a name
								// leaves it as it was.
								ContactMatch contact = AddressResolver.resolve(body, addr);
								if (contact != null)
								{
									if (contact.getName() == null)
										to += addr + " ";
									else
									{
										photoURI = contact.getPhotoUri();
										to += contact.getName() + " ";
									}
								}
								else
								{
									to += addr + " ";
									photoURI = null;
								}
							}
							to = to.trim();
							int threadid = query.getInt(query.getColumnIndex("thread_id"));
							int id = query.getInt(query.getColumnIndex("_id"));
							// One result per occurrence, showing the text from that point with the match in bold
							String strs[] = Pattern.compile(Pattern.quote(searchContent), Pattern.CASE_INSENSITIVE).split(body);
							// Splitting drops trailing empty pieces, so the piece count equals the
							// number of occurrences when the body ends with the term and is one
							// more otherwise, hence the decrement. "abc hello def hello" splits to
							// ["abc ", " def "], which is 2 pieces and 2 hits. "abc hello x"
							// splits to ["abc ", " x"], which is 2 pieces and 1 hit.
							int num = strs.length;
							if (!body.regionMatches(true, body.length() - searchContent.length(), searchContent, 0, searchContent.length()))
							{
								num -= 1;
							}
							content = "";
							for (int i = 0; i < num; i++)
							{
								// content is the part of body up to the end of the previous hit.
								// When the piece plus the term is over 30 chars, the snippet
								// starts 30 chars before the end of this hit; otherwise it starts
								// at the end of the previous hit. For "abc hello def hello", i=0
								// shows the whole body and i=1 starts at index 9, giving " def
								// hello".
								String strs_id = strs[i] + searchContent;
								String body_id = "";
								if (strs_id.length() > 30)
								{
									body_id = body.substring(strs_id.length() - 30 + content.length());
								}
								else
								{
									body_id = body.substring(content.length());
								}
								// Every occurrence in the snippet is wrapped in bold tags, and the
								// replacement text is quoted so a $ or \ in the query stays
								// literal.
								Pattern p = Pattern.compile(Pattern.quote(txtSearch.getText().toString()), Pattern.CASE_INSENSITIVE);
								Matcher m = p.matcher(body_id);
								body_id = m.replaceAll(Matcher.quoteReplacement("<b> " + txtSearch.getText().toString() + "</b>"));
								SearchResultItem item = new SearchResultItem();
								item.setBody(body_id);
								item.setId(id);
								item.setDisplayName(to);
								item.setAddress(address);
								item.setThreadId(threadid);
								item.setVisible(true);
								item.setSelected(false);
								item.setContactUri(photoURI);
								result.add(item);

								// content grows by the searched text rather than the matched text;
								// both have the same length, so the offsets stay aligned.
								content += strs[i] + searchContent;

							}
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (query != null && !query.isClosed())
					query.close();
			}
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	/**
	 * Clears the activity title so only the toolbar's own title view shows the text.
	 */
	private void setToolbarTitle(String title)
	{
		setTitle("");
		
		com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
		tv.setText(title);
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, 0);
	}


	private void SetupSwipeBack()
	{
		// The swipe-back setup runs only on API 14 and up and is given the theme's primary color
		// and the computed status bar color.
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			b_2.a(this, new com.d.a.a.a_2.a_3()
					.a(ThemeManager.getCurrentTheme().getPrimaryColor())
					.b(ThemeManager.computeStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getAccentColor(), this))
					.a(d.RIGHT)
					.a(0.2f)
					.c(Color.BLACK)
					.b(0.8f)
					.c(0.0f)
					.d(2400f)
					.e(0.25f)
					.a());
		}
	}

	private void setBackground()
	{
		// A plain background uses a fixed dark color; otherwise the stored background setting is
		// applied.
		if (ThemeManager.isPlainBackground())
			IV_SearchBCG.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.md_blue_grey_900)));
		else
			setThreadBackground();
	}
	
	private void setThreadBackground()
	{
		try
		{
			// The stored setting is a JSON object holding a path and a type; the value from
			// ThemeManager.getDefaultBackground(2) is used when none is saved.
			JSONObject json = new JSONObject(AppPreferences.getString("addr_thread_background", ThemeManager.getDefaultBackground(2)));
			BackgroundConfig bg = new BackgroundConfig(json.getString(BackgroundConfig.KEY_PATH), json.getInt(BackgroundConfig.KEY_TYPE));
			File path = new File(bg.getPath());
			if (path.exists())
			{
				IV_SearchBCG.setImageURI(Uri.parse(bg.getPath()));
				// Existing image files whose names start with "r-" are stretched to the view and
				// passed to fitBackground.
				if (path.getName().startsWith("r-"))
				{
					IV_SearchBCG.setScaleType(ImageView.ScaleType.FIT_XY);
					ThemeManager.fitBackground(IV_SearchBCG);
				}
			}
			else
			{
				// When no file exists at the path, a path containing '#' is parsed as a color and
				// anything else gets a fixed fallback color. A malformed setting only logs the
				// JSONException.
				if (bg.getPath().contains("#"))
					IV_SearchBCG.setImageDrawable(new ColorDrawable(Color.parseColor(bg.getPath())));
				else
					IV_SearchBCG.setImageDrawable(new ColorDrawable(Color.parseColor("#fffafafa")));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
