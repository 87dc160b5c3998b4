/*
 * Runs the general settings screen and keeps each switch, radio button and label in step with a
 * value stored through Preferences. onCreate binds the views and loads the stored values into them
 * through initSettingValues. It then attaches listeners that write each change back and show or
 * hide the views that depend on it. Two rows open dialogs, for the send delay and the update
 * route, and refresh their label from storage when the dialog is dismissed. Last, the toolbar and
 * status bar are colored from the theme config and swipe-back is configured. Preferences.init must
 * run before any read or write.
 */
package ir.welratix.hodhod.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.c.a.a.a_2;
import com.c.a.a.d_2;
import com.c.a.b_2;
import com.danh32.fontify.RadioButton;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.d.DelaySendTimeDialog;
import ir.welratix.hodhod.d.UpdateViaDialog;
import ir.welratix.hodhod.g.Preferences;
import ir.welratix.hodhod.h.StatusBarHelper;
import ir.welratix.hodhod.h.ThemeManager;

/**
 * Holds no copy of the settings. Each value is read from Preferences whenever it is shown, so
 * storage is the single source of truth and the views only mirror it.
 */
public class Act_Settings_Public extends AppCompatActivity {

    /**
     * Assigned in initToolbar and again in onCreate from the same id. setToolbarColor and
     * setToolbarTitle dereference it, so it must be bound before either runs.
     */
    Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    android.widget.TextView TV_T_Title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_public);

        // Every Preferences read in initSettingValues and every write in the listeners below
        // depend on this call, so it has to come before them.
        Preferences.init(getApplicationContext());

        // Must precede setTheme, because setToolbarColor uses Toolbar, TV_T_Title and IV_T_Back,
        // which are bound here.
        initToolbar();
        // Looks up the same toolbar view that initToolbar already stored, so the field ends up
        // pointing at the same object.
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        SW_DateType = (SwitchCompat) findViewById(R.id.sw_settings_date_type);
        SW_DeliveryReport = (SwitchCompat) findViewById(R.id.sw_settings_delivery_report);
        SW_SentReport = (SwitchCompat) findViewById(R.id.sw_settings_sent_report);
        TV_DateType = (TextView) findViewById(R.id.tv_settings_date_type);

        RL_EnableAutoUpdate = (RelativeLayout) findViewById(R.id.rl_enable_auto_update);
        SW_EnableAutoUpdate = (SwitchCompat) findViewById(R.id.sw_enable_auto_update);
        RL_SelectUpdateVia = (RelativeLayout) findViewById(R.id.rl_update_via);
        TV_SelectUpdateVia = (TextView) findViewById(R.id.tv_update_via);

        RL_EnableDelaySendMessage = (RelativeLayout) findViewById(R.id.rl_enable_delay_send_message);
        SW_EnableDelaySendMessage = (SwitchCompat) findViewById(R.id.sw_enable_delay_send_message);
        RL_DelaySendMessageTime = (RelativeLayout) findViewById(R.id.rl_delay_send_message_time);
        TV_DelaySendMessageTime = (TextView) findViewById(R.id.tv_delay_send_message_time);

        RL_DeliveryTypeMessage = (RelativeLayout) findViewById(R.id.rl_delivery_report_type_message);
        RB_DeliveryTypeMessage = (RadioButton) findViewById(R.id.rb_delivery_report_type_message);
        RL_DeliveryTypeNotification = (RelativeLayout) findViewById(R.id.rl_delivery_report_type_notification);
        RB_DeliveryTypeNotification = (RadioButton) findViewById(R.id.rb_delivery_report_type_notification);
        RL_SendReportViaSound = (RelativeLayout) findViewById(R.id.rl_sent_report_type_sound);
        RB_SendReportViaSound = (RadioButton) findViewById(R.id.rb_sent_report_type_sound);
        RL_SendReportViaMessage = (RelativeLayout) findViewById(R.id.rl_sent_report_type_message);
        RB_SendReportViaMessage = (RadioButton) findViewById(R.id.rb_sent_report_type_message);

        LL_DeliveryReportType = (LinearLayout) findViewById(R.id.ll_delivery_report_type);
        LL_SentReportType = (LinearLayout) findViewById(R.id.ll_sent_report_type);

        // Stored values are pushed into the controls before any listener is attached. As a result,
        // the setChecked calls made while loading cannot fire the handlers below and write back to
        // storage.
        initSettingValues();

        // Each radio row sets both buttons of its pair itself, so exactly one stays checked. The
        // same happens in initSettingValues, which uses the same integer codes.
        RL_DeliveryTypeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RB_DeliveryTypeMessage.setChecked(true);
                RB_DeliveryTypeNotification.setChecked(false);
                // Code 1 is the on-screen message and code 2, below, is the notification.
                // initSettingValues reads these same numbers, with 1 as the default when nothing
                // is stored.
                Preferences.putInt("delivery_report_type", 1);
                Toast.makeText(getApplicationContext(), "گزارش تحویل روی صفحه نمایش داده میشود.", Toast.LENGTH_LONG).show();
            }
        });

        RL_DeliveryTypeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RB_DeliveryTypeMessage.setChecked(false);
                RB_DeliveryTypeNotification.setChecked(true);
                Preferences.putInt("delivery_report_type", 2);
                Toast.makeText(getApplicationContext(), "گزارش تحویل به صورت اعلان نمایش داده می شود.", Toast.LENGTH_LONG).show();
            }
        });

        RL_SendReportViaSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RB_SendReportViaSound.setChecked(true);
                RB_SendReportViaMessage.setChecked(false);
                // Code 1 means a sound on send and code 2 means an on-screen message. The default
                // when nothing is stored is 1.
                Preferences.putInt("sent_report_type", 1);
                Toast.makeText(getApplicationContext(), "هنگام ارسال پیام صدای کوچکی پخش می شود.", Toast.LENGTH_LONG).show();

            }
        });

        RL_SendReportViaMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RB_SendReportViaSound.setChecked(false);
                RB_SendReportViaMessage.setChecked(true);
                Preferences.putInt("sent_report_type", 2);
                Toast.makeText(getApplicationContext(), "هنگام ارسال پیام پیغام روی صفحه نمایش داده می شود.", Toast.LENGTH_LONG).show();

            }
        });


        // The switch is the only writer of key_delay_send. Tapping its row only flips the switch,
        // and this listener persists the new state.
        SW_EnableDelaySendMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean("key_delay_send", true);
                } else {
                    Preferences.putBoolean("key_delay_send", false);
                }
            }
        });

        // Clicking anywhere on the row inverts the switch. That fires the checked-change listener
        // above, which saves the value, so the row itself never touches Preferences.
        RL_EnableDelaySendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SW_EnableDelaySendMessage.isChecked()) {
                    SW_EnableDelaySendMessage.setChecked(true);
                } else {
                    SW_EnableDelaySendMessage.setChecked(false);
                }

            }
        });

        RL_DelaySendMessageTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is tied to this activity as its context. The label is not updated
                // here but only once the dialog closes.
                Dialog dialog = new DelaySendTimeDialog(Act_Settings_Public.this);
                dialog.show();
                // The listener is attached after show(), which is fine because dismissal can only
                // happen later. Each dismissal re-reads the stored delay, so the label reflects
                // whatever value is stored at that moment.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The delay is stored in milliseconds and shown as whole seconds. For
                        // example, a stored 4000 matches the fourth branch and shows "4 ثانیه". A
                        // missing key reads as 3000. Any value other than 1000 to 5000 in steps of
                        // 1000 leaves the label unchanged.
                        if (Preferences.getInt("key_delay_send_time", 3000) == 1000) {
                            TV_DelaySendMessageTime.setText("1 ثانیه");
                        } else if (Preferences.getInt("key_delay_send_time", 3000) == 2000) {
                            TV_DelaySendMessageTime.setText("2 ثانیه");
                        } else if (Preferences.getInt("key_delay_send_time", 3000) == 3000) {
                            TV_DelaySendMessageTime.setText("3 ثانیه");
                        } else if (Preferences.getInt("key_delay_send_time", 3000) == 4000) {
                            TV_DelaySendMessageTime.setText("4 ثانیه");
                        } else if (Preferences.getInt("key_delay_send_time", 3000) == 5000) {
                            TV_DelaySendMessageTime.setText("5 ثانیه");
                        }
                    }
                });
            }
        });

        // Persists the auto-update switch. Its row click below only toggles the switch, so this is
        // the single place that writes enable_auto_update.
        SW_EnableAutoUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean("enable_auto_update", true);
                } else {
                    Preferences.putBoolean("enable_auto_update", false);
                }
            }
        });


        RL_EnableAutoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SW_EnableAutoUpdate.isChecked()) {
                    SW_EnableAutoUpdate.setChecked(true);
                } else {
                    SW_EnableAutoUpdate.setChecked(false);
                }
            }
        });

        // After the dialog closes, the label is rebuilt from auto_update_via. Code 1 shows the
        // Wi-Fi-only text and code 2 shows Wi-Fi plus data. Any other value keeps the previous
        // text.
        RL_SelectUpdateVia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new UpdateViaDialog(Act_Settings_Public.this);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (Preferences.getInt("auto_update_via", 1) == 1) {
                            TV_SelectUpdateVia.setText("وای فای");
                        } else if (Preferences.getInt("auto_update_via", 1) == 2) {
                            TV_SelectUpdateVia.setText("وای فای و دیتا");
                        }
                    }
                });
            }
        });

        // The switch checked means code 2, the solar calendar label "شمسی", and unchecked means
        // code 1, the Gregorian label "میلادی". The label changes together with the stored code.
        SW_DateType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putInt("date_type", 2);
                    TV_DateType.setText("شمسی");

                } else {
                    Preferences.putInt("date_type", 1);
                    TV_DateType.setText("میلادی");
                }
            }
        });


        // Delivery reporting is stored as an int, with 1 for on and 2 for off, unlike sent_state,
        // which is a boolean. Turning it off also hides the delivery-type choices, though the
        // stored delivery_report_type is kept.
        SW_DeliveryReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putInt("delivery_state", 1);
                    LL_DeliveryReportType.setVisibility(View.VISIBLE);
                } else {
                    Preferences.putInt("delivery_state", 2);
                    LL_DeliveryReportType.setVisibility(View.GONE);
                }
            }
        });

        // Works like the delivery switch but stores a boolean. The sent-type choices are shown
        // only while it is on.
        SW_SentReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.putBoolean("sent_state", true);
                    LL_SentReportType.setVisibility(View.VISIBLE);
                } else {
                    Preferences.putBoolean("sent_state", false);
                    LL_SentReportType.setVisibility(View.GONE);
                }
            }
        });

        // Runs after every view is bound, since theming writes to the toolbar views.
        setTheme();

        SetupSwipeBack();

    }

    /**
     * Pushes stored values into the controls. When a key is missing, the defaults are: delay on,
     * 3000 ms, auto-update on, both report types 1, Wi-Fi only, solar date, and delivery and sent
     * reports on. A stored code outside the handled values leaves that control as the layout
     * defined it.
     */
    private void initSettingValues() {
        if (Preferences.getBoolean("key_delay_send", true)) {
            SW_EnableDelaySendMessage.setChecked(true);
        } else {
            SW_EnableDelaySendMessage.setChecked(false);
        }


        // Each comparison calls Preferences.getInt again. This chain is repeated in the dismiss
        // listener above, so a new delay value needs a branch in both places.
        if (Preferences.getInt("key_delay_send_time", 3000) == 1000) {
            TV_DelaySendMessageTime.setText("1 ثانیه");
        } else if (Preferences.getInt("key_delay_send_time", 3000) == 2000) {
            TV_DelaySendMessageTime.setText("2 ثانیه");
        } else if (Preferences.getInt("key_delay_send_time", 3000) == 3000) {
            TV_DelaySendMessageTime.setText("3 ثانیه");
        } else if (Preferences.getInt("key_delay_send_time", 3000) == 4000) {
            TV_DelaySendMessageTime.setText("4 ثانیه");
        } else if (Preferences.getInt("key_delay_send_time", 3000) == 5000) {
            TV_DelaySendMessageTime.setText("5 ثانیه");
        }

        if (Preferences.getBoolean("enable_auto_update", true)) {
            SW_EnableAutoUpdate.setChecked(true);
        } else {
            SW_EnableAutoUpdate.setChecked(false);
        }

        if (Preferences.getInt("delivery_report_type", 1) == 1) {
            RB_DeliveryTypeMessage.setChecked(true);
            RB_DeliveryTypeNotification.setChecked(false);
        } else if (Preferences.getInt("delivery_report_type", 1) == 2) {
            RB_DeliveryTypeMessage.setChecked(false);
            RB_DeliveryTypeNotification.setChecked(true);
        }

        if (Preferences.getInt("sent_report_type", 1) == 1) {
            RB_SendReportViaSound.setChecked(true);
            RB_SendReportViaMessage.setChecked(false);
        } else if (Preferences.getInt("sent_report_type", 1) == 2) {
            RB_SendReportViaSound.setChecked(false);
            RB_SendReportViaMessage.setChecked(true);
        }

        if (Preferences.getInt("auto_update_via", 1) == 1) {
            TV_SelectUpdateVia.setText("وای فای");
        } else if (Preferences.getInt("auto_update_via", 1) == 2) {
            TV_SelectUpdateVia.setText("وای فای و دیتا");
        }

        // The date type defaults to 2, so a fresh install starts with the switch on and the solar
        // label shown.
        if (Preferences.getInt("date_type", 2) == 2) {
            SW_DateType.setChecked(true);
            TV_DateType.setText("شمسی");
        } else if (Preferences.getInt("date_type", 2) == 1) {
            SW_DateType.setChecked(false);
            TV_DateType.setText("میلادی");
        }

        // The same code drives both the switch and the visibility of the type list, so the list
        // shows only when delivery reports are on.
        if (Preferences.getInt("delivery_state", 1) == 1) {
            SW_DeliveryReport.setChecked(true);
            LL_DeliveryReportType.setVisibility(View.VISIBLE);
        } else if (Preferences.getInt("delivery_state", 1) == 2) {
            SW_DeliveryReport.setChecked(false);
            LL_DeliveryReportType.setVisibility(View.GONE);
        }


        // The sent report defaults to true, matching the listener, which stores a boolean for this
        // key.
        if (Preferences.getBoolean("sent_state", true)) {
            SW_SentReport.setChecked(true);
            LL_SentReportType.setVisibility(View.VISIBLE);
        } else {
            SW_SentReport.setChecked(false);
            LL_SentReportType.setVisibility(View.GONE);
        }

    }

    /**
     * Only applies the toolbar and status-bar colors. It is public, while the work it does lives
     * in setToolbarColor.
     */
    public void setTheme() {
        setToolbarColor();
    }

    /**
     * Binds the custom toolbar views and installs the toolbar as the action bar. setToolbarTitle
     * looks up its title view inside Toolbar, so Toolbar must be assigned first.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(Toolbar);
        setToolbarTitle("تنظیمات عمومی");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with the same enter and exit animation pair as onBackPressed, so the
                // toolbar back button and the system back key look alike.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * Reads the theme config once to color the toolbar background and its content. On API 21 and
     * later it also colors the status bar, and on API 23 and later it picks light or dark
     * status-bar icons.
     */
    private void setToolbarColor() {

        ThemeConfig config = ThemeManager.getThemeConfig();

        // -1 means no custom primary color has been chosen
        if (config.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getPrimaryColor());
        }

        // 2 = dark toolbar content, 1 = light toolbar content
        if (config.getTextColorMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getTextColorMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        // The background flag has to be added and the translucent flag cleared before
        // setStatusBarColor has any visible effect. That is why these calls come first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);
            // The status-bar color is derived by ThemeManager from the primary color and the tint
            // in the same config.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(config.getPrimaryColor(), config.getStatusBarTint(), this));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // This reads the theme config again instead of reusing config. Mode 2 sets the
            // light-status-bar flag, which gives dark icons to match the black toolbar text. Any
            // other mode sets visibility to 0, which clears every system UI flag on the decor
            // view.
            if (ThemeManager.getThemeConfig().getTextColorMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    // اعمال تغییرات روی تولبار
    private void setToolbarTitle(String title) {
        // Clearing the built-in title keeps the action bar from drawing its own text next to the
        // custom title view.
        setTitle("");
        TextView text = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        text.setText(title);
    }

    // Swipe Back
    private void SetupSwipeBack() {
        // This is configured only on API 14 and later. The builder gets the theme primary color
        // and the same status-bar color that setToolbarColor computes, and the remaining literals
        // are passed as given.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            a_2.a_3 builder = new a_2.a_3();

            builder.a(ThemeManager.getThemeConfig().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getPrimaryColor(), ThemeManager.getThemeConfig().getStatusBarTint(), this))
                    .a(d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400.0f)
                    .e(0.25f);
            // The built configuration is passed, together with this activity, to b_2.a.
            b_2.a(this, builder.a());
        }
    }

    /**
     * Uses the same transition as the toolbar back button, so both ways of leaving the screen
     * animate the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * These fields are declared after their first use but are all assigned in onCreate before any
     * listener can run. Each listener reads them through the enclosing activity.
     */
    SwitchCompat SW_EnableDelaySendMessage;
    RelativeLayout RL_EnableDelaySendMessage,
            RL_DelaySendMessageTime;
    TextView TV_DelaySendMessageTime;

    SwitchCompat SW_EnableAutoUpdate;
    RelativeLayout RL_EnableAutoUpdate,
            RL_SelectUpdateVia;
    TextView TV_SelectUpdateVia;


    SwitchCompat SW_DateType, SW_DeliveryReport, SW_SentReport;
    TextView TV_DateType;

    RelativeLayout RL_DeliveryTypeMessage, RL_DeliveryTypeNotification,
            RL_SendReportViaSound, RL_SendReportViaMessage;
    RadioButton RB_DeliveryTypeMessage, RB_DeliveryTypeNotification,
            RB_SendReportViaSound, RB_SendReportViaMessage;


    /**
     * These containers hold the report-type radio rows. Their visibility follows the delivery and
     * sent switches, both on load and on every change.
     */
    LinearLayout LL_DeliveryReportType, LL_SentReportType;
}
