/*
 * Shows a four-digit PIN pad that either unlocks the app or walks through changing the lock
 * password, depending on the integer "lockmode" extra read in onCreate. Mode 0 checks input
 * against the stored password and closes on a match. Mode 1 checks the old password and then
 * starts a new instance in mode 2. Mode 2 takes a new code and hands it to a mode 3 instance
 * through the "pass_value" extra. Mode 3 saves it and turns the lock on only if the repeat
 * matches, and each digit-listener method replaces the keypad handlers for its mode.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.prefs.Preferences;
import ir.welratix.hodhod.security.ForegroundTracker;

import java.io.File;
import java.util.ArrayList;

/**
 * Lock Activity class.
 */
public class Act_lock extends AppCompatActivity {

    /**
     * Static handle to the running lock screen, assigned in onResume and reset to null in
     * onDestroy, so it is non-null only between those two callbacks.
     */
    public static Act_lock mThis = null;

    //app information
    public static boolean closeApp = false;

    //views
    TextView tv_InputPass;
    /**
     * Heading above the typed digits; modes 2 and 3 overwrite its text, while modes 0 and 1 keep
     * the layout's text.
     */
    TextView tv_InputPassTitle;
    /**
     * Digit keys indexed by the digit they type, so index i appends the character i to the input
     * in every mode's listener.
     */
    Button[] tv_Numbers;
    ImageView iv_BackSpace;
    ImageView IV_Share;
    LinearLayout rl_Background;

