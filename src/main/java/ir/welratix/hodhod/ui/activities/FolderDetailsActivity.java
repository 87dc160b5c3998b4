/*
 * Shows one message as a centred card over the previous screen. readIntent rebuilds a
 * FolderMessage from intent extras. onCreate and initToolbar then fill the sender name (also used
 * as the toolbar title), the linkified body, a relative date, the first-letter badge and an
 * optional thumbnail. Text sizes scale with the stored font_size preference. Links open an action
 * dialog, a long press copies the body, and the screen closes with a fade on the back area, the
 * background container, the back key, or a touch outside the card. readIntent must run before
 * anything that reads fc.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.j3;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.LinkActionHelper;
import ir.tapsell.plus.SizeUtils;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.FolderMessage;
import ir.tapsell.plus.MessageBodyCodec;

public class FolderDetailsActivity extends AppCompatActivity {

    public int folderContentID = -1;
    public int folderID = -1;

    RelativeLayout rlBackgroundContainer;

    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    Toolbar Toolbar;
    RelativeLayout RL_Back;

    /**
     * fc is set only by readIntent. The toolbar title, the views and the first letter all read it.
     */
    public FolderMessage fc;
    public TextView TV_Name = null;
    public RoundedImageView RIV_Image = null;
    public EmojiTextView TV_Body = null;
    public TextView TV_Date = null;
    public RoundedLetterView RLV_First_Letter = null;
    ImageView Iv_Sticker = null;
    boolean isClicked = false;
    private RelativeLayout rlBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove the app title
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.act_folder_conversation);
        // This must run before initToolbar and the view filling, since both read fc.
        readIntent();
        initToolbar();


        //find views
        TV_Name = findViewById(R.id.tv_conversation_name);
        TV_Body =  findViewById(R.id.tv_conversation_text);
        TV_Date = (com.danh32.fontify.TextView) findViewById(R.id.tv_conversation_datetime_text);
        RLV_First_Letter =  findViewById(R.id.rlv_conversation_name_view);
        RIV_Image = findViewById(R.id.riv_conversation_icon);
        Iv_Sticker = findViewById(R.id.iv_conversation_sticker);
        rlBackground = findViewById(R.id.rl_background);
        rlBackgroundContainer = findViewById(R.id.backgroundContainer);



        //set custom fonts
        TV_Name.setTypeface(bv2.k);
        TV_Body.setTypeface(bv2.j);
        TV_Date.setTypeface(bv2.j);

        TV_Body.setLinkable(true);
        // A transparent highlight means tapping a link shows no coloured selection behind it.
        TV_Body.setHighlightColor(Color.TRANSPARENT);
        //set font size
        setFontSize();



        //fill views
        MessageBodyCodec.m(fc.g);

        // The body is shown through LinkActionHelper.linkifyText, and the date through
        // formatTimeAgo on the stored timestamp.
        TV_Name.setText(fc.k);
        TV_Body.setText(LinkActionHelper.linkifyText(fc.g));
        TV_Date.setText(TimeFormatUtils.formatTimeAgo(this.getBaseContext(), fc.d));

        //set first letter of the contact name
        try {
            // An empty or null name throws here. The exception is caught and the badge is left
            // without a letter.
            RLV_First_Letter.setTitleText(fc.k.substring(0, 1).toUpperCase());
        } catch (Exception ignore) {
        }

        //set the thumbnail
        if (fc.j != null) {

            // The thumbnail is shown only when readIntent produced a Uri, and hidden otherwise.
            RIV_Image.setImageURI(fc.j);
            RIV_Image.setVisibility(View.VISIBLE);
        } else {
            RIV_Image.setVisibility(View.GONE);
        }


        //open body link
        TV_Body.setOnLinkClickedListener((tag, text, contact) -> LinkActionHelper.showLinkActionDialog(this, tag, text, contact));



        // Returning true consumes the long press, so the click listener on the body does not also
        // fire.
        TV_Body.setOnLongClickListener(v -> {
            // A long press copies the message text.
            ((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(android.content.ClipData.newPlainText("Message Text", TV_Body.getText().toString()));
            android.widget.Toast.makeText(this, R.string.msg_copied, android.widget.Toast.LENGTH_SHORT).show();
            return true;
        });
        TV_Body.setOnClickListener(new ActivityActionClickListener(this, 3));


        // A tap on the background container closes the screen the same way as the toolbar back
        // area.
        rlBackgroundContainer.setOnClickListener(v -> onCloseClick(this, v));

        //setting view theme
        setTheme();

        // Sending analytic event
        Bundle analyticBundle = new Bundle();
        analyticBundle.putString("content_view_type", "blocked_message_opened");
        j3.y(HodHodApplication.Companion, "blocker_view", analyticBundle, "AnalyticsEvent");
    }

    /**
     * Besides the toolbar views, this also looks up RL_Back. It uses fc.k for the title.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        RL_Back = (RelativeLayout) findViewById(R.id.rl_item_container);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(Toolbar);

        setToolbarTitle(fc.k);


        RL_T_Back.setOnClickListener(v -> onCloseClick(this, v));
    }

    //setup slidr
    private void SetupSwipeBack() {
        SlidrConfig.Builder swipeConfig = new SlidrConfig.Builder();
        int primaryColor = -1;
        swipeConfig.primaryColor(primaryColor);
        swipeConfig.secondaryColor(-1);
        swipeConfig.sensitivity(1);
        swipeConfig.velocityThreshold(5);
        swipeConfig.position(SlidrPosition.LEFT);
        swipeConfig.primaryColor(ThemeRegistry.g().a);
        swipeConfig.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        swipeConfig.position(SlidrPosition.HORIZONTAL);
        swipeConfig.sensitivity(0.2f);
        swipeConfig.velocityThreshold(2400);
        com.r0adkll.slidr.Slidr.attach(this, swipeConfig.build());

    }

    /**
     * This static forwarder lets the lambdas reach the private close handler.
     */
    public static void onCloseClick(FolderDetailsActivity activity, View v) {
        activity.closeClick(v);
    }

    /**
     * Closing uses the material-intro fade animations. The back key uses the platform fade
     * animations.
     */
    private void closeClick(View v) {
        finish();
        overridePendingTransition(com.heinrichreimersoftware.materialintro.R.anim.mi_fade_in,
                com.heinrichreimersoftware.materialintro.R.anim.mi_fade_out);
    }

    /**
     * The font_size preference label maps to a multiplier of 1.6, 1.4, 1.2, 1.0 or 0.9. An unset
     * preference reads the default label, which maps to 1.0, and any unrecognised label also keeps
     * 1.0. Each branch reads the preference again.
     */
    private void setFontSize() {
        float fontMultiplier = 1.0f;
        if (gd6.h("font_size", "معمولی").equals("خیلی خیلی بزرگ")) {
            fontMultiplier = 1.6f;
        } else if (gd6.h("font_size", "معمولی").equals("خیلی بزرگ")) {
            fontMultiplier = 1.4f;
        } else if (gd6.h("font_size", "معمولی").equals("بزرگ")) {
            fontMultiplier = 1.2f;
        } else if (gd6.h("font_size", "معمولی").equals("معمولی")) {
            fontMultiplier = 1.0f;
        } else if (gd6.h("font_size", "معمولی").equals("کوچک")) {
            fontMultiplier = .9f;
        }
        // The base sizes are 11 sp for the date and 14 sp for the name, each multiplied. For
        // example, at 1.2 the date is 13.2 sp and the name 16.8 sp.
        float baseSize = 11;
        TV_Date.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize * fontMultiplier);
        baseSize = 14;
        TV_Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize * fontMultiplier);
        // baseSize must still be 13 for the emoji line. For example, at 1.4 the body is 18.2sp and
        // SizeUtils.b receives 13 × 1.4 × 1.5 = 27.3, with the result truncated to int.
        baseSize = 13;
        TV_Body.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize * fontMultiplier);
        TV_Body.setEmojiSize((int) SizeUtils.b(baseSize * fontMultiplier * 1.5f, getApplicationContext()));
    }


    //set theme colors to app
    private void setToolbarColor() {
        // This is the same toolbar and status-bar theming as in the developer panel. A -1 primary
        // colour falls back to R.color.primaryColor for the toolbar only.
        ThemePalette d = ThemeRegistry.g();
        @ColorInt
        int primaryColor = d.a;

        if (primaryColor == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(primaryColor);
        }

        // A mode of 2 gives a black title and icon and 1 gives white. Other values keep the layout
        // colours.
        if (d.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

        } else if (d.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        //draw the status bar background with the theme color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);

        window.setStatusBarColor(ThemeRegistry.e(this, primaryColor, d.b, false));

        View view = getWindow().getDecorView();

        if (ThemeRegistry.g().d == 2) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            view.setSystemUiVisibility(0);
        }
    }

    //set toolbar Title
    private void setToolbarTitle(String Title) {
        // This blanks the default action bar title so only the custom title view shows the name.
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(Title);
    }

    @Override
    public void onBackPressed() {
        // The fade is set after super.onBackPressed so it applies to this finishing activity.
        super.onBackPressed();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This treats rlBackground as centred and closes on touches in the margins around it. Only
        // touches that no child view consumed reach here. For example, with a 1080-pixel-wide
        // screen and a 900-pixel card, bgHEdge is 90, so x=500 stays open and x=1000 closes
        // because it is beyond 990.
        float x = event.getX();
        float y = event.getY();
        int bgHEdge = (getResources().getDisplayMetrics().widthPixels - rlBackground.getWidth()) / 2;
        int bgVEdge = (getResources().getDisplayMetrics().heightPixels - rlBackground.getHeight()) / 2;
        if ((x < bgHEdge) || (x > getResources().getDisplayMetrics().widthPixels - bgHEdge) || (y < bgVEdge) || (y > getResources().getDisplayMetrics().heightPixels - bgVEdge)) {
            this.onBackPressed();
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void readIntent() {
        Intent intent = getIntent();
        Bundle b = intent.getExtras();

        // With no extras, fc stays null.
        if (b == null) return;
        fc = new FolderMessage();
        fc.b = b.getInt("folder_ID");
        fc.g = b.getString("folder_content_body");
        fc.c = b.getString("intent_number");
        fc.a = b.getInt("folder_content_ID");
        fc.h = b.getInt("folder_content_sms_ID");
        fc.f = b.getInt("folder_content_type");
        fc.l = b.getBoolean("folder_content_read");
        fc.d = b.getLong("folder_content_date");
        fc.m = b.getInt("folder_content_color");
        fc.n = b.getInt("folder_content_sec_color");
        fc.k = b.getString("folder_content_name");
        String s = b.getString("folder_content_image_uri");
        // An image URI string that is blank or only whitespace, such as "  ", trims to length 0
        // and gives no thumbnail.
        if (s.trim().length() > 0) {
            fc.j = Uri.parse(s);
        } else {
            fc.j = null;
        }
    }

    /**
     * Theming here consists only of the toolbar and status bar colours.
     */
    public void setTheme() {
        setToolbarColor();
    }

}
