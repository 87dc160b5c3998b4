package ir.welratix.hodhod.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapters.ContactRecord;
import ir.welratix.hodhod.classes.Attachment;
import ir.welratix.hodhod.classes.Contact;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.customViews.tagview.Tag;
import ir.welratix.hodhod.customViews.tagview.TagClickListener;
import ir.welratix.hodhod.customViews.tagview.TagDeleteListener;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.database.DatabaseHelper;
import ir.welratix.hodhod.dialogs.ScheduleDialog;
import ir.welratix.hodhod.dialogs.StickerPreviewDialog;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.fragments.EmojiFragment;
import ir.welratix.hodhod.fragments.RecentEmojiFragment;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.utils.ContactLoader;
import ir.welratix.hodhod.utils.InputUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Conversation screen. It is registered as the TextWatcher of ET_InputText, and it also hosts the
 * recipient tag bar, the emoji/sticker pager and the attachment preview panel.
 */
public class Act_Conversations extends AppCompatActivity implements TextWatcher {

    int StickerViewPagerPosition;
    int MAX_LIMIT_ITEM_CONVERSATION = 100;
    int Items_Color = 0;
    int Attach_counter = 0;
    boolean IsPlusVisible = false;
    boolean IsInSmiley = true;
    boolean IsStickerViewGone = true;
    boolean IsPlusViewGone = true;
    boolean IsSchedualedForSending = false;
    boolean loadingInProgress = false;
    ReadWriteLock loadingLock = new ReentrantReadWriteLock();

    String DefaultText = "";
    String SM_Sticker_Link = "";
    long DatePickerTime = -1;

    ArrayList<Contact> List_Contacts = new ArrayList<Contact>();
    List<Sticker> Stickers_list = new ArrayList<Sticker>();

    ContactRecord A_Contact;

    Act_Conversations.ConversationPagerAdapter A_Pager_Sticker;
    ConversationPagerAdapter2 A_Pager_Plus;

    Toolbar T_Normal;

    LinearLayout LL_StickerView, LL_PlusView, LL_Attach_PreviewPanel;

    EditText ET_InputText;
    RecyclerView RV_Messages;

    ViewPager VP_stickers, VP_Plus;
    RelativeLayout
            RL_T_Normal_Back,
            RL_T_NewMessage_Back,
            RL_AddSticker,
            RL_T_GetContacts,
            RL_SchedulePreview,
            RL_StickerPreview,
            RL_SelfDestructPreview
            ;
    ImageView
            IV_AddSticker,
            IV_AddCustomTag,
            IV_StickerPreview,
            TV_StickerPreview_Close,
            TV_SelfDestructPreview_Close,
            TV_SchedulePreview_Close,
            IV_SchedulePreview
            ;

    ScrollView SV_TagContainer;
    TagView TAGV_Contacts;

    ProgressBarCircularIndeterminate PB_Conv_Loading;

    SmartTabLayout STL_StickerTab;
    ir.welratix.hodhod.classes.ThemeConfig ThemeColor;

    AppCompatAutoCompleteTextView ACTV_ContactsInput;


    boolean IsDualSimSupported = false;
    boolean IsOneSimActive = false;

    EmojiFragment.EmojiListener IAddEmoji = new EmojiFragment.EmojiListener() {
        @Override
        public void onEmoji(String s) {
            Input(ET_InputText, s);
        }
    };

    RecentEmojiFragment.EmojiListener IEmoji_Recent = new RecentEmojiFragment.EmojiListener() {
        @Override
        public void onEmoji(String s) {
            Input(ET_InputText, s);
        }
    };