    //attributes
    private String pass = "1234";
    /**
     * Set only when mode 0 accepts the password; onDestroy uses it to choose which visit time to
     * store.
     */
    boolean isPassEntered = false;
    /**
     * Value of the "lockmode" extra, 0 to 3, which picks the listener set in onCreate and decides
     * in onBackPressed whether the lock is switched off.
     */
    int currentLockMode = 0;
    /**
     * New code typed in mode 2, carried into the mode 3 instance as "pass_value" and compared
     * there with the repeated entry.
     */
    private String passBetweenActs = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout is inflated before init so that every findViewById lookup finds its view.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_lock);

        // Records in preferences that the lock screen has been opened.
        Preferences.putBoolean("security_activity_lock", true);

        init();
        // The mode must be read before the branches below, because currentLockMode is still 0
        // until this call runs.
        getModeFromIntent();

        // Exactly one listener set is installed; a value outside 0 to 3 leaves the keypad without
        // handlers.
        if (currentLockMode == 0) onListeners();
        if (currentLockMode == 1) onListenersOldPassMode();
        if (currentLockMode == 2) onListenersNewPassMode();
        if (currentLockMode == 3) onListenersReNewPassMode();

        setTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Republished on every resume, so the static handle points at the instance most recently
        // brought to the front.
        mThis = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {

        // Stores the moment the screen stopped being visible under the "blocktime" key.
        Preferences.putLong("blocktime", System.currentTimeMillis());

        super.onStop();
    }

    /**
     * Destroy Activity
     */
    @Override
    protected void onDestroy() {
        mThis = null;

        if (!isPassEntered) {
            // Without a correct entry, the last visit is stored as five hours before now (5 × 60 ×
            // 60 × 1000 = 18,000,000 ms). With a correct entry it is the current time.
            Preferences.putLong("security_last_app_visit_millies", System.currentTimeMillis() - (5 * 60 * 60 * 1000));
        } else Preferences.putLong("security_last_app_visit_millies", System.currentTimeMillis());

        Log.d("Lock", "Act_Lock OnDestroy called!");
        super.onDestroy();
    }

    /**
     * Init variables Method
     */
    private void init() {

        // Ten slots for the digit buttons 0 to 9, filled in index order so the position matches
        // the digit.
        tv_Numbers = new Button[10];
        tv_Numbers[0] = (Button) findViewById(R.id.tv_zero);
        tv_Numbers[1] = (Button) findViewById(R.id.tv_one);
        tv_Numbers[2] = (Button) findViewById(R.id.tv_two);
        tv_Numbers[3] = (Button) findViewById(R.id.tv_three);
        tv_Numbers[4] = (Button) findViewById(R.id.tv_four);
        tv_Numbers[5] = (Button) findViewById(R.id.tv_five);
        tv_Numbers[6] = (Button) findViewById(R.id.tv_six);
        tv_Numbers[7] = (Button) findViewById(R.id.tv_seven);
        tv_Numbers[8] = (Button) findViewById(R.id.tv_eight);
        tv_Numbers[9] = (Button) findViewById(R.id.tv_nine);
        IV_Share = (ImageView) findViewById(R.id.iv_share);
        for (int i = 0; i < tv_Numbers.length; i++) {
            // Gives all ten digit keys the same 32sp text size, whatever the layout sets.
            tv_Numbers[i].setTextSize(32);

        }
        tv_InputPass = (TextView) findViewById(R.id.tv_input);
        tv_InputPassTitle = (TextView) findViewById(R.id.tv_input_pass);
        iv_BackSpace = (ImageView) findViewById(R.id.iv_backspace);
        rl_Background = (LinearLayout) findViewById(R.id.rl_backgound);

    }

    /**
     * Number listeners Method
     */
    private void onListeners() {

        //get pass
        pass = ForegroundTracker.getPassword(getApplicationContext());

        // Each listener keeps its own copy of i in index; the anonymous class cannot read the
        // changing loop variable.
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;

            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Fewer than three digits shown just appends. At exactly three the fourth
                    // digit is appended and the code is checked at once. At four or more, taps do
                    // nothing until the field is cleared, for example "123" plus 4 gives "1234",
                    // which is compared.
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        // unlock
                        if (tv_InputPass.getText().toString().equals(pass)) {
                            // The flag is marked before Finish so that onDestroy stores the real
                            // visit time.
                            isPassEntered = true;
                            closeApp = false;
                            Finish();
                        }

                        // error
                        else {
                            // error shake animation
                            Animation animation = AnimationUtils.loadAnimation(Act_lock.this, R.anim.shake_error);
                            // After a wrong code, the four digits stay visible while the shake
                            // plays and are cleared only in onAnimationEnd, so digit taps are
                            // ignored until then.
                            tv_InputPass.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    //vibrate
                                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                    // The vibration lasts 500 ms and starts with the shake
                                    // animation.
                                    vibrator.vibrate(500);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    //clear pass
                                    tv_InputPass.setText("");
                                }
                            });
                        }
                    }
                }
            });
        }

        //remove last number
        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!tv_InputPass.getText().toString().equals("")) {
                    // Drops the final character, for example "123" becomes "12"; the empty check
                    // stops substring from getting an end index of -1.
                    tv_InputPass.setText(tv_InputPass.getText().toString().substring(0, tv_InputPass.length() - 1));
                }
            }
        });

        //Share application to your friends!
        IV_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Track Share app use
                App_HodHod.getInstance().trackEvent(AnalyticsConstants.SHARE_APP_CATEGORY, AnalyticsConstants.SHARE_APP_ACTION, "via lock");

                // The toast is shown before the chooser opens, so the user sees it whether or not
                // a share target is picked.
                Toast.makeText(getApplicationContext(), "می تونین با تلگرام یا زاپیا، برنامه رو برای بقیه بفرستین.", Toast.LENGTH_LONG).show();

                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // Sends the installed app's own package file, found at publicSourceDir, as a
                    // single stream in a multi-send intent.
                    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/zip");
                    uris.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(share, null));
                } catch (Exception e) {
                    // Runs only if the first attempt threw. It rebuilds the same intent with the
                    // Android package MIME type in place of zip.
                    ArrayList<Uri> uris = new ArrayList<>();
                    Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/vnd.android.package-archive");
                    uris.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(share, null));
                }
            }
        });
    }

    /**
     * Listeners Old Pass Mode Method
     */
    private void onListenersOldPassMode() {

        //set numbers onClick listener
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same four-digit entry rule as mode 0, but a match moves on to
                    // choosing a new password instead of unlocking.
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        //get new pass again
                        pass = ForegroundTracker.getPassword(getApplicationContext());
                        // With no stored password the method returns and leaves the four digits on
                        // screen. Only backspace can then reopen input.
                        if (pass.equals("")) return;
                        //unlock
                        if (tv_InputPass.getText().toString().equals(pass)) {
                            // This instance is closed first. A new lock screen in mode 2 is then
                            // started to take the new code.
                            Finish();

                            Intent intent = new Intent(getApplicationContext(), Act_lock.class);
                            intent.putExtra("lockmode", 2);
                            startActivity(intent);

                        }
                        //error
                        else {
                            //errorShakeAnimation
                            Animation animation = AnimationUtils.loadAnimation(Act_lock.this, R.anim.shake_error);
                            tv_InputPass.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    //vibrate
                                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                    vibrator.vibrate(500);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    //clear pass
                                    tv_InputPass.setText("");
                                }
                            });
                        }

                    }
                }
            });
        }

        //remove last number from currently input pass
        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString().substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    /**
     * Listeners New Pass Mode Method
     */
    private void onListenersNewPassMode() {

        // Sets the heading prompt for typing the new code.
        tv_InputPassTitle.setText("رمز عبور مورد نظر را وارد کنید:");
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        // The fourth digit is accepted without any check. The four-digit code is
                        // read from the field after Finish and passed to a mode 3 instance as
                        // "pass_value".
                        Finish();

                        Intent intent = new Intent(getApplicationContext(), Act_lock.class);
                        intent.putExtra("lockmode", 3);
                        intent.putExtra("pass_value", tv_InputPass.getText().toString());
                        startActivity(intent);

                    }
                }
            });
        }

        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString().substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    /**
     * Listeners Again New Pass Mode Method
     */
    private void onListenersReNewPassMode() {

        // Sets the heading prompt for typing the new code a second time.
        tv_InputPassTitle.setText("رمز عبور مورد نظر را دوباره وارد کنید:");
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        // The comparison runs on the fourth digit against the code carried over
                        // from mode 2, for example "5678" then "5678" matches.
                        if (passBetweenActs.equals(tv_InputPass.getText().toString())) {

                            //save the new pass
                            ForegroundTracker.setLockEnabled(true, getApplicationContext());
                            // The lock is switched on first, and the code is then stored as the
                            // password, before the confirmation toast and closing.
                            ForegroundTracker.setPassword(tv_InputPass.getText().toString(), getApplicationContext());
                            Toast.makeText(getApplicationContext(), "رمز عبور ذخیره شد", Toast.LENGTH_LONG).show();
                            Finish();
                        } else {
                            // On a mismatch this instance stays open. The field clears at once,
                            // with no shake, so the user can type the confirmation again.
                            Toast.makeText(getApplicationContext(), "رمز عبور اشتباه است", Toast.LENGTH_LONG).show();
                            tv_InputPass.setText("");
                        }

                    }
                }
            });
        }

        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString().substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    /**
     * Set theme for views Method
     */
    public void setTheme() {
        // Public entry point for applying the theme. onCreate calls it after the listeners are
        // set.
        setThemeColor();
    }

    /**
     * Set Theme Color for views
     */
    private void setThemeColor() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();

        // A background of -1 means the theme has no color of its own, so the app's primary color
        // is used.
        if (themeConfig.getBackgroundColor() == -1) {
            rl_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            rl_Background.setBackgroundColor(themeConfig.getBackgroundColor());
        }

        // Text mode 2 tints all keys, texts and icons black and mode 1 tints them white. Any other
        // mode keeps the layout's colors.
        if (themeConfig.getTextMode() == 2) {
            for (int i = 0; i < tv_Numbers.length; i++) {
                tv_Numbers[i].setTextColor(ContextCompat.getColor(this, R.color.md_black));
            }
            tv_InputPass.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            tv_InputPassTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            // SRC_IN recolors the share icon's shape completely; the backspace icon uses the
            // default filter mode of the two-argument overload.
            IV_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            iv_BackSpace.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getTextMode() == 1) {
            for (int i = 0; i < tv_Numbers.length; i++) {
                tv_Numbers[i].setTextColor(ContextCompat.getColor(this, R.color.md_white));
            }
            tv_InputPass.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            tv_InputPassTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            iv_BackSpace.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        //StatusBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window flag and status bar color calls need API 21; older devices keep the default
            // status bar.
            Window window = getWindow();
            // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarHelper.setTranslucentNavigation(this);

            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getBackgroundColor(), themeConfig.getStatusBarTone(), this));
        }

        //system ui visibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag needs API 23. It gives dark status bar icons to go with
            // the dark text of mode 2.
            View decorView = getWindow().getDecorView();

            if (ThemeManager.getCurrentTheme().getTextMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Setting 0 clears every system UI visibility flag, including a light status bar
                // flag left by an earlier theme.
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * onBackPressed Method
     */
    @Override
    public void onBackPressed() {
        // Result code 10 is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(10);

        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        super.onBackPressed();

        //clear the lock flag
        if (currentLockMode > 1) {
            ForegroundTracker.setLockEnabled(false, getApplicationContext());
        }
    }

    /**
     * Get Mode From Intent Method
     */
    private void getModeFromIntent() {

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when "lockmode" is absent, so an intent with extras but no mode opens
        // the plain unlock screen.
        currentLockMode = bundle.getInt("lockmode");

        // Only mode 3 intents carry "pass_value". In the other modes this field is null.
        passBetweenActs = bundle.getString("pass_value");

    }

    /**
     * custom animation Finish Method
     */
    public void Finish() {
        finish();
        // The override is called right after finish() so that the slide animation replaces the
        // default exit transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
