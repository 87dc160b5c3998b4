package ir.tapsell.plus;

import android.content.AsyncQueryHandler;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * SMS provider helper: stores received and outgoing messages, deletes them, marks threads read and
 * reads threads, messages and recipient ids.
 */
public final class SmsProviderHelper {
    private static final Uri CANONICAL_ADDRESSES = Uri.parse("content://mms-sms/canonical-addresses");
    private static final Uri CONVERSATIONS = Uri.parse("content://mms-sms/conversations?simple=true");

    /** Canonical address ids of the ';'-separated numbers; numbers not yet known are left out. */
    public static ArrayList<Integer> a(String numbers, ContentResolver resolver) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (numbers == null) {
            return ids;
        }
        try (Cursor cursor = resolver.query(CANONICAL_ADDRESSES, new String[]{"_id", "address"}, null, null, null)) {
            if (cursor == null) {
                return ids;
            }
            for (String number : numbers.split(";")) {
                if (number.trim().isEmpty()) {
                    continue;
                }
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    if (PhoneNumberUtils.compare(cursor.getString(1), number.trim())) {
                        ids.add(cursor.getInt(0));
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w("ns", "canonical addresses unavailable", e);
        }
        return ids;
    }

    /** Adds the delete of one message to a batch for i. */
    public static void d(ArrayList<ContentProviderOperation> operations, long messageId) {
        operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(Sms.CONTENT_URI, messageId)).build());
    }

    /** Stores a message, e.g. a service message or one moved out of a folder. */
    public static Uri e(Context context, String body, String address, int type, int status, int read, int simId, long date) {
        ContentValues values = new ContentValues();
        values.put(Sms.ADDRESS, address);
        values.put(Sms.BODY, body);
        values.put(Sms.TYPE, type);
        values.put(Sms.STATUS, status);
        values.put(Sms.READ, read);
        values.put(Sms.SEEN, read);
        values.put(Sms.DATE, date);
        putSim(context, values, simId);
        return context.getContentResolver().insert(Sms.CONTENT_URI, values);
    }

    /** Stores a received SMS in the inbox, unread. */
    public static Uri f(Context context, String body, String from, long simId, long sentDate) {
        ContentValues values = new ContentValues();
        values.put(Sms.ADDRESS, from);
        values.put(Sms.BODY, body);
        values.put(Sms.DATE, System.currentTimeMillis());
        if (sentDate > 0) {
            values.put(Sms.DATE_SENT, sentDate);
        }
        values.put(Sms.READ, 0);
        values.put(Sms.SEEN, 0);
        values.put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX);
        putSim(context, values, (int) simId);
        return context.getContentResolver().insert(Sms.Inbox.CONTENT_URI, values);
    }

    /**
     * Stores an outgoing message in Sent with no status yet; the handler reports the new row, from
     * which the caller sends it.
     */
    public static void g(String address, String body, long threadId, Context context, int simId, boolean oneSimActive,
            AsyncQueryHandler handler) {
        ContentValues values = new ContentValues();
        values.put(Sms.ADDRESS, address);
        values.put(Sms.BODY, body);
        values.put(Sms.DATE, System.currentTimeMillis());
        values.put(Sms.READ, 1);
        values.put(Sms.SEEN, 1);
        values.put(Sms.STATUS, fk2.i(-1));
        if (!oneSimActive) {
            putSim(context, values, simId);
        }
        long thread = threadId >= 0 ? threadId : q(context, address);
        if (thread != -1) {
            values.put(Sms.THREAD_ID, thread);
        }
        handler.startInsert(0, null, Sms.Sent.CONTENT_URI, values);
    }

    /** Applies a batch of deletes; true when every one removed something. */
    public static boolean i(Context context, ArrayList<ContentProviderOperation> operations) {
        try {
            ContentProviderResult[] results = context.getContentResolver().applyBatch("sms", operations);
            for (ContentProviderResult result : results) {
                if (result.count == null || result.count <= 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes one message; returns the rows deleted. */
    public static int m(Context context, long messageId) {
        return context.getContentResolver().delete(ContentUris.withAppendedId(Sms.CONTENT_URI, messageId), null, null);
    }

    /** Thread of a message, or -1. */
    public static long p(Context context, long messageId) {
        try (Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(Sms.CONTENT_URI, messageId),
                new String[]{Sms.THREAD_ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /** Existing thread with exactly these ';'-separated recipients, or -1. */
    public static long q(Context context, String numbers) {
        ArrayList<Integer> ids = a(numbers, context.getContentResolver());
        if (ids.isEmpty()) {
            return -1;
        }
        int count = 0;
        for (String number : numbers.split(";")) {
            if (!number.trim().isEmpty()) {
                count++;
            }
        }
        if (ids.size() != count) {
            return -1;
        }
        HashSet<String> wanted = new HashSet<>();
        for (Integer id : ids) {
            wanted.add(String.valueOf(id));
        }
        try (Cursor cursor = context.getContentResolver().query(CONVERSATIONS, new String[]{"_id", "recipient_ids"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String recipients = cursor.getString(1);
                if (recipients != null && wanted.equals(new HashSet<>(Arrays.asList(recipients.trim().split(" "))))) {
                    return cursor.getLong(0);
                }
            }
        }
        return -1;
    }

    /** Marks every unread message of a thread read and seen. */
    public static int M(Context context, long threadId) {
        ContentValues values = new ContentValues();
        values.put(Sms.READ, 1);
        values.put(Sms.SEEN, 1);
        return context.getContentResolver().update(Sms.CONTENT_URI, values, Sms.THREAD_ID + "=? AND " + Sms.READ + "=0",
                new String[]{String.valueOf(threadId)});
    }

    /** Inbox messages grouped by sender. */
    public static HashMap<String, List<MessageRow>> s(Context context) {
        HashMap<String, List<MessageRow>> bySender = new HashMap<>();
        try (Cursor cursor = query(context, Sms.Inbox.CONTENT_URI, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String address = cursor.getString(6);
                List<MessageRow> list = bySender.get(address);
                if (list == null) {
                    list = new ArrayList<>();
                    bySender.put(address, list);
                }
                list.add(message(cursor));
            }
        }
        return bySender;
    }

    /** Messages of a thread, oldest first. */
    public static ArrayList<MessageRow> v(Context context, long threadId) {
        ArrayList<MessageRow> messages = new ArrayList<>();
        try (Cursor cursor = query(context, Sms.CONTENT_URI, Sms.THREAD_ID + "=?", new String[]{String.valueOf(threadId)})) {
            while (cursor != null && cursor.moveToNext()) {
                messages.add(message(cursor));
            }
        }
        return messages;
    }

    private static Cursor query(Context context, Uri uri, String selection, String[] selectionArgs) {
        return context.getContentResolver().query(uri, new String[]{Sms._ID, Sms.BODY, Sms.DATE, Sms.TYPE, Sms.STATUS,
                Sms.SEEN, Sms.ADDRESS}, selection, selectionArgs, Sms.DATE + " ASC");
    }

    private static MessageRow message(Cursor cursor) {
        MessageRow message = new MessageRow();
        message.k = cursor.getLong(0);
        message.d = cursor.getString(1);
        message.e = message.d;
        message.f = cursor.getLong(2);
        message.h = cursor.getInt(3);
        message.i = cursor.getInt(4);
        message.j = cursor.getInt(5) != 0;
        return message;
    }

    /**
     * Conversations, newest first: thread id, recipient ids, address(es), snippet, date, message
     * count, type and read state; with names also the cached contact name and photo.
     */
    public static ArrayList<ThreadListRow> y(Context context, boolean names) {
        ArrayList<ThreadListRow> threads = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        HashMap<String, String> addresses = new HashMap<>();
        try (Cursor cursor = resolver.query(CANONICAL_ADDRESSES, new String[]{"_id", "address"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                addresses.put(cursor.getString(0), cursor.getString(1));
            }
        }
        try (Cursor cursor = resolver.query(CONVERSATIONS, new String[]{"_id", "recipient_ids", "snippet", "date",
                "message_count", "type", "read"}, null, null, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ThreadListRow thread = new ThreadListRow();
                thread.d = cursor.getLong(0);
                thread.o = cursor.getString(1);
                StringBuilder numbers = new StringBuilder();
                for (String id : (thread.o == null ? "" : thread.o).trim().split(" ")) {
                    if (addresses.containsKey(id)) {
                        numbers.append(numbers.length() == 0 ? "" : ";").append(addresses.get(id));
                    }
                }
                thread.b = numbers.toString();
                thread.a = thread.b;
                thread.i = cursor.getString(2);
                thread.j = cursor.getLong(3);
                thread.e = cursor.getInt(4);
                thread.k = cursor.getInt(5);
                thread.l = cursor.getInt(6) != 0;
                Contact contact = names ? ContactsRegistry.contactsByNumber.get(bv2.e(thread.b)) : null;
                if (contact != null) {
                    thread.a = contact.name;
                    thread.n = contact.photoUri;
                }
                threads.add(thread);
            }
        }
        return threads;
    }

    private static void putSim(Context context, ContentValues values, int simId) {
        values.put(Sms.SUBSCRIPTION_ID, simId);
    }
}
