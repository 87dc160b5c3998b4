package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;

import host.provider.HostProviders;

import ir.welratix.hodhod.services.HodHodCloudMessagingService;
import ir.welratix.hodhod.services.QuickResponseIntentService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;

/**
 * The start: brings the program up on its host, Robolectric, as a device would. The manifest's
 * application has run onCreate when this runs; the host's SMS and contacts providers are
 * registered (seeded from -Dstart.seed=FILE), an intent is fired, the main looper runs, and the
 * screen that ends up on top is written to target/start.png and its texts printed.
 *
 * -Dstart= launcher (default) | view:NUMBER (VIEW sms:NUMBER) | send:TEXT (SEND text/plain) |
 *          activity:CLASS | sms:SENDER:BODY (SMS_DELIVER to the app, then the launcher, or the popup
 *          it starts) | respond:NUMBER:TEXT (RESPOND_VIA_MESSAGE to the app's service) |
 *          push:TITLE:TEXT (a push message, with TEXT as its "content" too, to the app's messaging
 *          service; then the user taps its notification); -Dstart.link=URL gives it a click action
 * -Dstart.wizard=done walks the first-run wizard as its user does: swipes through the slides and
 *          taps the last slide's cancel button; the wizard hands its result to the thread list.
 * -Dstart.default=ask: another app is the default SMS app; the wizard's walk taps "Set default" on
 *          the slide that asks for it, and the user accepts the host's SMS-role request.
 * -Dstart.overlay=granted gives the app the host's draw-over-apps permission (the message popup).
 * An activity started for a result gets the one that it finishes with. The notifications posted
 * and the SMS rows the run added or sent are printed too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        String seed = System.getProperty("start.seed", "");
        HostProviders.install(seed.isEmpty() ? null : new File(seed));
        Application app = RuntimeEnvironment.getApplication();
        String what = System.getProperty("start", "launcher");
        ShadowSettings.setCanDrawOverlays("granted".equals(System.getProperty("start.overlay")));
        if ("ask".equals(System.getProperty("start.default"))) {
            ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        }
        Intent intent;
        int rowsBefore = smsRows(app, Integer.MAX_VALUE);
        if (what.startsWith("view:")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + what.substring(5)));
        } else if (what.startsWith("send:")) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, what.substring(5));
        } else if (what.startsWith("activity:")) {
            intent = new Intent().setClassName(app, what.substring(9));
        } else {
            String[] parts = what.split(":", 3);
            if (what.startsWith("sms:")) {
                HostSms.broadcast(app, Telephony.Sms.Intents.SMS_DELIVER_ACTION, parts[1], parts[2]);
            } else if (what.startsWith("respond:")) {
                Intent respond = new Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:" + parts[1]))
                        .putExtra(Intent.EXTRA_TEXT, parts[2]);
                Robolectric.buildIntentService(QuickResponseIntentService.class, respond).create().get().onHandleIntent(respond);
            } else if (what.startsWith("push:")) {
                Bundle push = new Bundle();
                push.putString("gcm.n.e", "1");
                push.putString("gcm.n.title", parts[1]);
                push.putString("gcm.n.body", parts[2]);
                push.putString("content", parts[2]);
                push.putString("gcm.n.click_action", System.getProperty("start.link"));
                Robolectric.buildService(HodHodCloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
            }
            settle();
            intent = latestStarted(app, new ArrayDeque<>());
            if (what.startsWith("push:")) {
                // the user taps the push notification
                NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                intent = shadowOf(shadowOf(manager).getNotification(1921).contentIntent).getSavedIntent();
            }
            if (intent == null) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            }
        }
        boolean walkWizard = "done".equals(System.getProperty("start.wizard"));
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        // an activity started just before the one on top waits behind it, and shows when that one finishes
        Map<Activity, Intent> waiting = new HashMap<>();
        stack.push(launch(app, intent));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = stack.peek().get();
            if (top.isFinishing() && stack.size() > 1) {
                // back to the activity below, with the result the finished one set
                stack.pop().pause().stop().destroy();
                ActivityController<? extends Activity> below = stack.peek();
                below.restart();
                shadowOf(below.get()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                below.resume();
                if (waiting.containsKey(top)) {
                    below.pause().stop();
                    stack.push(launch(app, waiting.remove(top)));
                }
                continue;
            }
            Deque<Intent> earlier = new ArrayDeque<>();
            Intent next = latestStarted(app, earlier);
            if (next == null && walkWizard && top instanceof IntroActivity) {
                walkWizard = !walkWizard((IntroActivity) top);
                continue;
            }
            if (next != null && RoleManager.ACTION_REQUEST_ROLE.equals(next.getAction())) {
                // the host asks the user for the SMS role, and the user accepts
                ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
                stack.peek().pause().resume();
                continue;
            }
            if (next == null || next.getComponent() == null && app.getPackageManager().resolveActivity(next, 0) == null) {
                break;
            }
            stack.peek().pause().stop();
            stack.push(launch(app, next));
            if (!earlier.isEmpty()) {
                waiting.put(stack.peek().get(), earlier.peek());
            }
        }
        settle();
        // -Dstart.wait=SECONDS: the screen runs on that long before the picture, its clock and its threads (timed tours)
        for (long second = Long.getLong("start.wait", 0L); second > 0; second--) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        Activity top = stack.peek().get();
        View root = top.getWindow().getDecorView();
        File png = new File("target/start.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + top.getClass().getName() + " (" + png.getAbsolutePath() + ")");
        System.out.print(texts);
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("== notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        smsRows(app, rowsBefore);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sent != null) {
            System.out.println("== sent by the radio: to=" + sent.getDestinationAddress() + " text=" + sent.getText());
        }
    }

    /** Prints the SMS rows after the first skip ones (type 1 inbox, 2 sent...); returns the count. */
    private static int smsRows(Application app, int skip) {
        int count = 0;
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[] {"_id", "type", "address", "body", "read"}, null, null, "_id")) {
            while (cursor != null && cursor.moveToNext()) {
                if (count++ >= skip) {
                    System.out.println("== sms row: type=" + cursor.getInt(1) + " address=" + cursor.getString(2)
                            + " read=" + cursor.getInt(4) + " body=" + cursor.getString(3));
                }
            }
        }
        return count;
    }

    /**
     * The user's walk through the first-run wizard: swipes to each next slide (a slide that holds
     * the user keeps it), then taps "Set default" on a slide that asks for it (false: the walk goes
     * on later), or else the slide's cancel button, as "enter the app" on the last one.
     */
    private static boolean walkWizard(IntroActivity wizard) {
        ViewPager pager = find(wizard.getWindow().getDecorView(), ViewPager.class);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View slide = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        View setDefault = slide.findViewById(ir.welratix.hodhod.R.id.btn_set_default);
        boolean asks = setDefault != null && setDefault.isShown();
        slide.findViewById(asks ? ir.welratix.hodhod.R.id.btn_set_default : ir.welratix.hodhod.R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return !asks;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper while the work on background threads (provider loads, observers) comes back to it:
     * until a second has passed with no worker busy and nothing due on the main looper, 20 s at most.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = workerBusy() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A thread of the pools that the app's background work runs on is running. */
    private static boolean workerBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)
                    && (name.startsWith("DefaultDispatcher") || name.startsWith("Rx") || name.startsWith("AsyncTask")
                    || name.startsWith("glide") || name.startsWith("IntentService") || name.startsWith("hodhod")
                    || name.startsWith("Thread-") || name.startsWith("pool-"))) {
                return true;
            }
        }
        return false;
    }

    /** The activity started last, which is the one on top; the earlier starts, latest first, go to earlier. */
    private static Intent latestStarted(Application app, Deque<Intent> earlier) {
        Intent latest = shadowOf(app).getNextStartedActivity();
        for (Intent before = shadowOf(app).getNextStartedActivity(); before != null; before = shadowOf(app).getNextStartedActivity()) {
            earlier.addLast(before);
        }
        return latest;
    }

    /** Starts the activity that the intent resolves to (an activity-alias starts its target). */
    private static ActivityController<? extends Activity> launch(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        String name;
        if (component == null) {
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
            name = info.targetActivity != null ? info.targetActivity : info.name;
        } else {
            name = component.getClassName();
            try {
                ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
                if (info.targetActivity != null) {
                    name = info.targetActivity;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // a plain class name
            }
        }
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** An SMS-DELIVER PDU in UCS-2, with no service centre address and the current time. */
    public static byte[] deliverPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        boolean international = sender.startsWith("+");
        String digits = sender.replaceAll("[^0-9]", "");
        pdu.write(digits.length());
        pdu.write(international ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0f;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00);
        pdu.write(0x08);
        Calendar now = Calendar.getInstance();
        int[] stamp = {now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 0};
        for (int value : stamp) {
            pdu.write((value % 10) << 4 | value / 10);
        }
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
