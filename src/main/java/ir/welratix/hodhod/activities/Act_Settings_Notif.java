/*
 * Shows and edits notification settings, each stored under a string key in Preferences. onCreate
 * initializes Preferences, builds the toolbar, then init looks up every row, loads stored values
 * into the switches, labels and images, and attaches listeners; setTheme colors the toolbar and
 * status bar last. Most rows pair a tappable layout with a switch, and both the row click and the
 * switch's change listener write the same key, so either kind of tap keeps preference and view in
 * step. The master show_notif key shows or hides the dependent rows through
 * SetNotifSettingVisibility. The ringtone row round-trips through the system picker and
 * onActivityResult under request code 6, and the dialogs for LED color, vibration pattern and icon
 * refresh their row when they close.
 */
package ir.welratix.hodhod.activities;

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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.simple.SimpleDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.swipe.back.SwipeBackAttacher;
import com.swipe.back.config.SwipeConfig;
import com.swipe.back.config.SwipePosition;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.d.NotifIconDialog;
import ir.welratix.hodhod.d.VibrationPatternDialog;
import ir.welratix.hodhod.g.Preferences;
import ir.welratix.hodhod.h.StatusBarHelper;
import ir.welratix.hodhod.h.ThemeManager;

/**
 * Holds only view references looked up in init and initToolbar; every setting itself lives in
 * Preferences and is reread whenever a row needs refreshing.
 */
public class Act_Settings_Notif extends AppCompatActivity {

    /**
     * Each switch is loaded from Preferences either before or after its listener attaches, and
     * that order decides whether loading runs the listener.
     */
    SwitchCompat sc_show_notif, sc_on_screen, sc_show_name, sc_vibration, sc_flash, sc_show_popup;
    /**
     * A click on a row container flips its switch. The vibration pattern row, the icon row and the
     * master-dependent rows can also be hidden by other settings.
     */
    RelativeLayout rl_show_notif, rl_on_screen, rl_ring_notif, rl_vibration, rl_vibration_pattern, rl_show_name, rl_flash, rl_led_color, rl_show_popup, rl_notif_icon;

    TextView tv_ring_name;
    ImageView iv_led_color, iv_notif_icon;
    /**
     * Dividers are hidden together with the rows they separate, so no stray lines remain when
     * those rows are GONE.
     */
    View Notif_SepPopup,Notif_Seprator,Notif_Seprator2,Sep_NotifIcon,Sep_Notif_Vibrator;
    /**
     * Container of notification parameters, hidden whenever show_notif is off.
     */
    LinearLayout LL_NotifContainer;

    com.danh32.fontify.TextView tv_vibration_pattern,tv_on_screen_details,tv_show_name,tv_show_name_details;

