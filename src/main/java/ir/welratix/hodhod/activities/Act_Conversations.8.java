package ir.welratix.hodhod.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapters.ConversationAdapter;
import ir.welratix.hodhod.classes.BackgroundConfig;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.RoundedLetterView;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.imaging.DisplayOptions;
import ir.welratix.hodhod.settings.Preferences;

import java.io.File;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {
    ProgressBarCircularIndeterminate PB_Conv_Loading;
    ViewPager VP_stickers;
    RelativeLayout RL_AddSticker;
    ImageView IV_AddSticker;
    ImageView Btn_AddSticker;
    ImageView IV_T_Call;
    ImageView IV_T_MarkAll;
    ImageView IV_T_SwitchToChat;
    ImageView IV_T_Close;
    ImageView IV_T_Normal_Back;
    ImageView IV_T_NewMessage_Back;
    ImageView IV_AddCustomTag;
    ImageView IV_AddContactsFromPhoneBook;
    ImageView IV_ContactImage_Toolbar;
    ImageView IV_Background;
    Toolbar T_Normal;
    Toolbar T_NewMessage;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    TextView TV_MultiSelectItemSelectedCounter;
    com.danh32.fontify.TextView TV_T_ContactName;
    com.danh32.fontify.TextView TV_T_ContactNumber;
    LinearLayout LL_Attach_PreviewPanel;
    LinearLayout LL_SendPanel;
    EditText ET_InputText;
    TextView TV_SmsCounter;
    ImageView Btn_SendSMS_SIM2_Back;
    ImageView Btn_SendSMS;
    ImageView Btn_Plus;
    ImageView Btn_Summarize;
    ConversationAdapter mAA_Conversation;
    LinearLayout LL_ToolbarContact;
    RelativeLayout RL_ContactImage_Toolbar;
    RoundedLetterView RLV_ContactImage_Toolbar;
    int mContactCategory = 0;
    /**
     * These stay 0 until the theme colors are assigned.
     */
    int Main_Color = 0, Items_Color = 0, Secondary_Color = 0; // Template properties
    boolean IsSummarized = false, UpdateList = false;

    Uri ContactImageUri;

    /**
     * Contact_Number may hold several numbers separated by ";".
     */
    String Contact_Number = "", Contact_Name = "", ThreadBodyFromIntent = null;
    Thread listUpdate;
    boolean IsDualSimSupported = false;
    boolean IsOneSimActive = false;
    com.c.a.a.b_2 mSliderInterface;

    /**
     * Refreshes the adapter on the UI thread, then sleeps 60 seconds. UpdateList is read once per
     * pass, so clearing it stops the loop only after the current sleep; an interrupt ends it at
     * once. Each call starts a new thread and overwrites listUpdate.
     */
    public void updateList() {

        listUpdate = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true && UpdateList) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Errors are caught inside the posted Runnable so one failed refresh
                            // does not stop later passes.
                            try {
                                if (mAA_Conversation != null)
                                    mAA_Conversation.refresh();
                                setEmptyPreviewLayout();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }

            }
        });
        listUpdate.start();
    }

    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ThemeConfig themeConfig = ThemeManager.getThemeConfig();
            mSliderInterface = com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(themeConfig.getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getSecondaryColor(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2F)
                    .c(Color.BLACK)
                    .b(0.8F)
                    .c(0.0F)
                    .d(2400.0F)
                    .e(0.25F)
                    .a(new com.c.a.a.c_2() {
                        @Override
                        public void a(int state) {
                        }

                        @Override
                        public void a(float percent) {
                        }

                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                            UpdateSeen();
                        }
                    })
                    .a());
        }
    }

    /**
     * mSliderInterface is only assigned in SetupSwipeBack on ICE_CREAM_SANDWICH and later. The
     * same version check here keeps it from being used while null.
     */
    void LockSwipeFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mSliderInterface.a();
        }
    }

    void UnLockSwipeFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mSliderInterface.b();
        }
    }

    public void ColorToolbar() {
        T_Normal.setBackgroundColor(Main_Color);
        T_NewMessage.setBackgroundColor(Main_Color);

        // Theme type 2 tints toolbar text and icons black or grey; every other type uses white.
        if (ThemeManager.getThemeConfig().getThemeType() == 2) {

            TV_T_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
            TV_T_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_800));
            IV_T_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            if (ACTV_ContactsInput != null) {
                ACTV_ContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_black));
                ACTV_ContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_700));
            }
            IV_AddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            TV_MultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else {

            TV_T_ContactName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
            TV_T_ContactNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_300));
            IV_T_Close.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_MarkAll.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Call.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            if (ACTV_ContactsInput != null) {
                ACTV_ContactsInput.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white));
                ACTV_ContactsInput.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_white_trans));
            }
            IV_AddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Normal_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_SwitchToChat.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_NewMessage_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            TV_MultiSelectItemSelectedCounter.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }
        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and must not be translucent, before
        // setStatusBarColor has any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.applyTranslucentStatusBar(this);
