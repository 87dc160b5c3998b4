/*
 * Shows and edits the app's notification preferences. Each value is kept under a string key such
 * as "show_popup" or "notif_led_color". onCreate reads those keys through c into switches, labels
 * and images; row clicks and switch changes write the same keys back. Ringtone, LED colour,
 * vibration pattern and icon choices go through the system ringtone picker (request code 6), a
 * colour dialog and the u and q_2 dialogs, and each updates both the stored key and its label.
 * Every click and check subscription is added to disposable, and disposable.d() is called in
 * onDestroy. Toolbar, status bar and swipe-back colours all come from the theme object returned by
 * ir.welratix.hodhod.f.h.a.o().
 */
package ir.welratix.hodhod.ui.views.settingnotification;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.r0adkll.slidr.b.d_2;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.n.e.c;
import ir.welratix.hodhod.o.c.q_2;
import ir.welratix.hodhod.o.c.u;
import ir.welratix.hodhod.p.l0;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;

/**
 * The activity hands itself to presenter in onResume and calls presenter.c() in onPause, so those
 * two calls bracket the time the screen is in the foreground.
 */
public class SettingNotificationActivity extends DaggerAppCompatActivity implements y {

    /**
     * DaggerAppCompatActivity performs injection inside super.onCreate, so this field is set
     * before any code in this class reads it.
     */
    @Inject
    x presenter;

    private RelativeLayout rlShowNotification,
            rlShowPopup,
            rlOnScreen,
            rlShowName,
            rlRingNotification,
            rlVibration,
            rlVibrationPattern,
            rlFlash,
            rlLedColor,
            rlNotificationIcon,
            rlTBack;
    private SwitchCompat scShowNotification, scShowPopup, scOnScreen, scShowName, scVibration, scFlash;
    private TextView tvOnScreenDetails, tvShowNameDetails, tvRingName, tvVibrationPattern, tvTTitle;
    private ImageView ivLedColor, ivNotificationIcon, ivTBack;
    private LinearLayout llNotificationContainer,systemNotificationLinearLayout;
    private View vNotificationSeparator, vNotificationSeparator2, vNotificationSepPopup, vSepNotificationIcon, vSepNotificationVibrator;
    private Toolbar tToolbar;
    private Button systemNotificationButton;

