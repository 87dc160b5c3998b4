/*
 * Shows and edits general app settings. At creation it binds the layout's switches, radio buttons
 * and labels, loads their state from AppPreferences, and then attaches listeners that write each
 * change back under a fixed key and update the matching label or section visibility. Row layouts
 * pass their clicks on to a switch or act as a radio choice, and two rows open dialogs whose
 * closing makes the screen re-read the stored value. The toolbar, status bar and swipe-back are
 * then tinted from ThemeManager's current config. AppPreferences.init must run before any read or
 * write, and loading happens before any listener exists, so loading writes nothing back.
 */
package ir.welratix.hodhod.ui.activities;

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

import com.d.a.b_2;
import com.d.a.a.d;
import com.d.a.a.a_2.a_3;
import com.danh32.fontify.RadioButton;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.classes.AppSettings.ThemeManager;
import ir.welratix.hodhod.classes.AppSettings.model.ThemeConfig;
import ir.welratix.hodhod.storage.Prefs.AppPreferences;
import ir.welratix.hodhod.ui.dialogs.DelaySendTimeDialog;
import ir.welratix.hodhod.ui.dialogs.UpdateViaDialog;

public class SettingGeneralActivity extends AppCompatActivity {
    SwitchCompat SW_DateType;
    SwitchCompat SW_DeliveryReport;
    SwitchCompat SW_SentReport;
    LinearLayout LL_DeliveryReportType, LL_SentReportType;
    TextView TV_DateType;
    /**
     * These rows are clickable containers: each click either flips the row's switch, picks one of
     * a pair of radio buttons, or opens a dialog.
     */
    RelativeLayout RL_DelaySendMessageTime, RL_EnableAutoUpdate, RL_SelectUpdateVia, RL_DeliveryTypeMessage, RL_DeliveryTypeNotification, RL_SendReportViaSound, RL_SendReportViaMessage, RL_EnableDelaySendMessage;
    TextView TV_DelaySendMessageTime, TV_SelectUpdateVia;
    RadioButton RB_DeliveryTypeMessage, RB_DeliveryTypeNotification, RB_SendReportViaSound, RB_SendReportViaMessage;
    SwitchCompat SW_EnableAutoUpdate, SW_EnableDelaySendMessage;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    android.widget.TextView TV_T_Title;
    Toolbar Toolbar;