    private void Init_SendEditText() {
        float fontScale = 1;

        if (DefaultText != null && DefaultText.length() != 0) {
            ET_InputText.setText(DefaultText);
        }

        if (PB_Conv_Loading != null) {
            PB_Conv_Loading.setVisibility(View.GONE);
        }

        // The watcher is attached after the default text is set, so prefilling the draft does not
        // reach this activity's TextWatcher callbacks.
        ET_InputText.addTextChangedListener(this);
        // Maps the font_size label to a scale factor. An unknown label keeps 1. For example, the
        // largest label with a default size of 16 gives 16 × 1.6 = 25.6.
        if (Preferences.getString("font_size", "معمولی").equals("خیلی خیلی بزرگ")) {
            fontScale = 1.6f;
        } else if (Preferences.getString("font_size", "معمولی").equals("خیلی بزرگ")) {
            fontScale = 1.4f;
        } else if (Preferences.getString("font_size", "معمولی").equals("بزرگ")) {
            fontScale = 1.2f;
        } else if (Preferences.getString("font_size", "معمولی").equals("معمولی")) {
            fontScale = 1.0f;
        } else if (Preferences.getString("font_size", "معمولی").equals("کوچک")) {
            fontScale = .9f;
        }

        ET_InputText.setTextSize(fontScale * Preferences.Defaults.textSize);

        ET_InputText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Tapping the input hides both the sticker and plus panels. Returning false lets
                // the EditText still handle the touch for focus and the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LL_StickerView.setVisibility(View.GONE);
                    UnLockSwipeFinish();
                    IsStickerViewGone = true;
                    LL_PlusView.setVisibility(View.GONE);
                    IsPlusViewGone = true;
                }
                return false;
            }
        });
    }

    private void Init_PlusView() {
        A_Pager_Plus = new ConversationPagerAdapter2(getSupportFragmentManager());

        VP_Plus.setOffscreenPageLimit(3);
        VP_Plus.setAdapter(A_Pager_Plus);

        TV_StickerPreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the sticker preview drops the chosen sticker.
                SM_Sticker_Link = "";
                // Attach_counter counts the previews shown in the panel. Only when the last one
                // closes (counter 1) is the whole panel hidden. The decrement comes after this
                // check.
                if (Attach_counter == 1) {
                    RL_StickerPreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_StickerPreview.setVisibility(View.GONE);
                }

                // Send-button layout 2 is restored only when the device supports two SIMs and more
                // than one is active.
                if (IsDualSimSupported && !IsOneSimActive) {
                    setSendButtonLayout(2);
                }

                Attach_counter--;
            }
        });

        IV_StickerPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StickerPreviewDialog(Act_Conversations.this, SM_Sticker_Link, Act_Conversations.this).show();
            }
        });

        TV_SelfDestructPreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Attach_counter == 1) {
                    RL_SelfDestructPreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_SelfDestructPreview.setVisibility(View.GONE);
                }
                Attach_counter--;
            }
        });

        TV_SchedulePreview_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Attach_counter == 1) {
                    RL_SchedulePreview.setVisibility(View.GONE);
                    LL_Attach_PreviewPanel.setVisibility(View.GONE);
                } else {
                    RL_SchedulePreview.setVisibility(View.GONE);
                }
                Attach_counter--;

                // Removing the schedule preview also clears the scheduled-send flag, so the
                // message goes out immediately.
                IsSchedualedForSending = false;
            }
        });

        IV_SchedulePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleDialog SD_Time = new ScheduleDialog(Act_Conversations.this);
                SD_Time.show();
                if (SD_Time != null) {
                    SD_Time.optionsView.setVisibility(View.GONE);
                    SD_Time.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Take the picked time and reset the stored value
                            SharedPreferences SP_DP_Time = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            DatePickerTime = SP_DP_Time.getLong("Date_Picker", -1);
                            SharedPreferences.Editor editor = SP_DP_Time.edit();
                            editor.putLong("Date_Picker", -1);
                            editor.commit();
                        }
                    });

                }
            }
        });
    }

    public void Init_StickerView() {
        try {
            DatabaseHelper db = null;

            try {
                db = DatabaseHelper.getInstance(getApplicationContext());

                // Only stickers that are both purchased and set to show are listed. If the query
                // throws, Stickers_list keeps its previous contents (empty at start), and the
                // database is still closed in finally.
                Stickers_list = db.queryStickers("purchased = 1 and `show` = 1", null, 0, -1, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            A_Pager_Sticker = new ConversationPagerAdapter(getSupportFragmentManager(), Stickers_list, StickerInserter, IAddEmoji, IEmoji_Recent);

            VP_stickers.setOffscreenPageLimit(3);
            VP_stickers.setAdapter(A_Pager_Sticker);

            // With two child views, only position 1 is an emoji page. Otherwise positions 0 and 1
            // are. The same rule is applied again on every page change below.
            if (VP_stickers.getChildCount() == 2) {
                IsInSmiley = false;
            } else {
                IsInSmiley = true;
            }

            VP_stickers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (VP_stickers.getChildCount() == 2) {
                        if (position == 1)
                            IsInSmiley = true;
                        else
                            IsInSmiley = false;
                    } else {
                        if (position <= 1)
                            IsInSmiley = true;
                        else
                            IsInSmiley = false;
                    }

                    // Emoji pages show a delete-character button, and sticker pages show an add
                    // button that opens the sticker screen.
                    if (IsInSmiley)
                        IV_AddSticker.setImageResource(R.drawable.ic_delete_character);
                    else
                        IV_AddSticker.setImageResource(R.drawable.ic_add);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            RL_AddSticker.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The same button deletes one character on emoji pages and opens Act_Stickers
                    // on sticker pages.
                    if (!IsInSmiley) {

                        Intent intent = new Intent(getApplicationContext(), Act_Stickers.class);
                        startActivity(intent);

                        //Translate transition
                        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    } else {
                        InputUtils.deleteCharacter(ET_InputText);
                    }
                }
            });
            // Color of the tabs that are not selected
            int tabColor;
            if (ir.welratix.hodhod.helpers.ThemeManager.isDarkTheme()) {
                STL_StickerTab.setBackgroundResource(R.color.md_blue_grey_800);
                tabColor = Color.BLACK;
            } else {
                // Black at alpha 0x77, about 47% opacity.
                tabColor = 0x77000000;
            }
            LayoutInflater inflater = LayoutInflater.from(STL_StickerTab.getContext());
            STL_StickerTab.getContext().getResources();
            STL_StickerTab.setCustomTabView(new StickerTabViewFactory(this,
                    inflater,
                    tabColor
            ));
            STL_StickerTab.setViewPager(VP_stickers);
            // Tints the tab selected at start-up and records it as the tinted tab.
            ImageView imageView = (ImageView) STL_StickerTab.getTabAt(VP_stickers.getCurrentItem()).findViewById(R.id.tab_img);
            Drawable right = imageView.getDrawable();
            right.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(right);
            StickerViewPagerPosition = VP_stickers.getCurrentItem();

            // Final copy of tabColor for use inside the listener.
            final int inactiveTabColor = tabColor;
            STL_StickerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // StickerViewPagerPosition still holds the previously tinted tab here. It is
                    // reset to the inactive colour first, then the position is updated and the new
                    // tab gets Items_Color. Swapping these steps would leave two tabs tinted.
                    ImageView imageView = (ImageView) STL_StickerTab.getTabAt(StickerViewPagerPosition).findViewById(R.id.tab_img);
                    Drawable right = imageView.getDrawable();
                    if (right != null) {
                        right.setColorFilter(inactiveTabColor, PorterDuff.Mode.SRC_IN);
                    }
                    imageView.setImageDrawable(right);

                    StickerViewPagerPosition = position;

                    ImageView I_Tab = (ImageView) STL_StickerTab.getTabAt(position).findViewById(R.id.tab_img);
                    try {
                        Drawable right2 = I_Tab.getDrawable();
                        right2.setColorFilter(Items_Color, PorterDuff.Mode.SRC_IN);
                        I_Tab.setImageDrawable(right2);
                    } catch (Exception e) {
                        // the selected tab may have no icon
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void Init_MessageList() {
        PB_Conv_Loading.setVisibility(View.VISIBLE);
        RV_Messages.setVisibility(View.INVISIBLE);
        RV_Messages.addOnScrollListener(RVScrollListener_Messages);
        // tryLock does not wait. If another thread holds the lock, or a load is already running,
        // no second loader is started. The lock is released only on the path that acquired it,
        // which is why there are two unlock branches.
        boolean getLock = loadingLock.writeLock().tryLock();
        // The spinner stays visible and the list invisible until the loader reports back.
        if (getLock && !loadingInProgress) {
            try {
                loadingInProgress = true;
                // The callback is named by a string, so renaming Init_ListCallBack will not be
                // caught by the compiler.
                ConversationLoader mThread = new ConversationLoader(Act_Conversations.class, this,
                        "Init_ListCallBack", 0, MAX_LIMIT_ITEM_CONVERSATION);
                new Thread(mThread).start();
            } finally {
                loadingLock.writeLock().unlock();
            }
        } else if (getLock) {
            loadingLock.writeLock().unlock();
        }
    }

    private void Init_TagView() {

        List_Contacts = ContactLoader.getAllContacts(getApplicationContext());
        TAGV_Contacts.setLineHeight(this);

        android.support.v4.view.ah.g(SV_TagContainer, -1.0f);

        A_Contact = new ContactRecord(this,
                List_Contacts);

        ACTV_ContactsInput.setAdapter(A_Contact);
        ACTV_ContactsInput.addTextChangedListener(InputReceptions);
        ACTV_ContactsInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contactInfo = A_Contact.getContact(position);
                // The input is cleared before adding, so a rejected duplicate leaves no leftover
                // text either.
                ACTV_ContactsInput.setText("");
                Tag tag = new Tag(contactInfo.getId(), contactInfo.getName(),
                        contactInfo.getNumber(), ThemeColor);
                if (!TAGV_Contacts.addTag(tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });

        ACTV_ContactsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LL_StickerView.setVisibility(View.GONE);
                UnLockSwipeFinish();
                IsStickerViewGone = true;
                LL_PlusView.setVisibility(View.GONE);
                IsPlusViewGone = true;
            }
        });

        IV_AddCustomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed entry becomes a tag with id -1, using the text as both name and number.
                Tag tag = new Tag(-1, ACTV_ContactsInput.getText().toString(),
                        ACTV_ContactsInput.getText().toString(), ThemeColor);
                // The text is cleared only when the tag is accepted, so rejected input stays
                // editable.
                if (TAGV_Contacts.addTag(tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });

        ACTV_ContactsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The NEXT action is always consumed. A custom tag is added only while
                // IsPlusVisible is set.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (IsPlusVisible)
                        IV_AddCustomTag.performClick();
                    return true;
                }
                return false;
            }
        });
        ACTV_ContactsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field with pending text commits it as a tag, under the same
                // IsPlusVisible condition.
                if (!hasFocus && IsPlusVisible) {
                    IV_AddCustomTag.performClick();
                }
            }
        });

        RL_T_GetContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Conversations.this, Act_ContactPicker.class);
                // Request code 300 identifies the contact picker result when it comes back to this
                // activity.
                startActivityForResult(intent, 300);

                //Translate transition
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        TAGV_Contacts.setOnTagClickListener(new TagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // Custom tags (id -1) have name equal to number, so only the number is shown.
                if (tag.id != -1) {
                    Toast.makeText(Act_Conversations.this,
                            tag.name + "\n" + tag.number,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Act_Conversations.this,
                            tag.number,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        TAGV_Contacts.setOnTagDeleteListener(new TagDeleteListener() {
            @Override
            public void onTagDelete(Tag tag, int position) {
                UpdateTagScroll();
            }
        });

    }

    private void Init_Toolbar() {

        RL_T_Normal_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //Translate transition
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

        RL_T_NewMessage_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed draft triggers the discard warning instead of closing. Otherwise the
                // conversation is marked seen before finishing.
                if (TAGV_Contacts != null && ET_InputText.getText().toString().length() > 0) {
                    ShowDiscardDraftWarning();
                } else {
                    UpdateSeen();
                    finish();
                    //Translate transition
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            }
        });

        setTitle("");
        com.danh32.fontify.TextView TV_toolbar_title = (com.danh32.fontify.TextView) T_Normal.findViewById(R.id.tv_toolbar_title);
        TV_toolbar_title.setText("پیام ها");

        Init_MultiSelect_Items();
    }

    /**
     * Single-page adapter. The ContactInfoFragment is created once and reused for every createItem
     * call.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        /**
         * getCount is the length of titles, so position 0 is the only page ever requested. A
         * larger index would throw ArrayIndexOutOfBoundsException.
         */
        private String[] titles = new String[1];
        ContactInfoFragment fragment;

        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);

            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {

            if (fragment == null)
                fragment = ContactInfoFragment.newInstance(ISetSchedule, IGetContact);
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

    public interface ResultCallback {
        void onResult(boolean Flag);
    }

    /**
     * Plain holder for a message waiting to be sent. As an inner class, each instance keeps a
     * reference to the activity.
     */
    public class PendingMessage {
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        Attachment attachment;

        public PendingMessage(String addr, String addr2, long time, int type, int status, boolean read, Attachment attachment) {
            this.address = addr;
            this.address2 = addr2;
            this.timestamp = time;
            this.type = type;
            this.status = status;
            this.read = read;
            this.attachment = attachment;
        }
    }
}