    /**
     * Every subscription created in initListeners is added here with b(), and d() is called on it
     * in onDestroy before the activity is torn down.
     */
    private l.c.w.a disposable=new l.c.w.a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: it performs the Dagger injection and attaches the activity before
        // setContentView is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notification);
        c.g(this.getApplicationContext());
        // findViews has to run before fillViews, initListeners and initToolbar, because all three
        // dereference the view fields it assigns.
        findViews();
        fillViews();
        initListeners();
        initToolbar();
        setTheme();
    }

    private void fillViews() {
        // Default LED colour is "#00FF00" (pure green). showColorPicker reads the same key and
        // default to seed the picker's old colour.
        ivLedColor.setBackgroundColor(c.c("notif_led_color", Color.parseColor("#00FF00")));
        scShowPopup.setChecked(c.b("show_popup", true));
        scShowNotification.setChecked(c.b("show_notif", true));
        scOnScreen.setChecked(c.b("on_screen", true));
        scShowName.setChecked(c.b("show_name", true));
        // The literal "none" is what onActivityResult stores when the picker returns no URI, so it
        // is shown as the silence title rather than as a ringtone name.
        String ringName = c.f("notif_ring_name", getString(R.string.default_notification_sound));
        if (ringName.equals("none")) {
            tvRingName.setText(R.string.title_silence);
        } else {
            tvRingName.setText(ringName);
        }
        scVibration.setChecked(c.b("notif_vibration", true));
        // The pattern row and its separator are visible only while vibration is on, the same rule
        // the vibration row and switch handlers apply later.
        rlVibrationPattern.setVisibility(scVibration.isChecked() ? View.VISIBLE : View.GONE);
        vSepNotificationVibrator.setVisibility(scVibration.isChecked() ? View.VISIBLE : View.GONE);
        tvVibrationPattern.setText(c.f("notif_vibration_pattern_name", getString(R.string.pattern_default)));
        scFlash.setChecked(c.b("notif_flash", false));


        //setting notification icon with the preferences value
        //below Android 5.1 the user can choose the status bar icon
        //on later versions the option is hidden and the first icon is used
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Stored icon values 1 to 8 map to notification_icon_1 to notification_icon_8, with a
            // default of 1. Any other number matches no branch and leaves the image as the layout
            // set it.
            if (c.c("notif_icon", 1) == 1) {
                ivNotificationIcon.setImageResource(R.drawable.notification_icon_1);
            } else if (c.c("notif_icon", 1) == 2) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_2);
            } else if (c.c("notif_icon", 1) == 3) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_3);
            } else if (c.c("notif_icon", 1) == 4) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_4);
            } else if (c.c("notif_icon", 1) == 5) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_5);
            } else if (c.c("notif_icon", 1) == 6) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_6);
            } else if (c.c("notif_icon", 1) == 7) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_7);
            } else if (c.c("notif_icon", 1) == 8) {
                ivNotificationIcon
                        .setImageResource(R.drawable.notification_icon_8);
            }
        } else {
            rlNotificationIcon.setVisibility(View.GONE);
            vSepNotificationIcon.setVisibility(View.GONE);
            ivNotificationIcon.setImageResource(R.drawable.notification_icon_1);
            // Writes 1 back under "notif_icon", so the stored value matches the icon forced on
            // versions where the chooser row is hidden.
            c.k("notif_icon", 1);
        }
        // When the master "show_notif" flag is false, the dependent rows start hidden, the same as
        // when the user turns the master switch off.
        if (!c.b("show_notif", true)) {
            setNotificationSettingVisibility(View.GONE);
        } else {
            setNotificationSettingVisibility(View.VISIBLE);
        }

        // The shortcut to the system notification settings appears only on API 26 and above; older
        // versions hide the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            systemNotificationLinearLayout.setVisibility(View.VISIBLE);
        }else {
            systemNotificationLinearLayout.setVisibility(View.GONE);
        }
        // Swipe-back is attached at the end of filling the views, after all stored values have
        // been applied.
        setupSwipeBack();
    }

    /**
     * Each ID must exist in activity_setting_notification; a missing one leaves its field null,
     * and the first later use of that field then throws.
     */
    private void findViews() {
        rlShowNotification = findViewById(R.id.rlShowNotification);
        scShowNotification = findViewById(R.id.scShowNotification);
        rlShowPopup = findViewById(R.id.rlShowPopup);
        scShowPopup = findViewById(R.id.scShowPopup);
        rlOnScreen = findViewById(R.id.rlOnScreen);
        scOnScreen = findViewById(R.id.scOnScreen);
        tvOnScreenDetails = findViewById(R.id.tvOnScreenDetails);
        rlShowName = findViewById(R.id.rlShowName);
        scShowName = findViewById(R.id.scShowName);
        tvShowNameDetails = findViewById(R.id.tvShowNameDetails);
        rlRingNotification = findViewById(R.id.rlRingNotification);
        tvRingName = findViewById(R.id.tvRingName);
        rlVibration = findViewById(R.id.rlVibration);
        rlVibrationPattern = findViewById(R.id.rlVibrationPattern);
        tvVibrationPattern = findViewById(R.id.tvVibrationPattern);
        scVibration = findViewById(R.id.scVibration);
        rlFlash = findViewById(R.id.rlFlash);
        scFlash = findViewById(R.id.scFlash);
        rlLedColor = findViewById(R.id.rlLedColor);
        ivLedColor = findViewById(R.id.ivLedColor);
        rlNotificationIcon = findViewById(R.id.rlNotificationIcon);
        ivNotificationIcon = findViewById(R.id.ivNotificationIcon);
        llNotificationContainer = findViewById(R.id.llNotificationContainer);
        vNotificationSeparator = findViewById(R.id.vNotificationSeparator);
        vNotificationSeparator2 = findViewById(R.id.vNotificationSeparator2);
        vNotificationSepPopup = findViewById(R.id.vNotificationSepPopup);
        vSepNotificationIcon = findViewById(R.id.vSepNotificationIcon);
        vSepNotificationVibrator = findViewById(R.id.vSepNotificationVibrator);
        rlTBack = findViewById(R.id.rlTBack);
        ivTBack = findViewById(R.id.ivTBack);
        tvTTitle = findViewById(R.id.tvTTitle);
        tToolbar = findViewById(R.id.tToolbar);
        systemNotificationLinearLayout=findViewById(R.id.llSystemNotification);
        systemNotificationButton=findViewById(R.id.bSystemNotification);
    }

    private void initListeners() {

        // Tapping the toolbar back area goes through onBackPressed, so it gets the same slide-out
        // animation as the hardware back key.
        disposable.b(g.c.a.d.a.a(rlTBack)
                .C(aVoid -> onBackPressed()));

        disposable.b(g.c.a.d.a.a(rlLedColor)
                .C(aVoid -> showColorPicker(ivLedColor, "notif_led_color")));

        // Clicking the row flips the switch and writes "show_popup" itself, so the stored value
        // changes even when the tap lands on the row rather than on the switch.
        disposable.b(g.c.a.d.a.a(rlShowPopup)
                .C(aVoid -> {
                    if (!scShowPopup.isChecked()) {
                        scShowPopup.setChecked(true);
                        c.j("show_popup", true);
                    } else {
                        scShowPopup.setChecked(false);
                        c.j("show_popup", false);
                    }
                }));

        // Writes the emitted checked state under the same key the row handler uses, so a direct
        // tap on the switch is saved too.
        disposable.b(g.c.a.e.c.a(scShowPopup).O()
                .C(aBoolean -> c.j("show_popup", aBoolean)));

        // The master row toggles the switch, the stored flag and the visibility of the dependent
        // rows together, mirroring the branch in fillViews.
        disposable.b(g.c.a.d.a.a(rlShowNotification)
                .C(aVoid -> {
                    if (!scShowNotification.isChecked()) {
                        scShowNotification.setChecked(true);
                        c.j("show_notif", true);
                        setNotificationSettingVisibility(View.VISIBLE);
                    } else {
                        scShowNotification.setChecked(false);
                        c.j("show_notif", false);
                        setNotificationSettingVisibility(View.GONE);
                    }
                }));

        // The same show and hide rule as the row handler, driven by the switch's emitted state for
        // direct taps on the switch.
        disposable.b(g.c.a.e.c.a(scShowNotification).O()
                .C(aBoolean -> {
                    c.j("show_notif", aBoolean);
                    if (!aBoolean) {
                        setNotificationSettingVisibility(View.GONE);
                    } else {
                        setNotificationSettingVisibility(View.VISIBLE);
                    }

                }));

        disposable.b(g.c.a.d.a.a(rlOnScreen)
                .C(aVoid -> {
                    if (!scOnScreen.isChecked()) {
                        scOnScreen.setChecked(true);
                        c.j("on_screen", true);
                    } else {
                        scOnScreen.setChecked(false);
                        c.j("on_screen", false);
                    }
                }));

        // Unlike the popup, notification, vibration and flash switch chains, this chain has no
        // .O() call. It also switches the description text between the show and hide strings.
        disposable.b(g.c.a.e.c.a(scOnScreen)
                .C(aBoolean -> {
                    c.j("on_screen", aBoolean);
                    if (aBoolean) {
                        tvOnScreenDetails.setText(R.string.title_notification_on_screen_desc_show);
                    } else {
                        tvOnScreenDetails.setText(R.string.title_notification_on_screen_desc_hide);
                    }
                }));

        disposable.b(g.c.a.d.a.a(rlShowName)
                .C(aVoid -> {
                    if (!scShowName.isChecked()) {
                        scShowName.setChecked(true);
                        c.j("show_name", true);
                    } else {
                        scShowName.setChecked(false);
                        c.j("show_name", false);
                    }
                }));

        disposable.b(g.c.a.e.c.a(scShowName)
                .C(aBoolean -> {
                    c.j("show_name", aBoolean);
                    if (aBoolean) {
                        tvShowNameDetails.setText(R.string.title_notification_show_name_desc_show);
                    } else {
                        tvShowNameDetails.setText(R.string.title_notification_show_name_desc_hide);
                    }
                }));

        disposable.b(g.c.a.d.a.a(rlRingNotification)
                .C(aVoid -> {
                    // The current ringtone URI is used as the default for the stored "notif_ring"
                    // value. If l0.b returns null, no existing URI is passed and the picker opens
                    // with nothing preselected.
                    Uri oldSelectedRingtoneUri = l0.b(getApplicationContext());
                    Uri oldRingtoneURI = (oldSelectedRingtoneUri != null ? Uri.parse(c.f("notif_ring", oldSelectedRingtoneUri.toString())) : null);
                    try {
                        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.title_choose_ringtone));
                        if (oldRingtoneURI != null) {
                            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, oldRingtoneURI);
                        }
                        // Request code 6 is the value onActivityResult checks; any other code is
                        // ignored there.
                        startActivityForResult(intent, 6);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), R.string.error_choose_ringtone, Toast.LENGTH_SHORT)
                                .show();
                    }
                }));

        disposable.b(g.c.a.d.a.a(rlVibration)
                .C(aVoid -> {
                    if (!scVibration.isChecked()) {
                        scVibration.setChecked(true);
                        rlVibrationPattern.setVisibility(View.VISIBLE);
                        vSepNotificationVibrator.setVisibility(View.VISIBLE);
                        c.j("notif_vibration", true);
                    } else {
                        scVibration.setChecked(false);
                        rlVibrationPattern.setVisibility(View.GONE);
                        vSepNotificationVibrator.setVisibility(View.GONE);
                        c.j("notif_vibration", false);
                    }
                }));

        // Along with the stored flag and the pattern row's visibility, each emitted change ends
        // with the f.i.c.e call below.
        disposable.b(g.c.a.e.c.a(scVibration).O()
                .C(aBoolean -> {
                    c.j("notif_vibration", aBoolean);
                    if (aBoolean) {
                        rlVibrationPattern.setVisibility(View.VISIBLE);
                        vSepNotificationVibrator.setVisibility(View.VISIBLE);
                    } else {
                        rlVibrationPattern.setVisibility(View.GONE);
                        vSepNotificationVibrator.setVisibility(View.GONE);
                    }
                    // The same call with true follows a vibration switch change, the pattern
                    // dialog's dismissal, a confirmed LED colour and a ringtone result.
                    ir.welratix.hodhod.f.i.c.e(getApplicationContext(), true);
                }));

        disposable.b(g.c.a.d.a.a(rlVibrationPattern)
                .C(aVoid -> {
                    // The u dialog is built with this activity; the label below is refreshed from
                    // storage only when the dialog closes.
                    Dialog dialog = new u(this);
                    dialog.show();
                    // Attaching the listener after show() still works, because dismissal happens
                    // later on user action. On dismiss the pattern name is re-read with the
                    // pattern_default string as fallback.
                    dialog.setOnDismissListener(dialogInterface -> {
                        tvVibrationPattern.setText(c.f("notif_vibration_pattern_name", getString(R.string.pattern_default)));
                        ir.welratix.hodhod.f.i.c.e(getApplicationContext(), true);
                    });
                }));

        disposable.b(g.c.a.d.a.a(rlFlash)
                .C(aVoid -> {
                    if (!scFlash.isChecked()) {
                        scFlash.setChecked(true);
                        c.j("notif_flash", true);
                    } else {
                        scFlash.setChecked(false);
                        c.j("notif_flash", false);
                    }
                }));

        disposable.b(g.c.a.e.c.a(scFlash).O()
                .C(aBoolean -> c.j("notif_flash", aBoolean)));

        // Builds a settings intent that depends on the API level; the button is only visible from
        // API 26 (see fillViews).
        disposable.b(g.c.a.d.a.a(systemNotificationButton)
                .C(aVoid -> {
                    Intent intent = new Intent();

                    if (Build.VERSION.SDK_INT >= 26) {
                        // Android 8.0 (API 26)
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // From API 26 the documented EXTRA_APP_PACKAGE extra identifies the app to
                        // the notification settings screen.
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                    } else if (Build.VERSION.SDK_INT >= 21) {
                        // Android 5.0-7.1 (API 21-25)
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // On API 21 to 25 the system settings app reads the package and uid from
                        // these plain string extras instead of the API 26 constant.
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else { // Android 4.4-
                        // Below API 21 there is no per-app notification screen, so the app details
                        // page is opened with a "package:" URI.
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                    }

                    startActivity(intent);

                }));

        disposable.b(g.c.a.d.a.a(rlNotificationIcon)
                .C(aVoid -> {
                    // The q_2 dialog presumably changes "notif_icon"; after it closes, the preview
                    // is recomputed with the same 1 to 8 mapping as fillViews.
                    Dialog dialog = new q_2(this);
                    dialog.show();
                    dialog.setOnDismissListener(dialogInterface -> {
                        if (c.c("notif_icon", 1) == 1) {
                            ivNotificationIcon.setImageResource(R.drawable.notification_icon_1);
                        } else if (c.c("notif_icon", 1) == 2) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_2);
                        } else if (c.c("notif_icon", 1) == 3) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_3);
                        } else if (c.c("notif_icon", 1) == 4) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_4);
                        } else if (c.c("notif_icon", 1) == 5) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_5);
                        } else if (c.c("notif_icon", 1) == 6) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_6);
                        } else if (c.c("notif_icon", 1) == 7) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_7);
                        } else if (c.c("notif_icon", 1) == 8) {
                            ivNotificationIcon
                                    .setImageResource(R.drawable.notification_icon_8);
                        }
                    });
                }));

    }

    private void initToolbar() {
        setSupportActionBar(tToolbar);
        setToolbarTitle(R.string.title_activity_notification_settings);
    }

    /**
     * Toggles the container plus the popup, on-screen and show-name rows and their three
     * separators. The master row itself is never hidden.
     */
    private void setNotificationSettingVisibility(int visibility) {
        llNotificationContainer.setVisibility(visibility);
        rlOnScreen.setVisibility(visibility);
        rlShowName.setVisibility(visibility);
        vNotificationSeparator.setVisibility(visibility);
        vNotificationSeparator2.setVisibility(visibility);
        vNotificationSepPopup.setVisibility(visibility);
        rlShowPopup.setVisibility(visibility);
    }

    private void setToolbarColor() {
        ir.welratix.hodhod.f.h.c.b toolbarTheme = ir.welratix.hodhod.f.h.a.o();
        // A theme colour of -1 means none is set, so the toolbar falls back to R.color.primary.
        if (toolbarTheme.c() == -1) {
            tToolbar.setBackgroundColor(androidx.core.content.a.d(SettingNotificationActivity.this, R.color.primary));
        } else {
            tToolbar.setBackgroundColor(toolbarTheme.c());
        }

        // Value 2 gives white title and back icon and value 1 gives black; any other value leaves
        // the colours from the layout.
        if (toolbarTheme.e() == 2) {
            tvTTitle.setTextColor(androidx.core.content.a.d(SettingNotificationActivity.this, R.color.white_text));
            ivTBack.setColorFilter(androidx.core.content.a.d(SettingNotificationActivity.this, R.color.white_text));
        } else if (toolbarTheme.e() == 1) {
            tvTTitle.setTextColor(androidx.core.content.a.d(SettingNotificationActivity.this, R.color.black_text_primary));
            ivTBack.setColorFilter(androidx.core.content.a.d(SettingNotificationActivity.this, R.color.black_text_primary));
        }

        //style status bar on Android 5+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Drawing the system bar backgrounds, with translucent status cleared, is required for
            // setStatusBarColor below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            l0.f(this);
            // The status bar colour comes from a.k applied to the theme's c() and g() values, the
            // same expression setupSwipeBack uses.
            window.setStatusBarColor(ir.welratix.hodhod.f.h.a.k(toolbarTheme.c(), toolbarTheme.g(), this));
        }
        //style status bar icons color on Android 6+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ir.welratix.hodhod.f.h.a.o().e() == 2) {
                // Value 2 sets the light-status-bar flag, which draws the status bar icons dark.
                // This re-reads o() rather than using toolbarTheme.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Passing 0 replaces the whole system UI flag set, not just the light-status-bar
                // bit.
                decor.setSystemUiVisibility(0);
            }
        }
    }

    public void setTheme() {
        setToolbarColor();
    }

    private void setToolbarTitle(int title) {
        setTitle(null);
        tvTTitle.setText(title);
    }

    private void setupSwipeBack() {
        // The Slidr config takes the theme's raw c() colour, with no -1 fallback unlike
        // setToolbarColor, plus the same status bar colour computed in setToolbarColor.
        com.r0adkll.slidr.b.a.b slidrConfig = new com.r0adkll.slidr.b.a.b();
        slidrConfig.e(ir.welratix.hodhod.f.h.a.o().c());
        slidrConfig.i(ir.welratix.hodhod.f.h.a.k(ir.welratix.hodhod.f.h.a.o().c(), ir.welratix.hodhod.f.h.a.o().g(), this));
        slidrConfig.d(d_2.RIGHT);
        slidrConfig.j(0.2f);
        slidrConfig.f(Color.BLACK);
        slidrConfig.h(0.8f);
        slidrConfig.g(0);
        slidrConfig.k(2400);
        slidrConfig.b(0.25f);

        // Attaching here makes the activity dismissable by a swipe whose edge is set by d_2.RIGHT.
        com.r0adkll.slidr.Slidr.attach(this, slidrConfig.a());
    }

    /**
     * Saves the chosen colour under the key parameter and paints it on imageView; the only caller
     * passes ivLedColor with "notif_led_color".
     */
    private void showColorPicker(ImageView imageView, final String key) {
        me.drakeet.materialdialog.a dialog = new me.drakeet.materialdialog.a(SettingNotificationActivity.this);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogView = inflater.inflate(R.layout.dialog_holocolor_picker, null);

        ColorPicker picker = dialogView.findViewById(R.id.picker);
        // The old centre colour always comes from "notif_led_color", whatever key was passed, with
        // the same green default as fillViews.
        picker.setOldCenterColor(c.c("notif_led_color", Color.parseColor("#00FF00")));

        android.widget.Button okButton = (com.danh32.fontify.Button) dialogView.findViewById(R.id.ok_button);
        android.widget.Button cancelButton = (com.danh32.fontify.Button) dialogView.findViewById(R.id.cancel_button);

        okButton.setOnClickListener(view -> {
            imageView.setBackgroundColor(picker.getColor());
            c.g(getApplicationContext());
            // picker.getColor() is read separately for the preview and for storage, after c.g is
            // called with the application context, as in onCreate and onActivityResult.
            c.k(key, picker.getColor());
            dialog.z();
            ir.welratix.hodhod.f.i.c.e(getApplicationContext(), true);
        });

        // Cancel only closes the dialog; nothing is written and the preview is unchanged.
        cancelButton.setOnClickListener(view -> dialog.z());

        dialog.E(dialogView);
        dialog.D("");

        dialog
                .F();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker changes nothing; only RESULT_OK with request code 6 updates the
        // ringtone.
        if (resultCode == RESULT_CANCELED) {
            // The user clicked Cancel
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 6) {

                // The ringtone picker returns a null URI when the user picks Silent, which leads
                // to the "none" branch below.
                Uri pickedUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (pickedUri != null) {
                    c.g(getApplicationContext());
                    // The title comes from the Ringtone that RingtoneManager builds for the picked
                    // URI. The URI and that title are stored separately, so fillViews can show the
                    // name without resolving the URI again.
                    String ringName = RingtoneManager.getRingtone(this, pickedUri).getTitle(this);
                    c.n("notif_ring", pickedUri.toString());
                    c.n("notif_ring_name", ringName);
                    tvRingName.setText(ringName);

                    Toast.makeText(getApplicationContext(), R.string.ringtone_changed,
                            Toast.LENGTH_SHORT).show();

                } else {
                    // Both keys get "none", which fillViews and this branch show as the silence
                    // title.
                    c.n("notif_ring", "none");
                    c.n("notif_ring_name", "none");
                    tvRingName.setText(R.string.title_silence);
                }
                ir.welratix.hodhod.f.i.c.e(getApplicationContext(), true);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The transition has to be overridden right after super.onBackPressed finishes the
        // activity; otherwise the default exit animation runs.
        super.onBackPressed();
        //applying the slide to right animation on back pressed
        this.overridePendingTransition(R.anim.animation_left_to_right_1,
                R.anim.animation_left_to_right_2);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends every click and check subscription while the views
        // still exist.
        disposable.d();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The presenter is released before the superclass pauses, mirroring onResume, where it is
        // attached after the superclass resumes.
        presenter.c();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so presenter.b receives this
        // activity each time.
        presenter.b(this);
    }
}