    TextView TV_T_Title;
    ImageView IV_T_Back;
    Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    SwitchCompat sc_fix_notif_sound;
    RelativeLayout rl_fix_notif_sound;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_notif);

        // Must run before init, because init reads stored values while it builds the rows.
        Preferences.init(getApplicationContext());

        initToolbar();
        init();
        // Runs after initToolbar because setToolbarColor uses Toolbar, TV_T_Title and IV_T_Back,
        // which would still be null before it.
        setTheme();

    }

    private void setToolbarTitle(String s) {
        // Clears the action bar's own title so the custom title TextView inside the toolbar is the
        // only title shown.
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(s);
    }

    /**
     * Binds every row, shows the stored values and wires listeners. The order of setChecked
     * against setOnCheckedChangeListener is deliberate per switch and decides whether loading
     * writes back or updates detail text.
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
        LL_NotifContainer = (LinearLayout)findViewById(R.id.ll_notif_params);
        Notif_Seprator = findViewById(R.id.notif_seprator);
        Notif_Seprator2 = findViewById(R.id.notif_seprator2);
        Notif_SepPopup = findViewById(R.id.notif_seprator_popup);
        Sep_NotifIcon = findViewById(R.id.seprator_notif_icon);
        Sep_Notif_Vibrator = findViewById(R.id.seprator_notif_vibrator);

        // Swatch shows the stored LED color, falling back to #00FF00 when nothing has been stored
        // yet.
        iv_led_color.setBackgroundColor(Preferences.getInt("notif_led_color", Color.parseColor("#00FF00")));
        rl_led_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // color_picker repaints this swatch and stores the chosen color under the given
                // key when the user accepts.
                color_picker(iv_led_color, "notif_led_color");

            }
        });

        rl_fix_notif_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inverts the switch. setChecked also fires the switch's listener attached just
                // below, which writes the same key, so both writes agree.
                if (sc_fix_notif_sound.isChecked() != true) {
                    sc_fix_notif_sound.setChecked(true);
                    Preferences.putBoolean("is_fix_notif_sound_enabled", true);

                } else {
                    sc_fix_notif_sound.setChecked(false);
                    Preferences.putBoolean("is_fix_notif_sound_enabled", false);

                }

            }
        });

        // Stored state is applied before the listener attaches, so loading writes nothing back;
        // the default is off.
        sc_fix_notif_sound.setChecked(Preferences.getBoolean("is_fix_notif_sound_enabled", false));
        sc_fix_notif_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    Preferences.putBoolean("is_fix_notif_sound_enabled", false);
                } else {
                    Preferences.putBoolean("is_fix_notif_sound_enabled", true);
                }
            }
        });
        // show popup feature

        rl_show_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_show_popup.isChecked() != true) {
                    sc_show_popup.setChecked(true);
                    Preferences.putBoolean("show_popup", true);

                } else {
                    sc_show_popup.setChecked(false);
                    Preferences.putBoolean("show_popup", false);

                }

            }
        });

        // Defaults to on when the key is absent; as with the sound mode switch, loading happens
        // before the listener exists.
        sc_show_popup.setChecked(Preferences.getBoolean("show_popup", true));
        sc_show_popup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    Preferences.putBoolean("show_popup", false);
                } else {
                    Preferences.putBoolean("show_popup", true);
                }
            }
        });
        // END show_popup


        sc_show_notif.setChecked(Preferences.getBoolean("show_notif", true));
        // Besides flipping the switch, the row click shows or hides all settings that depend on
        // the master switch.
        rl_show_notif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_show_notif.isChecked() != true) {
                    sc_show_notif.setChecked(true);
                    Preferences.putBoolean("show_notif", true);
                    SetNotifSettingVisibility(View.VISIBLE);

                } else {
                    sc_show_notif.setChecked(false);
                    Preferences.putBoolean("show_notif", false);
                    SetNotifSettingVisibility(View.GONE);
                }

            }
        });

        // Keeps the key and the dependent rows in step when the switch itself is tapped rather
        // than its row.
        sc_show_notif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    Preferences.putBoolean("show_notif", false);
                    SetNotifSettingVisibility(View.GONE);
                } else {
                    Preferences.putBoolean("show_notif", true);
                    SetNotifSettingVisibility(View.VISIBLE);

                }
            }
        });


        rl_on_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_on_screen.isChecked() != true) {
                    sc_on_screen.setChecked(true);
                    Preferences.putBoolean("on_screen", true);

                } else {
                    sc_on_screen.setChecked(false);
                    Preferences.putBoolean("on_screen", false);

                }

            }
        });

        // Attached before the setChecked call below, so loading runs this listener whenever the
        // stored value differs from the switch's layout state, and the details text follows.
        sc_on_screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Details text has one wording for on and another for off, chosen by the new
                    // checked state.
                    tv_on_screen_details.setText("هنگام پیام جدید صفحه روشن می شود.");
                    Preferences.putBoolean("on_screen", true);
                } else {
                    tv_on_screen_details.setText("هنگام پیام جدید صفحه روشن نمی شود.");
                    Preferences.putBoolean("on_screen", false);
                }
            }
        });

        // Defaults to on. If the stored value matches the switch's initial layout state, no change
        // event fires and the details text stays as the layout set it.
        sc_on_screen.setChecked(Preferences.getBoolean("on_screen", true));

        rl_show_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_show_name.isChecked() != true) {
                    sc_show_name.setChecked(true);
                    Preferences.putBoolean("show_name", true);

                } else {
                    sc_show_name.setChecked(false);
                    Preferences.putBoolean("show_name", false);

                }

            }
        });

        // Same pattern as the on-screen switch: attached before loading, so a differing stored
        // value updates the details text.
        sc_show_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_show_name_details.setText("نام و پیام مخاطبان نمایش داده می شود.");
                    Preferences.putBoolean("show_name", true);
                } else {
                    tv_show_name_details.setText("نام و پیام مخاطبان در اعلان نمایش داده نمی شود.");
                    Preferences.putBoolean("show_name", false);
                }
            }
        });

        // Defaults to on when the key is absent.
        sc_show_name.setChecked(Preferences.getBoolean("show_name", true));

        // The display name is stored separately from the URI, so this label needs no ringtone
        // lookup; a fixed default label is used until a sound is picked.
        tv_ring_name.setText(Preferences.getString("notif_ring_name", "صدای پیشفرض"));
        rl_ring_notif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // System default notification sound, used as the fallback when no sound has been
                // stored under notif_ring.
                Uri curRing = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_NOTIFICATION);

                // Stays null when the device reports no default notification sound; the picker
                // then opens without a preselected entry.
                Uri defaultRing = null;
                if (curRing != null) {
                    defaultRing = Uri.parse(Preferences.getString("notif_ring", curRing.toString()));
                }


                // System ringtone picker, limited to notification sounds.
                Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
                        RingtoneManager.TYPE_NOTIFICATION);
                i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");


                if (defaultRing != null) {
                    i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                            defaultRing);
                }
                // Request code 6 is the value onActivityResult checks for.
                startActivityForResult(i, 6);
            }
        });
        rl_vibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_vibration.isChecked() != true) {
                    sc_vibration.setChecked(true);
                    // The pattern row and its divider only make sense while vibration is on, so
                    // they follow the switch.
                    rl_vibration_pattern.setVisibility(View.VISIBLE);
                    Sep_Notif_Vibrator.setVisibility(View.VISIBLE);
                    Preferences.putBoolean("notif_vibration", true);

                } else {
                    sc_vibration.setChecked(false);
                    rl_vibration_pattern.setVisibility(View.GONE);
                    Sep_Notif_Vibrator.setVisibility(View.GONE);
                    Preferences.putBoolean("notif_vibration", false);

                }

            }
        });

        // Pattern row visibility is set here from the stored value. Later toggles change it
        // through the listener attached afterwards.
        sc_vibration.setChecked(Preferences.getBoolean("notif_vibration", true));
        // Example: stored false gives GONE for both the pattern row and its divider, even before
        // any listener exists.
        rl_vibration_pattern.setVisibility(sc_vibration.isChecked() ? View.VISIBLE : View.GONE);
        Sep_Notif_Vibrator.setVisibility(sc_vibration.isChecked() ? View.VISIBLE : View.GONE);
        sc_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean("notif_vibration", true);
                    rl_vibration_pattern.setVisibility(View.VISIBLE);
                    Sep_Notif_Vibrator.setVisibility(View.VISIBLE);
                } else {
                    Preferences.putBoolean("notif_vibration", false);
                    rl_vibration_pattern.setVisibility(View.GONE);
                    Sep_Notif_Vibrator.setVisibility(View.GONE);
                }
            }
        });


        rl_vibration_pattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog receives this activity as its context; the row label is refreshed
                // only when the dialog is dismissed.
                Dialog d = new VibrationPatternDialog(Act_Settings_Notif.this);
                d.show();
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Reloads the label from notif_vibration_pattern_name, falling back to the
                        // platform default string, so a name stored while the dialog was open
                        // appears.
                        tv_vibration_pattern.setText(Preferences.getString("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));
                    }
                });
            }
        });
        // Initial label uses the same key and fallback as the dismiss handler above.
        tv_vibration_pattern.setText(Preferences.getString("notif_vibration_pattern_name", getString(R.string.vibrate_android_default)));
        rl_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sc_flash.isChecked() != true) {
                    sc_flash.setChecked(true);
                    Preferences.putBoolean("notif_flash", true);

                } else {
                    sc_flash.setChecked(false);
                    Preferences.putBoolean("notif_flash", false);

                }
            }
        });

        // Flash defaults to off; the value is loaded before the listener attaches, so loading
        // writes nothing back.
        sc_flash.setChecked(Preferences.getBoolean("notif_flash", false));
        sc_flash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    Preferences.putBoolean("notif_flash", true);

                } else {

                    Preferences.putBoolean("notif_flash", false);
                }
            }
        });

        rl_notif_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives this activity as its context; the preview image is refreshed
                // when it closes.
                Dialog d = new NotifIconDialog(Act_Settings_Notif.this);
                d.show();
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Maps the stored icon index 1 to 8 onto drawables, for example 4 to the
                        // green icon. Any other value leaves the current image unchanged.
                        if (Preferences.getInt("notif_icon", 1) == 1) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification);
                        } else if (Preferences.getInt("notif_icon", 1) == 2) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_blue);
                        } else if (Preferences.getInt("notif_icon", 1) == 3) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_cyan);
                        } else if (Preferences.getInt("notif_icon", 1) == 4) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_green);
                        } else if (Preferences.getInt("notif_icon", 1) == 5) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_purple);
                        } else if (Preferences.getInt("notif_icon", 1) == 6) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_pink);
                        } else if (Preferences.getInt("notif_icon", 1) == 7) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_red);
                        } else if (Preferences.getInt("notif_icon", 1) == 8) {
                            iv_notif_icon.setImageResource(R.drawable.ic_notification_yellow);
                        }
                    }
                });
            }
        });

        // Below API 22 the icon choice is offered. From 22 up, the row and its divider are hidden
        // and the preference is forced to 1, so every later read gets the default icon.
        if (Build.VERSION.SDK_INT < 22)
        {
            if (Preferences.getInt("notif_icon", 1) == 1) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification);
            } else if (Preferences.getInt("notif_icon", 1) == 2) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_blue);
            } else if (Preferences.getInt("notif_icon", 1) == 3) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_cyan);
            } else if (Preferences.getInt("notif_icon", 1) == 4) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_green);
            } else if (Preferences.getInt("notif_icon", 1) == 5) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_purple);
            } else if (Preferences.getInt("notif_icon", 1) == 6) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_pink);
            } else if (Preferences.getInt("notif_icon", 1) == 7) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_red);
            } else if (Preferences.getInt("notif_icon", 1) == 8) {
                iv_notif_icon.setImageResource(R.drawable.ic_notification_yellow);
            }
        }else
        {
            rl_notif_icon.setVisibility(View.GONE);
            Sep_NotifIcon.setVisibility(View.GONE);
            iv_notif_icon.setImageResource(R.drawable.ic_notification);
            Preferences.putInt("notif_icon", 1);
        }

        // Needed because show_notif was loaded with setChecked before its listener existed, so the
        // dependent rows were not yet shown or hidden.
        if (!Preferences.getBoolean("show_notif", true)) {
            SetNotifSettingVisibility(View.GONE);
        } else {
            SetNotifSettingVisibility(View.VISIBLE);
        }
        // Swipe-back is attached last, after the theme-independent setup of every row.
        SetupSwipeBack();
    }

    /**
     * Applies one visibility, VISIBLE or GONE, to every view that depends on show_notif. The
     * vibration pattern and icon rows are governed separately and are not touched here.
     */
    private void SetNotifSettingVisibility(int viz) {
        LL_NotifContainer.setVisibility(viz);
        rl_on_screen.setVisibility(viz);
        rl_show_name.setVisibility(viz);
        Notif_Seprator.setVisibility(viz);
        Notif_Seprator2.setVisibility(viz);
        Notif_SepPopup.setVisibility(viz);
        rl_show_popup.setVisibility(viz);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancellations and any result code other than RESULT_OK are ignored, which leaves the
        // stored sound unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                case RESULT_OK:
                    // Get the Uri of the picked ringtone
                    if (requestCode == 6) {


                        // URI of the sound the user chose in the picker.
                        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                        if (uri != null) {
                            Preferences.init(getApplicationContext());

                            // The ringtone is resolved only to read its display title, which is
                            // stored next to the URI for the label at startup.
                            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);

                            String ringname = ringtone.getTitle(this);

                            Preferences.putString("notif_ring", uri.toString());
                            Preferences.putString("notif_ring_name", ringname);
                            tv_ring_name.setText(ringname);
                            Toast.makeText(getApplicationContext(), "صدای اعلان با موفقیت تغییر کرد", Toast.LENGTH_SHORT).show();


                        } else {
                            // When the picker returns no URI, both the sound and its name are
                            // stored as "none", and the label shows the same.
                            Preferences.putString("notif_ring", "none");
                            Preferences.putString("notif_ring_name", "none");
                            tv_ring_name.setText("none");
                        }
                    }


                    break;
            }
        }
    }

    /**
     * Wraps the color picker layout in a dialog. Accept paints iv and stores the color under
     * db_key; cancel only closes the dialog.
     */
    private void color_picker(final ImageView iv, final String db_key) {

        final SimpleDialog dialog = new SimpleDialog(this)
                .setTitle("MaterialDialog")
                .setMessage("Hello world!");

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dlg_color_picker, null);

        final ColorPicker picker = (ColorPicker) view.findViewById(R.id.picker);
        // The old center color shows the stored LED color, with the same green fallback the swatch
        // uses.
        picker.setOldCenterColor(Preferences.getInt("notif_led_color", Color.parseColor("#00FF00")));
        Button accept = (Button) view.findViewById(R.id.accept);
        Button cancel = (Button) view.findViewById(R.id.cancel);

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same picker color paints the view and is stored, so the swatch matches what
                // is saved.
                iv.setBackgroundColor(picker.getColor());
                Preferences.init(getApplicationContext());
                Preferences.putInt(db_key, picker.getColor());

                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The inflated picker layout replaces the dialog body.
        dialog.setContentView(view);

        // Clears the message text set when the dialog was built, so only the picker layout shows.
        dialog.setMessage("");

        dialog
                .show();
    }


    /**
     * The theme affects only the toolbar, the title, the back icon and the status bar.
     */
    public void setTheme() {
        setToolbarColor();
    }

    /**
     * Also sets the toolbar as the support action bar, so setToolbarTitle can clear the default
     * title.
     */
    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        // Title text is set through the custom TextView, not the action bar.
        setToolbarTitle("تنظیمات اعلان");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition is overridden right after finish so closing slides out;
                // onBackPressed uses the same animations.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }
    private void setToolbarColor()
    {
        ThemeConfig ThemeCnf = ThemeManager.getCurrentTheme();
        // A primary color of -1 means the theme has none, so the app's resource color is used
        // instead.
        if (ThemeCnf.getPrimaryColor() == -1)
        {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        }
        else
        {
            Toolbar.setBackgroundColor(ThemeCnf.getPrimaryColor());

        }

        // 2: dark title on a light toolbar, 1: light title on a dark toolbar
        if (ThemeCnf.getTitleStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (ThemeCnf.getTitleStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // On Lollipop and later, drawing system bar backgrounds and clearing the translucent flag
        // are required for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            // Status bar color is derived by ThemeManager from the theme's primary and secondary
            // colors.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(ThemeCnf.getPrimaryColor(), ThemeCnf.getSecondaryColor(), this));

        }

        // On Marshmallow and later, the light status bar flag gives dark status icons to match a
        // dark title. Passing 0 clears every system UI flag, including that one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTitleStyle() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Attaches a right-edge swipe-to-close on API 14 and up. Its colors come from the current
     * theme, and the secondary color is the same status bar color setToolbarColor computes.
     */
    private void SetupSwipeBack()
    {
        if (Build.VERSION.SDK_INT >=14) {
            SwipeBackAttacher.attach(this, new SwipeConfig.Builder()
                            .setPrimaryColor(ThemeManager.getCurrentTheme().getPrimaryColor())
                            .setSecondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                            .setPosition(SwipePosition.RIGHT)
                            .setSensitivity(0.2f)
                            .setScrimColor(0xff000000)
                            .setScrimStartAlpha(0.8f)
                            .setScrimEndAlpha(0f)
                            .setVelocityThreshold(2400f)
                            .setDistanceThreshold(0.25f)
                            .build()
            );

        }
    }

    /**
     * Uses the same slide transition as the toolbar back button, so both ways of leaving look
     * alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
