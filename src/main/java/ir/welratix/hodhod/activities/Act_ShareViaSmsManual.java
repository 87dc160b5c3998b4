/*
 * Builds a list of recipient tags and sends the same invitation text to each by SMS. Tags come
 * from the cached contact list six at a time, the autocomplete field, typed numbers, or the picker
 * activity's JSON result. The floating button or the header's fab listener calls HandleOnFabClick,
 * which reads dual-SIM info on a worker thread and hands off to HandleSendButton. HandleSendButton
 * walks a snapshot of the tags, one per second, and queues each on the UI thread through
 * BeginSendingProcess. That queue drains at once into Srv_SendMessege starts. mThis works as a
 * foreground flag: onPause nulls it, which stops both the per-tag loop and the queue drain.
 */
package ir.welratix.hodhod.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ah;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.EditText;
import com.melnykov.fab.FloatingActionButton;
import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ContactRecord;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.classes.Contact;
import ir.welratix.hodhod.classes.ContactEntry;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.customViews.tagview.Tag;
import ir.welratix.hodhod.customViews.tagview.TagClickListener;
import ir.welratix.hodhod.customViews.tagview.TagDeleteListener;
import ir.welratix.hodhod.customViews.tagview.TagView;
import ir.welratix.hodhod.fragments.ContactCache;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.utils.ContactLoader;
import ir.welratix.hodhod.utils.DisplayOptions;
import ir.welratix.hodhod.utils.dualsim.DualSimInfo;
import ir.welratix.hodhod.utils.dualsim.DualSimInfoLollipop;
import ir.welratix.hodhod.services.Srv_SendMessege;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

public class Act_ShareViaSmsManual extends AppCompatActivity implements FlyRefreshLayout.OnPullRefreshListener {

    FlyRefreshLayout mFlyLayout;
    FloatingActionButton Fab_SendInvitation;
    EditText TV_InvitationQuote;
    AudioManager mAudioManager;
    SoundPool SP_Whoosh;
    SoundPool SP_Next;
    ScrollView SV_Bcg;
    /**
     * Created on the UI thread, so postDelayed callbacks from onRefresh run there.
     */
    Handler mHandler = new Handler();
    RelativeLayout RL_InvitaionContainer;
    RelativeLayout RL_ScrollContainer;
    ImageView IV_Fab_SendInvitaion;
    /**
     * Non-null only between onResume and onPause; the send loop and NextSendQueueItem test it for
     * null to stop work while the activity is in the background.
     */
    Act_ShareViaSmsManual mThis = this;
    boolean BlockToShowViews = false;
    LinearLayout LL_ContactPicker;
    ScrollView SV_TagContainer;
    AppCompatAutoCompleteTextView ACTV_ContactsInput;
    ImageView IV_AddContactsFromPhoneBook;
    Toolbar toolbar;
    ContactRecord A_Contact;
    TextView TV_TagCounter;
    TagView TAGV_Contacts;
    ArrayList<Contact> List_Contacts;
    ImageView IV_AddCustomTag;
    DualSimInfo mDualSimInfo;
    DualSimInfoLollipop mDualSimInfoLollipop;

    /**
     * Defaults that HandleOnFabClick overwrites with the values read from the dual-SIM helpers
     * before each send; only SimNumber_1 is passed on.
     */
    int SimNumber_1 = 0;
    int SimNumber_2 = 1;

    RelativeLayout RL_T_GetContacts;

    /**
     * Bounded at 100 entries; add throws IllegalStateException when full, which
     * BeginSendingProcess catches, so the extra message is dropped.
     */
    Queue<QueuedSms> sendQ = new ArrayBlockingQueue<QueuedSms>(100);
    /**
     * True only while NextSendQueueItem is draining; BeginSendingProcess starts a drain only when
     * this is false.
     */
    boolean IsSendQueueRunning = false;