    /**
     * Builds the screen in a fixed order: preferences init, toolbar, view lookups, initial values,
     * listeners, then theming and swipe-back. If initSettingValues ran after the listeners were
     * attached, its setChecked calls would fire them and rewrite the stored preferences each time
     * the screen opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_public);
        // Must come before initSettingValues and every listener, since all of them read or write
        // AppPreferences.
        AppPreferences.init(getApplicationContext());

        // Runs before the lookups below because it sets the support action bar and the title
        // through the Toolbar field, which it assigns itself; the lookup right below finds the
        // same view again.
        initToolbar();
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

        // These two containers hold the report-type options, and their visibility follows the
        // delivery and sent report switches.
        LL_DeliveryReportType = (LinearLayout) findViewById(R.id.ll_delivery_report_type);
        LL_SentReportType = (LinearLayout) findViewById(R.id.ll_sent_report_type);
        // Called while no listener is attached, so it sets the widgets directly, including the
        // labels and visibility that the listeners would otherwise handle.
        initSettingValues();
        // The two delivery-type rows work as a hand-made radio pair. Each click checks its own
        // button, unchecks the other, and stores 1 for the on-screen message choice or 2 for the
        // notification choice under delivery_report_type.
        RL_DeliveryTypeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RB_DeliveryTypeMessage.setChecked(true);
                RB_DeliveryTypeNotification.setChecked(false);
                AppPreferences.putInt("delivery_report_type", 1);
                Toast.makeText(getApplicationContext(), "گزارش تحویل روی صفحه نمایش داده میشود.", Toast.LENGTH_LONG).show();
            }
        });
        RL_DeliveryTypeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RB_DeliveryTypeMessage.setChecked(false);
                RB_DeliveryTypeNotification.setChecked(true);
                AppPreferences.putInt("delivery_report_type", 2);
                Toast.makeText(getApplicationContext(), "گزارش تحویل به صورت اعلان نمایش داده می شود.", Toast.LENGTH_LONG).show();
            }
        });
        // The same pairing applies to sent_report_type, with 1 for the sound row and 2 for the
        // message row. Clicking a row that is already selected stores the same value again and
        // still shows the toast.
        RL_SendReportViaSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RB_SendReportViaSound.setChecked(true);
                RB_SendReportViaMessage.setChecked(false);
                AppPreferences.putInt("sent_report_type", 1);
                Toast.makeText(getApplicationContext(), "هنگام ارسال پیام صدای کوچکی پخش می شود.", Toast.LENGTH_LONG).show();
            }
        });
        RL_SendReportViaMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RB_SendReportViaSound.setChecked(false);
                RB_SendReportViaMessage.setChecked(true);
                AppPreferences.putInt("sent_report_type", 2);
                Toast.makeText(getApplicationContext(), "هنگام ارسال پیام پیغام روی صفحه نمایش داده می شود.", Toast.LENGTH_LONG).show();
            }
        });
        // Stores the switch state as it is under key_delay_send. Both the switch itself and the
        // row click below end up here.
        SW_EnableDelaySendMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.putBoolean("key_delay_send", true);
                } else {
                    AppPreferences.putBoolean("key_delay_send", false);

                }
            }
        });
        // Tapping anywhere on the row flips the switch, which fires the listener above, so the row
        // never writes preferences itself.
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
        // Opens the delay-time dialog and refreshes the label only when the dialog closes.
        RL_DelaySendMessageTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new DelaySendTimeDialog(SettingGeneralActivity.this);
                dialog.show();
                // The listener is attached right after show(), and dismissal comes later, so it is
                // in place in time.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Maps the stored milliseconds to a seconds label, reading with a default
                        // of 3000. For example, a stored 4000 matches the fourth branch and shows
                        // 4. A value outside 1000 to 5000 in steps of 1000 matches no branch and
                        // leaves the old label.
                        if (AppPreferences.getInt("key_delay_send_time", 3000) == 1000) {
                            TV_DelaySendMessageTime.setText("1 ثانیه");
                        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 2000) {
                            TV_DelaySendMessageTime.setText("2 ثانیه");
                        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 3000) {
                            TV_DelaySendMessageTime.setText("3 ثانیه");
                        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 4000) {
                            TV_DelaySendMessageTime.setText("4 ثانیه");
                        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 5000) {
                            TV_DelaySendMessageTime.setText("5 ثانیه");
                        }
                    }
                });
            }
        });
        // Stores enable_auto_update as a boolean; the row below flips the switch, so this listener
        // does the write.
        SW_EnableAutoUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.putBoolean("enable_auto_update", true);
                } else {
                    AppPreferences.putBoolean("enable_auto_update", false);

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
        // As with the delay dialog, the label is rebuilt from auto_update_via when the dialog
        // closes. A value of 1 gives the Wi-Fi-only label and 2, which is also the default, gives
        // the Wi-Fi-and-data label; any other value leaves the label unchanged.
        RL_SelectUpdateVia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new UpdateViaDialog(SettingGeneralActivity.this);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if (AppPreferences.getInt("auto_update_via", 2) == 1) {
                            TV_SelectUpdateVia.setText("وای فای");
                        } else if (AppPreferences.getInt("auto_update_via", 2) == 2) {
                            TV_SelectUpdateVia.setText("وای فای و دیتا");
                        }
                    }
                });

            }
        });
        // Checked stores date_type 2 and unchecked stores 1, each with its own label.
        // initSettingValues uses the same mapping with a default of 2, so a fresh install shows
        // the switch checked.
        SW_DateType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.putInt("date_type", 2);
                    TV_DateType.setText("شمسی");
                } else {
                    AppPreferences.putInt("date_type", 1);
                    TV_DateType.setText("میلادی");
                }
            }
        });
        // delivery_state is an int with 1 for on and 2 for off, unlike sent_state below, which is
        // a boolean, so readers elsewhere must use the matching getter and encoding. The type
        // options are shown only while reporting is on.
        SW_DeliveryReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.putInt("delivery_state", 1);
                    LL_DeliveryReportType.setVisibility(View.VISIBLE);
                } else {
                    AppPreferences.putInt("delivery_state", 2);
                    LL_DeliveryReportType.setVisibility(View.GONE);
                }
            }
        });
        // Stores sent_state as a boolean and shows or hides the sent-report type options to match.
        SW_SentReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppPreferences.putBoolean("sent_state", true);
                    LL_SentReportType.setVisibility(View.VISIBLE);
                } else {
                    AppPreferences.putBoolean("sent_state", false);
                    LL_SentReportType.setVisibility(View.GONE);
                }
            }
        });
        // Runs after all the lookups because it colors the toolbar, title and back icon found
        // above.
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Reverses each listener's encoding using the same defaults: delay on, 3000 ms, auto update
     * on, type 1 for both reports, update via 2, date type 2, delivery on and sent on. Where an
     * int key holds a value that no branch handles, those widgets keep their layout state.
     */
    private void initSettingValues() {
        // Setting the switch here does not write back, since its listener is attached only after
        // this method returns.
        if (AppPreferences.getBoolean("key_delay_send", true)) {
            SW_EnableDelaySendMessage.setChecked(true);
        } else {
            SW_EnableDelaySendMessage.setChecked(false);
        }

        if (AppPreferences.getInt("key_delay_send_time", 3000) == 1000) {
            TV_DelaySendMessageTime.setText("1 ثانیه");
        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 2000) {
            TV_DelaySendMessageTime.setText("2 ثانیه");
        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 3000) {
            TV_DelaySendMessageTime.setText("3 ثانیه");
        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 4000) {
            TV_DelaySendMessageTime.setText("4 ثانیه");
        } else if (AppPreferences.getInt("key_delay_send_time", 3000) == 5000) {
            TV_DelaySendMessageTime.setText("5 ثانیه");
        }
        if (AppPreferences.getBoolean("enable_auto_update", true)) {
            SW_EnableAutoUpdate.setChecked(true);
        } else {
            SW_EnableAutoUpdate.setChecked(false);
        }
        // Reads delivery_report_type twice with the same default. A stored 3 would match neither
        // branch and leave both radio buttons as the layout set them.
        if (AppPreferences.getInt("delivery_report_type", 1) == 1) {
            RB_DeliveryTypeMessage.setChecked(true);
            RB_DeliveryTypeNotification.setChecked(false);
        } else if (AppPreferences.getInt("delivery_report_type", 1) == 2) {
            RB_DeliveryTypeMessage.setChecked(false);
            RB_DeliveryTypeNotification.setChecked(true);
        }
        if (AppPreferences.getInt("sent_report_type", 1) == 1) {
            RB_SendReportViaSound.setChecked(true);
            RB_SendReportViaMessage.setChecked(false);
        } else if (AppPreferences.getInt("sent_report_type", 1) == 2) {
            RB_SendReportViaSound.setChecked(false);
            RB_SendReportViaMessage.setChecked(true);
        }
        if (AppPreferences.getInt("auto_update_via", 2) == 1) {
            TV_SelectUpdateVia.setText("وای فای");
        } else if (AppPreferences.getInt("auto_update_via", 2) == 2) {
            TV_SelectUpdateVia.setText("وای فای و دیتا");
        }
        // Because the default is 2 in both reads, a missing key lands in the first branch; only an
        // explicit 1 reaches the second.
        if (AppPreferences.getInt("date_type", 2) == 2) {
            SW_DateType.setChecked(true);
            TV_DateType.setText("شمسی");
        } else if (AppPreferences.getInt("date_type", 2) == 1) {
            SW_DateType.setChecked(false);
            TV_DateType.setText("میلادی");
        }
        if (AppPreferences.getInt("delivery_state", 1) == 1) {
            SW_DeliveryReport.setChecked(true);
            LL_DeliveryReportType.setVisibility(View.VISIBLE);
        } else if (AppPreferences.getInt("delivery_state", 1) == 2) {
            SW_DeliveryReport.setChecked(false);
            LL_DeliveryReportType.setVisibility(View.GONE);
        }
        if (AppPreferences.getBoolean("sent_state", true)) {
            SW_SentReport.setChecked(true);
            LL_SentReportType.setVisibility(View.VISIBLE);
        } else {
            SW_SentReport.setChecked(false);
            LL_SentReportType.setVisibility(View.GONE);
        }

    }

