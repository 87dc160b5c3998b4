/*
 * Runs the customization settings screen: each row either opens a picker dialog or toggles a
 * switch, the chosen value is stored in Preferences, and small preview images show the current
 * choice. onCreate binds the toolbar, then binds the rows and previews, then colors the toolbar
 * and status bar, then fills the font size label and sets up swipe-back. Picker dialogs hand back
 * their result only through the stored keys, which dismiss listeners re-read from Preferences or
 * ThemeManager to refresh the matching preview. The toolbar fields must be bound before setTheme
 * runs, and Preferences must be initialised before any read.
 */
package ir.welratix.hodhod.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.Button;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.BackgroundConfig;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.data.Preferences;
import ir.welratix.hodhod.data.UserPrefs;
import ir.welratix.hodhod.dialogs.BackgroundPickerDialog;
import ir.welratix.hodhod.dialogs.BubblePickerDialog;
import ir.welratix.hodhod.dialogs.ColorPickerDialog;
import ir.welratix.hodhod.dialogs.IconChooserDialog;
import ir.welratix.hodhod.dialogs.ThemeChooserDialog;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_Settings_Customize extends AppCompatActivity {

    android.support.v7.widget.Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    /**
     * Kept as a field so the button listeners built in setFontSize can reach the instance built in
     * the same call; each call to setFontSize replaces it.
     */
    a.a.a.a_2 FontSizeDialog;

    RelativeLayout Rl_FontSize;
    TextView Tv_FontSizeLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_customize);

        // initToolbar must come before init and setTheme, because setToolbarTitle and
        // setToolbarColor use the Toolbar, title and back-icon fields it binds.
        initToolbar();
        init();
        setTheme();
        // Tv_FontSizeLabel is bound in init, so this must follow it; the stored value is the label
        // text itself, so it is shown as-is, with a fixed default label when nothing is stored
        // yet.
        Tv_FontSizeLabel.setText(Preferences.get("font_size", "معمولی"));
        SetupSwipeBack();

    }

    /**
     * Each rl_ row is the tap target for one setting, and each iv_ field is the preview showing
     * that setting's current value.
     */
    RelativeLayout rl_conv_background, rl_show_pic, rl_show_divider, rl_app_color, rl_app_theme, rl_popup_background, rl_thread_background, rl_app_icon, rl_speech_bubble;
    ImageView iv_conv_background, iv_thread_background, iv_popup_background, iv_app_color, iv_app_theme, iv_app_icon, iv_speech_bubble;
    SwitchCompat sc_show_pic, sc_show_divider;


    private void init() {

        // Both stores are initialised before any view is bound because SetSettingValues, called at
        // the end of this method, reads from them.
        UserPrefs.init(getApplicationContext());
        Preferences.init(getApplicationContext());
        rl_conv_background = (RelativeLayout) findViewById(R.id.rl_customize_conv_back);
        iv_conv_background = (ImageView) findViewById(R.id.iv_customize_mainback);
        rl_app_color = (RelativeLayout) findViewById(R.id.rl_change_app_color);
        iv_app_color = (ImageView) findViewById(R.id.iv_change_app_color);
        rl_app_theme = (RelativeLayout) findViewById(R.id.rl_change_app_theme);
        iv_app_theme = (ImageView) findViewById(R.id.iv_change_app_theme);
        rl_app_icon = (RelativeLayout) findViewById(R.id.rl_change_app_icon);
        iv_app_icon = (ImageView) findViewById(R.id.iv_change_app_icon);
        rl_speech_bubble = (RelativeLayout) findViewById(R.id.rl_speech_bubble);
        iv_speech_bubble = (ImageView) findViewById(R.id.iv_speech_bubble);
        rl_thread_background = (RelativeLayout) findViewById(R.id.rl_customize_threadback);
        iv_thread_background = (ImageView) findViewById(R.id.iv_customize_threadback);
        rl_popup_background = (RelativeLayout) findViewById(R.id.rl_customize_popupback);
        iv_popup_background = (ImageView) findViewById(R.id.iv_customize_popupback);
        rl_show_pic = (RelativeLayout) findViewById(R.id.rl_customize_avatar);
        sc_show_pic = (SwitchCompat) findViewById(R.id.sc_customize_switch);
        rl_show_divider = (RelativeLayout) findViewById(R.id.rl_show_divider);
        sc_show_divider = (SwitchCompat) findViewById(R.id.sc_show_divider);
        Rl_FontSize = (RelativeLayout) findViewById(R.id.rl_customize_fontsize);
        Tv_FontSizeLabel = (TextView) findViewById(R.id.tv_customize_fontsize_name);


        Rl_FontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFontSize();
            }
        });
        // Background type codes are 1 for conversation, 2 for thread and 3 for popup; the same
        // code selects the preference key and the default JSON when the picker is dismissed.
        rl_conv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBackgroundPicker(1);
            }
        });

        rl_thread_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBackgroundPicker(2);
            }
        });
        rl_popup_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBackgroundPicker(3);
            }
        });
        rl_app_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowColorPicker();
            }
        });
        rl_app_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowThemeChooser();
            }
        });
        rl_app_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowIconChanger();
            }
        });

        rl_speech_bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBubblePicker();
            }
        });
        // Tapping the row flips the switch; setChecked fires the switch's own listener when the
        // state changes, so the same value is written by both, and the stored value matches the
        // switch whichever one the user touched.
        rl_show_divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_show_divider.isChecked() == false) {
                    sc_show_divider.setChecked(true);
                    Preferences.put("show_divider", true);
                } else {
                    sc_show_divider.setChecked(false);
                    Preferences.put("show_divider", false);
                }
            }
        });
        // Covers direct taps on the switch itself, which do not pass through the row's click
        // listener.
        sc_show_divider.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.put("show_divider", true);
                } else {
                    Preferences.put("show_divider", false);
                }
            }
        });
        // Same row-and-switch pairing as the divider setting, for the show_avatar key.
        rl_show_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sc_show_pic.isChecked() == false) {
                    sc_show_pic.setChecked(true);
                    Preferences.put("show_avatar", true);
                } else {
                    sc_show_pic.setChecked(false);
                    Preferences.put("show_avatar", false);
                }
            }
        });

        sc_show_pic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Preferences.put("show_avatar", true);
                } else {
                    Preferences.put("show_avatar", false);
                }

            }
        });
        // Runs after the switch listeners are registered, so if loading a stored value changes a
        // switch's state, its listener writes that value back; with nothing stored, both keys read
        // as true.
        SetSettingValues();
    }

    /**
     * The icon dialog reports its choice only through the key_theme_current_app_icon preference,
     * read here on dismiss, with the launcher mipmap as the default.
     */
    private void ShowIconChanger() {
        Dialog dialog = new IconChooserDialog(this);
        dialog.show();
        // The listener is attached after show; dismissal can only happen later on the UI thread,
        // so it is not missed.
        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_app_icon.setImageResource(Preferences.get("key_theme_current_app_icon", R.mipmap.ic_launcher));
            }
        });
    }

    private void ShowThemeChooser() {
        Dialog dialog = new ThemeChooserDialog(this);
        dialog.show();
        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A theme change can affect any setting, so every preview is reloaded before the
                // toolbar and status bar are recolored.
                SetSettingValues();
                setTheme();
            }
        });
    }

    private void ShowBubblePicker() {
        Dialog dialog = new BubblePickerDialog(this);
        dialog.show();

        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // speech_bubble_index defaults to 4 when unset; 0 to 3 pick bubble_recieve_1 to
                // bubble_recieve_4 and 4 picks bubble_unknown_2, while any other value leaves the
                // current image in place. Example: index 2 shows bubble_recieve_3.
                if (Preferences.get("speech_bubble_index", 4) == 0) {
                    iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_1);
                } else if (Preferences.get("speech_bubble_index", 4) == 1) {
                    iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_2);
                } else if (Preferences.get("speech_bubble_index", 4) == 2) {
                    iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_3);
                } else if (Preferences.get("speech_bubble_index", 4) == 3) {
                    iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_4);
                } else if (Preferences.get("speech_bubble_index", 4) == 4) {
                    iv_speech_bubble.setImageResource(R.drawable.bubble_unknown_2);
                }
            }
        });

    }

    private void setToolbarTitle(String title) {
        // Empties the activity title so only the custom title view inside the toolbar shows text.
        setTitle("");
        com.danh32.fontify.TextView textView = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        textView.setText(title);
    }

    private void color_picker(final ImageView target, String color) {

        a.a.a.a_2 dialog = new a.a.a.a_2(this).a("MaterialDialog").b("Hello world!");

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.dlg_color_picker, null);

        dialog.a(view);
        dialog.b("");
        dialog.a();
    }

    private void ShowBackgroundPicker(final int type) {
        /*
        * 1 >> Conv background
        * 2 >> Thread background
        * 3 >> popup background
        * */

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The picker is only shown when external storage is mounted; otherwise a long toast is
            // shown and nothing is stored.
            Dialog dialog = new BackgroundPickerDialog(this, type);
            dialog.show();

            dialog.setOnDismissListener(new Dialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Each branch re-reads the stored JSON for its type, falling back to
                    // ThemeManager's default JSON for that type, and rebuilds a BackgroundConfig
                    // from its source and kind fields.
                    if (type == 1) {
                        try {
                            JSONObject object = new JSONObject(Preferences.get("addr_conv_background", ThemeManager.getDefaultBackgroundJson(1)));
                            BackgroundConfig config = new BackgroundConfig(object.getString(BackgroundConfig.KEY_SOURCE), object.getInt(BackgroundConfig.KEY_KIND));

                            // Sources resolve in this order: an existing file is loaded as an
                            // image, then a string containing '#' is parsed as a color, and
                            // anything else becomes light gray #f5f5f5. Example: "#2196f3" is not
                            // a file, so it becomes a blue ColorDrawable, while a path that exists
                            // is loaded as an image even if it contains '#'.
                            if (new File(config.getSource()).exists()) {

                                iv_conv_background.setImageURI(Uri.parse(config.getSource()));
                            } else if (config.getSource().contains("#")) {

                                iv_conv_background.setImageDrawable(new ColorDrawable(Color.parseColor(config.getSource())));
                            } else {
                                iv_conv_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));

                            }
                        } catch (JSONException e1) {
                            // Malformed or incomplete JSON is only logged, so the preview keeps
                            // whatever it showed before.
                            e1.printStackTrace();
                        }

                    }
                    if (type == 2) {
                        try {
                            // Same resolution as the conversation branch, using the thread key and
                            // the type 2 default.
                            JSONObject object = new JSONObject(Preferences.get("addr_thread_background", ThemeManager.getDefaultBackgroundJson(2)));
                            BackgroundConfig config = new BackgroundConfig(object.getString(BackgroundConfig.KEY_SOURCE), object.getInt(BackgroundConfig.KEY_KIND));

                            if (new File(config.getSource()).exists()) {
                                iv_thread_background.setImageURI(Uri.parse(config.getSource()));
                            } else if (config.getSource().contains("#")) {
                                iv_thread_background.setImageDrawable(new ColorDrawable(Color.parseColor(config.getSource())));
                            } else {
                                iv_thread_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));

                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                    if (type == 3) {
                        try {
                            // Same resolution again, using the popup key and the type 3 default.
                            JSONObject object = new JSONObject(Preferences.get("addr_popup_background", ThemeManager.getDefaultBackgroundJson(3)));
                            BackgroundConfig config = new BackgroundConfig(object.getString(BackgroundConfig.KEY_SOURCE), object.getInt(BackgroundConfig.KEY_KIND));
                            if (new File(config.getSource()).exists()) {
                                iv_popup_background.setImageURI(Uri.parse(config.getSource()));
                            } else if (config.getSource().contains("#")) {
                                iv_popup_background.setImageDrawable(new ColorDrawable(Color.parseColor(config.getSource())));
                            } else {
                                iv_popup_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }

                }
            });

        } else {
            Toast.makeText(this, "مشکلی برای نمایش عکس ها بوجود دارد، آیا کارت حافظه دارید؟", Toast.LENGTH_LONG).show();
        }
    }

    private void ShowColorPicker() {
        Dialog dialog = new ColorPickerDialog(this);
        dialog.show();
        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    // The theme JSON must carry all four int keys; a missing one throws
                    // JSONException, and the whole refresh, including the theme_changed flag, is
                    // skipped.
                    JSONObject jsonObject = new JSONObject(Preferences.get("app_theme_color", ThemeManager.getDefaultThemeJson()));

                    ThemeConfig config = new ThemeConfig(jsonObject.getInt(ThemeConfig.KEY_TEXT_MODE), jsonObject.getInt(ThemeConfig.KEY_COLOR),
                            jsonObject.getInt(ThemeConfig.KEY_SHADE), jsonObject.getInt(ThemeConfig.KEY_STYLE));

                    // Color -1 means there is no single theme color, so a multicolor icon stands
                    // in for a swatch.
                    if (config.getColor() == -1) {
                        iv_app_color.setImageResource(R.drawable.ic_colorful);
                    } else {
                        iv_app_color.setImageDrawable(new ColorDrawable(config.getColor()));

                    }
                    // Set on every successful dismiss, whether or not the user picked a different
                    // color.
                    Preferences.put("theme_changed", true);
                    // Re-binding the toolbar before setTheme keeps the fields setToolbarColor uses
                    // pointing at the current views; it also re-registers the back listener and
                    // resets the title.
                    initToolbar();
                    setTheme();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Copies every stored setting into the switches and previews; called once from init and again
     * after the theme chooser closes.
     */
    private void SetSettingValues() {
        sc_show_divider.setChecked(Preferences.get("show_divider", true));
        sc_show_pic.setChecked(Preferences.get("show_avatar", true));

        // Codes 1, 2 and 3 are the conversation, thread and popup backgrounds, as in
        // ShowBackgroundPicker; each config below resolves in the same file, then color, then gray
        // order.
        BackgroundConfig configMainBack = ThemeManager.getBackground(1);
        BackgroundConfig configThreadBack = ThemeManager.getBackground(2);
        BackgroundConfig configPopupBack = ThemeManager.getBackground(3);

        if (new File(configMainBack.getSource()).exists()) {
            iv_conv_background.setImageURI(Uri.parse(configMainBack.getSource()));
        } else if (configMainBack.getSource().contains("#")) {
            iv_conv_background.setImageDrawable(new ColorDrawable(Color.parseColor(configMainBack.getSource())));
        } else {
            iv_conv_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
        }

        if (new File(configThreadBack.getSource()).exists()) {
            iv_thread_background.setImageURI(Uri.parse(configThreadBack.getSource()));
        } else if (configThreadBack.getSource().contains("#")) {
            iv_thread_background.setImageDrawable(new ColorDrawable(Color.parseColor(configThreadBack.getSource())));
        } else {
            iv_thread_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
        }

        if (new File(configPopupBack.getSource()).exists()) {
            iv_popup_background.setImageURI(Uri.parse(configPopupBack.getSource()));
        } else if (configPopupBack.getSource().contains("#")) {
            iv_popup_background.setImageDrawable(new ColorDrawable(Color.parseColor(configPopupBack.getSource())));
        } else {
            iv_popup_background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
        }

        // Same -1 rule as the color picker's dismiss handler: -1 shows the multicolor icon, any
        // other value a swatch of that color.
        ThemeConfig config = ThemeManager.getThemeConfig();
        if (config.getColor() == -1) {
            iv_app_color.setImageResource(R.drawable.ic_colorful);
        } else {
            iv_app_color.setImageDrawable(new ColorDrawable(config.getColor()));

        }


        if (Preferences.get("speech_bubble_index", 4) == 0) {
            iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_1);
        } else if (Preferences.get("speech_bubble_index", 4) == 1) {
            iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_2);
        } else if (Preferences.get("speech_bubble_index", 4) == 2) {
            iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_3);
        } else if (Preferences.get("speech_bubble_index", 4) == 3) {
            iv_speech_bubble.setImageResource(R.drawable.bubble_recieve_4);
        } else if (Preferences.get("speech_bubble_index", 4) == 4) {
            iv_speech_bubble.setImageResource(R.drawable.bubble_unknown_2);
        }
        // SRC_IN keeps the bubble drawable's shape and alpha but paints it entirely in the accent
        // color.
        iv_speech_bubble.setColorFilter(ContextCompat.getColor(this, R.color.accentColor), android.graphics.PorterDuff.Mode.SRC_IN);

        iv_app_icon.setImageResource(Preferences.get("key_theme_current_app_icon", R.mipmap.ic_launcher));


    }

    /**
     * Only recolors the toolbar and system bars; callers rely on initToolbar having bound the
     * toolbar fields first.
     */
    public void setTheme() {

        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("شخصی سازی");
        // The back row closes the screen with the same slide animations that onBackPressed uses.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

            }
        });
    }

    private void setToolbarColor() {

        ThemeConfig config = ThemeManager.getThemeConfig();

        // Color -1 has no toolbar color of its own, so the primaryColor resource is used instead.
        if (config.getColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(config.getColor());
        }
        // Text mode 2 gives a black title and back icon for light bars, and 1 gives white; any
        // other mode leaves the previous colors.
        if (config.getTextMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (config.getTextMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            // Drawing system bar backgrounds and clearing translucency are both needed for
            // setStatusBarColor to take effect on Lollipop and above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setup(this);
            // ThemeManager derives the status bar color from the theme color and its shade.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(config.getColor(), config.getShade(), this));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // The light-status-bar flag gives dark status icons to match text mode 2; otherwise
            // all system UI flags are reset to 0, which also clears any other flags set on the
            // decor view.
            if (ThemeManager.getThemeConfig().getTextMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    private void setFontSize() {
        // A new dialog is built on each tap, and the field lets the listeners below reach this
        // instance.
        FontSizeDialog = new a.a.a.a_2(this)
                .a("MaterialDialog").b("Hello world!");
        FontSizeDialog.a(true);


        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.dlg_font_size, null);

        // The five buttons map to five stored labels; the stored string is both the setting and
        // the text shown in Tv_FontSizeLabel.
        Button button1 = (Button) view.findViewById(R.id.btn_fontsize_very_very_big);
        Button button2 = (Button) view.findViewById(R.id.btn_fontsize_very_big);
        Button button3 = (Button) view.findViewById(R.id.btn_fontsize_big);
        Button button4 = (Button) view.findViewById(R.id.btn_fontsize_normal);
        Button button5 = (Button) view.findViewById(R.id.btn_fontsize_small);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.put("font_size", "خیلی خیلی بزرگ");
                // Reads back the value just stored, so the label matches what was persisted.
                Tv_FontSizeLabel.setText(Preferences.get("font_size", "خیلی خیلی بزرگ"));
                FontSizeDialog.b();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.put("font_size", "خیلی بزرگ");
                Tv_FontSizeLabel.setText(Preferences.get("font_size", "خیلی بزرگ"));
                FontSizeDialog.b();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.put("font_size", "بزرگ");
                Tv_FontSizeLabel.setText(Preferences.get("font_size", "معمولی"));
                FontSizeDialog.b();

            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.put("font_size", "کوچک");
                Tv_FontSizeLabel.setText(Preferences.get("font_size", "معمولی"));
                FontSizeDialog.b();
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.put("font_size", "معمولی");
                Tv_FontSizeLabel.setText(Preferences.get("font_size", "معمولی"));
                FontSizeDialog.b();
            }
        });

        FontSizeDialog.a(view);
        FontSizeDialog.a();
    }

    private void SetupSwipeBack() {
        // Swipe-back is set up only on API 14 and above, colored from the theme color and the
        // status bar color ThemeManager derives from that color and shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.c.a.a.a_2.a_3 builder = new com.c.a.a.a_2.a_3();
            com.c.a.b_2.a(this, builder.a(ThemeManager.getThemeConfig().getColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getColor(), ThemeManager.getThemeConfig().getShade(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0f)
                    .d(2400f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the superclass finishes the activity, so the reverse slide animation
        // replaces the default exit transition, matching the toolbar back row.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
