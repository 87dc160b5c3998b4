/*
 * Shows the customization screen, where the user picks conversation, thread and popup backgrounds,
 * app colour, theme, icon, speech bubble, message font and font size, and toggles dividers and
 * avatars. onCreate sets the layout, binds views in initToolbar and init, colours the toolbar and
 * status bar through setTheme, then attaches Slidr swipe-back; each picker dialog calls
 * setSettingValues when dismissed, which re-reads the stored values and refreshes every preview. A
 * custom wallpaper travels from a PickWallpaperImageEvent (delivered only between onStart and
 * onStop) to a gallery pick with request 9162, through onActivityResult to beginCrop with request
 * 6709, and then to handleCrop, which asks for a text colour, renames the crop and copies it into
 * ThemeBackground.c. View fields are filled by setters and read through getters that throw rather
 * than return null, so using a getter before its view is bound fails at once.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import io.github.ixronex.multistatetoggle.MultiStateToggle;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.fontSelector.FontSelectorAdapter;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.ThemeChooserDialog;
import kotlin.text.StringsKt;
import ir.tapsell.plus.e00;
import ir.tapsell.plus.BackgroundDismissListener;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.hy0;
import ir.tapsell.plus.PickWallpaperImageEvent;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import ir.tapsell.plus.ThemeBackground;
import com.r0adkll.slidr.model.SlidrPosition;
import org.greenrobot.eventbus.Subscribe;
import ir.tapsell.plus.BackgroundPickerDialog;
import ir.tapsell.plus.BubblePickerDialog;
import ir.tapsell.plus.r64;
import ir.tapsell.plus.CustomTypefaceSpan;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.IconChooserDialog;
import ir.tapsell.plus.CustomizeActivityCompanion;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.TextColorToggleCallback;
import ir.tapsell.plus.AppColorPickerDialog;
import ir.tapsell.plus.y20;
import ir.tapsell.plus.MessageFont;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public final class CustomizeActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 44444;
    /**
     * Created once in the static initializer at the end of the class, when the class is first
     * initialised.
     */
    public static final CustomizeActivityCompanion Companion;


    /**
     * Within this class the view fields below are written through their setters, called from init
     * and initToolbar; their getters throw while a field is still null, so none may be read before
     * onCreate has bound it.
     */
    public RelativeLayout rlConvBackground;
    public RelativeLayout rlToolbarBack;
    public RelativeLayout rlThreadBackground;
    public RelativeLayout rlPopupBackground;
    public RelativeLayout rlShowPic;
    public ImageView ivConvBackground;
    public ImageView ivToolbarBack;
    public ImageView ivThreadBackground;
    public ImageView ivPopupBackground;
    public TextView tvToolbarTitle;
    public TextView tvFontSizeLabel;
    public Toolbar toolbar;
    public SwitchCompat scShowPic;
    public RelativeLayout rlFontSize;
    /**
     * Holds the last background picker opened by showBackgroundPicker and stays null until a
     * background row is first tapped; handleCrop reads it directly, not through getMBPicker,
     * because the getter throws while it is null.
     */
    public BackgroundPickerDialog mBPicker;
    public RelativeLayout rlAppColor;
    public ImageView ivAppColor;
    public ImageView ivAppTheme;
    public RelativeLayout rlAppTheme;
    public RelativeLayout rlAppIcon;
    public ImageView ivAppIcon;
    public TextView tvFontName;
    public RelativeLayout rlFontName;
    public SwitchCompat scShowDivider;
    public RelativeLayout rlShowDivider;
    public RelativeLayout rlSpeechBubble;
    public ImageView ivSpeechBubble;

    /**
     * Prepares an empty, timestamp-named .jpg under the cache's images directory as the crop
     * destination, then starts CropImageActivity on source with request code 6709, which
     * onActivityResult passes on to handleCrop. If creating the file throws, the trace is printed
     * and no crop activity starts, so the user sees nothing happen.
     */
    private final void beginCrop(Uri source) {
        try {
            String cacheDir = this.getCacheDir().toString();
            String fSeparator = File.separator;

            File imageDirectory = new File(cacheDir + fSeparator + "images" + fSeparator);
            // mkdirs returns false when the directory already exists or cannot be made; the result
            // is ignored, and a directory that is really missing shows up only when createNewFile
            // throws an IOException below.
            imageDirectory.mkdirs();
            // The name is the current time in milliseconds plus ".jpg"; if that file already
            // exists, createNewFile just returns false and the existing file is reused as the
            // target.
            File outFile = new File(imageDirectory, System.currentTimeMillis() + ".jpg");
            outFile.createNewFile();

            Uri outputUri = Uri.fromFile(outFile);

            Intent intent = new Intent();

            intent.setData(source);
            // "output" is the same key as MediaStore.EXTRA_OUTPUT, under which handleCrop and
            // onCropCancelled later look up this destination Uri in the returned intent.
            intent.putExtra("output", outputUri);
            // With aspect_x 3 and aspect_y 5 the crop frame is 3 units wide to 5 high, a portrait
            // shape whose width is 60 percent of its height.
            intent.putExtra("aspect_x", 3);
            intent.putExtra("aspect_y", 5);
            intent.setClass(this, CropImageActivity.class);
            // onActivityResult compares against the literal 6709 to reach handleCrop, so the two
            // values must be changed together.
            int REQUEST_CROP = 6709;
            this.startActivityForResult(intent, REQUEST_CROP);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for every result of request 6709. Only RESULT_OK and 404 are acted on, and any other
     * code is silently ignored. On success the text-color dialog opens only while the background
     * picker is still showing. When no picker exists, for example after the activity was
     * recreated, the result is ignored.
     */
    private final void handleCrop(int resultCode, final Intent result) {
        switch (resultCode) {
            case Activity.RESULT_OK: {
                // When the picker has already closed, nothing here touches the crop output, so
                // that file remains in the cache images directory.
                if (this.mBPicker != null && this.mBPicker.isShowing()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    SpannableStringBuilder message = new SpannableStringBuilder(
                            this.getString(R.string.msg_choose_text_color_on_image)
                    );
                    // Each span runs from 0 to the full length, so every character of the message,
                    // and of both button titles below, gets the same typeface span.
                    message.setSpan(new CustomTypefaceSpan(bv2.j), 0,
                            message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    dialog.setMessage(message);

                    // Inflated with no parent and attachToRoot false; setView below gives it its
                    // place in the dialog.
                    final View view = LayoutInflater.from(this.getApplicationContext())
                            .inflate(R.layout.partial_select_color_on_background, null, false);

                    ImageView imageView = view.findViewById(R.id.iv_image);
                    // The crop's output Uri is passed with the application context to hy0.i, whose
                    // String result is used as a file path and wrapped back into a file Uri for
                    // the preview image.
                    imageView.setImageURI(Uri.fromFile(new File(hy0.i(
                            this.getApplicationContext(), (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))));
                    final TextView textView = view.findViewById(R.id.tv_sample_text);
                    MultiStateToggle colorChooser = view.findViewById(R.id.mst_text_color);
                    // Black is added first and preselected below, which matches the "b-" prefix
                    // the positive button keeps unless the selected toggle text differs from the
                    // black label.
                    colorChooser.addButton(R.string.msg_black, R.string.msg_white);
                    colorChooser.setToggleTypeface(bv2.j);
                    colorChooser.setCallback(new TextColorToggleCallback(textView, this));
                    colorChooser.select(R.string.msg_black);
                    dialog.setView(view);

                    SpannableStringBuilder positiveTitle = new SpannableStringBuilder(
                            this.getString(R.string.action_select));
                    positiveTitle.setSpan(new CustomTypefaceSpan(bv2.j),
                            0, positiveTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    SpannableStringBuilder negativeTitle = new SpannableStringBuilder(
                            this.getString(R.string.msg_cancel));
                    negativeTitle.setSpan(new CustomTypefaceSpan(bv2.j),
                            0, negativeTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The grey span is added on top of the typeface span on the cancel title
                    // alone, so the negative button reads dimmer than the select button.
                    negativeTitle.setSpan(new android.text.style.ForegroundColorSpan(
                            ContextCompat.getColor(this.getApplicationContext(), R.color.md_grey_600)),
                            0, negativeTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    dialog.setPositiveButton(positiveTitle, (di, which) -> {
                        // The file name prefix records the chosen text color: "b-" black, "w-" white
                        String prefix = "b-";
                        // When iy0.c returns false for the selected toggle text and the black
                        // label, the prefix becomes "w-".
                        if (!iy0.c(colorChooser.getSelectedToggleText(),
                                CustomizeActivity.this.getString(R.string.msg_black))) {
                            prefix = "w-";
                        }
                        String outputUri = ((Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
                                .getPath();
                        if (outputUri != null) {
                            File newFile = new File(outputUri);
                            // The new name comes from j3.D given "n-", the colour prefix and the
                            // old name, and the file stays in the same parent directory as the
                            // crop.
                            newFile = new File(newFile.getParent(),
                                    j3.D("n-", prefix, newFile.getName()));
                            File temp = new File(outputUri);
                            // renameTo reports failure only through its boolean, which is not
                            // checked; the copy below then finds no file at the new path, its
                            // exception is printed, and the crop keeps its old name.
                            temp.renameTo(newFile);

                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            final File file = newFile;
                            // The copy block is handed to e00.o together with a scope from y20.a
                            // over Dispatchers.getIO(), two nulls and the flag 3; the click
                            // listener returns without reading any result from that call.
                            e00.o(y20.a(Dispatchers.getIO()), null, null, (scope, continuation) -> {
                                // The colour-named crop joins the saved backgrounds, where the
                                // background picker lists it.
                                try {
                                    // ThemeBackground.c names the directory the copy lands in;
                                    // mkdirs leaves an existing directory alone.
                                    File backgrounds = new File(ThemeBackground.c);
                                    backgrounds.mkdirs();
                                    // REPLACE_EXISTING overwrites a saved background of the same
                                    // name instead of throwing; the renamed file in the cache
                                    // images directory stays where it is, since this copies rather
                                    // than moves.
                                    java.nio.file.Files.copy(file.toPath(), new File(backgrounds, file.getName()).toPath(),
                                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return kotlin.Unit.INSTANCE;
                            }, 3);
                        }
                    });
                    // The cancel button goes through onCropCancelClick, which deletes the crop
                    // file and dismisses; show() at the end of the builder chain displays the
                    // dialog at once.
                    dialog.setNegativeButton(negativeTitle, (di, which) -> onCropCancelClick(this, result, di, which)).show();
                }
                break;
            }
            // Crop.RESULT_ERROR gives a short toast; the destination file created in beginCrop is
            // not removed on this path.
            case Crop.RESULT_ERROR: {
                Toast.makeText(this.getApplicationContext(), R.string.error_crop_problem, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
        }
    }

    /**
     * Shows a cancellation toast, deletes the crop output named in the result intent and dismisses
     * the dialog. Both branches dismiss, so a null path only decides whether a delete is
     * attempted. The delete's boolean is ignored, so a file that cannot be removed stays in the
     * cache images directory.
     */
    private static final void onCropCancelled(final CustomizeActivity activity, final Intent result,
                                              DialogInterface dialog, int which) {
        Toast.makeText(activity.getApplicationContext(), R.string.error_adding_wallpaper_canceled, Toast.LENGTH_SHORT).show();
        String path = ((Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        if (path != null) {
            File file = new File(path);
            file.delete();
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Binds every row and its preview, wires the click and switch listeners, and fills the
     * previews through setSettingValues. It needs setContentView to have run first: a lookup that
     * finds nothing leaves its field null, and the first getter call on it throws.
     */
    private final void init() {
        View binding = this.findViewById(R.id.rl_customize_conv_back);
        this.setRlConvBackground((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_customize_mainback);
        this.setIvConvBackground((ImageView) binding);
        binding = this.findViewById(R.id.rl_change_app_color);
        this.setRlAppColor((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_change_app_color);
        this.setIvAppColor((ImageView) binding);
        binding = this.findViewById(R.id.rl_change_app_theme);
        this.setRlAppTheme((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_change_app_theme);
        this.setIvAppTheme((ImageView) binding);
        binding = this.findViewById(R.id.rl_change_app_icon);
        this.setRlAppIcon((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_change_app_icon);
        this.setIvAppIcon((ImageView) binding);
        binding = this.findViewById(R.id.rl_speech_bubble);
        this.setRlSpeechBubble((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_speech_bubble);
        this.setIvSpeechBubble((ImageView) binding);
        binding = this.findViewById(R.id.rl_customize_threadback);
        this.setRlThreadBackground((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_customize_threadback);
        this.setIvThreadBackground((ImageView) binding);
        binding = this.findViewById(R.id.rl_customize_popupback);
        this.setRlPopupBackground((RelativeLayout) binding);
        binding = this.findViewById(R.id.iv_customize_popupback);
        this.setIvPopupBackground((ImageView) binding);
        binding = this.findViewById(R.id.rl_customize_avatar);
        this.setRlShowPic((RelativeLayout) binding);
        binding = this.findViewById(R.id.sc_customize_switch);
        this.setScShowPic((SwitchCompat) binding);
        binding = this.findViewById(R.id.rl_show_divider);
        this.setRlShowDivider((RelativeLayout) binding);
        binding = this.findViewById(R.id.sc_show_divider);
        this.setScShowDivider((SwitchCompat) binding);
        binding = this.findViewById(R.id.rl_customize_fontsize);
        this.setRlFontSize((RelativeLayout) binding);
        binding = this.findViewById(R.id.tv_customize_fontsize_name);
        this.setTvFontSizeLabel((TextView) binding);
        binding = this.findViewById(R.id.rl_customize_font_select);
        this.setRlFontName((RelativeLayout) binding);
        binding = this.findViewById(R.id.tv_customize_font_select);
        this.setTvFontName((TextView) binding);

        // Each row opens its own picker or flips its own switch.
        this.getRlFontSize().setOnClickListener(v -> setFontSize());
        this.getRlFontName().setOnClickListener(v -> setFont());
        // Targets 1, 2 and 3 are the same keys setSettingValues passes to ThemeRegistry.h for the
        // conversation, thread and popup previews, and the picker's dismiss listener receives the
        // same number.
        this.getRlConvBackground().setOnClickListener(v -> showBackgroundPicker(1));
        this.getRlThreadBackground().setOnClickListener(v -> showBackgroundPicker(2));
        this.getRlPopupBackground().setOnClickListener(v -> showBackgroundPicker(3));
        // The colour and theme rows lead to dialogs whose dismissal also re-colours the toolbar,
        // unlike the icon and bubble rows.
        this.getRlAppColor().setOnClickListener(v -> showColorPicker());
        this.getRlAppTheme().setOnClickListener(v -> showThemeChooser());
        this.getRlAppIcon().setOnClickListener(v -> showIconChanger());
        this.getRlSpeechBubble().setOnClickListener(v -> showBubblePicker());

        // Tapping the row inverts the switch, and setChecked then fires the switch's change
        // listener, so a row tap reaches gd6.l with the new state just as a direct flip does.
        this.getRlShowDivider().setOnClickListener(v -> getScShowDivider().setChecked(!getScShowDivider().isChecked()));
        // The switches store their own settings, apart from their rows. Clicking a row and flipping its
        // switch are wired independently.
        this.getScShowDivider().setOnCheckedChangeListener((button, checked) -> gd6.l("show_divider", checked));
        this.getRlShowPic().setOnClickListener(v -> getScShowPic().setChecked(!getScShowPic().isChecked()));
        this.getScShowPic().setOnCheckedChangeListener((button, checked) -> gd6.l("show_avatar", checked));

        // The listeners are already attached, so when setSettingValues loads a switch state that
        // differs from the current one, setChecked fires the listener and gd6.l receives the
        // loaded value again.
        this.setSettingValues();
    }

    /**
     * Binds the toolbar's back row, back icon and title, installs the toolbar as the support
     * action bar and sets its title. It must run before setTheme, whose colouring reaches these
     * views through getters that throw while they are unbound.
     */
    public final void initToolbar() {
        View v = this.findViewById(R.id.rl_t_back);
        this.setRlToolbarBack((RelativeLayout) v);
        v = this.findViewById(R.id.iv_t_back);
        this.setIvToolbarBack((ImageView) v);
        v = this.findViewById(R.id.tv_toolbar_title);
        this.setTvToolbarTitle((TextView) v);
        v = this.findViewById(R.id.toolbar);
        this.setToolbar((Toolbar) v);
        this.setSupportActionBar(this.getToolbar());
        // setToolbarTitle looks up the title view inside the toolbar, so the toolbar must already
        // be bound at this point.
        this.setToolbarTitle(this.getString(R.string.customization_customization));
        // The back row goes through onBackPressed, so it gets the same slide animation as the
        // system back button.
        this.getRlToolbarBack().setOnClickListener(view -> onBackPressed());
    }

    /**
     * Static entry used by the crop dialog's cancel button; it passes its arguments unchanged to
     * onCropCancelled.
     */
    public static void onCropCancelClick(final CustomizeActivity activity, final Intent result,
                                         DialogInterface dialog, int which) {
        onCropCancelled(activity, result, dialog, which);
    }

    /**
     * Builds the list of message fonts, finds the entry whose b field equals the stored font name,
     * and opens a font dialog with that entry's a as the selected id. For example, a stored name
     * equal to the Vazir name string gives selectedId 2, while a name matching no entry leaves
     * selectedId at -1 and the adapter receives -1.
     */
    public final void setFont() {
        ArrayList<MessageFont> fonts = new ArrayList<MessageFont>();
        // Entry 0 carries empty strings in both font positions, while every other entry gets a
        // regular and a bold font string.
        fonts.add(new MessageFont(0, Objects.requireNonNull(this.getString(R.string.font_default_name)), "", ""));
        fonts.add(new MessageFont(1, Objects.requireNonNull(this.getString(R.string.font_iransans_name)),
                Objects.requireNonNull(this.getString(
                R.string.font_iransans)), Objects.requireNonNull(this.getString(
                R.string.font_iransans_bold))));
        fonts.add(new MessageFont(2, Objects.requireNonNull(this.getString(R.string.font_vazir_name)),
                Objects.requireNonNull(this.getString(
                R.string.font_vazir)), Objects.requireNonNull(this.getString(
                R.string.font_vazir_bold))));
        fonts.add(new MessageFont(3, Objects.requireNonNull(this.getString(R.string.font_dastnevis_name)),
                Objects.requireNonNull(this.getString(R.string.font_dastnevis)),
                Objects.requireNonNull(this.getString(R.string.font_dastnevis_bold))));
        fonts.add(new MessageFont(4, Objects.requireNonNull(this.getString(R.string.font_tanha_name)),
                Objects.requireNonNull(this.getString(R.string.font_tanha)),
                Objects.requireNonNull(this.getString(R.string.font_tanha_bold))));
        fonts.add(new MessageFont(5, Objects.requireNonNull(this.getString(R.string.font_khodkar_name)),
                Objects.requireNonNull(this.getString(R.string.font_khodkar)),
                Objects.requireNonNull(this.getString(R.string.font_khodkar_bold))));
        // The ids jump from 5 to 7; no entry uses 6, so the lookup below can never select 6.
        fonts.add(new MessageFont(7, Objects.requireNonNull(this.getString(R.string.font_gandom_name)),
                Objects.requireNonNull(this.getString(R.string.font_gandom)),
                Objects.requireNonNull(this.getString(R.string.font_gandom_bold))));

        // The fallback here is the font_iransans_name resource, used when r64.h is null or the
        // "theme_content_font_name" lookup returns null.
        String savedName = this.getString(R.string.font_iransans_name);
        SharedPreferences fontPrefs = r64.h;
        if (fontPrefs != null) {
            String storedName = fontPrefs.getString("theme_content_font_name", savedName);
            if (storedName != null) {
                savedName = storedName;
            }
        }

        long selectedId = -1;
        for (MessageFont fontItem : fonts) {
            // The first match wins, so if two entries share a name the earlier one is selected.
            if (fontItem.b.equals(savedName)) {
                selectedId = fontItem.a;
                break;
            }
        }

        // Uses the AppCompat light dialog theme rather than the app's dialog style that the other
        // pickers use, and closes on an outside touch.
        Dialog dialog = new Dialog(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        dialog.setCanceledOnTouchOutside(true);
        final View view = LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.dlg_font_selector, null);
        dialog.setContentView(view);
        RecyclerView view1 = view.findViewById(R.id.rv_fonts);
        FontSelectorAdapter adapter = new FontSelectorAdapter(this.getApplicationContext(),
                fonts, selectedId, dialog);
        view1.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        view1.setAdapter(adapter);

        // Closing the dialog refreshes the shown font name. The adapter
        // is handed the dialog so it can dismiss it.
        dialog.setOnDismissListener(d -> setSettingValues());
        dialog.show();
    }

    /**
     * Each button stores its size name under "font_size" and closes the dialog.
     */
    public final void setFontSize() {
        // Uses the app's no-action-bar dialog style; an outside touch closes it without any
        // button's value being passed on.
        AppCompatDialog fontSizeDlg = new AppCompatDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        fontSizeDlg.setCanceledOnTouchOutside(true);
        final View view = LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.dlg_font_size, null);
        // A layout missing one of these ids leaves that button null, and its setOnClickListener
        // call below throws.
        View buttonView = view.findViewById(R.id.btn_fontsize_very_very_big);
        Button btnWordWordBigFont = ((Button) buttonView);
        buttonView = view.findViewById(R.id.btn_fontsize_very_big);
        Button btnWordBigFont = ((Button) buttonView);
        buttonView = view.findViewById(R.id.btn_fontsize_big);
        Button btnBigFont = ((Button) buttonView);
        buttonView = view.findViewById(R.id.btn_fontsize_normal);
        Button btnNormalFont = ((Button) buttonView);
        buttonView = view.findViewById(R.id.btn_fontsize_small);
        Button btnSmallFont = ((Button) buttonView);

        // Each button repeats the same three steps: pass its own fixed string to gd6.o under
        // "font_size", refresh the label through setSettingValues, which reads that key back
        // through gd6.h, then dismiss.
        btnWordWordBigFont.setOnClickListener(v -> {
            gd6.o("font_size", "\u062e\u06cc\u0644\u06cc \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af");
            setSettingValues();
            fontSizeDlg.dismiss();
        });
        btnWordBigFont.setOnClickListener(v -> {
            gd6.o("font_size", "\u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af");
            setSettingValues();
            fontSizeDlg.dismiss();
        });
        btnBigFont.setOnClickListener(v -> {
            gd6.o("font_size", "\u0628\u0632\u0631\u06af");
            setSettingValues();
            fontSizeDlg.dismiss();
        });
        btnSmallFont.setOnClickListener(v -> {
            gd6.o("font_size", "\u06a9\u0648\u0686\u06a9");
            setSettingValues();
            fontSizeDlg.dismiss();
        });
        btnNormalFont.setOnClickListener(v -> {
            // This string is the same one setSettingValues passes as the fallback to gd6.h for
            // "font_size".
            gd6.o("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc");
            setSettingValues();
            fontSizeDlg.dismiss();
        });

        fontSizeDlg.setContentView(view);
        fontSizeDlg.show();

        // Runs as soon as the dialog is shown, before any button is pressed, so gd6.l receives
        // "theme_changed" true even when the dialog is closed by an outside touch.
        gd6.l("theme_changed", true);
    }

    /**
     * Re-reads every stored setting and redraws its preview; it is called from init and from each
     * picker's dismissal, so it only updates existing views and can run any number of times. Both
     * switch states fall back to true when gd6.j is null.
     */
    public final void setSettingValues() {
        SharedPreferences prefs = gd6.j;
        this.getScShowDivider().setChecked(prefs != null ? prefs.getBoolean("show_divider", true) : true);
        prefs = gd6.j;
        this.getScShowPic().setChecked(prefs != null ? prefs.getBoolean("show_avatar", true) : true);

        // Each background's a value is tried first as an existing file, then as a colour, then the
        // view falls back to #f5f5f5. For example, "#336699" normally names no existing file,
        // contains "#", and becomes a ColorDrawable of 0xFF336699, while a path to a deleted image
        // has no "#" and shows the grey fallback.
        ThemeBackground convBg = ThemeRegistry.h(1);
        ThemeBackground threadBg = ThemeRegistry.h(2);
        ThemeBackground popupBg = ThemeRegistry.h(3);
        boolean convBgExists = false;

        // A value naming an existing file wins even if it contains "#", so the colour branch runs
        // only when no such file exists.
        if (convBg != null) {
            File file = new File(convBg.a);
            if (file.exists()) convBgExists = true;
        }

        boolean threadBgExists = false;
        if (threadBg != null) {
            File file = new File(threadBg.a);
            if (file.exists()) threadBgExists = true;
        }

        boolean popupBgExists = false;
        if (popupBg != null) {
            File file = new File(popupBg.a);
            if (file.exists()) popupBgExists = true;
        }

        if (convBgExists) {
            ImageView convView = this.getIvConvBackground();
            Uri convUri;
            String convPath;
            if (convBg != null) {
                convPath = convBg.a;
                convUri = convPath != null ? Uri.parse(convPath) : null;
            } else {
                convUri = null;
            }
            convView.setImageURI(convUri);
        } else {
            String color;
            int parsedColor;
            boolean isColor;
            convColor:
            {
                if (convBg != null) {
                    color = convBg.a;
                    if (color != null) {
                        // contains with ignoreCase false only looks for a "#" anywhere;
                        // Color.parseColor then needs the whole string to be a valid colour and
                        // throws IllegalArgumentException for a value such as "bg#1".
                        isColor = StringsKt.contains(color, "#", false);
                        if (isColor) {
                            ImageView colorView = this.getIvConvBackground();
                            parsedColor = Color.parseColor(color);
                            colorView.setImageDrawable(new ColorDrawable(parsedColor));
                            break convColor;
                        }
                    }
                }

                ImageView defaultView = this.getIvConvBackground();
                // Light grey #f5f5f5 is shown when there is no background or its value is neither
                // an existing file nor contains "#".
                parsedColor = Color.parseColor("#f5f5f5");
                defaultView.setImageDrawable(new ColorDrawable(parsedColor));
            }
        }

        // Same three-way choice as the conversation preview, applied to target 2.
        if (threadBgExists) {
            ImageView threadView = this.getIvThreadBackground();
            Uri threadUri;
            String threadPath;
            if (threadBg != null) {
                threadPath = threadBg.a;
                threadUri = threadPath != null ? Uri.parse(threadPath) : null;
            } else {
                threadUri = null;
            }
            threadView.setImageURI(threadUri);
        } else {
            String color;
            int parsedColor;
            boolean isColor;
            threadColor:
            {
                if (threadBg != null) {
                    color = threadBg.a;
                    if (color != null) {
                        isColor = StringsKt.contains(color, "#", false);
                        if (isColor) {
                            ImageView colorView = this.getIvThreadBackground();
                            parsedColor = Color.parseColor(color);
                            colorView.setImageDrawable(new ColorDrawable(parsedColor));
                            break threadColor;
                        }
                    }
                }

                ImageView defaultView = this.getIvThreadBackground();
                parsedColor = Color.parseColor("#f5f5f5");
                defaultView.setImageDrawable(new ColorDrawable(parsedColor));
            }
        }

        // Same three-way choice again, applied to target 3.
        if (popupBgExists) {
            ImageView popupView = this.getIvPopupBackground();
            Uri popupUri;
            String popupPath;
            if (popupBg != null) {
                popupPath = popupBg.a;
                popupUri = popupPath != null ? Uri.parse(popupPath) : null;
            } else {
                popupUri = null;
            }
            popupView.setImageURI(popupUri);
        } else {
            String color;
            int parsedColor;
            boolean isColor;
            popupColor:
            {
                if (popupBg != null) {
                    color = popupBg.a;
                    if (color != null) {
                        isColor = StringsKt.contains(color, "#", false);
                        if (isColor) {
                            ImageView colorView = this.getIvPopupBackground();
                            parsedColor = Color.parseColor(color);
                            colorView.setImageDrawable(new ColorDrawable(parsedColor));
                            break popupColor;
                        }
                    }
                }

                ImageView defaultView = this.getIvPopupBackground();
                parsedColor = Color.parseColor("#f5f5f5");
                defaultView.setImageDrawable(new ColorDrawable(parsedColor));
            }
        }

        // A value of -1 shows the multicolour icon instead of a swatch; -1 is also the int of
        // opaque white, 0xFFFFFFFF, so a stored exact white shows the icon too.
        int color1 = ThemeRegistry.g().a;
        if (color1 == -1) {
            this.getIvAppColor().setImageResource(R.drawable.ic_colorful);
        } else {
            this.getIvAppColor().setImageDrawable(new ColorDrawable(color1));
        }

        SharedPreferences bubblePrefs = gd6.j;
        // speech_bubble_index defaults to 4 and is re-read for each comparison: 0 to 3 pick
        // bubble_recieve_1 to bubble_recieve_4, 4 picks bubble_unknown_2, and any other value
        // leaves whatever image the view already had.
        if ((bubblePrefs != null ? bubblePrefs.getInt("speech_bubble_index", 4) : 4) == 0) {
            this.getIvSpeechBubble().setImageResource(R.drawable.bubble_recieve_1);
        } else if ((bubblePrefs != null ? bubblePrefs.getInt("speech_bubble_index", 4) : 4) == 1) {
            this.getIvSpeechBubble().setImageResource(R.drawable.bubble_recieve_2);
        } else if ((bubblePrefs != null ? bubblePrefs.getInt("speech_bubble_index", 4) : 4) == 2) {
            this.getIvSpeechBubble().setImageResource(R.drawable.bubble_recieve_3);
        } else if ((bubblePrefs != null ? bubblePrefs.getInt("speech_bubble_index", 4) : 4) == 3) {
            this.getIvSpeechBubble().setImageResource(R.drawable.bubble_recieve_4);
        } else if ((bubblePrefs != null ? bubblePrefs.getInt("speech_bubble_index", 4) : 4) == 4) {
            this.getIvSpeechBubble().setImageResource(R.drawable.bubble_unknown_2);
        }

        // SRC_IN keeps the drawable's shape but paints all of it in the accent colour, so every
        // bubble preview appears in that single colour.
        this.getIvSpeechBubble().setColorFilter(ContextCompat.getColor(this, R.color.accentColor), PorterDuff.Mode.SRC_IN);

        // The stored int is used directly as a drawable resource id; the catch falls back to the
        // launcher icon when reading or resolving it throws, for example when a saved id no longer
        // matches any resource.
        try {
            SharedPreferences iconPrefs = gd6.j;
            this.getIvAppIcon().setImageResource(iconPrefs != null
                    ? iconPrefs.getInt("key_theme_current_app_icon", R.mipmap.ic_launcher)
                    : R.mipmap.ic_launcher);
        } catch (Exception e) {
            this.getIvAppIcon().setImageResource(R.mipmap.ic_launcher);
        }

        TextView fontSizeLabel = this.getTvFontSizeLabel();
        // The label shows the stored "font_size" text as it is, with the same fallback string the
        // normal-size button passes to gd6.o.
        fontSizeLabel.setText(gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc"));

        TextView fontNameView = this.getTvFontName();
        // The font name comes from r64.h, not gd6.j, under the same key setFont reads for its
        // preselection, but with a literal fallback here instead of the resource string setFont
        // uses.
        SharedPreferences fontPrefs = r64.h;
        String fontName = "\u0627\u06cc\u0631\u0627\u0646 \u0633\u0646\u0633";
        if (fontPrefs != null) {
            String storedName = fontPrefs.getString("theme_content_font_name", "\u0627\u06cc\u0631\u0627\u0646 \u0633\u0646\u0633");
            if (storedName != null) {
                fontName = storedName;
            }
        }
        fontNameView.setText(fontName);
        this.getTvFontName().setTypeface(bv2.k);
    }

    /**
     * Colours the toolbar, its title and back icon, and the status bar from the palette
     * ThemeRegistry.g() returns. An a value of -1 gives the primaryColor resource, otherwise a
     * itself is the colour; d equal to 2 gives a black title and icon, 1 gives white, and any
     * other d leaves them unchanged.
     */
    private final void setToolbarColor() {
        ThemePalette themeColors = ThemeRegistry.g();
        int color;
        if (themeColors.a == -1) {
            color = ContextCompat.getColor(this, R.color.primaryColor);
            this.getToolbar().setBackgroundColor(color);
        } else {
            color = themeColors.a;
            this.getToolbar().setBackgroundColor(color);
        }

        if (themeColors.d == 2) {
            this.getTvToolbarTitle().setTextColor(ContextCompat.getColor(this, R.color.md_black));
            this.getIvToolbarBack().setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeColors.d == 1) {
            this.getTvToolbarTitle().setTextColor(ContextCompat.getColor(this, R.color.md_white));
            this.getIvToolbarBack().setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = this.getWindow();
        int color2 = Integer.MIN_VALUE;
        window.addFlags(color2);
        window.clearFlags(67108864);

        ef2.c(this);

        // The status colour comes from ThemeRegistry.e with the palette's a and b; setupSwipeBack
        // passes the same arguments for Slidr's secondary colour, so the two match.
        window.setStatusBarColor(
                ThemeRegistry.e(this, themeColors.a, themeColors.b, false)
        );

        View decorView = window.getDecorView();
        // The palette is fetched again here; when d is 2, the same case that turns the title
        // black, the decor view gets 8192, and any other d sets 0, which clears every system UI
        // visibility flag set before.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * Blanks the activity title so the action bar shows none, then writes the text into the
     * toolbar's tv_toolbar_title, which must be a com.danh32.fontify.TextView or the cast throws
     * ClassCastException.
     */
    private final void setToolbarTitle(String title) {
        this.setTitle("");
        View view = this.getToolbar().findViewById(R.id.tv_toolbar_title);
        com.danh32.fontify.TextView text = (com.danh32.fontify.TextView) view;
        text.setText(title);
    }

    /**
     * Attaches Slidr swipe-to-dismiss to this activity, with colours taken from the current
     * palette.
     */
    private final void setupSwipeBack() {
        SlidrConfig.Builder config = new SlidrConfig.Builder();
        config.primaryColor(Color.WHITE);
        config.secondaryColor(Color.WHITE);
        config.sensitivity(1.0f);
        config.velocityThreshold(5.0f);
        config.position(SlidrPosition.LEFT);
        // These calls overwrite the values set just above. Only the second set takes effect:
        // theme color, derived status color, RIGHT, 0.2 and 2400.
        config.primaryColor(ThemeRegistry.g().a);
        config.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        config.position(SlidrPosition.RIGHT);
        config.sensitivity(0.2f);
        config.velocityThreshold(2400.0f);
        com.r0adkll.slidr.Slidr.attach(this, config.build());
    }

    /**
     * Opens a new background picker for target 1, 2 or 3 when iy0.c matches the external storage
     * state against "mounted"; otherwise it shows a long toast and mBPicker keeps its previous
     * value. Each call replaces mBPicker, so handleCrop checks the most recently opened picker,
     * and the dismiss listener attached after show() receives the same target.
     */
    public final void showBackgroundPicker(int target) {
        if (iy0.c(Environment.getExternalStorageState(), "mounted")) {
            BackgroundPickerDialog selector = new BackgroundPickerDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
            selector.d = new ArrayList<>();
            selector.a = this;
            selector.e = target;
            this.setMBPicker(selector);
            this.getMBPicker().show();
            this.getMBPicker().setOnDismissListener(new BackgroundDismissListener(this, target));
        } else {
            Toast.makeText(this, R.string.customization_problem_with_displaying_backgrounds, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refreshes the previews on dismissal, so the bubble image follows the current
     * speech_bubble_index.
     */
    public final void showBubblePicker() {
        BubblePickerDialog selector = new BubblePickerDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        selector.show();
        selector.setOnDismissListener(d -> setSettingValues());
    }

    /**
     * Its dismissal runs setTheme before setSettingValues, so the toolbar and status bar take the
     * new colour as well as the swatch.
     */
    public final void showColorPicker() {
        AppColorPickerDialog colorPicker = new AppColorPickerDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        colorPicker.d = new ArrayList<>();
        colorPicker.a = this;
        colorPicker.show();
        colorPicker.setOnDismissListener(d -> {
            setTheme();
            setSettingValues();
        });
    }

    /**
     * Refreshes the previews on dismissal, so the icon preview follows key_theme_current_app_icon.
     */
    public final void showIconChanger() {
        IconChooserDialog selector = new IconChooserDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        selector.iconList = new ArrayList<>();
        selector.activity = this;
        selector.show();
        selector.setOnDismissListener(d -> setSettingValues());
    }

    /**
     * Dismissal is handled exactly as for the colour picker: setTheme first, then
     * setSettingValues.
     */
    public final void showThemeChooser() {
        ThemeChooserDialog selector = new ThemeChooserDialog(this, R.style.HodHod_Theme_Dialog_NoActionBar);
        selector.themes = new ArrayList<>();
        selector.activity = this;
        selector.show();
        selector.setOnDismissListener(d -> {
            setTheme();
            setSettingValues();
        });
    }

    /**
     * Each getter below returns its bound view; while the field is null it calls iy0.H with the
     * field's name and then executes throw null, which raises a NullPointerException, so no getter
     * ever returns null.
     */
    public final ImageView getIvAppColor() {
        ImageView ivAppColor = this.ivAppColor;
        if (ivAppColor == null) {
            iy0.H("ivAppColor");
            throw null;
        }

        return ivAppColor;
    }

    public final ImageView getIvAppIcon() {
        ImageView ivAppIcon = this.ivAppIcon;
        if (ivAppIcon == null) {
            iy0.H("ivAppIcon");
            throw null;
        }

        return ivAppIcon;
    }

    public final ImageView getIvAppTheme() {
        ImageView ivAppTheme = this.ivAppTheme;
        if (ivAppTheme == null) {
            iy0.H("ivAppTheme");
            throw null;
        }

        return ivAppTheme;
    }

    public final ImageView getIvConvBackground() {
        ImageView ivConvBackground = this.ivConvBackground;
        if (ivConvBackground == null) {
            iy0.H("ivConvBackground");
            throw null;
        }

        return ivConvBackground;
    }

    public final ImageView getIvPopupBackground() {
        ImageView ivPopupBackground = this.ivPopupBackground;
        if (ivPopupBackground == null) {
            iy0.H("ivPopupBackground");
            throw null;
        }

        return ivPopupBackground;
    }

    public final ImageView getIvSpeechBubble() {
        ImageView ivSpeechBubble = this.ivSpeechBubble;
        if (ivSpeechBubble == null) {
            iy0.H("ivSpeechBubble");
            throw null;
        }

        return ivSpeechBubble;
    }

    public final ImageView getIvThreadBackground() {
        ImageView ivThreadBackground = this.ivThreadBackground;
        if (ivThreadBackground == null) {
            iy0.H("ivThreadBackground");
            throw null;
        }

        return ivThreadBackground;
    }

    public final ImageView getIvToolbarBack() {
        ImageView ivToolbarBack = this.ivToolbarBack;
        if (ivToolbarBack == null) {
            iy0.H("ivToolbarBack");
            throw null;
        }

        return ivToolbarBack;
    }

    /**
     * Throws until showBackgroundPicker has opened a picker once; code that must cope with no
     * picker, such as handleCrop, reads the field instead.
     */
    public final BackgroundPickerDialog getMBPicker() {
        BackgroundPickerDialog mBPicker = this.mBPicker;
        if (mBPicker == null) {
            iy0.H("mBPicker");
            throw null;
        }

        return mBPicker;
    }

    public final RelativeLayout getRlAppColor() {
        RelativeLayout rlAppColor = this.rlAppColor;
        if (rlAppColor == null) {
            iy0.H("rlAppColor");
            throw null;
        }

        return rlAppColor;
    }

    public final RelativeLayout getRlAppIcon() {
        RelativeLayout rlAppIcon = this.rlAppIcon;
        if (rlAppIcon == null) {
            iy0.H("rlAppIcon");
            throw null;
        }

        return rlAppIcon;
    }

    public final RelativeLayout getRlAppTheme() {
        RelativeLayout rlAppTheme = this.rlAppTheme;
        if (rlAppTheme == null) {
            iy0.H("rlAppTheme");
            throw null;
        }

        return rlAppTheme;
    }

    public final RelativeLayout getRlConvBackground() {
        RelativeLayout rlConvBackground = this.rlConvBackground;
        if (rlConvBackground == null) {
            iy0.H("rlConvBackground");
            throw null;
        }

        return rlConvBackground;
    }

    public final RelativeLayout getRlFontName() {
        RelativeLayout rlFontName = this.rlFontName;
        if (rlFontName == null) {
            iy0.H("rlFontName");
            throw null;
        }

        return rlFontName;
    }

    public final RelativeLayout getRlFontSize() {
        RelativeLayout rlFontSize = this.rlFontSize;
        if (rlFontSize == null) {
            iy0.H("rlFontSize");
            throw null;
        }

        return rlFontSize;
    }

    public final RelativeLayout getRlPopupBackground() {
        RelativeLayout rlPopupBackground = this.rlPopupBackground;
        if (rlPopupBackground == null) {
            iy0.H("rlPopupBackground");
            throw null;
        }

        return rlPopupBackground;
    }

    public final RelativeLayout getRlShowDivider() {
        RelativeLayout rlShowDivider = this.rlShowDivider;
        if (rlShowDivider == null) {
            iy0.H("rlShowDivider");
            throw null;
        }

        return rlShowDivider;
    }

    public final RelativeLayout getRlShowPic() {
        RelativeLayout rlShowPic = this.rlShowPic;
        if (rlShowPic == null) {
            iy0.H("rlShowPic");
            throw null;
        }

        return rlShowPic;
    }

    public final RelativeLayout getRlSpeechBubble() {
        RelativeLayout rlSpeechBubble = this.rlSpeechBubble;
        if (rlSpeechBubble == null) {
            iy0.H("rlSpeechBubble");
            throw null;
        }

        return rlSpeechBubble;
    }

    public final RelativeLayout getRlThreadBackground() {
        RelativeLayout rlThreadBackground = this.rlThreadBackground;
        if (rlThreadBackground == null) {
            iy0.H("rlThreadBackground");
            throw null;
        }

        return rlThreadBackground;
    }

    public final RelativeLayout getRlToolbarBack() {
        RelativeLayout rlToolbarBack = this.rlToolbarBack;
        if (rlToolbarBack == null) {
            iy0.H("rlToolbarBack");
            throw null;
        }

        return rlToolbarBack;
    }

    public final SwitchCompat getScShowDivider() {
        SwitchCompat scShowDivider = this.scShowDivider;
        if (scShowDivider == null) {
            iy0.H("scShowDivider");
            throw null;
        }

        return scShowDivider;
    }

    public final SwitchCompat getScShowPic() {
        SwitchCompat scShowPic = this.scShowPic;
        if (scShowPic == null) {
            iy0.H("scShowPic");
            throw null;
        }

        return scShowPic;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            iy0.H("toolbar");
            throw null;
        }

        return toolbar;
    }

    public final TextView getTvFontName() {
        TextView tvFontName = this.tvFontName;
        if (tvFontName == null) {
            iy0.H("tvFontName");
            throw null;
        }

        return tvFontName;
    }

    public final TextView getTvFontSizeLabel() {
        TextView tvFontSizeLabel = this.tvFontSizeLabel;
        if (tvFontSizeLabel == null) {
            iy0.H("tvFontSizeLabel");
            throw null;
        }

        return tvFontSizeLabel;
    }

    public final TextView getTvToolbarTitle() {
        TextView tvToolbarTitle = this.tvToolbarTitle;
        if (tvToolbarTitle == null) {
            iy0.H("tvToolbarTitle");
            throw null;
        }

        return tvToolbarTitle;
    }

    /**
     * Routes two request codes: 9162 is the gallery pick started by onPickImageFromGalleryEvent
     * and 6709 is the crop started by beginCrop. The pick is handled only when resultCode is -1,
     * the value of Activity.RESULT_OK, while every crop result goes to handleCrop whatever its
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        if (requestCode == 9162 && -1 == resultCode) {
            // A null intent passes null on to hy0.i; when the resulting path is null the user gets
            // a toast and no crop starts.
            filePath = hy0.i(this.getApplicationContext(), data != null ? data.getData() : null);
            if (filePath != null) {
                // The picked file is wrapped again as a file Uri, so the crop reads from a local
                // path rather than the Uri the picker returned.
                this.beginCrop(Uri.fromFile(new File(filePath)));
            } else {
                Toast.makeText(this.getApplicationContext(), R.string.customization_problem_with_getting_image, Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == 6709) {
            this.handleCrop(resultCode, data);
        }
    }

    /**
     * After the superclass handles back, these slide animations replace the default exit
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Order matters: the layout must exist before initToolbar and init bind views, and setTheme's
     * toolbar colouring relies on initToolbar's bindings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_settings_customize);
        this.initToolbar();
        this.init();
        this.setTheme();
        this.setupSwipeBack();
    }

    /**
     * Receives PickWallpaperImageEvent on the main thread and starts a GET_CONTENT pick for any
     * image type with request 9162. When no installed app handles that intent,
     * startActivityForResult throws ActivityNotFoundException and a toast from the crop library's
     * strings appears instead.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPickImageFromGalleryEvent(PickWallpaperImageEvent event) {
        try {
            Intent imgIntent = (new Intent("android.intent.action.GET_CONTENT")).setType("image/*");
            this.startActivityForResult(imgIntent, 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getApplicationContext(), com.soundcloud.android.crop.R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Registering here and unregistering in onStop keep the event handler active only while the
     * activity is started; an event posted while it is stopped does not reach this handler.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The setters are plain assignments called from init and initToolbar; none checks its
     * argument, so passing null makes the matching getter throw later.
     */
    public final void setIvAppColor(ImageView ivAppColor) {
        this.ivAppColor = ivAppColor;
    }

    public final void setIvAppIcon(ImageView ivAppIcon) {
        this.ivAppIcon = ivAppIcon;
    }

    public final void setIvAppTheme(ImageView ivAppTheme) {
        this.ivAppTheme = ivAppTheme;
    }

    public final void setIvConvBackground(ImageView ivConvBackground) {
        this.ivConvBackground = ivConvBackground;
    }

    public final void setIvPopupBackground(ImageView ivPopupBackground) {
        this.ivPopupBackground = ivPopupBackground;
    }

    public final void setIvSpeechBubble(ImageView ivSpeechBubble) {
        this.ivSpeechBubble = ivSpeechBubble;
    }

    public final void setIvThreadBackground(ImageView ivThreadBackground) {
        this.ivThreadBackground = ivThreadBackground;
    }

    public final void setIvToolbarBack(ImageView ivToolbarBack) {
        this.ivToolbarBack = ivToolbarBack;
    }

    /**
     * Called by showBackgroundPicker each time a picker is opened, replacing the previous one.
     */
    public final void setMBPicker(BackgroundPickerDialog mBPicker) {
        this.mBPicker = mBPicker;
    }

    public final void setRlAppColor(RelativeLayout rlAppColor) {
        this.rlAppColor = rlAppColor;
    }

    public final void setRlAppIcon(RelativeLayout rlAppIcon) {
        this.rlAppIcon = rlAppIcon;
    }

    public final void setRlAppTheme(RelativeLayout rlAppTheme) {
        this.rlAppTheme = rlAppTheme;
    }

    public final void setRlConvBackground(RelativeLayout rlConvBackground) {
        this.rlConvBackground = rlConvBackground;
    }

    public final void setRlFontName(RelativeLayout rlFontName) {
        this.rlFontName = rlFontName;
    }

    public final void setRlFontSize(RelativeLayout rlFontSize) {
        this.rlFontSize = rlFontSize;
    }

    public final void setRlPopupBackground(RelativeLayout rlPopupBackground) {
        this.rlPopupBackground = rlPopupBackground;
    }

    public final void setRlShowDivider(RelativeLayout rlShowDivider) {
        this.rlShowDivider = rlShowDivider;
    }

    public final void setRlShowPic(RelativeLayout rlShowPic) {
        this.rlShowPic = rlShowPic;
    }

    public final void setRlSpeechBubble(RelativeLayout rlSpeechBubble) {
        this.rlSpeechBubble = rlSpeechBubble;
    }

    public final void setRlThreadBackground(RelativeLayout rlThreadBackground) {
        this.rlThreadBackground = rlThreadBackground;
    }

    public final void setRlToolbarBack(RelativeLayout rlToolbarBack) {
        this.rlToolbarBack = rlToolbarBack;
    }

    public final void setScShowDivider(SwitchCompat scShowDivider) {
        this.scShowDivider = scShowDivider;
    }

    public final void setScShowPic(SwitchCompat scShowPic) {
        this.scShowPic = scShowPic;
    }

    /**
     * Takes no argument, so it is an overload beside Activity.setTheme(int), not an override; it
     * only re-applies the toolbar and status bar colours.
     */
    public final void setTheme() {
        this.setToolbarColor();
    }

    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final void setTvFontName(TextView tvFontName) {
        this.tvFontName = tvFontName;
    }

    public final void setTvFontSizeLabel(TextView tvFontSizeLabel) {
        this.tvFontSizeLabel = tvFontSizeLabel;
    }

    public final void setTvToolbarTitle(TextView tvToolbarTitle) {
        this.tvToolbarTitle = tvToolbarTitle;
    }

    static {
        Companion = new CustomizeActivityCompanion();
    }
}