// finally change the color

            window.setStatusBarColor(ThemeManager.getStatusBarColor(Main_Color, Secondary_Color, this));


        }

        // Theme type 2 uses dark toolbar content, so it also asks for dark status bar icons.
        // Setting 0 clears every system UI flag on the decor view, not just the light status bar
        // flag.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getThemeType() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }

    }

    private void setTheme() {
        Drawable icon_AddSticker = getResources().getDrawable(R.drawable.ic_smiley);
        // mutate() gives this drawable its own state, so the color filter does not spread to other
        // users of ic_summrize.
        Drawable icon_summrize = getResources().getDrawable(R.drawable.ic_summrize).mutate();
        Drawable icon_plus = getResources().getDrawable(R.drawable.ic_insert);
        if (PB_Conv_Loading != null) {
            PB_Conv_Loading.setBackgroundColor(Items_Color);
        }
        ET_InputText.setHighlightColor(ThemeManager.getThemeConfig().getHighlightColor());
        // In the dark theme the icons are tinted with Main_Color; in the light theme they use
        // Items_Color. Only the dark branch recolors the attach preview panel.
        if (ThemeManager.isDarkTheme()) {
            VP_stickers.setBackgroundResource(R.color.md_blue_grey_900);
            RL_AddSticker.setBackgroundResource(R.color.md_blue_grey_700);
            LL_SendPanel.setBackgroundResource(R.color.md_blue_grey_700);
            LL_Attach_PreviewPanel.setBackgroundResource(R.color.md_blue_grey_800);
            ET_InputText.setHintTextColor(getResources().getColor(R.color.md_blue_grey_200));
            ET_InputText.setTextColor(getResources().getColor(R.color.md_blue_grey_100));
            IV_AddSticker.setColorFilter(getResources().getColor(R.color.md_blue_grey_100));
            TV_SmsCounter.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.md_blue_grey_100));
            icon_AddSticker.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_AddSticker.setImageDrawable(icon_AddSticker);

            icon_summrize.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_Summarize.setImageDrawable(icon_summrize);

            Btn_SendSMS.setColorFilter(Main_Color);
            Btn_SendSMS_SIM2_Back.setColorFilter(ThemeManager.getThemeConfig().getHighlightColor());

            icon_plus.setColorFilter(Main_Color, PorterDuff.Mode.SRC_IN);
            Btn_Plus.setImageDrawable(icon_plus);
        } else {

            VP_stickers.setBackgroundResource(R.color.md_white);
            LL_SendPanel.setBackgroundResource(R.color.hd_white_trans_900);
            RL_AddSticker.setBackgroundResource(R.drawable.trans_button_style);

            ET_InputText.setHintTextColor(getResources().getColor(R.color.md_grey_600));
            ET_InputText.setTextColor(getResources().getColor(R.color.md_black));
            IV_AddSticker.setColorFilter(getResources().getColor(R.color.md_grey_700));
            icon_AddSticker.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_AddSticker.setImageDrawable(icon_AddSticker);

            icon_summrize.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_Summarize.setImageDrawable(icon_summrize);

            Btn_SendSMS.setColorFilter(Items_Color);
            Btn_SendSMS_SIM2_Back.setColorFilter(ThemeManager.getThemeConfig().getHighlightColor());

            icon_plus.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            Btn_Plus.setImageDrawable(icon_plus);
        }

        // Both of these read Main_Color and Secondary_Color, so those must be set before setTheme
        // runs.
        ColorToolbar();
        SetConversationBackground();

    }

    /**
     * Reads a JSON object with a path and an offset. An existing file is shown as an image. A
     * missing file whose path contains "#" is parsed as a color string, and anything else falls
     * back to #f5f5f5. A JSONException, such as a missing key, leaves the background unchanged.
     */
    private void SetConversationBackground() {
        if (ThemeManager.isDarkTheme()) {
            IV_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            try {
                JSONObject jsonObject2 = new JSONObject(Preferences.getString("addr_conv_background", ThemeManager.defaultBackgroundJson(1)));
                BackgroundConfig backgroundConfig = new BackgroundConfig(jsonObject2.getString(BackgroundConfig.KEY_PATH), jsonObject2.getInt(BackgroundConfig.KEY_OFFSET));
                File bgFile = new File(backgroundConfig.getPath());
                if (bgFile.exists()) {

                    IV_Background.setImageURI(Uri.parse(backgroundConfig.getPath()));
                    // Files whose names start with "r-" are stretched with FIT_XY and then tiled.
                    if (bgFile.getName().startsWith("r-")) {
                        IV_Background.setScaleType(ImageView.ScaleType.FIT_XY);
                        ThemeManager.applyTiledBackground(IV_Background);
                    }
                } else {
                    if (backgroundConfig.getPath().contains("#")) {
                        IV_Background.setImageDrawable(new ColorDrawable(Color.parseColor(backgroundConfig.getPath())));
                    } else {
                        IV_Background.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When show_avatar is true, which is the default, the avatar area is hidden and the name may
     * use 20 characters. Otherwise the avatar is shown and the name is limited to 15.
     */
    void ShowHideToolbarContactImage() {
        if (Preferences.getBoolean("show_avatar", true)) {
            TV_T_ContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            RL_ContactImage_Toolbar.setVisibility(View.GONE);
        } else {
            TV_T_ContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            RL_ContactImage_Toolbar.setVisibility(View.VISIBLE);
            RLV_ContactImage_Toolbar.setTitleText(StatusBarHelper.getInitial(Contact_Name));
            Drawable contactIcon = StatusBarHelper.getCategoryIcon(this, mContactCategory);
            int iconColor = getItemSecondaryColor();
            contactIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            RLV_ContactImage_Toolbar.setTitleColor(iconColor);
            DisplayOptions.loadContactImage(getApplicationContext(), contactIcon, ContactImageUri, IV_ContactImage_Toolbar, true);
            // The letter avatar appears only for a single number that has no photo. A ";" in
            // Contact_Number means several recipients.
            if (ContactImageUri == null) {
                if (!Contact_Number.contains(";")) {
                    RLV_ContactImage_Toolbar.setVisibility(View.VISIBLE);
                } else RLV_ContactImage_Toolbar.setVisibility(View.INVISIBLE);
            } else {
                RLV_ContactImage_Toolbar.setVisibility(View.INVISIBLE);
            }

        }

        LL_ToolbarContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lookupKey = "";
                // For a single number, the first PhoneLookup row gives the contact ID. A found
                // contact is opened with request code 1231. An unknown number opens insert-or-edit
                // with the number filled in as mobile.
                if (!Contact_Number.contains(";")) {
                    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(Contact_Number));
                    String[] mPPROJECTION = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID};
                    Cursor cursor = getContentResolver().query(lookupUri, mPPROJECTION, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                            break;
                        }
                        cursor.close();
                    }

                    if (lookupKey != null && lookupKey.trim().length() > 0) {
                        Intent viewContact = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookupKey));
                        startActivityForResult(viewContact, 1231);
                    } else {
                        // Offer to add the unknown number to the contacts
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);

                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, Contact_Number);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);

                        startActivity(intent);
                    }
                } else {
                    // For several recipients, each number's label name and number are listed in a
                    // toast instead of opening a contact.
                    String[] mNumbers = Contact_Number.split(";");
                    String DetailMessage = "";
                    for (String mNumber : mNumbers) {
                        DetailMessage += StatusBarHelper.getNumberLabels(ThreadBodyFromIntent, mNumber).name + "\n";

                        DetailMessage += StatusBarHelper.getNumberLabels(ThreadBodyFromIntent, mNumber).number + "\n";
                    }
                    Toast.makeText(Act_Conversations.this, DetailMessage, Toast.LENGTH_LONG).show();
                    Toast.makeText(Act_Conversations.this, DetailMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * This replaces every existing filter on the view with the single length filter.
     */
    private void setTextViewMaxLength(TextView textView, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        textView.setFilters(filterArray);
    }

    /**
     * For light main colors (white and greys 200, 400, 500) this returns black, unless the theme's
     * secondary color is primaryColorDark, which is then returned instead. A Main_Color of -1,
     * which is 0xFFFFFFFF as an ARGB int, gets primaryColorDark. Every other value gets
     * Secondary_Color.
     */
    private int getItemSecondaryColor() {
        return Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_white) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_200) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400) ||
                Main_Color == ContextCompat.getColor(getApplicationContext(), R.color.md_grey_500) ? ThemeManager.getThemeConfig().getSecondaryColor() != ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) ? ContextCompat.getColor(getApplicationContext(), R.color.md_black) : ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) : Main_Color == -1 ? ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark) : Secondary_Color;
    }

    /**
     * setTitle("") clears the default activity title, because the custom TextViews show the name.
     * The number line is hidden when the name already contains the number, which includes an empty
     * number.
     */
    private void setToolbarTitle(String ContactName, String ContactNumber) {
        setTitle("");
        if (!ContactName.contains(ContactNumber)) {
            TV_T_ContactNumber.setVisibility(View.VISIBLE);
            TV_T_ContactName.setText(ContactName);
            // Several recipients show a count instead of a number; for example "a;b;c" shows " 3"
            // followed by the unit word.
            if (!ContactNumber.contains(";"))
                TV_T_ContactNumber.setText(" " + ContactNumber);
            else
                TV_T_ContactNumber.setText(" " + ContactNumber.split(";").length + " نفر");
        } else {
            TV_T_ContactNumber.setVisibility(View.GONE);
            TV_T_ContactName.setText(ContactName);
            TV_T_ContactNumber.setText("");
        }
        if (ContactNumber.length() == 0) {
            TV_T_ContactNumber.setVisibility(View.GONE);
            TV_T_ContactName.setText(ContactName);
            TV_T_ContactNumber.setText("");
        }
        //Always select this to start the marquee
        TV_T_ContactName.setSelected(true);

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (getAbsoluteInputText().length() > 0) {
            // Without dual-SIM support the send button layout is never changed here. With one
            // active SIM it is always layout 3, whatever the text. Otherwise it is 1 while there
            // is text and 2 when the input is empty.
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(1);
                } else setSendButtonLayout(3);
            }
        } else {
            if (IsDualSimSupported) {
                if (!IsOneSimActive) {
                    setSendButtonLayout(2);
                } else setSendButtonLayout(3);
            }
        }
        // Below 31 characters the counter is cleared. Above that, the numbers come from how
        // SmsManager splits the body. GSM text allows 160 characters in one part and 153 per part
        // of a multipart message; Unicode allows 70 and 67. For example, a 200-character GSM body
        // splits into parts of 153 and 47, so the counter shows 153 - 47 = 106 left and 2 parts,
        // as "(106\2)".
        if (getAbsoluteInputText().length() > 30) {
            SmsManager smsManager = SmsManager.getDefault();
            String Body = getAbsoluteInputText();
            ArrayList<String> msgs = smsManager.divideMessage(Body);
            int CurrentCounter = 0;

            // This is the index of the last part, so 0 means a single SMS. Only the last part's
            // length matters, because every earlier part is already full.
            int CounterPieceSize = msgs.size() - 1;
            int MaxSizeForOnePiece = 0, MaxSizeMutiPeaces = 0;
            if (StatusBarHelper.isUnicodeText(Body)) {
                MaxSizeForOnePiece = 70;//140/2=70 Byte in Unicode mode
                MaxSizeMutiPeaces = 67;//134/2=67 Byte in Unicode mode
            } else {
                MaxSizeForOnePiece = 160;//160 Byte
                MaxSizeMutiPeaces = 153;//153 Byte
            }
            if (CounterPieceSize >= 1) {
                //Two or more pieces
                CurrentCounter = MaxSizeMutiPeaces - msgs.get(CounterPieceSize).length();
                setupSummarizeTooltip();//Show the tooltip that tell user, he can summarize message to Fit in one SMS.
            } else if (CounterPieceSize == 0) {
                //Just One piece
                CurrentCounter = MaxSizeForOnePiece - msgs.get(CounterPieceSize).length();
            }
            if (TV_SmsCounter != null) {
                // The "\\" literal puts a single backslash between the remaining count and the
                // part count.
                TV_SmsCounter.setText("(" + CurrentCounter + "\\" + (CounterPieceSize + 1) + ")");
            }
        } else {
            TV_SmsCounter.setText("");
        }
        // Any edit after summarizing clears the summarized state and puts the plain summarize icon
        // back.
        if (IsSummarized) {
            Btn_Summarize.setImageResource(R.drawable.ic_summrize);
            IsSummarized = false;
        }
    }

    public class PendingMessage {
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        ConversationQuery attachment;

        public PendingMessage(String address, String address2, long timestamp, int type, int status, boolean read, ConversationQuery attachment) {
            this.address = address;
            this.address2 = address2;
            this.timestamp = timestamp;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }

    public interface ResultCallback {
        void onResult(boolean Result);
    }


    /**
     * Always one page. A single ContactInfoFragment is created on first use and returned for every
     * position after that.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        private String[] titles = new String[1];
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);
            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {
            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
            }
            titles[position] = "1";
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
