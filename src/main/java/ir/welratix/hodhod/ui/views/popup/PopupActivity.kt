/*
 * Shows incoming SMS in a popup card that the user swipes through, one PopupFragment page per
 * PopupEntity taken from the launching intent, with one shared reply field under the pager.
 * onCreate and onNewIntent both run createPopUp, which rebuilds the pages, starts dual-SIM
 * detection on a worker thread, creates the emoji/sticker panel and wires the click handlers and
 * theme colors. A send button leads through sendMessage to beginSendingProcess, which hands the
 * text to SmsProviderHelper with an SmsQueryHandler. removeItem then drops the answered page or
 * closes the activity. The items and popupFragments lists are kept index-aligned by makeFragments.
 * The SIM fields are written by the detection thread and read by the send handlers. A non-empty
 * reply is saved as a draft in onPause, and an ACTION_FINISH_POPUP_ACTIVITY broadcast closes the
 * popup.
 */
package ir.welratix.hodhod.ui.views.popup

import android.annotation.SuppressLint
import android.content.AsyncQueryHandler
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony.Sms
import android.telephony.SmsManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.viewpager.widget.ViewPager

import com.google.firebase.analytics.FirebaseAnalytics

import ir.welratix.hodhod.HodHodApplication
import ir.welratix.hodhod.R
import ir.welratix.hodhod.classes.analytics.events.SentSmsAnalyticEvent
import ir.welratix.hodhod.core.bases.BaseActivity
import ir.welratix.hodhod.databinding.ActivityPopupBinding
import ir.welratix.hodhod.ui.activities.ConversationsActivity
import ir.welratix.hodhod.ui.adapters.popup.PopUpPagerAdapter
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity
import ir.welratix.hodhod.ui.fragments.PopupFragment
import ir.tapsell.plus.EmojiKeyboardPopup
import ir.tapsell.plus.bq2
import ir.tapsell.plus.bv2
import ir.tapsell.plus.BaseActivityPresenter
import ir.tapsell.plus.DefaultSmsApp
import ir.tapsell.plus.ef2
import ir.tapsell.plus.ThemeRegistry
import ir.tapsell.plus.fk2
import ir.tapsell.plus.gd6
import ir.tapsell.plus.ActivityInjection
import ir.tapsell.plus.SmsInsertCallback
import ir.tapsell.plus.PopupDraftSaveCallback
import ir.tapsell.plus.SmsQueryHandler
import ir.tapsell.plus.AppComponentImpl
import ir.tapsell.plus.SimInfoDetector
import ir.tapsell.plus.SmsMessageShortener
import ir.tapsell.plus.SmsProviderHelper
import ir.tapsell.plus.DualSimHelper
import ir.tapsell.plus.SpamFilter
import ir.tapsell.plus.r71
import ir.tapsell.plus.SimUtils
import ir.tapsell.plus.SizeUtils
import ir.tapsell.plus.ua0
import ir.tapsell.plus.ThreadsActivityCompanion
import ir.tapsell.plus.ResizeAnimation
import ir.tapsell.plus.MessageBodyCodec

import java.io.File
import java.util.Objects
import kotlin.math.abs

import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own TextWatcher for the reply field, so every edit passes through
 * onTextChanged and afterTextChanged, which keep the send buttons, the summarize icon and the
 * segment counter in step with the text.
 */
