/*
 * Builds a notification settings screen in which each row shows one stored preference and edits
 * it. onCreate inflates the layout and initializes AppPreferences, then binds the toolbar, the
 * rows and the theme colors, in that order. Most on/off rows are bound twice. Tapping the row
 * flips its switch and stores the value, and the switch's own change listener stores it too, so
 * either way of touching it keeps the switch and the preference in step. The ringtone, vibration
 * pattern, icon and LED color rows open a picker or dialog and refresh the row when the choice
 * comes back. Turning show_notif off hides the dependent rows through one shared helper.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.a.d;
import com.danh32.fontify.Button;
import com.larswerkman.holocolorpicker.ColorPicker;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.ui.dialogs.NotifIconDialog;
import ir.welratix.hodhod.ui.dialogs.VibrationPatternDialog;
import ir.welratix.hodhod.util.StatusBarHelper;

public class SettingNotificationActivity extends AppCompatActivity {

    /**
     * Separator views are shown and hidden together with the rows they sit between, so a hidden
     * row leaves no stray line behind.
     */
    View Sep_NotifIcon, Sep_Notif_Vibrator, Notif_SepPopup, Notif_Seprator, Notif_Seprator2;
    LinearLayout LL_NotifContainer;
    /**
     * Each switch mirrors one boolean preference. Its value is restored from AppPreferences in
     * init, and it is written back whenever it changes.
     */
    SwitchCompat sc_flash, sc_vibration, sc_show_name, sc_show_notif, sc_on_screen, sc_fix_notif_sound, sc_show_popup;
    ImageView iv_notif_icon, iv_led_color, IV_T_Back;
    TextView tv_ring_name, TV_T_Title;
    /**
     * The rl_ rows are the tappable containers. A tap on a row does the same work as a tap on its
     * switch.
     */
    RelativeLayout rl_show_popup, rl_flash, rl_show_name, rl_on_screen, rl_fix_notif_sound, rl_led_color, rl_notif_icon, rl_vibration_pattern, rl_ring_notif, rl_vibration, rl_show_notif, RL_T_Back;
    com.danh32.fontify.TextView tv_on_screen_details, tv_show_name_details, tv_show_name, tv_vibration_pattern;
    /**
     * The field has the same simple name as its type. In expressions such as Toolbar.findViewById
     * and Toolbar.setBackgroundColor, Java resolves the name to this field, not to the class.
     */
    Toolbar Toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in initToolbar or init, or those
        // lookups return null.
        setContentView(R.layout.act_settings_notif);
        // Must run before init, because init reads stored values to restore every row.
        AppPreferences.init(getApplicationContext());
        // initToolbar assigns Toolbar, TV_T_Title and IV_T_Back, which setTheme then colors, so
        // this call has to come first.
        initToolbar();
        init();
        setTheme();
    }

    /**
     * Clearing the activity title means only the custom TextView inside the toolbar shows a title,
     * not the action bar's own.
     */
    private void setToolbarTitle(String title) {
        this.setTitle("");
        com.danh32.fontify.TextView tv_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv_title.setText(title);
    }

    /**
     * Binds every row view, restores its state from AppPreferences and attaches its listeners. At
     * the end it applies the show_notif visibility and installs swipe-back.
     */
    private void init() {
        rl_show_notif = (RelativeLayout) findViewById(R.id.rl_notification_show);
        sc_show_notif = (SwitchCompat) findViewById(R.id.tv_notification_show_switch);
        rl_show_popup = (RelativeLayout) findViewById(R.id.rl_notification_show_popup);
        sc_show_popup = (SwitchCompat) findViewById(R.id.sc_notification_show_popup);
        rl_fix_notif_sound = (RelativeLayout) findViewById(R.id.rl_notification_fix_mode);
        sc_fix_notif_sound = (SwitchCompat) findViewById(R.id.sc_notification_fix_mode);
        rl_on_screen = (RelativeLayout) findViewById(R.id.rl_notification_onscreen);
        sc_on_screen = (SwitchCompat) findViewById(R.id.tv_notification_onscreen_switch);
        tv_on_screen_details = (com.danh32.fontify.TextView) findViewById(R.id.tv_notification_onscreen_details);
        rl_show_name = (RelativeLayout) findViewById(R.id.rl_notification_private);
        sc_show_name = (SwitchCompat) findViewById(R.id.tv_notification_private_switch);
        tv_show_name_details = (com.danh32.fontify.TextView) findViewById(R.id.tv_notification_private_details);
        tv_show_name = (com.danh32.fontify.TextView) findViewById(R.id.tv_notification_private);
        rl_ring_notif = (RelativeLayout) findViewById(R.id.rl_notification_ring);
        tv_ring_name = (TextView) findViewById(R.id.tv_notification_ring_name);
        rl_vibration = (RelativeLayout) findViewById(R.id.rl_notification_vibration);
        rl_vibration_pattern = (RelativeLayout) findViewById(R.id.rl_notification_vibrate_pattern);
        tv_vibration_pattern = (com.danh32.fontify.TextView) findViewById(R.id.tv_notification_vibrate_pattern_name);
        sc_vibration = (SwitchCompat) findViewById(R.id.tv_notification_vibration_switch);
        rl_flash = (RelativeLayout) findViewById(R.id.rl_notification_flash);
        sc_flash = (SwitchCompat) findViewById(R.id.tv_notification_flash_switch);
        rl_led_color = (RelativeLayout) findViewById(R.id.rl_notification_ledcolor);
        iv_led_color = (ImageView) findViewById(R.id.iv_notification_ledcolor);
        rl_notif_icon = (RelativeLayout) findViewById(R.id.rl_notification_icon);
        iv_notif_icon = (ImageView) findViewById(R.id.iv_notification_icon);
        LL_NotifContainer = (LinearLayout) findViewById(R.id.ll_notif_params);
        Notif_Seprator = findViewById(R.id.notif_seprator);
        Notif_Seprator2 = findViewById(R.id.notif_seprator2);
        Notif_SepPopup = findViewById(R.id.notif_seprator_popup);
        Sep_NotifIcon = findViewById(R.id.seprator_notif_icon);
        Sep_Notif_Vibrator = findViewById(R.id.seprator_notif_vibrator);

        // The preview square shows the stored LED color. If nothing is stored, it falls back to
        // the parsed default.
        iv_led_color.setBackgroundColor(AppPreferences.get("notif_led_color", Color.parseColor("#00FF00")));
        rl_led_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                color_picker(iv_led_color, "notif_led_color");
            }
        });
        rl_fix_notif_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked here also fires the switch listener below, which stores the same
                // value a second time.
                if (sc_fix_notif_sound.isChecked() == false) {
                    sc_fix_notif_sound.setChecked(true);
                    AppPreferences.put("is_fix_notif_sound_enabled", true);
                } else {
                    sc_fix_notif_sound.setChecked(false);
                    AppPreferences.put("is_fix_notif_sound_enabled", false);
                }
            }
        });
        // The state is restored before the listener is attached, so restoring it does not write
        // the preference back.
        sc_fix_notif_sound.setChecked(AppPreferences.get("is_fix_notif_sound_enabled", false));
        sc_fix_notif_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == false) {
                    AppPreferences.put("is_fix_notif_sound_enabled", false);
                } else {
                    AppPreferences.put("is_fix_notif_sound_enabled", true);
                }
            }
        });

        rl_show_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_show_popup.isChecked() == false) {
                    sc_show_popup.setChecked(true);
                    AppPreferences.put("show_popup", true);
                } else {
                    sc_show_popup.setChecked(false);
                    AppPreferences.put("show_popup", false);
                }
            }
        });
        // Popup display defaults to on when nothing is stored yet.
        sc_show_popup.setChecked(AppPreferences.get("show_popup", true));
        sc_show_popup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == false) {
                    AppPreferences.put("show_popup", false);
                } else {
                    AppPreferences.put("show_popup", true);
                }
            }
        });
        // Restoring happens before any listener is attached. The dependent rows get their
        // visibility at the end of init, from the stored value.
        sc_show_notif.setChecked(AppPreferences.get("show_notif", true));
        rl_show_notif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_show_notif.isChecked() == false) {
                    sc_show_notif.setChecked(true);
                    AppPreferences.put("show_notif", true);
                    // Turning notifications on or off also shows or hides every dependent row.
                    SetNotifSettingVisibility(View.VISIBLE);
                } else {
                    sc_show_notif.setChecked(false);
                    AppPreferences.put("show_notif", false);
                    SetNotifSettingVisibility(View.GONE);
                }
            }
        });

        sc_show_notif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == false) {
                    AppPreferences.put("show_notif", false);
                    SetNotifSettingVisibility(View.GONE);
                } else {
                    AppPreferences.put("show_notif", true);
                    SetNotifSettingVisibility(View.VISIBLE);
                }
            }
        });

        rl_on_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_on_screen.isChecked() == false) {
                    sc_on_screen.setChecked(true);
                    AppPreferences.put("on_screen", true);
                } else {
                    sc_on_screen.setChecked(false);
                    AppPreferences.put("on_screen", false);
                }
            }
        });
        // This listener is attached before the switch is restored below. setChecked notifies only
        // on a real change of state, so the detail text is set at startup only when the stored
        // value differs from the switch's state in the layout.
        sc_on_screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    tv_on_screen_details.setText("هنگام پیام جدید صفحه روشن می شود.");
                    AppPreferences.put("on_screen", true);
                } else {
                    tv_on_screen_details.setText("هنگام پیام جدید صفحه روشن نمی شود.");
                    AppPreferences.put("on_screen", false);
                }
            }
        });
        // Restored after the listener so that a differing stored value updates the detail text.
        sc_on_screen.setChecked(AppPreferences.get("on_screen", true));


        rl_show_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_show_name.isChecked() == false) {
                    sc_show_name.setChecked(true);
                    AppPreferences.put("show_name", true);
                } else {
                    sc_show_name.setChecked(false);
                    AppPreferences.put("show_name", false);
                }
            }
        });
        // As with the screen-on switch, the listener comes first, so restoring can refresh the
        // detail text.
        sc_show_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    tv_show_name_details.setText("نام و پیام مخاطبان نمایش داده می شود.");
                    AppPreferences.put("show_name", true);
                } else {
                    tv_show_name_details.setText("نام و پیام مخاطبان در اعلان نمایش داده نمی شود.");
                    AppPreferences.put("show_name", false);
                }
            }
        });
        sc_show_name.setChecked(AppPreferences.get("show_name", true));

        // The value "none" is written by onActivityResult when the picker returns no URI. It is
        // shown as a silent label rather than as the raw word.
        String ringName = AppPreferences.get("notif_ring_name", "صدای پیشفرض");
        if (ringName.equals("none")) {
            tv_ring_name.setText("بی صدا");
        } else {
            tv_ring_name.setText(ringName);
        }
        rl_ring_notif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the stored tone when there is one. Otherwise it opens on the
                // system default, and when there is no default URI at all, no existing URI is
                // passed.
                Uri currentSound = StatusBarHelper.getDefaultRingtoneUri(getApplicationContext());
                if (null != currentSound) {
                    currentSound = Uri.parse(AppPreferences.get("notif_ring", currentSound.toString()));
                }
                try {
                    Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
                    if (currentSound != null) {
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentSound);
                    }
                    // The request code 6 must match the check in onActivityResult, or the picked
                    // tone is ignored.
                    startActivityForResult(intent, 6);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "مشکلی در باز کردن پنجره زنگ ها وجود دارد", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rl_vibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_vibration.isChecked() == false) {
                    sc_vibration.setChecked(true);
                    rl_vibration_pattern.setVisibility(View.VISIBLE);
                    Sep_Notif_Vibrator.setVisibility(View.VISIBLE);
                    AppPreferences.put("notif_vibration", true);
                } else {
                    sc_vibration.setChecked(false);
                    rl_vibration_pattern.setVisibility(View.GONE);
                    Sep_Notif_Vibrator.setVisibility(View.GONE);
                    AppPreferences.put("notif_vibration", false);
                }
            }
        });
        // The switch is restored before its listener is attached, so the pattern row and its
        // separator are set here to match the restored state.
        sc_vibration.setChecked(AppPreferences.get("notif_vibration", true));
        int vibrationVisibility = sc_vibration.isChecked() ? View.VISIBLE : View.GONE;
        rl_vibration_pattern.setVisibility(vibrationVisibility);
        Sep_Notif_Vibrator.setVisibility(vibrationVisibility);
        sc_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    AppPreferences.put("notif_vibration", true);
                    rl_vibration_pattern.setVisibility(View.VISIBLE);
                    Sep_Notif_Vibrator.setVisibility(View.VISIBLE);
                } else {
                    AppPreferences.put("notif_vibration", false);
                    rl_vibration_pattern.setVisibility(View.GONE);
                    Sep_Notif_Vibrator.setVisibility(View.GONE);
                }

            }
        });

        rl_vibration_pattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog takes this activity as its context.
                final Dialog dialog = new VibrationPatternDialog(SettingNotificationActivity.this);

                dialog.show();
                // When the dialog is dismissed, the row rereads notif_vibration_pattern_name, so
                // it shows whatever is stored at that moment.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        tv_vibration_pattern.setText(
                                AppPreferences.get("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));
                    }
                });
            }
        });
        // The initial label falls back to the vibrate_android_default string when no pattern name
        // has been stored.
        tv_vibration_pattern.setText(
                AppPreferences.get("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));


        rl_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_flash.isChecked() == false) {
                    sc_flash.setChecked(true);
                    AppPreferences.put("notif_flash", true);
                } else {
                    sc_flash.setChecked(false);
                    AppPreferences.put("notif_flash", false);
                }
            }
        });
        // Flash defaults to off, unlike most switches here, which default to on.
        sc_flash.setChecked(AppPreferences.get("notif_flash", false));
        sc_flash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    AppPreferences.put("notif_flash", true);
                } else {
                    AppPreferences.put("notif_flash", false);
                }
            }
        });
        rl_notif_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new NotifIconDialog(SettingNotificationActivity.this);

                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Stored values 1 to 8 each select one drawable. For example, a stored 3
                        // shows ic_notification_cyan. Any other value leaves the current image
                        // unchanged.
                        if (AppPreferences.get("notif_icon", 1) == 1) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification);
                        } else if (AppPreferences.get("notif_icon", 1) == 2) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_blue);
                        } else if (AppPreferences.get("notif_icon", 1) == 3) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_cyan);
                        } else if (AppPreferences.get("notif_icon", 1) == 4) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_green);
                        } else if (AppPreferences.get("notif_icon", 1) == 5) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_purple);
                        } else if (AppPreferences.get("notif_icon", 1) == 6) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_pink);
                        } else if (AppPreferences.get("notif_icon", 1) == 7) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_red);
                        } else if (AppPreferences.get("notif_icon", 1) == 8) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_yellow);
                        }
                    }
                });
            }
        });
        // The icon choice is offered only below API 22. From API 22 up, the row and its separator
        // are hidden and the value is forced back to 1, so later reads of notif_icon see the
        // default icon.
        if (Build.VERSION.SDK_INT < 22) {
            if (AppPreferences.get("notif_icon", 1) == 1) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification);
            } else if (AppPreferences.get("notif_icon", 1) == 2) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_blue);
            } else if (AppPreferences.get("notif_icon", 1) == 3) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_cyan);
            } else if (AppPreferences.get("notif_icon", 1) == 4) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_green);
            } else if (AppPreferences.get("notif_icon", 1) == 5) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_purple);
            } else if (AppPreferences.get("notif_icon", 1) == 6) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_pink);
            } else if (AppPreferences.get("notif_icon", 1) == 7) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_red);
            } else if (AppPreferences.get("notif_icon", 1) == 8) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_yellow);
            }
        } else {
            rl_notif_icon.setVisibility(View.GONE);
            Sep_NotifIcon.setVisibility(View.GONE);
            iv_notif_icon.setImageResource(R.drawable.ic_notification);
            AppPreferences.put("notif_icon", 1);
        }


        // Runs after every row is bound, so the first layout already hides or shows the dependent
        // rows to match the stored show_notif value.
        if (AppPreferences.get("show_notif", true) == false) {
            SetNotifSettingVisibility(View.GONE);
        } else {
            SetNotifSettingVisibility(View.VISIBLE);
        }
        // Swipe-back is set up last, once all views are bound.
        SetupSwipeBack();
    }


    /**
     * Applies one visibility value to the container of dependent settings, the screen-on, name and
     * popup rows, and their separators. The show_notif row itself is never hidden, so it can
     * always turn them back on.
     */
    private void SetNotifSettingVisibility(int Visibility) {
        LL_NotifContainer.setVisibility(Visibility);
        rl_on_screen.setVisibility(Visibility);
        rl_show_name.setVisibility(Visibility);

        Notif_Seprator.setVisibility(Visibility);
        Notif_Seprator2.setVisibility(Visibility);
        Notif_SepPopup.setVisibility(Visibility);
        rl_show_popup.setVisibility(Visibility);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing. Only RESULT_OK is handled below.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    // 6 is the ringtone picker request
                    if (requestCode == 6) {
                        // The ringtone picker returns the chosen tone in
                        // EXTRA_RINGTONE_PICKED_URI. A null URI means the silent option was
                        // picked.
                        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        if (uri != null) {
                            // Preferences are initialized again before writing, since this
                            // callback can arrive after the activity has been recreated.
                            AppPreferences.init(getApplicationContext());
                            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                            // The tone's display title is stored next to its URI, so the row can
                            // show the name at startup without loading the ringtone.
                            String title = ringtone.getTitle(this);
                            AppPreferences.put("notif_ring", uri.toString());
                            AppPreferences.put("notif_ring_name", title);
                            tv_ring_name.setText(title);
                            Toast.makeText(getApplicationContext(), "صدای اعلان با موفقیت تغییر کرد", Toast.LENGTH_SHORT).show();
                        } else {
                            // The same "none" sentinel is stored for both URI and name. The
                            // startup code in init maps the name back to the silent label.
                            AppPreferences.put("notif_ring", "none");
                            AppPreferences.put("notif_ring_name", "none");
                            tv_ring_name.setText("بی صدا");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows a color picker dialog for one stored color. Accept stores the picker's color under key
     * and paints imageView with it. Cancel stores nothing.
     */
    private void color_picker(final ImageView imageView, final String key) {
        final ColorPicker picker;
        Button accept, cancel;
        final me.a.a.a_2 dialog = new me.a.a.a_2(this).a("MaterialDialog").b("Hello world!");
        // The layout is inflated without a parent and then handed to the dialog as its content.
        View Dialoglayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dlg_color_picker, null);
        picker = (ColorPicker) Dialoglayout.findViewById(R.id.picker);
        // The old-center color shows the value stored before this edit, so the user can compare it
        // with the new pick.
        picker.setOldCenterColor(AppPreferences.get("notif_led_color", Color.parseColor("#00FF00")));
        accept = (Button) Dialoglayout.findViewById(R.id.accept);
        cancel = (Button) Dialoglayout.findViewById(R.id.cancel);
        accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only accept writes the chosen color, both to the preview and under the given
                // key.
                int color = picker.getColor();
                imageView.setBackgroundColor(color);
                AppPreferences.init(getApplicationContext());
                AppPreferences.put(key, picker.getColor());
                dialog.b();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.b();
            }
        });
        dialog.a(Dialoglayout);
        dialog.b("");
        dialog.a();
    }

    /**
     * Applies the current theme to the toolbar and status bar. It needs the toolbar views that
     * initToolbar binds.
     */
    public void setTheme() {
        setToolbarColor();
    }

    /**
     * Binds the toolbar views, makes the toolbar the support action bar and wires the back button.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        // Must follow setSupportActionBar, because setToolbarTitle clears the action bar title and
        // looks up the title view through Toolbar.
        setToolbarTitle("تنظیمات اعلان");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Uses the same exit animation as onBackPressed, so both ways of leaving look the
                // same.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * Colors the toolbar, title, back icon and status bar from ThemeManager's current ThemeConfig.
     */
    private void setToolbarColor() {

        ThemeConfig config = ThemeManager.getThemeConfig();
        // A color of -1 means no custom color is set, so the app's primaryColor resource is used.
        if (config.getColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getColor());
        }
        // Mode 2 uses black title and icon, and mode 1 uses white. Any other mode leaves the
        // layout's colors as they are.
        if (config.getMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // A status bar color takes effect only while the window draws system bar backgrounds
            // and translucent status is cleared, so both flags are set before the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setTransparent(this);
            // The status bar color is derived from the theme color and its blend value.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(config.getColor(), config.getBlend(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // On API 23 and up, mode 2 asks for dark status bar icons. Any other mode sets the
            // flags to 0, which clears every system UI flag on the decor view, not only the light
            // status bar flag.
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }


    /**
     * Called once, at the end of init, after all views are bound.
     */
    private void SetupSwipeBack() {
        // Swipe-back is installed only on API 14 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Swipe-to-close from the right edge, tinted with the theme colors
            com.d.a.b_2.a(this, new com.d.a.a.a_2.a_3()
                    .a(
                            ThemeManager.getThemeConfig().getColor()
                    )
                    .b(
                            ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getColor(),
                                    ThemeManager.getThemeConfig().getBlend(),
                                    this)
                    )
                    .a(d.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400.0f)
                    .e(0.25f)
                    .a());
        }
    }

    /**
     * The back key closes the screen with the same slide transition as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition has to follow the finish done by super.onBackPressed, or the
        // default transition is used.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