    /**
     * A no-argument overload, separate from Activity.setTheme(int). It only applies the toolbar
     * and status bar colors and does not change the activity's theme resource.
     */
    public void setTheme() {

        setToolbarColor();
    }

    /**
     * Assigns the Toolbar field itself so that setToolbarTitle, which searches inside Toolbar, can
     * run before onCreate's own lookups.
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
            public void onClick(View view) {
                // overridePendingTransition must follow finish() immediately to replace the
                // default exit animation. onBackPressed uses the same pair, so both exits look
                // alike.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    /**
     * A toolbar color of -1 means none is set, and the toolbar falls back to the primaryColor
     * resource. Theme 2 gets a black title and back icon and theme 1 gets white ones; any other
     * value leaves their colors unchanged.
     */
    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getCurrent();
        if (theme.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(theme.getToolbarColor());
        }
        if (theme.getTheme() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (theme.getTheme() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // On Lollipop and later the window must draw system bar backgrounds and drop the
        // translucent status flag, or setStatusBarColor has no visible effect. The color is
        // computed from the theme's toolbar color and status bar alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            window.setStatusBarColor(ThemeManager.computeStatusBarColor(theme.getToolbarColor(), theme.getStatusBarAlpha(), SettingGeneralActivity.this));
        }
        // On Marshmallow and later, theme 2 asks for dark status bar icons. Other themes set the
        // flags to 0, which clears every system UI visibility flag, not only the light status bar
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View view = window.getDecorView();
            if (ThemeManager.getCurrent().getTheme() == 2) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {
                view.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Blanks the activity title so that only the custom title view inside the toolbar shows the
     * text. Toolbar must already be assigned, which initToolbar does just before calling this.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        TextView mTitle = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        mTitle.setText(title);
    }

    /**
     * Runs only on Ice Cream Sandwich and later. It reads the current theme config three times and
     * passes the stored toolbar color and a status bar color computed the same way as in
     * setToolbarColor.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Swipe-back gesture tinted with the theme's toolbar and status bar colors
            b_2.a(SettingGeneralActivity.this, new a_3()
                            .a(ThemeManager.getCurrent().getToolbarColor())
                            .b(ThemeManager.computeStatusBarColor(ThemeManager.getCurrent().getToolbarColor(),
                                    ThemeManager.getCurrent().getStatusBarAlpha(), SettingGeneralActivity.this))
                            .a(d.RIGHT)
                            .a(0.2f)
                            .c(Color.BLACK)
                            .b(0.8f)
                            .c(0f)
                            .d(2400f)
                            .e(0.25f)
                            .a()
            );
        }
    }

    /**
     * After the default back handling, plays the same slide animation pair as the toolbar back
     * button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

}
