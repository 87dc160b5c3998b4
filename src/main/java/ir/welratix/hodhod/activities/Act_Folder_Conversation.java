/*
 * Shows one stored message in full, rebuilt from the launching intent's extras by readIntent into
 * fc before any view reads it. onCreate fills the name, the body or a sticker (chosen by
 * ChangeLogFormatter.parse on the body), the date, a first-letter badge and an optional contact
 * image. The toolbar title also comes from fc, so readIntent must run before initToolbar.
 * Long-pressing the body copies its text to the clipboard, and tapping it toggles the date between
 * two formats. Theme colours are applied last, once every view has been looked up.
 */
package ir.welratix.hodhod.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.b.d_2;
import com.b.a.b.f.a_2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.data.SpamMessage;
import ir.welratix.hodhod.customViews.RoundedImageView;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.imageloader.DisplayOptions;
import ir.welratix.hodhod.settings.Preferences;

public class Act_Folder_Conversation extends AppCompatActivity {


    public int folderContentID = -1;
    public int folderID = -1;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    RelativeLayout RL_Back;
    Toolbar Toolbar;
    public TextView TV_Name = null;
    public RoundedImageView RIV_Image = null;
    public TextView TV_Body = null;
    public TextView TV_Date = null;
    public RoundedLetterView RLV_First_Letter = null;
    /**
     * The message on screen, built only by readIntent and left null when the intent has no extras;
     * onCreate and initToolbar both read it, so readIntent must run first.
     */
    public  SpamMessage fc;
    ImageView Iv_Sticker = null;
    /**
     * Tracks which date format TV_Date shows: false means the formatDate text set in onCreate,
     * true means the formatDateTime text.
     */
    boolean isClicked = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        supportRequestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.act_folder_conversation);
        Preferences.init(this);
        // Order matters: initToolbar sets the title from fc.getName(), so fc has to exist by then.
        readIntent();
        initToolbar();
        TV_Name = (TextView) findViewById(R.id.tv_conversation_name);
        TV_Body = (TextView) findViewById(R.id.tv_conversation_text);
        TV_Date = (TextView) findViewById(R.id.tv_conversation_datetime_text);
        RLV_First_Letter = (RoundedLetterView) findViewById(R.id.rlv_conversation_name_view);
        RIV_Image = (RoundedImageView) findViewById(R.id.riv_conversation_icon);
        Iv_Sticker = (ImageView) findViewById(R.id.iv_conversation_sticker);
        new ChangeLogFormatter.ConversationStyle();
        // style is final so the anonymous callback below can read stickerUrl again on every retry.
        final ChangeLogFormatter.ConversationStyle style = ChangeLogFormatter.parse(fc.getBody());
        TV_Name.setText(fc.getName());
        // A plain message shows its body text; a sticker message hides the text and shows an image
        // in Iv_Sticker instead.
        if (!style.isSticker) {
            TV_Body.setText(fc.getBody());
        } else {
            TV_Body.setVisibility(View.GONE);
            // A bitmap already kept on fc is reused directly, and only a missing one starts a
            // request.
            if (fc.stickerBitmap == null) {
                // Retry loading the sticker up to maxAttempts times before hiding it
                d_2.a().a(style.stickerUrl, Iv_Sticker, DisplayOptions.getDefault(), new a_2() {
                    // The counter belongs to this one callback instance, and each retry passes
                    // this same instance back, so every attempt adds to one shared count.
                    int attempts = 0;
                    final int maxAttempts = 10;

                    @Override
                    public void a(String imageUri, View view) {
                        // Hides the sticker view; only the Bitmap overload below makes it visible
                        // again.
                        Iv_Sticker.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
                        attempts++;
                        // Example: after nine retries attempts is 9; the next call raises it to
                        // 10, 10 >= 10 is true, the view is hidden and no further request is made.
                        if (attempts >= maxAttempts) {
                            Iv_Sticker.setVisibility(View.INVISIBLE);
                        } else {
                            d_2.a().a(style.stickerUrl, Iv_Sticker, DisplayOptions.getDefault(), this);
                        }

                    }

                    @Override
                    public void a(String imageUri, View view, Bitmap loadedImage) {
                        // Shows the bitmap and keeps it on fc, so a later stickerBitmap check on
                        // the same message object can skip the request.
                        Iv_Sticker.setVisibility(View.VISIBLE);
                        Iv_Sticker.setImageBitmap(loadedImage);
                        fc.stickerBitmap = loadedImage;

                    }

                    @Override
                    public void b(String s, View view) {
                        // Uses the same counter as the other overload, so both paths draw on one
                        // budget of ten calls.
                        attempts++;
                        if (attempts >= maxAttempts) {
                            Iv_Sticker.setVisibility(View.INVISIBLE);
                        } else {
                            d_2.a().a(style.stickerUrl, Iv_Sticker, DisplayOptions.getDefault(), this);
                        }

                    }
                });
            } else {
                Iv_Sticker.setImageBitmap(fc.stickerBitmap);
            }

        }
        // Starts with the formatDate text, which matches isClicked being false.
        TV_Date.setText(StatusBarHelper.formatDate(fc.getDate(), getBaseContext()));
        try {
            // An empty or null name throws here; the catch swallows it and the badge keeps
            // whatever text it already had.
            RLV_First_Letter.setTitleText(fc.getName().substring(0, 1).toUpperCase());
        } catch (Exception e1) {
        }

        // readIntent stores null for a blank URI string, so messages without a picture hide the
        // image view.
        if (fc.getImageUri() != null) {
            RIV_Image.setImageURI(fc.getImageUri());
            RIV_Image.setVisibility(View.VISIBLE);
        } else {
            RIV_Image.setVisibility(View.GONE);
        }
        TV_Body.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public boolean onLongClick(View v) {
                String text = TV_Body.getText().toString();

                // Before Honeycomb only the older android.text ClipboardManager exists; from API
                // 11 the ClipData-based manager is used.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Message Text", text);
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(), R.string.CopyTextSuccess_Tilte, Toast.LENGTH_SHORT).show();
                Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Gives a 50 millisecond buzz as feedback that the copy happened.
                vibe.vibrate(50);
                // Consumed, so the click listener does not also fire on release.
                return true;

            }
        });

        TV_Body.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips isClicked and swaps the date text, so taps alternate between the
                // two formats.
                if (!isClicked) {
                    TV_Date.setText(StatusBarHelper.formatDateTime(fc.getDate()));
                    isClicked = true;
                } else {
                    isClicked = false;
                    TV_Date.setText(StatusBarHelper.formatDate(fc.getDate(), getApplicationContext()));
                }
            }
        });

        // Runs after initToolbar because setTheme colours the toolbar views that initToolbar looks
        // up.
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Copies each extra into a new SpamMessage; numeric and boolean extras that are absent come
     * back as zero or false.
     */
    public void readIntent() {
        // Read the Intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fc = new SpamMessage();
            // Content Message
            fc.setFolderId(extras.getInt("folder_ID"));
            fc.setBody(extras.getString("folder_content_body"));
            fc.setNumber(extras.getString("intent_number"));
            fc.setId(extras.getInt("folder_content_ID"));
            fc.setSmsId((long) extras.getInt("folder_content_sms_ID"));
            fc.setType(extras.getInt("folder_content_type"));
            fc.setRead(extras.getBoolean("folder_content_ID"));
            fc.setDate(extras.getLong("folder_content_date"));
            fc.setColor(extras.getInt("folder_content_color"));
            fc.setSecondaryColor(extras.getInt("folder_content_sec_color"));
            fc.setName(extras.getString("folder_content_name"));
            String imageURI = extras.getString("folder_content_image_uri");
            assert imageURI != null;
            // Trimming means a whitespace-only string is treated like an empty one and stored as a
            // null URI.
            if (imageURI.trim().length() > 0)
                fc.setImageUri(Uri.parse(imageURI));
            else {
                fc.setImageUri((Uri) null);
            }

        }

    }

    private void setToolbarTitle(String t) {
        // Clearing the activity title leaves only the custom TextView inside the toolbar to show
        // the text.
        setTitle("");
        com.danh32.fontify.TextView tv = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(t);
    }

    public void setTheme() {

        setToolbarColor();
    }

    /**
     * Needs setContentView already done so the lookups succeed, and fc already filled for the
     * title.
     */
    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        RL_Back = (RelativeLayout) findViewById(R.id.rl_thread_item_bcg);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle(fc.getName());
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The toolbar back control closes with a slide animation, while the system back
                // button below fades.
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    private void setToolbarColor() {
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
        // A primary colour of -1 means the theme sets none, so the app's R.color.primaryColor is
        // used.
        if (themeConfig.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());

        }
        // Icon mode 2 tints the title and back icon black, mode 1 tints them white, and any other
        // value leaves them unchanged.
        if (themeConfig.getIconMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,
                    R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_black));

        } else if (themeConfig.getIconMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,
                    R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_white));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // is not translucent, hence these two flag changes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this));
        }
        // change icons color of status bar to dark in android API 23+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getIconMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Setting 0 replaces every system UI flag on the decor view, not only the
                // light-status-bar one.
                decor.setSystemUiVisibility(0);
            }
        }


    }

    /**
     * On API 14 and up, hands this activity and a chained builder to com.c.a.b_2.a; the builder
     * gets the theme primary colour, the derived status bar colour, RIGHT and fixed numeric
     * values.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(Act_Folder_Conversation.this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), Act_Folder_Conversation.this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(0xff000000)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400)
                    .e(0.25f)
                    .a());

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