    private boolean IsDefaultApp;
    /**
     * Kept in step with the input field by the InputReceptions watcher; when true, the typed text
     * is a number-like string that may be turned into a custom tag.
     */
    boolean IsPlusVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_via_sms_manual);
        initToolbar();

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        IV_Fab_SendInvitaion = (ImageView) findViewById(R.id.iv_fab_send);
        Fab_SendInvitation = (FloatingActionButton) findViewById(R.id.fab_send);
        mFlyLayout = (FlyRefreshLayout) findViewById(R.id.fly_layout);
        SV_Bcg = (ScrollView) findViewById(R.id.sv_bcg);
        TV_InvitationQuote = (EditText) findViewById(R.id.tv_invitaion_text);
        RL_InvitaionContainer = (RelativeLayout) findViewById(R.id.rl_invite_container);
        RL_ScrollContainer = (RelativeLayout) findViewById(R.id.scroll_container);

        mFlyLayout.setOnPullRefreshListener(this);
        // Layout type 1 selects the -90 degree rotation branch in the header pull listener below;
        // type 2 would rotate by -45 degrees instead.
        mFlyLayout.setLayoutType(1);
        mFlyLayout.setSendIconImageView(IV_Fab_SendInvitaion);


        mFlyLayout.setHeaderSendActionButton(Fab_SendInvitation);
        mFlyLayout.d();
        ah.k(TV_InvitationQuote, DisplayOptions.dpToPx(10, getApplicationContext()));
        ah.k(Fab_SendInvitation, DisplayOptions.dpToPx(15, getApplicationContext()));
        ah.k(IV_Fab_SendInvitaion, DisplayOptions.dpToPx(16, getApplicationContext()));


        // Click sound is off here; the whoosh played in onRefresh gives the audio feedback
        // instead.
        Fab_SendInvitation.setSoundEffectsEnabled(false);
        Fab_SendInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandleOnFabClick(false);
            }
        });

        // Header-driven send: the button must be enabled, and mFlyLayout.a() is called here only
        // when tags exist, which is why the send loop skips that call for the first tag when
        // byHeader is true.
        mFlyLayout.setOnFabClickListener(new com.race604.flyrefresh.c_2.b_2() {
            @Override
            public void a() {
                if (mFlyLayout.getHeaderSendActionButton().isEnabled())
                {
                    if (TAGV_Contacts.getTags().size()!=0)
                    {
                        mFlyLayout.a();
                    }
                    HandleOnFabClick(true);

                }
            }
        });

        // Maps pull progress to the fab, icon and quote values; progress 0 restores the resting
        // values and 1 drives them to their end points.
        mFlyLayout.setOnHeaderPullListener(new FlyRefreshLayout.a_2() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void a(int scrollY, float proress) {
                // Example: at progress 0.4, (int)(15 * 0.6) = 9 and (int)(16 * 0.6) = 9 are passed
                // for the fab and its icon.
                ah.k(Fab_SendInvitation, com.race604.a.a_2.a((int) (15 * (1 - proress))));
                ah.k(IV_Fab_SendInvitaion, com.race604.a.a_2.a((int) (16 * (1 - proress))));

                if (!mFlyLayout.c())
                {
                    // Both values are clamped at 0; the second falls 1.35 times as fast, so at
                    // progress 0.5 they are 0.5 and 0.325, and the second reaches 0 near progress
                    // 0.74.
                    ah.g(TV_InvitationQuote, (float) Math.max((1 - proress), 0));
                    ah.h(TV_InvitationQuote, (float) Math.max(1 - proress * 1.35f, 0));

                }else{
                    ah.g(TV_InvitationQuote, (float) 0);
                    ah.h(TV_InvitationQuote, (float) 0);
                }

                // With layout type 1 set in onCreate, a full pull turns the send icon by -90
                // degrees.
                if (mFlyLayout.getLayoutType() == 1) {
                    IV_Fab_SendInvitaion.setRotation(-90 * proress);
                } else if (mFlyLayout.getLayoutType() == 2) {
                    IV_Fab_SendInvitaion.setRotation(-45 * proress);
                }
            }
        });

        Init_ContactInput();
        setTheme();
        SetupSwipeBack();
    }

    /**
     * Checks the tag count on the UI thread, then moves SIM lookup and the whole send flow to a
     * worker thread. A typed but not yet added number does not count here; HandleSendButton adds
     * it later.
     */
    private void HandleOnFabClick(boolean byHeader) {
        if (TAGV_Contacts.getTags().size() == 0) {
            Toast.makeText(getApplicationContext(), "\u0645\u062e\u0627\u0637\u0628\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647", Toast.LENGTH_LONG).show();
        } else {


            // Hidden at once without animation; HandleSendButton later brings it back through
            // showQuote.
            TV_InvitationQuote.setVisibility(View.GONE);

            new Thread(new Runnable() {

                public void run() {

                    // Devices below API 22 use DualSimInfo, newer ones DualSimInfoLollipop; each
                    // result replaces the SimNumber fields.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                        mDualSimInfo = new DualSimInfo(getApplicationContext());
                        SimNumber_1 = mDualSimInfo.simNumber1;
                        SimNumber_2 = mDualSimInfo.simNumber2;
                    } else {
                        mDualSimInfoLollipop = new DualSimInfoLollipop(getApplicationContext());
                        SimNumber_1 = mDualSimInfoLollipop.getSimNumber1();
                        SimNumber_2 = mDualSimInfoLollipop.getSimNumber2();
                    }
                    // Runs on this worker thread; SimNumber_1 becomes the sim slot, the sim id is
                    // always 0, and the quote's text is the message.
                    HandleSendButton(byHeader,SimNumber_1, 0, TV_InvitationQuote.getText().toString());

                }
            }).start();


        }
    }


    @Override
    protected void onPause() {
        // Makes the send loop break after its current recipient and makes NextSendQueueItem stop
        // draining.
        mThis = null;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restores the foreground flag so queued items can drain again on the next
        // BeginSendingProcess call.
        mThis = this;
        super.onResume();
    }

    @Override
    public void onRefresh(FlyRefreshLayout view) {
        // The whoosh plays only in normal ringer mode; silent and vibrate modes skip the sound but
        // still run the delayed call below.
        if (mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
            if (SP_Whoosh != null) {
                SP_Whoosh.release();
            }
            // Any earlier pool is released first, so at most one whoosh pool is held at a time.
            SP_Whoosh = createSoundPool();
            SP_Whoosh.load(getApplicationContext(), R.raw.whoosh2, 1);
            SP_Whoosh.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Volume is the ring stream's share of its maximum, e.g. level 5 of 7 plays at
                    // about 0.71 on both channels.
                    float actualVolume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
                    float maxVolume = (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                    float volume = actualVolume / maxVolume;
                    SP_Whoosh.play(sampleId, volume, volume, 1, 0, 1f);
                }
            });
        }
        // After 700 ms, mFlyLayout.b() is called on the UI thread through mHandler.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mFlyLayout.b();
            }
        }, 700);

    }

    @Override
    public void onRefreshAnimationEnd(FlyRefreshLayout view) {


    }

    /**
     * Makes the quote visible and then steps its values up over 100 posts about 1 ms apart.
     * Progress runs 0 to 0.99, and 1.35 times that is capped at 1, so the values reach 1 from step
     * 75 onward.
     */
    private void showQuote() {
        TV_InvitationQuote.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final float progress = (float) i / 100;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            ah.g(TV_InvitationQuote, Math.min(1.35f * progress, 1));
                            ah.h(TV_InvitationQuote, Math.min(1.35f * progress, 1));

                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Mirror of showQuote: the values fall from 1 to 0.01 over 100 steps, then a final post sets
     * the view GONE.
     */
    private void hideQuote() {
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final float progress = (float) i / 100;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ah.g(TV_InvitationQuote, Math.min(1f - progress, 1));
                            ah.h(TV_InvitationQuote, Math.min(1 - progress, 1));
                        }
                    });
                }
                // Posted after all 100 step posts, so the view is hidden only after the last value
                // is applied.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TV_InvitationQuote.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Same 100-step worker loop as showQuote, applied to the toolbar with plain progress, so the
     * values climb from 0 to 0.99.
     */
    private void showToolbar() {
        TV_InvitationQuote.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final float progress = (float) i / 100;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ah.g(toolbar, Math.min(progress, 1));
                            ah.h(toolbar, Math.min(progress, 1));

                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reverse of showToolbar; it runs after a batch of sends, while getSomeContact later calls
     * showToolbar to bring the toolbar back.
     */
    private void hideToolbar() {
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final float progress = (float) i / 100;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ah.g(toolbar, Math.min(1f - progress, 1));
                            ah.h(toolbar, Math.min(1 - progress, 1));

                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Called from a worker thread. It proceeds only when StatusBarHelper reports the app is the
     * default SMS app; otherwise it just shows a toast.
     */
    private void HandleSendButton(final boolean byHeader,final int simNumber, final int simId, final String message) {
        if (!StatusBarHelper.isNotDefaultSmsApp(this, false)) {
            if (!IsDefaultApp) {
                IsDefaultApp = true;
            }
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ACTV_ContactsInput.getWindowToken(), 0);

            // A pending typed number is turned into a tag on the UI thread; the latch blocks this
            // worker until that click has run, so the count below includes it.
            if (IsPlusVisible) {
                final CountDownLatch added = new CountDownLatch(1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IV_AddCustomTag.performClick();
                        added.countDown();
                    }
                });
                try {
                    added.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Zero tags after the auto-add brings the quote back and shows a toast, so nothing is
            // sent.
            if (TAGV_Contacts.getTags().size() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showQuote();
                        Toast.makeText(getApplicationContext(), "\u0645\u062e\u0627\u0637\u0628\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideQuote();
                    }
                });
                // An empty message sends nothing; the quote stays hidden from the hideQuote call
                // above.
                if (message.length()!=0)
                {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Snapshot copies of the current tags; the loop removes tags from the
                            // view while it runs, so it iterates this list instead of the live
                            // one.
                            List<Tag> Initallist = new ArrayList<>();
                            for (Tag tg : TAGV_Contacts.getTags()) {
                                Initallist.add(new Tag(tg.id, tg.name, tg.number, ThemeManager.getCurrentTheme()));
                            }
                            // counts the tags removed so far; the header click already animated the first one
                            final int [] i = {0};
                            for (final Tag _tg : Initallist) {
                            // The thread id lookup is a content provider query, so it is done on
                            // this worker thread rather than inside the UI post.
                            final   long threadId = findThreadIdFromPhoneNumber(Act_ShareViaSmsManual.this, _tg.number);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                                BeginSendingProcess(message, _tg.number, threadId, simNumber, simId);
                                            // Example with three tags sent by the header: the
                                            // listener already called a() once, so a() runs here
                                            // only for the second and third tags, giving three
                                            // calls in total.
                                            if (byHeader){
                                                if (i[0] !=0)
                                                    mFlyLayout.a();
                                            }else{
                                                mFlyLayout.a();
                                            }

                                            // Always removes the first visible tag, which matches
                                            // the snapshot order as long as the view is not edited
                                            // during the loop.
                                            if (TAGV_Contacts.getTags().size() > 0) {
                                                TAGV_Contacts.removeTag(0);
                                                UpdateTagScroll();
                                                i[0] = i[0]+1;
                                            }

                                        }
                                    });



                                try {
                                    // Spaces recipients about one second apart, so three
                                    // recipients take roughly three seconds plus the lookup time.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Checked after each recipient, so a pause stops the batch; tags
                                // not yet reached stay in the view.
                                if (mThis == null) {
                                    break;
                                }
                            }
                            // After the loop, even one cut short by a pause: the quote returns,
                            // the toolbar fades, and the next batch of cached contacts is loaded
                            // with the success toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showQuote();
                                    hideToolbar();
                                    getSomeContact(false);
                                }
                            });
                        }
                    }).start();
                }
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "\u0647\u062f\u0647\u062f \u067e\u06cc\u0627\u0645 \u0631\u0633\u0627\u0646 \u067e\u06cc\u0634 \u0641\u0631\u0636 \u0634\u0645\u0627 \u0646\u06cc\u0633\u062a!", Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    /**
     * Enqueues one message and starts a drain if none is running. The returned Uri stays null on
     * every path.
     */
    public Uri BeginSendingProcess(String message, String number, long threadId, int simSlot, int simId) {
        Uri messageUri = null;
        try {
            sendQ.add(new QueuedSms(number, message, threadId, simId, simSlot, true, null));
            if (IsSendQueueRunning == false)
                NextSendQueueItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageUri;

    }

    /**
     * Starts Srv_SendMessege with one intent per message, marked as the first try, then pulls the
     * next item. Together with NextSendQueueItem this recurses until the queue is empty or the
     * activity is paused.
     */
    public void SendMessage(String message, String number, long threadId, int simNumber, int simId, Uri msgUri) {
        Intent sendIntent = new Intent(getApplicationContext(), Srv_SendMessege.class);
        sendIntent.putExtra("uri", msgUri);
        sendIntent.putExtra("intent_number", number);
        sendIntent.putExtra("message", message);
        sendIntent.putExtra("intent_threadID", threadId);
        sendIntent.putExtra("sim_slot", simNumber);
        sendIntent.putExtra("send_try_time", 1);
        sendIntent.putExtra("sim_id", simId);
        startService(sendIntent);
        NextSendQueueItem();
    }

    /**
     * Takes one item, logs an analytics event for it and sends it. With an empty queue or a paused
     * activity it clears the running flag; items left behind wait for the next BeginSendingProcess
     * call.
     */
    public void NextSendQueueItem() {
        if (sendQ.size() > 0 && mThis != null) {
            IsSendQueueRunning = true;
            QueuedSms item = sendQ.poll();

            App_HodHod.getInstance().trackEvent(AnalyticsConstants.INVITATION_CATEGORY, AnalyticsConstants.INVITATION_SENT_ACTION,
                    "invitation sent");
            // The message Uri is always null from this path.
            SendMessage(item.message, item.number, item.threadId, item.simSlot, item.simId, null);

        } else {

            IsSendQueueRunning = false;
        }
    }

    /**
     * Asks the mms-sms threadID provider for the recipient's conversation id. It returns the first
     * row's _id, or -1 when the cursor is null or empty, and always closes the cursor.
     */
    public long findThreadIdFromPhoneNumber(Context context, String number) {
        Uri uri = Uri.parse("content://mms-sms/threadID").buildUpon()
                .appendQueryParameter("recipient", number).build();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{"_id"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            } else {
                return -1;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @SuppressWarnings("deprecation")
    protected SoundPool createSoundPool() {
        SoundPool soundPool = null;
        // API 21+ builds the pool from audio attributes tied to the ring stream; older devices use
        // the legacy constructor with 5 streams on the ring stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attributes)
                    .build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_RING, 0);
        }

        return soundPool;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the whoosh pool created by onRefresh; it is null if no whoosh was ever played.
        if (SP_Whoosh != null) {
            SP_Whoosh.release();
            SP_Whoosh = null;
        }
        System.gc();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Needs the views found in initToolbar and Init_ContactInput, which is why onCreate calls it
     * after both.
     */
    public void setTheme() {
        ThemeConfig tc = ThemeManager.getCurrentTheme();
        // Theme type 2 tints the add icon dark grey; type 1 tints both icons light grey; other
        // types leave them untinted here.
        if (tc.getThemeType() == 2) {
            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_grey_700));
        } else if (tc.getThemeType() == 1) {
          IV_AddContactsFromPhoneBook.setColorFilter(ContextCompat.getColor(this,
                  R.color.md_grey_300));

            IV_AddCustomTag.setColorFilter(ContextCompat.getColor(this,
                    R.color.md_grey_300));
        }



        IV_Fab_SendInvitaion.setColorFilter(ContextCompat.getColor(this,
                R.color.md_white));

        // Applied after the branch above, so the phonebook icon ends with the accent color
        // whatever the theme type.
        IV_AddContactsFromPhoneBook.setColorFilter(tc.getAccentColor());


        setToolbarColor();
        RL_InvitaionContainer.setBackgroundColor(com.race604.a.a_2.b(com.race604.a.a_2.a(tc.getHeaderColor(), 0.2f), 0.6f));
        Fab_SendInvitation.setColorNormal(tc.getAccentColor());
        Fab_SendInvitation.setColorPressed(tc.getHeaderColor());
        Fab_SendInvitation.setColorRipple(ContextCompat.getColor(getApplicationContext(), R.color.md_grey_400_trans_a44));
        mFlyLayout.setHeaderThemeColor(tc.getHeaderColor());

    }

    private void setToolbarColor() {
        ThemeConfig tc = ThemeManager.getCurrentTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // Drawing system bar backgrounds and clearing the translucent flag are both needed for
            // setStatusBarColor to take effect.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.setupStatusBar(this);
            w.setStatusBarColor(ThemeManager.getStatusBarColor(tc.getPrimaryColor(),
                    tc.getStatusBarMode(), this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Type-2 themes get dark status bar icons through the light-status-bar flag; other
            // types pass 0, which clears every system UI visibility flag, not only that one.
            if (ThemeManager.getCurrentTheme().getThemeType() == 2)
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * On API 14 and above, a builder gets the theme's primary and status bar colors plus fixed
     * values, and its result is passed with this activity to com.c.a.b_2.a.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.c.a.a.a_2.a_3 builder = new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(),
                            ThemeManager.getCurrentTheme().getStatusBarMode(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0f)
                    .d(2400f)
                    .e(0.25f);
            com.c.a.b_2.a(this, builder.a());
        }
    }

    /**
     * Read position in ContactCache.contacts shared by every getSomeContact call, so each batch
     * continues where the last one stopped; it is never reset here.
     */
    int contactIndex = 0;

    /**
     * Depends on RL_ScrollContainer and toolbar having been found earlier in onCreate. The tag
     * view is wired before getSomeContact, because that call adds tags and calls UpdateTagScroll
     * on SV_TagContainer found here.
     */
    private void Init_ContactInput() {
        LL_ContactPicker = (LinearLayout) findViewById(R.id.ll_contact_picker);
        IV_AddContactsFromPhoneBook = (ImageView) findViewById(R.id.iv_getContacts);
        IV_AddCustomTag = (ImageView) findViewById(R.id.iv_add_custom_tag);
        RL_T_GetContacts = (RelativeLayout) findViewById(R.id.rl_getContacts);
        ACTV_ContactsInput = (AppCompatAutoCompleteTextView) findViewById(R.id.actv_input_contacts);
        ACTV_ContactsInput.setTypeface(App_HodHod.AppFonts.defaultTypeface);

        TV_TagCounter = (TextView) findViewById(R.id.tv_tag_counter);
        TAGV_Contacts = (TagView) findViewById(R.id.tagview);
        SV_TagContainer = (ScrollView) findViewById(R.id.tag_container);
        ah.g(RL_ScrollContainer, 0.9f);
        ah.h(RL_ScrollContainer, 0.9f);
        ah.g(toolbar, 0);
        ah.g(toolbar, 0);
        Init_TagView();
        getSomeContact(true);

        App_HodHod.getInstance().trackEvent(AnalyticsConstants.SHARE_CATEGORY, AnalyticsConstants.SHARE_MANUAL_ACTION,
                AnalyticsConstants.SHARE_MANUAL_LABEL);
    }

    /**
     * After a 500 ms wait on a worker thread, it adds the next batch of tags on the UI thread and
     * shows the toolbar. A true argument marks the first load; false adds the success toast after
     * a send.
     */
    private void getSomeContact(boolean onLoadContactView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    //Ignore this
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int counter = 0;
                        // adds up to six cached contacts with ten-digit numbers starting with 9
                        while (counter < 6 && contactIndex < ContactCache.contacts.size()) {

                            ContactEntry contact = ContactCache.contacts.get(contactIndex);

                            // Example: if normalization yields "912 345 6789", removing spaces
                            // gives "9123456789", which passes the test below.
                            String number = StatusBarHelper.normalizeNumber(contact.getNumber()).replace(" ", "");

                            // Entries whose name equals their number are skipped, as are numbers
                            // that do not start with 9 or are not exactly ten digits.
                            if (number.startsWith("9") && number.length() == 10 && !contact.getName().equals(contact.getNumber()) && contact != null) {
                                // The tag id is the counter, 0 to 5, and the counter rises even
                                // when addTag refuses the tag, so duplicates still use up a slot.
                                Tag tag = new Tag(counter, contact.getName(), contact.getNumber(), ThemeManager.getCurrentTheme());
                                counter++;
                                if (TAGV_Contacts.addTag(tag)) {
                                    ACTV_ContactsInput.setText("");
                                }
                            }
                            contactIndex++;
                            UpdateTagScroll();
                            if (ContactCache.contacts.size() == contactIndex) {
                                break;
                            }
                        }
                        // Runs even when no contact qualified or the cache was already exhausted.
                        showToolbar();
                        if (!onLoadContactView) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "\u062f\u0639\u0648\u062a \u0646\u0627\u0645\u0647 \u0647\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0646\u062f", Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                    }
                });

            }
        }).start();
    }

    /**
     * Fits the tag scroll area to the tag view: it is hidden with no tags, sized to the content up
     * to the maximum visible lines, and kept at its size with always-on scrollbars and the counter
     * shown beyond that.
     */
    private void UpdateTagScroll() {
        if (TAGV_Contacts.getTags().size() == 0) {
            SV_TagContainer.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SV_TagContainer.setScrollBarFadeDuration(1000);
            }
            SV_TagContainer.setScrollbarFadingEnabled(true);
            TV_TagCounter.setVisibility(View.GONE);
        } else {
            SV_TagContainer.setVisibility(View.VISIBLE);
            if (TAGV_Contacts.lineCount <= TAGV_Contacts.getMaxVisibleLines()) {
                // Example: a line height of 60 pixels and two lines give a 120-pixel container.
                SV_TagContainer.getLayoutParams().height = TAGV_Contacts.lineHeight * TAGV_Contacts.lineCount;
                SV_TagContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SV_TagContainer.setScrollBarFadeDuration(1000);
                }
                SV_TagContainer.setScrollbarFadingEnabled(true);
                TV_TagCounter.setVisibility(View.GONE);
            } else {
                // Overflow case: the height stays at its last set value, and the scrollbar no
                // longer fades, so the hidden tags are seen to be there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SV_TagContainer.setScrollBarFadeDuration(0);
                }
                SV_TagContainer.setScrollbarFadingEnabled(false);
                TV_TagCounter.setVisibility(View.VISIBLE);

            }
        }

        // Set on every call, even while hidden; seven tags show as "+7".
        TV_TagCounter.setText("+" + TAGV_Contacts.getTags().size());
    }

    /**
     * Loads the phone's contacts into the autocomplete adapter and wires every way a tag can be
     * added or removed, each followed by UpdateTagScroll.
     */
    private void Init_TagView() {
        List_Contacts = ContactLoader.loadContacts(getApplicationContext());
        TAGV_Contacts.setLineHeight(getApplicationContext());
        // Passes -1 for the tag container; this runs once, before any tag is added.
        ah.g(SV_TagContainer, -1f);

        A_Contact = new ContactRecord(this, List_Contacts);
        ACTV_ContactsInput.setAdapter(A_Contact);


        ACTV_ContactsInput.addTextChangedListener(InputReceptions);
        // A picked suggestion becomes a tag carrying the contact's id, name and number, and the
        // field is cleared whether or not addTag accepts it.
        ACTV_ContactsInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Contact contact = A_Contact.getContact(position);
                ACTV_ContactsInput.setText("");
                Tag A_tag = new Tag(contact.getId(), contact.getName(), contact.getNumber(), ThemeManager.getCurrentTheme());
                if (!TAGV_Contacts.addTag(A_tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });
        IV_AddCustomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom tags use id -1 and the typed text as both name and number; the field is
                // cleared only if addTag accepts the tag.
                Tag A_tag = new Tag(-1, ACTV_ContactsInput.getText().toString(), ACTV_ContactsInput.getText().toString(), ThemeManager.getCurrentTheme());
                if (TAGV_Contacts.addTag(A_tag)) {
                    ACTV_ContactsInput.setText("");
                }
                UpdateTagScroll();
            }
        });
        // The Next key adds the typed number only when it qualifies, but the action is consumed
        // either way, so focus does not move on.
        ACTV_ContactsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (IsPlusVisible) {
                        IV_AddCustomTag.performClick();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // Leaving the field with a qualifying number adds it automatically, so a typed number is
        // not lost.
        ACTV_ContactsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (IsPlusVisible) {
                        IV_AddCustomTag.performClick();
                    }
                }
            }
        });
        RL_T_GetContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_ShareViaSmsManual.this, Act_ContactPicker.class);
                // Request code 300 is the one onActivityResult handles.
                startActivityForResult(intent, 300);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        TAGV_Contacts.setOnTagClickListener(new TagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // Custom tags (id -1) show only the number, since their name repeats it.
                if (tag.id != -1) {
                    Toast.makeText(Act_ShareViaSmsManual.this, tag.name + "\n" + tag.number, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Act_ShareViaSmsManual.this, tag.number, Toast.LENGTH_SHORT).show();
                }

            }
        });

        TAGV_Contacts.setOnTagDeleteListener(new TagDeleteListener() {
            @Override
            public void onTagDeleted(Tag tag, int position) {
                UpdateTagScroll();
            }
        });


    }


    TextWatcher InputReceptions = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // Recomputes IsPlusVisible from scratch after each edit. The text qualifies when it has at
        // least three characters, starts with '+' or a digit, and has only digits after the first.
        // Examples: "+98" qualifies; "12" is too short; "12a4" and "abc" fail.
        public void afterTextChanged(Editable s) {
            if (ACTV_ContactsInput.getText().toString().length() != 0) {
                IsPlusVisible = true;
                if (ACTV_ContactsInput.getText().charAt(0) == '+') {
                    IsPlusVisible = true;
                } else if (!Character.isDigit(ACTV_ContactsInput.getText().charAt(0))) {
                    IsPlusVisible = false;
                }
                if (ACTV_ContactsInput.getText().length() < 3) {
                    IsPlusVisible = false;
                }
                for (int i = 1; i < ACTV_ContactsInput.getText().length(); ++i) {
                    if (!Character.isDigit(ACTV_ContactsInput.getText().charAt(i))) {
                        IsPlusVisible = false;
                        break;
                    }
                }
            } else {
                IsPlusVisible = false;
            }

            if (IsPlusVisible) {
                IV_AddCustomTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the add icon's layout space; the phonebook icon is only ever
                // made visible here.
                IV_AddCustomTag.setVisibility(View.INVISIBLE);
                IV_AddContactsFromPhoneBook.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Adds the contacts picked in the contact picker as tags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String jsonRecivedList;
        JSONArray Array_contacts = null;
        switch (requestCode) {
            case 300:
                // A cancelled picker only shows a short toast; other result codes than OK and
                // CANCELED are ignored.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "\u0634\u0645\u0627\u0631\u0647 \u0627\u064a \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f.", Toast.LENGTH_SHORT).show();
                } else if (resultCode == RESULT_OK) {
                    // Expects a JSON array string under "contacts" whose objects hold an int "id",
                    // "ContactName" and "number".
                    jsonRecivedList = (String) data.getExtras().get("contacts");
                    try {
                        Array_contacts = new JSONArray(jsonRecivedList);
                        for (int i = 0; i < Array_contacts.length(); i++) {
                            // A bad element is skipped and the rest are still added; if the whole
                            // string fails to parse, nothing is added.
                            try {
                                TAGV_Contacts.addTag(new Tag(Array_contacts.getJSONObject(i).getInt("id"), Array_contacts.getJSONObject(i).getString("ContactName"), Array_contacts.getJSONObject(i).getString("number"), ThemeManager.getCurrentTheme()));
                                UpdateTagScroll();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
                break;

            default:
                break;
        }
    }


    /**
     * One pending send. NextSendQueueItem reads number, message, threadId, simSlot and simId;
     * isSingle and extra are only stored. The constructor takes simId before simSlot, matching the
     * order BeginSendingProcess uses.
     */
    public class QueuedSms {
        public QueuedSms(String _number, String _message, long _id, int _simId, int _simSlot, boolean _isSingle, ConversationQuery _extra) {
            number = _number;
            message = _message;
            threadId = _id;
            simId = _simId;
            simSlot = _simSlot;
            isSingle = _isSingle;
            extra = _extra;
        }

        String number, message;
        long threadId;
        int simSlot, simId;
        boolean isSingle;
        ConversationQuery extra;
    }
}