class PopupActivity : BaseActivity<Any, Any>(), TextWatcher {
    /**
     * Created on first access without locking, which holds because it is touched only from the
     * main thread; setContentView in onCreate is the first use.
     */
    private val binding: ActivityPopupBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPopupBinding.inflate(layoutInflater)
    }

    /**
     * Replaced by a new adapter on every setupViewPager call. currentItem, removeItem and
     * isOneContactExist read it, so createPopUp must have run before any of them.
     */
    lateinit var popupPagerAdapter: PopUpPagerAdapter
    /**
     * Kept so onDestroy can unregister the same instance that handleFinishBroadcast registered.
     */
    private var finishBroadCastReceiver: BroadcastReceiver? = null
    /**
     * Operator names for the two slots, filled by the detection thread in initDualSimState;
     * showOperatorIcon reads them. They stay empty until that thread has run.
     */
    private var operator2 = ""
    private var operator1 = ""
    /**
     * Subscription ids passed to sendMessage by the two send buttons. They keep these defaults
     * until the detection thread replaces them with DualSimHelper.subId1 and subId2.
     */
    private var simNumber2 = 1
    private var simNumber1 = 0
    /**
     * Both flags are set by the detection thread. afterTextChanged and sendMessage use them to
     * choose between the dual and mono send-button layouts.
     */
    private var isOneSimActive = false
    private var isDualSimSupported = false
    /**
     * Holds one fragment per entry of items, at the same index; removeItem removes from both and
     * then rebuilds this list from items.
     */
    private var popupFragments = mutableListOf<PopupFragment>()
    /**
     * Summarize state: originalText keeps the text from before shortening, so a second tap on the
     * summarize button can put it back while isSummarized is true.
     */
    private var originalText: String? = null
    private var summarizedText: String? = null
    private var isSummarized = false
    private var items = mutableListOf<PopupEntity>()
    private lateinit var emojiStickerPopup: EmojiKeyboardPopup
    /**
     * Icon tint computed by setItemsColor from the theme accent. setTheme and setSendButtonLayout
     * read it.
     */
    private var panelItemColor = 0
    private var dualSimInfo: SimInfoDetector? = null
    private lateinit var dualSimInfoLollipop: DualSimHelper
    private var dualSimDetectThread: Thread? = null

    /**
     * The list from the "intent_popup_messages" extra; it is null when the extra is missing.
     */
    private var popupArrayItems: List<PopupEntity>? = null
    /**
     * An empty string means no sticker is attached; otherwise the link is encoded into the
     * outgoing body as "#st:" plus the link.
     */
    private var stickerLink = ""
    /**
     * Counts attached parts. The sticker close button treats a value of 1 as "the sticker was the
     * only attachment" and hides the whole attach row.
     */
    private var attachCounter = 0
    var sentSmsAnalyticEvent = SentSmsAnalyticEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, the presenter and resourcesDagger are set before super.onCreate, so they are
        // already in place while BaseActivity.onCreate runs.
        val appComponent = ActivityInjection.h(this)
        presenter = BaseActivityPresenter()
        resourcesDagger = (appComponent.b as AppComponentImpl).k.get() as Resources
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val intent = intent
        // Builds the popup from the launching intent before the finish receiver is registered;
        // onNewIntent later repeats only createPopUp.
        createPopUp(intent)
        handleFinishBroadcast()
    }

    /**
     * Registers a receiver that closes the popup through onBackPressed when
     * ACTION_FINISH_POPUP_ACTIVITY arrives; companion finish sends that broadcast.
     * RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching it.
     */
    private fun handleFinishBroadcast() {
        finishBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    when (action) {
                        ACTION_FINISH_POPUP_ACTIVITY -> onBackPressed()
                    }
                }
            }
        }
        ContextCompat.registerReceiver(
            this,
            finishBroadCastReceiver,
            IntentFilter(ACTION_FINISH_POPUP_ACTIVITY),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; any exception here is
        // swallowed so onDestroy finishes.
        try {
            unregisterReceiver(finishBroadCastReceiver)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The entity behind the visible page, or null when the pager position is not below the adapter
     * count, for example with an empty list, where count 0 and position 0 give null.
     */
    val currentItem: PopupEntity?
        get() = if (popupPagerAdapter.count > binding.popupPager.currentItem) {
            popupPagerAdapter.getItem(binding.popupPager.currentItem).itemContent
        } else null

    /**
     * With more than one page, the page at position is removed. When tryCloseActivity is set and
     * every page belongs to one thread (same startTime), the whole activity closes instead. With
     * one page or fewer it always closes. Example: three pages from different threads, position 1
     * removed, leaves two freshly built pages with indexes 0 and 1.
     */
    fun removeItem(position: Int, tryCloseActivity: Boolean = false) {
        if (popupPagerAdapter.count > 1) {
            if (tryCloseActivity) {
                val isOneItem = isOneContactExist
                if (isOneItem) {
                    onBackPressed()
                    return
                }
            }
            popupFragments.removeAt(position)
            items.removeAt(position)
            // Rebuilding gives every remaining fragment new arguments, so intent_id and
            // message_count match the shortened list; makeFragments also copies items again.
            popupFragments = makeFragments(items).toMutableList()
            // A new adapter is created because the fragment list object was replaced.
            setupViewPager()
        } else {
            onBackPressed()
        }
    }

    /**
     * A second launch while the popup is open replaces the shown pages with the new intent's list
     * instead of adding to them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        createPopUp(intent)
    }

    /**
     * Order matters: readIntent fills popupArrayItems for setPopupItems, which creates the adapter
     * that later steps read. initStickerView must run before setFontSize, because the touch
     * listener installed there uses the lateinit emojiStickerPopup.
     */
    private fun createPopUp(intent: Intent) {
        readIntent(intent)
        setPopupItems(popupArrayItems)
        setupEditText()
        initDualSimState()
        initStickerView()
        setupListeners()
        setTheme()
        setFontSize()
        setStatusBarColor()
        hideProgressbar()
    }

    /**
     * Reads SIM data off the main thread, stores it in the activity's fields, then posts the
     * layout choice back to the UI thread. Because runOnUiThread from another thread only queues
     * the block, it runs after createPopUp has finished, so panelItemColor is already set by
     * setTheme when setSendButtonLayout uses it.
     */
    private fun initDualSimState() {
        dualSimDetectThread = Thread {
            dualSimInfoLollipop = DualSimHelper(applicationContext)
            isDualSimSupported = dualSimInfoLollipop.isDualSimEnabled()
            isOneSimActive = DualSimHelper.isSingleSim()
            simNumber1 = dualSimInfoLollipop.subId1
            simNumber2 = dualSimInfoLollipop.subId2
            operator1 = dualSimInfoLollipop.getCarrierName2(0)
            operator2 = dualSimInfoLollipop.getCarrierName2(1)
            runOnUiThread {
                if (DualSimHelper.hasSim()) {
                    if (isDualSimSupported) {
                        // Dual buttons are used only when DualSimHelper.hasSim(), dual support, DualSimHelper.isDualSim() and
                        // DualSimHelper.hasActiveSim() all hold. Of the dual layouts, DUAL_SHOW is used only when text
                        // is already typed.
                        if (DualSimHelper.isDualSim() && DualSimHelper.hasActiveSim()) {
                            if (binding.etPopupMessage.text.toString().isEmpty()) {
                                setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE)
                            } else {
                                setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW)
                            }
                        } else {
                            setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO)
                        }
                    } else {
                        setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO)
                    }
                } else {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO)
                }
            }
        }
        dualSimDetectThread!!.start()
    }

    /**
     * True when every page has the same startTime as page 0, which is the value passed to
     * fragments as intent_threadID. Example: startTimes 5, 5, 5 give true; 5, 7 give false at
     * index 1.
     */
    private val isOneContactExist: Boolean
        get() {
            val itemIdCurrent = popupPagerAdapter.getItem(0).itemContent.startTime
            for (i in 0 until popupPagerAdapter.count) {
                val itemId = popupPagerAdapter.getItem(i).itemContent.startTime
                if (itemIdCurrent != itemId) return false
            }
            return true
        }

    @Suppress("deprecation")
    private fun updateViewPagerWidth() {
        // The screen width is cached in SizeUtils.a the first time, with 0 meaning not yet measured. The
        // card shrinks only when the screen is narrower than popup_width, to the width minus
        // SizeUtils.a(40).
        val context = applicationContext
        if (SizeUtils.a == 0) {
            val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager?
            if (windowManager != null) {
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                SizeUtils.a = size.x
            }
        }
        val windowWidth = SizeUtils.a
        if (windowWidth < resources.getDimension(R.dimen.popup_width)) {
            // Example: a 720 px window that is narrower than popup_width gives a target of 720
            // minus SizeUtils.a(40), animated from the card's current width over 200 ms.
            val finalWidth = windowWidth - SizeUtils.a(40)
            val initWidth = binding.cvPopupBackground.width
            val resizeAnimation =
                ResizeAnimation(Objects.requireNonNull(binding.cvPopupBackground), 1, finalWidth, initWidth)
            resizeAnimation.duration = 200
            binding.cvPopupBackground.startAnimation(resizeAnimation)
        }
    }

    /**
     * Builds one fragment per entity and also replaces items with a copy of messages, which keeps
     * both lists index-aligned. The copy is taken before the loop, so passing items itself from
     * removeItem is fine.
     */
    private fun makeFragments(messages: List<PopupEntity>): ArrayList<PopupFragment> {
        val messagesCount = messages.size
        items = ArrayList(messages)
        val fragments = ArrayList<PopupFragment>()
        // Entity fields map onto the fragment's keys: createdAt is the sms id, message the number,
        // title the name, endTime the date, displayCount the sim id, buttonText the body and
        // startTime the thread id. Example: two entities give fragments with intent_id 0 and 1,
        // both with message_count 2.
        for ((index, message) in messages.withIndex()) {
            val fragment = PopupFragment()
            val bundle = Bundle().apply {
                putInt("intent_id", index)
                putLong("intent_sms_id", message.createdAt)
                putInt("message_count", messagesCount)
                putString("intent_number", message.message)
                putString("intent_name", message.title)
                putLong("intent_date", message.endTime)
                putInt("sim_id", message.displayCount)
                putString("message", message.buttonText)
                putLong("intent_threadID", message.startTime)
                // A missing contact image is passed as an empty string, not left out, so the key
                // is present in every bundle.
                if (message.imageUri != null) {
                    putString("intent_imageURI_Contact", message.imageUri.toString())
                } else {
                    putString("intent_imageURI_Contact", "")
                }
            }
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        return fragments
    }

    private fun setupEditText() {
        binding.apply {
            etPopupMessage.typeface = bv2.j
            // The activity is registered as the watcher, which routes edits into onTextChanged and
            // afterTextChanged below.
            etPopupMessage.addTextChangedListener(this@PopupActivity)
        }
    }

    private fun setupViewPager() {
        // Each call builds a new adapter over the current popupFragments and attaches it to the
        // pager.
        popupPagerAdapter = PopUpPagerAdapter(supportFragmentManager, popupFragments)
        binding.apply {
            popupPager.setPageTransformer(false, FadePageTransformer())
            popupPager.adapter = popupPagerAdapter
            // ViewPager raises any limit below 1 to 1, so this still keeps one neighbouring page
            // on each side.
            popupPager.offscreenPageLimit = 0
            // The listener is removed before it is added, so repeated setupViewPager calls leave
            // it registered only once.
            popupPager.removeOnPageChangeListener(onPageChangeListener)
            popupPager.addOnPageChangeListener(onPageChangeListener)
        }
        popupPagerAdapter.notifyDataSetChanged()
    }

    private fun readIntent(intent: Intent) {
        // Replaces the previous list; a missing extra sets it to null, which setPopupItems turns
        // into an empty pager.
        popupArrayItems = intent.getParcelableArrayListExtra("intent_popup_messages")
    }

    /**
     * Fades pages as they move. A page at or beyond one full width from the centre gets alpha 0,
     * the centred page alpha 1, and a page in between gets 1 minus the offset; for example
     * position 0.25 gives alpha 0.75. Between the bounds the offset is passed to fk2.w with its
     * sign flipped.
     */
    inner class FadePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            if (position <= -1.0f || position >= 1.0f) {
                fk2.w(view, view.width * position)
                view.alpha = 0.0f
            } else if (position == 0.0f) {
                fk2.w(view, view.width * position)
                view.alpha = 1.0f
            } else {// position is between -1.0f & 0.0f OR 0.0f & 1.0f
                fk2.w(view, view.width * -position)
                view.alpha = 1.0f - abs(position)
            }
        }
    }

    /**
     * Kept in a field so setupViewPager can remove and re-add the same instance; all three
     * callbacks are empty.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            // Do nothing
        }

        override fun onPageSelected(i: Int) {
            // Do nothing!
        }

        override fun onPageScrollStateChanged(i: Int) {
            // Do nothing!
        }
    }

    private fun setupListeners() {
        // OpenMessage Activity
        binding.apply {
            // When all pages share one thread, this opens that conversation with the current
            // page's number and thread id; otherwise it calls ThreadsActivityCompanion.b with no
            // target. Either way it logs the analytics event and closes the popup. A null current
            // item returns early, so nothing is logged and the popup stays open.
            ivOpenMessage.setOnClickListener {
                if (isOneContactExist) {
                    val currentItem = currentItem ?: return@setOnClickListener
                    val intentOpen = Intent(applicationContext, ConversationsActivity::class.java)
                    // SINGLE_TOP reuses a ConversationsActivity that is already on top instead of
                    // stacking a second one.
                    intentOpen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intentOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentOpen.putExtra("intent_number", currentItem.message)
                    intentOpen.putExtra("intent_threadID", currentItem.startTime)
                    intentOpen.putExtra("conversation_enter_type", 0)
                    intentOpen.putExtra(
                        "conversation_color_index",
                        ThemeRegistry.g().a(applicationContext)
                    )
                    // The conversation is opened with the popup's current theme color indexes so
                    // both screens match.
                    intentOpen.putExtra("conversation_secondary_color_index", ThemeRegistry.g().b)
                    if (currentItem.imageUri != null) {
                        intentOpen.putExtra("intent_imageURI_Contact", currentItem.imageUri.toString())
                    } else {
                        intentOpen.putExtra("intent_imageURI_Contact", "")
                    }
                    intentOpen.putExtra("intent_imageURI_local", "")
                    startActivity(intentOpen)
                } else {
                    ThreadsActivityCompanion.b(applicationContext, null)
                }
                val bundle = Bundle()
                bundle.putString("new_message_opened_from", "popup_open_icon")
                FirebaseAnalytics.getInstance(HodHodApplication.getInstance()).a(bundle, "opened_new_message")
                Log.d("AnalyticsEvent", bundle.toString())
                onBackPressed()
            }
        }
        // Sticker panel show and hide listener
        binding.apply {
            ivStickerPanel.setOnClickListener {
                // The icon shows what a tap will switch to: the keyboard icon while the panel is
                // open, the smiley once it is closed. It is set from the state before toggle runs.
                if (!emojiStickerPopup.popupWindow.isShowing) {
                    ivStickerPanel.setImageResource(R.drawable.ic_keyboard)
                } else {
                    ivStickerPanel.setImageResource(R.drawable.ic_smiley)
                }
                emojiStickerPopup.toggle()
            }
        }
        // Send Message First Sim
        binding.apply {
            ivSendSms.setOnClickListener {
                // The first button sends with the first subscription id and slot 0, the second
                // button with the second id and slot 1.
                sendMessage(simNumber1, 0)
            }
        }
        // Send Message With Second Sim
        binding.apply {
            ivSendSmsSim2.setOnClickListener {
                sendMessage(simNumber2, 1)
            }
        } // Summarize TextListener
        binding.apply {
            ivSummarize.setOnClickListener {
                // Nothing happens for an empty field. The first tap keeps the original text and
                // shortens it at the stored "summarize_level" (2 by default); a second tap
                // restores the original.
                if (etPopupMessage.text != null && etPopupMessage.text.toString().isNotEmpty()) {
                    if (!isSummarized) {
                        originalText = etPopupMessage.text.toString()
                        val message = etPopupMessage.text.toString()
                        summarizedText = SmsMessageShortener.shortenToSegments(
                            gd6.j?.getInt("summarize_level", 2) ?: 2,
                            message
                        )
                        // The shortener reports that nothing needs shortening, or that shortening
                        // at this level fails, through results that start with these markers; in
                        // both cases only a toast is shown and the field is left as it was.
                        if (summarizedText != null && summarizedText!!
                                .startsWith("#OneMessage")
                        ) {
                            Toast.makeText(applicationContext, R.string.msg_your_message_is_one_part, Toast.LENGTH_SHORT)
                                .show()
                        } else if (summarizedText != null && summarizedText!!
                                .startsWith("#CannotDigest")
                        ) {
                            Toast.makeText(
                                applicationContext,
                                R.string.msg_summarisation_your_message_with_this_level_cannot_be_done,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            Toast.makeText(applicationContext, R.string.msg_successfully_done, Toast.LENGTH_SHORT).show()
                            // setText fires afterTextChanged while isSummarized is still false, so
                            // the flag and the undo icon set just after are not reset by that
                            // callback.
                            etPopupMessage.setText(summarizedText)
                            ivSummarize.setImageResource(R.drawable.ic_summrize_undo)
                            ivSummarize.setColorFilter(
                                ThemeRegistry.g().a,
                                PorterDuff.Mode.SRC_IN
                            )
                            isSummarized = true
                        }
                    } else {
                        ivSummarize.setImageResource(R.drawable.ic_summrize)
                        // The flag is cleared before setText, so afterTextChanged sees false and
                        // does not change the icon again.
                        isSummarized = false
                        etPopupMessage.setText(originalText)
                    }
                    // The pager is resized to the current page's content height after the text
                    // changes.
                    updateViewPagerHeight(binding.popupPager.currentItem)
                }
            }
        } // Sticker Send StickerCloseImageView Listener
        binding.apply {
            ivStickerAttachClose.setOnClickListener {
                // Drops the sticker. With attachCounter at 1 the whole attach row is hidden,
                // otherwise only the sticker preview.
                stickerLink = ""
                if (attachCounter == 1) {
                    rlStickerPreview.visibility = View.GONE
                    llAttachPart.visibility = View.GONE
                } else {
                    rlStickerPreview.visibility = View.GONE
                }
                // Restores the single-button dual layout, and the analytics content type goes back
                // to plain text.
                if (isDualSimSupported && !isOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE)
                }
                sentSmsAnalyticEvent.sentMessageContentType = "text"
                attachCounter--
            }
        }
    }

    /**
     * i is the subscription id and n the SIM slot index, taken from the button that was tapped.
     * Sending goes ahead only with a current item whose title and number are not blank and a
     * trimmed body that is not empty; otherwise a toast names the missing part.
     */
    private fun sendMessage(i: Int, n: Int) {
        showProgressbar()
        val currentItem = currentItem
        var isSent = false
        // Sending goes ahead only when DefaultSmsApp.b(this, 100) returns false. Otherwise only the cleanup
        // below runs.
        if (!DefaultSmsApp.b(this, 100)) {
            // The thread is marked as seen before sending.
            updateSeen()
            val systemService = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(binding.etPopupMessage.windowToken, 0)
            // Builds the same body as absoluteInputText, the typed text followed by the encoded
            // sticker token, and then trims it. trim with it <= ' ' removes spaces and control
            // characters at both ends.
            val stickerMessage = MessageBodyCodec.m(if (stickerLink.isNotEmpty()) "#st:$stickerLink" else "")
            val messageText = "${binding.etPopupMessage.text}${MessageBodyCodec.e(stickerMessage)}"
            val message = messageText.trim { it <= ' ' }
            if (currentItem?.title != null && currentItem.title?.trim { it <= ' ' }?.isNotEmpty() == true
                && currentItem.message?.trim { it <= ' ' }?.isNotEmpty() == true
                && message.isNotEmpty()
            ) {
                isSummarized = false
                // Clearing the field fires afterTextChanged while stickerLink is still set, so the
                // send-button layout is set again below once both have been cleared.
                binding.etPopupMessage.setText("")
                stickerLink = ""
                if (isDualSimSupported && !isOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE)
                }
                // The entity's message field is used as the destination address and its startTime
                // as the thread id.
                beginSendingProcess(message, currentItem.message, currentItem.startTime, i, n)
                isSent = true
            } else if (currentItem?.message != null) {
                // A blank number reports NumberShouldFill; with a number present, an empty body
                // reports EditTexthouldFill.
                if (currentItem.message?.trim { it <= ' ' }?.isEmpty() == true) {
                    Toast.makeText(applicationContext, getString(R.string.NumberShouldFill), Toast.LENGTH_LONG).show()
                } else if (message.isEmpty()) {
                    Toast.makeText(applicationContext, getString(R.string.EditTexthouldFill), Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(applicationContext, getString(R.string.NumberShouldFill), Toast.LENGTH_LONG).show()
            }
        }
        // The steps below run whether or not a message was sent. The current page is removed only
        // after a send, and the activity closes when that was the last page or when all pages share
        // one thread.
        attachCounter = 0
        binding.rlStickerPreview.visibility = View.GONE
        setTheme()
        hideProgressbar()
        if (isSent) {
            // Passing true closes the whole popup when every remaining page belongs to the same
            // thread as the one just answered.
            removeItem(binding.popupPager.currentItem, true)
        }
    }

    private fun updateSeen() {
        // The entity is read on the UI thread before the worker starts, so the worker never
        // touches the pager.
        val popupEntity = currentItem
        Thread {
            if (popupEntity != null) {
                // The entity's startTime is passed as the thread id.
                SmsProviderHelper.M(applicationContext, popupEntity.startTime)
            }
        }.start()
    }

    private fun setStatusBarColor() {
        val colors = ThemeRegistry.g()
        val getWindow = window
        // The window draws its own system bar background and translucent status is cleared; the
        // platform applies statusBarColor only with these two flags in place.
        getWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ef2.c(this)
        getWindow.statusBarColor = ThemeRegistry.e(this, colors.a, colors.b, false)
    }

    /**
     * setItemsColor runs first so panelItemColor is current before any icon is tinted with it.
     * sendMessage calls this again to reset the tints that setSendButtonLayout may have changed.
     */
    private fun setTheme() {
        val colors = ThemeRegistry.g()
        val highLightColor = colors.c
        val accentColor = colors.a
        binding.apply {
            setItemsColor(accentColor)
            // With an accent of -1 the icons and the loading spinner use R.color.primaryColor;
            // otherwise they use panelItemColor.
            if (accentColor == -1) {
                ThemeRegistry.p(
                    pbPopupLoading.indeterminateDrawable,
                    ContextCompat.getColor(this@PopupActivity, R.color.primaryColor)
                )
                ivSendSms.setColorFilter(ContextCompat.getColor(applicationContext, R.color.primaryColor))
                ivSummarize.setColorFilter(ContextCompat.getColor(applicationContext, R.color.primaryColor))
                ivStickerPanel.setColorFilter(ContextCompat.getColor(applicationContext, R.color.primaryColor))
                ivOpenMessage.setColorFilter(ContextCompat.getColor(applicationContext, R.color.primaryColor))
            } else {
                ThemeRegistry.p(pbPopupLoading.indeterminateDrawable, panelItemColor)
                ivSendSms.setColorFilter(panelItemColor)
                ivSummarize.setColorFilter(panelItemColor)
                ivStickerPanel.setColorFilter(panelItemColor)
                ivOpenMessage.setColorFilter(panelItemColor)
            }
            setPopupBackground()
            // The theme's third color is used for text selection and for the extra send button.
            etPopupMessage.setHighlightColor(highLightColor)
            ivSendSmsSecond.setColorFilter(highLightColor)
        }
    }

    // Light panel colors would make the icons invisible, so a dark or primary color is used instead
    private fun setItemsColor(color: Int) {
        var itemColor = color
        if (itemColor == ContextCompat.getColor(applicationContext, R.color.md_white)
            || itemColor == ContextCompat.getColor(applicationContext, R.color.md_grey_200)
            || itemColor == ContextCompat.getColor(applicationContext, R.color.md_grey_400)
            || itemColor == ContextCompat.getColor(applicationContext, R.color.md_grey_500)
        ) {
            // Example: a white accent with a secondary color other than primaryColorDark gives
            // md_black; with primaryColorDark it gives primaryColor.
            itemColor = if (ThemeRegistry.g().b != ContextCompat.getColor(applicationContext, R.color.primaryColorDark)) {
                ContextCompat.getColor(applicationContext, R.color.md_black)
            } else {
                ContextCompat.getColor(applicationContext, R.color.primaryColor)
            }
        }
        panelItemColor = itemColor
    }

    private fun setPopupBackground() {
        try {
            // The stored JSON is read from preferences, falling back to ThemeRegistry.b(3). A missing key or
            // malformed JSON is caught and leaves the current background.
            val json = JSONObject(gd6.h("address_popup_background", ThemeRegistry.b(3)))
            val jsonImageAddress = json.getString("json_image_address")
            val jsonFontColor = json.getInt("json_font_color")
            val file = File(jsonImageAddress)
            // Three cases: a path to an existing file shows that image, and file names starting
            // with "r-" are stretched with FIT_XY; a value starting with "#" is parsed as a color;
            // anything else gets a fixed light color.
            if (file.exists()) {
                binding.ivPopupBackground.setImageURI(Uri.parse(jsonImageAddress))
                val nameFile = file.name
                if (nameFile.startsWith("r-")) {
                    binding.ivPopupBackground.scaleType = ImageView.ScaleType.FIT_XY
                    ThemeRegistry.a(binding.ivPopupBackground)
                }
            } else if (jsonImageAddress.startsWith("#")) {
                @ColorInt val color = jsonImageAddress.toColorInt()
                binding.ivPopupBackground.setImageDrawable(ColorDrawable(color))
            } else {
                binding.ivPopupBackground.setImageDrawable(ColorDrawable(Color.parseColor("#fffafafa")))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setFontSize() {
        // Each of the five stored values maps to a factor: 1.8, 1.4, 1.2, 1, 0.9. Unknown values
        // use 1. Example: factor 1.4 gives 13 * 1.4 = 18.2 for the text size and 18.2 * 1.5 = 27.3
        // passed to SizeUtils.b for the emoji size.
        val fontsize = if (gd6.h("font_size", "معمولی") == "خیلی خیلی بزرگ") {
            1.8f
        } else if (gd6.h("font_size", "معمولی") == "خیلی بزرگ") {
            1.4f
        } else if (gd6.h("font_size", "معمولی") == "بزرگ") {
            1.2f
        } else if (gd6.h("font_size", "معمولی") == "معمولی") {
            1f
        } else {
            if (gd6.h("font_size", "معمولی") == "کوچک") {
                0.9f
            } else 1f
        }
        binding.apply {
            etPopupMessage.textSize = 13 * fontsize
            if (applicationContext != null) {
                // The emoji size is 1.5 times the text size before SizeUtils.b converts it; at
                // factor 1 that is 13 * 1.5 = 19.5.
                etPopupMessage.setEmojiSize((SizeUtils.b(13 * fontsize * 1.5f, applicationContext)).toInt())
                // Touching the field closes the emoji panel and resets its icon. Returning false
                // leaves the touch for the field itself, so the cursor and keyboard still work.
                etPopupMessage.setOnTouchListener { _, _ ->
                    emojiStickerPopup.dismiss()
                    binding.ivStickerPanel.setImageResource(R.drawable.ic_smiley)
                    false
                }
            }
        }
    }

    private fun updateViewPagerHeight(currentItem: Int) {
        // Looks up the fragment at the given pager position and passes it on.
        updateViewPagerHeight(popupPagerAdapter.getItem(currentItem))
    }

    fun updateViewPagerHeight(popupFragment: PopupFragment?) {
        // A null fragment uses SizeUtils.a(280). A height of -1 means the pager is left as it is.
        val finalHeight = popupFragment?.contentScrollViewHeight ?: SizeUtils.a(280)
        if (finalHeight != -1) {
            // initWidth holds the pager's current height; the pager animates from it to
            // finalHeight over 200 ms.
            val initWidth = binding.popupPager.height
            val resizeAnimation = ResizeAnimation(
                Objects.requireNonNull(binding.popupPager),
                2, finalHeight, initWidth
            )
            resizeAnimation.duration = 200
            binding.popupPager.startAnimation(resizeAnimation)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Do nothing
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        binding.apply {
            // The summarize button (when the "enable_summarize" preference, on by default, allows
            // it) and the segment counter appear only once the field has more than one line.
            val linesCount = etPopupMessage.lineCount
            if (linesCount > 1) {
                ivSummarize
                    .setVisibility(if (gd6.j?.getBoolean("enable_summarize", true) ?: true) View.VISIBLE else View.GONE)
                tvMessageCount.visibility = View.VISIBLE
            } else {
                ivSummarize.visibility = View.GONE
                tvMessageCount.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // Length counts the encoded sticker token as well as typed text, so a sticker alone counts
        // as content. Layouts change only on dual-SIM devices: with both SIMs usable, any content
        // shows both SIM buttons and no content shows the single button.
        val currentLength = absoluteInputText.length
        val dualSimSupported = isDualSimSupported
        if (currentLength > 0) {
            if (dualSimSupported) {
                if (!isOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_SHOW)
                } else {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO)
                }
            }
        } else {
            if (dualSimSupported) {
                if (!isOneSimActive) {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_DUAL_HIDE)
                } else {
                    setSendButtonLayout(SEND_BUTTON_LAYOUT_MONO)
                }
            }
        }
        // Above 30 characters the counter shows how many characters are left in the last part,
        // followed by the number of parts. When r71.a(inputText) is true, the limits are 70 for a
        // single part and 67 per part otherwise; in all other cases they are 160 and 153. Example:
        // with the 160/153 limits, if divideMessage returns parts of 153 and 47 characters, the
        // counter reads "(106\2)".
        if (absoluteInputText.length > 30) {
            val smsManager = SmsManager.getDefault()
            val inputText = absoluteInputText
            val messages = smsManager.divideMessage(inputText)
            val messagesCount = messages.size
            val lastMessageIndex = messagesCount - 1
            val singleMax: Int
            val multipleMax: Int
            if (r71.a(inputText)) {
                singleMax = 70
                multipleMax = 67
            } else {
                singleMax = 160
                multipleMax = 153
            }
            val current = if (lastMessageIndex >= 1) {
                multipleMax - messages[lastMessageIndex].length
            } else if (lastMessageIndex == 0) {
                // For a single part the single-part limit applies; an empty split gives 0.
                singleMax - messages[lastMessageIndex].length
            } else 0
            val result = "($current\\$messagesCount)"
            binding.tvMessageCount.text = result
        } else binding.tvMessageCount.text = ""
        // Any edit after summarizing drops the undo state, so the next tap on summarize shortens
        // the new text again.
        if (isSummarized) {
            binding.ivSummarize.setImageResource(R.drawable.ic_summrize)
            isSummarized = false
        }
    }

    /**
     * Dims the popup and shows the spinner; sendMessage calls this before sending and
     * hideProgressbar when it has finished.
     */
    override fun showProgressbar() {
        binding.apply {
            vDimPopup.visibility = View.VISIBLE
            pbPopupLoading.visibility = View.VISIBLE
        }
    }

    override fun hideProgressbar() {
        binding.apply {
            vDimPopup.visibility = View.GONE
            pbPopupLoading.visibility = View.GONE
        }
    }

    /**
     * Builds an SmsQueryHandler whose SmsInsertCallback keeps the thread, address, body,
     * subscription id and slot, then passes it to SmsProviderHelper.g along with isOneSimActive.
     * Exceptions are only printed, so the caller is not told about them.
     */
    private fun beginSendingProcess(message: String, address: String?, threadId: Long, subscriptionId: Int, simId: Int) {
        try {
            val smsQueryHandler = SmsQueryHandler(
                Objects.requireNonNull(applicationContext), SmsInsertCallback(
                    threadId,
                    this, address, message, subscriptionId, simId
                )
            )
            SmsProviderHelper.g(
                address, message,
                threadId, applicationContext, simId, isOneSimActive, smsQueryHandler
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setPopupItems(popupMessages: List<PopupEntity>?) {
        // A null list produces an empty pager, and currentItem then returns null.
        popupMessages?.let {
            popupFragments = makeFragments(it).toMutableList()
            setupViewPager()
        } ?: run {
            popupFragments = makeFragments(ArrayList()).toMutableList()
            setupViewPager()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setSendButtonLayout(autodetect: Int) {
        when (autodetect) {
            SEND_BUTTON_LAYOUT_DUAL_SHOW -> {
                // show two buttons for choosing sim card
                // 1: left Button
                binding.apply {
                    ivSendSms.visibility = View.VISIBLE
                    ivSendSmsSim2.visibility = View.VISIBLE

                    // 2: right Button
                    ivSendSmsSecond.visibility = View.GONE

                    // 3: left Sim card image button UI
                    ivSendSms.setImageResource(R.drawable.ic_send_sim_1)
                    // The slot 1 button is tinted with the theme's third color and the slot 2
                    // button with panelItemColor, which sets the two apart.
                    ivSendSms.setColorFilter(ThemeRegistry.g().c)

                    // 3: right Sim card image button UI
                    ivSendSmsSim2.setColorFilter(panelItemColor)

                    // 4: show operator icon first view
                    ivSendSms.contentDescription = getString(R.string.cd_send_message_sim_1)
                    ivSendSmsSim2.contentDescription = getString(R.string.cd_send_message_sim_2)
                    showOperatorIcon()
                }
            }

            SEND_BUTTON_LAYOUT_DUAL_HIDE -> {
                // show one button with sim watching view
                // 1: left Button
                binding.apply {
                    ivSendSms.visibility = View.VISIBLE
                    ivSendSmsSim2.visibility = View.GONE

                    // 2: right Button
                    ivSendSmsSecond.visibility = View.VISIBLE

                    // 3: left Sim card image button UI
                    ivSendSms.setImageResource(R.drawable.ic_send)
                    ivSendSms.setColorFilter(panelItemColor)

                    // 4: hide operator icons
                    ivSendSms.contentDescription = getString(R.string.cd_send_message)
                    hideOperatorIcon()
                }
            }

            SEND_BUTTON_LAYOUT_MONO -> {
                // show one button with no sim watching view
                // 1: left Button
                binding.apply {
                    ivSendSms.visibility = View.VISIBLE
                    ivSendSmsSim2.visibility = View.GONE

                    // 2: right Button
                    ivSendSmsSecond.visibility = View.GONE

                    // 3: left Sim card image button UI
                    ivSendSms.setColorFilter(panelItemColor)

                    // 4: hide operator icons
                    ivSendSms.contentDescription = getString(R.string.cd_send_message)
                    hideOperatorIcon()
                }
            }

            else -> {
            }
        }
    }

    private fun hideOperatorIcon() {
        binding.ivOperatorIcon.visibility = View.GONE
        binding.ivOperatorIconSim2.visibility = View.GONE
    }

    /**
     * SimUtils.a returning 0 means no icon for that operator, so that icon is hidden. The preference
     * defaults to shown.
     */
    private fun showOperatorIcon() {
        val isShowOperatorIconEnabled = gd6.j?.getBoolean("show_operator_icon", true) ?: true
        if (isShowOperatorIconEnabled) {
            // Uses the operator names written by the detection thread; a result of 0 hides that
            // slot's icon.
            val operatorIconSim1 = SimUtils.a(operator1)
            val operatorIconSim2 = SimUtils.a(operator2)
            if (operatorIconSim1 != 0) {
                binding.ivOperatorIcon.visibility = View.VISIBLE
                binding.ivOperatorIcon.setImageResource(operatorIconSim1)
            } else {
                binding.ivOperatorIcon.visibility = View.GONE
            }

            if (operatorIconSim2 != 0) {
                binding.ivOperatorIconSim2.visibility = View.VISIBLE
                binding.ivOperatorIconSim2.setImageResource(operatorIconSim2)
            } else {
                binding.ivOperatorIconSim2.visibility = View.GONE
            }
        } else {
            hideOperatorIcon()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initStickerView() {
        // Icons are white in dark mode and black otherwise. The panel background reuses that color
        // at alpha 97 out of 255, about 38% opacity.
        val isDarkMode = ThemeRegistry.k()
        @ColorInt val emojiIconColor = ContextCompat.getColor(
            this, if (isDarkMode) R.color.md_white else R.color.md_black
        )
        val rootView: View? = window.decorView.findViewById(android.R.id.content)
        bq2.c(rootView, "The root View can't be null")
        val recentStickers = ArrayList<Any>()
        val backgroundColor = ColorUtils.setAlphaComponent(emojiIconColor, 97)
        @ColorInt val keyBoardBgColor = ContextCompat.getColor(
            this, if (isDarkMode) R.color.md_blue_grey_900 else R.color.md_grey_50
        )
        // Tabs take panelItemColor as it stands when this runs.
        @ColorInt val tabIconColor = panelItemColor
        val emojiEditText = binding.etPopupMessage
        ua0.e.c()
        bq2.c(emojiEditText, "EmojiEditText can't be null")

        // This must run before setFontSize and before any tap on the sticker button, since both
        // use this lateinit field.
        emojiStickerPopup = EmojiKeyboardPopup(
            rootView, emojiEditText, recentStickers, null,
            null, null, backgroundColor, tabIconColor, keyBoardBgColor
        )
    }

    private fun saveDraft(messageText: String) {
        val entity = currentItem
        // Senders that SpamFilter.getSenderType rates as 3 get no draft.
        val senderType = SpamFilter.getSenderType(if (entity != null) entity.buttonText else null, entity?.message)
        if (senderType == 3) {
            return
        }
        try {
            // AsyncQueryHandler runs the insert off the main thread, and PopupDraftSaveCallback
            // receives the result. Token 0 and a null cookie are passed.
            val handler: AsyncQueryHandler = SmsQueryHandler(
                Objects.requireNonNull(applicationContext),
                PopupDraftSaveCallback(this)
            )
            val uri = Sms.Draft.CONTENT_URI
            val values = ContentValues(4)
            // The draft row takes the current page's startTime as thread id and its message field
            // as address, matching what beginSendingProcess sends.
            values.put(Sms.THREAD_ID, currentItem?.startTime)
            values.put(Sms.ADDRESS, currentItem?.message)
            values.put(Sms.BODY, messageText)
            values.put(Sms.TYPE, fk2.h(Sms.MESSAGE_TYPE_DRAFT))
            handler.startInsert(0, null, uri, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Activity.onTouchEvent gets only touches that no view consumed. A touch outside a centered
     * box the size of rlPopupBackground closes the popup. Example: a 1080 px wide screen and a 900
     * px panel give a 90 px margin, so a touch at x = 50 closes it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val marginHorizontal = (screenWidth - binding.rlPopupBackground.width) / 2
        val marginVertical = (screenHeight - binding.rlPopupBackground.height) / 2
        if (touchX < marginHorizontal || touchX > screenWidth - marginHorizontal || touchY < marginVertical || touchY > screenHeight - marginVertical) {
            onBackPressed()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // An empty field saves nothing; any other text, including a sticker-free partial reply, is
        // stored as a draft for the current page.
        val text = binding.etPopupMessage.text
        if (text != null && text.isEmpty()) {
            return
        }
        saveDraft(binding.etPopupMessage.text.toString())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 for both animations closes the popup without an exit transition.
        overridePendingTransition(0, 0)
    }

    @Suppress("deprecation")
    private val absoluteInputText: String
        get() {
            val stickerMessage = MessageBodyCodec.m(if (stickerLink != "") "#st:$stickerLink" else "")
            return "${binding.etPopupMessage.text}${MessageBodyCodec.e(stickerMessage)}"
        }

    companion object {
        const val ACTION_FINISH_POPUP_ACTIVITY = "finish_popup_activity"

        const val SEND_BUTTON_LAYOUT_DUAL_SHOW = 1
        const val SEND_BUTTON_LAYOUT_DUAL_HIDE = 2
        const val SEND_BUTTON_LAYOUT_MONO = 3

        @JvmStatic
        fun finish(context: Context) {
            try {
                context.sendBroadcast(Intent(ACTION_FINISH_POPUP_ACTIVITY))
            } catch (ignored: Exception) {
            }
        }
    }
}
