/*
 * Shows a four-digit PIN pad that either unlocks the app or walks through changing its password,
 * chosen by the integer extra "lockmode". Mode 0 compares the entry with the password from
 * ForegroundTracker. Mode 1 checks the old password and relaunches this activity in mode 2, which
 * takes a new password and relaunches in mode 3 with it as "pass_value"; mode 3 asks again and
 * saves on a match. onCreate looks up the views in init, wires the digit and backspace listeners
 * for the mode, then applies theme colors, while lifecycle callbacks write timestamps to
 * AppPreferences.
 */
package ir.welratix.hodhod.ui.activities;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.analytics.AnalyticsEvents;
import ir.welratix.hodhod.application.HodHodApp;
import ir.welratix.hodhod.classes.theme.ThemeManager;
import ir.welratix.hodhod.classes.theme.model.ThemeConfig;
import ir.welratix.hodhod.data.prefs.AppPreferences;
import ir.welratix.hodhod.utils.ForegroundTracker;
import ir.welratix.hodhod.utils.StatusBarHelper;

import java.io.File;
import java.util.ArrayList;

public class LockActivity extends AppCompatActivity {
    /**
     * Static flag cleared on a successful mode 0 unlock; nothing in this class sets it to true.
     */
    public static boolean closeApp = false;
    /**
     * Static reference to the resumed instance, set in onResume and cleared to null in onDestroy.
     */
    public static LockActivity mThis;
    ImageView IV_Share;
    ImageView iv_BackSpace;
    RelativeLayout rl_Background;
    TextView tv_InputPass;
    TextView tv_InputPassTitle;
    /**
     * Digit buttons indexed by the digit they type, so each listener appends its own array index.
     */
    Button[] tv_Numbers;
    /**
     * Replaced with the stored password before any comparison in modes 0 and 1; modes 2 and 3
     * never read it.
     */
    private String pass = "1234";
    /**
     * Set only by a correct mode 0 entry; onDestroy uses it to choose which visit time to store.
     */
    boolean isPassEntered = false;
    /**
     * 0 unlock, 1 verify old password, 2 enter new password, 3 confirm new password.
     */
    int currentLockMode = 0;
    /**
     * The password typed in mode 2, delivered in the "pass_value" extra and compared in mode 3.
     */
    private String passBetweenActs = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lock);

        // Marks in preferences that the lock screen is showing; nothing in this class clears it.
        AppPreferences.putBoolean("security_activity_lock", true);
        init();

        // The mode must be read before listeners are chosen; a mode other than 0 to 3 matches no
        // branch and leaves the keys without listeners.
        getModeFromIntent();

        if (currentLockMode == 0)
            onListeners();
        if (currentLockMode == 1)
            onListenersOldPassMode();
        if (currentLockMode == 2)
            onListenersNewPassMode();
        if (currentLockMode == 3)
            onListenersReNewPassMode();

        // Runs after init because it recolors the views looked up there.
        setTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mThis = this;
        HodHodApp.setEasterEggSettingForActivty(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Records the moment this screen stopped being visible, on every stop, whether or not it
        // was unlocked.
        AppPreferences.putLong("blocktime", System.currentTimeMillis());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mThis = null;
        // Without a correct unlock the visit time is backdated by 5 * 60 * 60 * 1000 = 18,000,000
        // ms, five hours; since only mode 0 sets isPassEntered, modes 1 to 3 always store the
        // backdated value.
        if (!isPassEntered) {
            AppPreferences.putLong("security_last_app_visit_millies", System.currentTimeMillis() - (5 * 60 * 60 * 1000));
        } else {
            AppPreferences.putLong("security_last_app_visit_millies", System.currentTimeMillis());
        }
        Log.d("Lock", "Act_Lock OnDestroy called!");
        super.onDestroy();
    }

    private void init() {
        // Ten slots filled in digit order, so tv_Numbers[d] types the digit d.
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
            tv_Numbers[i].setTextSize(22);
        }

        tv_InputPass = (TextView) findViewById(R.id.tv_input);
        tv_InputPassTitle = (TextView) findViewById(R.id.tv_input_pass);
        iv_BackSpace = (ImageView) findViewById(R.id.iv_backspace);
        rl_Background = (RelativeLayout) findViewById(R.id.rl_backgound);

    }

    private void onListeners() {
        // Read once when the listeners are set up, so a password changed while this screen is open
        // is not seen here.
        pass = ForegroundTracker.getPassword(getApplicationContext());

        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Digits are appended until three are shown; the fourth tap completes the code
                    // and triggers the check, and taps while four digits are shown do nothing.
                    // Example: taps 1, 2, 3, 4 give "1234", which is compared against pass.
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                        // A match marks the unlock for onDestroy and clears closeApp before
                        // closing with a fade.
                        if (tv_InputPass.getText().toString().equals(pass)) {
                            isPassEntered = true;
                            closeApp = false;
                            Finish();
                        } else {
                            // A mismatch shakes the field and vibrates for 500 ms; the field is
                            // cleared only when the animation ends, so taps during the shake are
                            // ignored because four digits are still shown.
                            Animation shake = AnimationUtils.loadAnimation(LockActivity.this, R.anim.shake_error);
                            tv_InputPass.startAnimation(shake);
                            shake.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                    ((Vibrator) getSystemService(
                                            Context.VIBRATOR_SERVICE)).vibrate(500);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    tv_InputPass.setText("");
                                }
                            });
                        }
                    }
                }
            });
        }

        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check keeps substring from getting an end index of -1; otherwise the
                // last digit is dropped, e.g. "123" becomes "12".
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString()
                            .substring(0, tv_InputPass.length() - 1));
                }
            }
        });
        IV_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the share event before sending, tagged as started from the lock screen.
                HodHodApp.getInstance().trackEvent(AnalyticsEvents.CATEGORY_SHARE_APP, AnalyticsEvents.ACTION_SHARE_APP, "via lock");
                Toast.makeText(getApplicationContext(), "می تونین با تلگرام یا زاپیا، برنامه رو برای بقیه بفرستین.", Toast.LENGTH_LONG).show();
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // Sends the installed package file at publicSourceDir as the single stream
                    // through a chooser, first labeled as a zip.
                    Intent share = new Intent(
                            android.content.Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/zip");
                    uris.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(share, null));
                } catch (Exception e) {
                    // If the zip attempt throws, the same file is offered again under the Android
                    // package MIME type.
                    ArrayList<Uri> uris = new ArrayList<>();
                    Intent share = new Intent(
                            android.content.Intent.ACTION_SEND_MULTIPLE);
                    share.setType("application/vnd.android.package-archive");
                    uris.add(Uri.fromFile(new File(getApplicationContext().getApplicationInfo().publicSourceDir)));
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    startActivity(Intent.createChooser(share, null));
                }
            }
        });
    }

    private void onListenersOldPassMode() {
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                        // Reread from ForegroundTracker on each completed entry rather than once
                        // at setup.
                        pass = ForegroundTracker.getPassword(getApplicationContext());

                        // With no stored password the fourth digit is shown but nothing else
                        // happens, so the user has to backspace.
                        if (!pass.equals("")) {
                            if (tv_InputPass.getText().toString().equals(pass)) {
                                // On a match this screen fades out and a new instance opens in
                                // mode 2 to take the new password.
                                Finish();
                                Intent lockIntent = new Intent(getApplicationContext(), LockActivity.class);
                                lockIntent.putExtra("lockmode", 2);
                                startActivity(lockIntent);
                            } else {
                                Animation shake = AnimationUtils.loadAnimation(LockActivity.this, R.anim.shake_error);
                                tv_InputPass.startAnimation(shake);
                                shake.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                        ((Vibrator) getSystemService(
                                                Context.VIBRATOR_SERVICE)).vibrate(500);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        tv_InputPass.setText("");
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }

        // Same backspace rule as in unlock mode: drop the last digit unless the field is empty.
        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString()
                            .substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    private void onListenersNewPassMode() {
        // Replaces the title with the prompt for choosing a new password.
        tv_InputPassTitle.setText("رمز عبور مورد نظر را وارد کنید:");
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        // The fourth digit ends this step at once with no check, and the four
                        // digits travel to the mode 3 instance as "pass_value".
                        Finish();
                        Intent lockIntent = new Intent(getApplicationContext(), LockActivity.class);
                        lockIntent.putExtra("lockmode", 3);
                        lockIntent.putExtra("pass_value", tv_InputPass.getText().toString());
                        startActivity(lockIntent);
                    }
                }
            });
        }
        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString()
                            .substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    private void onListenersReNewPassMode() {
        // Title asks for the new password a second time.
        tv_InputPassTitle.setText("رمز عبور مورد نظر را دوباره وارد کنید:");
        for (int i = 0; i < tv_Numbers.length; i++) {
            final int index = i;
            tv_Numbers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (tv_InputPass.getText().toString().length() < 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);
                    } else if (tv_InputPass.getText().toString().length() == 3) {
                        tv_InputPass.setText(tv_InputPass.getText().toString() + index);

                        // Only when both entries are equal is the lock turned on and the password
                        // saved, in that order, before closing. Example: "4821" in mode 2 then
                        // "4821" here saves it; "4812" here shows an error toast and clears the
                        // field at once, without the shake used in the other modes.
                        if (passBetweenActs.equals(tv_InputPass.getText().toString())) {
                            ForegroundTracker.setLockEnabled(true, getApplicationContext());
                            ForegroundTracker.savePassword(tv_InputPass.getText().toString(), getApplicationContext());
                            Toast.makeText(getApplicationContext(), "رمز عبور ذخیره شد", Toast.LENGTH_LONG).show();
                            Finish();

                        } else {
                            Toast.makeText(getApplicationContext(), "رمز عبور اشتباه است", Toast.LENGTH_LONG).show();
                            tv_InputPass.setText("");
                        }

                    }
                }
            });
        }
        iv_BackSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_InputPass.getText().toString().equals("")) {
                    tv_InputPass.setText(tv_InputPass.getText().toString()
                            .substring(0, tv_InputPass.length() - 1));
                }
            }
        });
    }

    /**
     * Public entry point for recoloring; it delegates to setThemeColor.
     */
    public void setTheme() {
        setThemeColor();
    }

    private void setThemeColor() {
        ThemeConfig adminTheme = ThemeManager.getCurrentTheme();
        // A background color of -1 means the theme sets none, so the app's primary color is used.
        if (adminTheme.getBackgroundColor() == -1) {
            rl_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            rl_Background.setBackgroundColor(adminTheme.getBackgroundColor());
        }
        // Text color mode 2 paints digits, labels and icons black, mode 1 paints them white; any
        // other value keeps the layout's colors.
        if (adminTheme.getTextColorMode() == 2) {
            for (int i = 0; i < tv_Numbers.length; i++) {
                tv_Numbers[i].setTextColor(ContextCompat.getColor(this, R.color.md_black));
            }
            tv_InputPass.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            tv_InputPassTitle.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_black), PorterDuff.Mode.SRC_IN);
            // setColorFilter without a mode argument blends with SRC_ATOP, while the share icon
            // uses SRC_IN.
            iv_BackSpace.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (adminTheme.getTextColorMode() == 1) {
            for (int i = 0; i < tv_Numbers.length; i++) {
                tv_Numbers[i].setTextColor(ContextCompat.getColor(this, R.color.md_white));
            }
            tv_InputPass.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            tv_InputPassTitle.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_Share.setColorFilter(ContextCompat.getColor(this, R.color.md_white), PorterDuff.Mode.SRC_IN);
            iv_BackSpace.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // From API 21 the window draws its own status bar background, so the translucent flag is
        // cleared before the color resolved by ThemeManager is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepareStatusBar(this);
            window.setStatusBarColor(ThemeManager.resolveStatusBarColor(adminTheme.getBackgroundColor(), adminTheme.getStatusBarColor(), this));
        }

        // Dark status bar icons when the theme uses dark text
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            // Passing 0 in the else branch clears every system UI visibility flag on the decor
            // view, not only the light status bar flag.
            if (ThemeManager.getCurrentTheme().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else
                decor.setSystemUiVisibility(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in unlock mode, so that screen closes only on the right code. In modes 2
        // and 3 leaving also turns the lock off; mode 1 just closes.
        if (currentLockMode != 0) {
            if (currentLockMode != 1)
                ForegroundTracker.setLockEnabled(false, getApplicationContext());
            // Zero resource ids turn off the transition animation.
            overridePendingTransition(0, 0);
            super.onBackPressed();
        }
    }

    private void getModeFromIntent() {
        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when "lockmode" is absent, which selects unlock mode; "pass_value" is
        // only put by mode 2.
        currentLockMode = bundle.getInt("lockmode");
        passBetweenActs = bundle.getString("pass_value");
    }

    /**
     * Closes with a fade in place of the default transition, which overridePendingTransition
     * applies because it runs right after finish.
     */
    public void Finish() {
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
