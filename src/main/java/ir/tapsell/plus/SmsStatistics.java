/*
 * Builds SMS statistics from the system SMS provider and from a spam folder. The three build
 * methods each return a result object holding a localized sentence made with r71 helpers and a
 * unit label from SmsStatsText.o. countType picks the unit: 1 counts messages, 2 counts words of
 * three or more characters, and 3 counts characters; buildMostUsedQuery instead tallies single
 * words or characters. Rows are put on one of two sides by comparing their type column with
 * fk2.h(1). Spam totals live in preferences under three keys: loadSpamStats fills them from the
 * folder when spam_counts reads -1, and recordSpamMessage adds each new message to them.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import ir.welratix.hodhod.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;

public abstract class SmsStatistics {

    /**
     * Chooses the conversation with the highest message count among rows that have a non-negative
     * id and a non-blank address, then counts that thread's messages on each side in the countType
     * unit. The test is messageCount >= maxCount, so ties go to the later row: counts 5, 7, 7
     * select the third conversation. With a null list or no qualifying row, threadId stays 0,
     * address stays empty, and the thread query runs for thread 0.
     */
    public static ContactStatResult buildBestFriendStat(Context context, int countType) {
        ContentResolver contentResolver = context.getContentResolver();
        // May return null; in that case the else branch below sets threadId to 0.
        ArrayList conversations = SmsProviderHelper.y(context, false);
        String address = "";
        long threadId;
        if (conversations != null) {
            int maxCount = 0;
            threadId = 0L;
            int size = conversations.size();
            for (int index = 0; index < size; index++) {
                ThreadListRow conversation = (ThreadListRow) conversations.get(index);
                long id = conversation.d;
                // Rows with a negative id can never become the chosen thread.
                if (id >= 0L) {
                    int messageCount = conversation.e;
                    String conversationAddress = conversation.b;
                    // Trim characters up to ' ' from both ends.
                    int end = conversationAddress.length() - 1;
                    boolean startFound = false;
                    int start = 0;
                    // Uses the same rule as Java's String.trim: start moves right past blanks,
                    // then end moves left past blanks. For "  ab " start ends at 2 and end ends at
                    // 3, which gives "ab". For an all-blank address start passes end, so the
                    // substring is empty.
                    while (start <= end) {
                        boolean blank = conversationAddress.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!blank) {
                                break;
                            }

                            --end;
                        }
                    }

                    // Only the trimmed text decides whether a row qualifies. The stored address is
                    // the untrimmed one, and that is what the contact lookup and the result use.
                    if (conversationAddress.subSequence(start, end + 1).toString().length() > 0
                            && messageCount >= maxCount) {
                        threadId = id;
                        address = conversationAddress;
                        maxCount = messageCount;
                    }
                }
            }
        } else {
            threadId = 0L;
        }

        fk2.j();
        // The thread id is concatenated into the selection as a number. Rows come newest first,
        // though the totals do not depend on the order.
        Cursor cursor = contentResolver.query(Telephony.Sms.CONTENT_URI, null, "thread_id = " + threadId, null, "date DESC ");
        int receivedCount = 0;
        int sentCount = 0;
        if (cursor != null) {
            // Any exception while reading rows is swallowed by the catch below, and the totals
            // counted before it are kept.
            try {
                // An empty cursor skips counting, so both totals stay 0.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        String body = cursor.getString(cursor.getColumnIndex("body"));
                        int messageType = cursor.getInt(cursor.getColumnIndex("type"));
                        int referenceType = fk2.h(1);
                        // Reset for every row, so a body whose split parts are all empty adds no
                        // words.
                        List trimmed = CollectionsKt.emptyList();
                        // Messages whose type equals fk2.h(1) go into receivedCount,
                        // all others into sentCount.
                        if (messageType == referenceType) {
                            // countType 1 adds one per message, 2 adds the words of three or more
                            // characters, and 3 adds the body length; any other value adds
                            // nothing.
                            if (countType != 1) {
                                if (countType != 2) {
                                    if (countType == 3) {
                                        receivedCount += body.length();
                                    }
                                } else {
                                    // Split on spaces and drop trailing empty parts.
                                    List parts = new Regex(" ").split(body, 0);
                                    // Walks back from the last part to the first non-empty one, at
                                    // index i; previous() leaves nextIndex() at i, so take keeps i
                                    // + 1 parts. "hi there  " splits into [hi, there, "", ""], the
                                    // last non-empty part is at index 1, and [hi, there] remains.
                                    // Empty parts before that point stay in the list but are too
                                    // short to count.
                                    if (!parts.isEmpty()) {
                                        ListIterator partIterator = parts.listIterator(parts.size());
                                        while (partIterator.hasPrevious()) {
                                            if (((String) partIterator.previous()).length() != 0) {
                                                trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                                break;
                                            }
                                        }
                                    }
                                    String[] words = (String[]) trimmed.toArray(new String[0]);
                                    for (String word : words) {
                                        // Words of exactly three characters count, so "hi you
                                        // there" adds two.
                                        if (word.length() >= 3) {
                                            ++receivedCount;
                                        }
                                    }
                                }
                            } else {
                                ++receivedCount;
                            }
                        } else {
                            if (countType != 1) {
                                if (countType != 2) {
                                    if (countType == 3) {
                                        sentCount += body.length();
                                    }
                                } else {
                                    // Split on spaces and drop trailing empty parts.
                                    List parts = new Regex(" ").split(body, 0);
                                    if (!parts.isEmpty()) {
                                        ListIterator partIterator = parts.listIterator(parts.size());
                                        while (partIterator.hasPrevious()) {
                                            if (((String) partIterator.previous()).length() != 0) {
                                                trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                                break;
                                            }
                                        }
                                    }
                                    String[] words = (String[]) trimmed.toArray(new String[0]);
                                    for (String word : words) {
                                        if (word.length() >= 3) {
                                            ++sentCount;
                                        }
                                    }
                                }
                            } else {
                                ++sentCount;
                            }
                        }

                        // moveToNext returns false after the last row, which ends the loop.
                        if (!cursor.moveToNext()) {
                            cursor.close();
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                cursor.close();
            }
        }

        Uri uri = null;
        String displayName = address;
        // Looks up the contact by the chosen address. The display name and photo uri replace the
        // raw address and null only when a name is found.
        Contact contactInfo = ContactUtils.getContactInfo(null, null, address);
        if (contactInfo != null && contactInfo.name != null) {
            displayName = contactInfo.name;
            uri = contactInfo.photoUri;
        }

        Log.d("Stat2", "" + System.currentTimeMillis());
        ContactStatResult result = new ContactStatResult();
        result.sentCount = sentCount;
        result.receivedCount = receivedCount;
        result.countType = countType;
        result.address = address;
        result.displayName = displayName;
        result.contactUri = uri;
        String unitLabel = SmsStatsText.o(countType);
        // Arguments in order: display name, received total, unit label, sent total, and the unit
        // label again. Each count goes through r71.s and each piece through r71.d.
        result.message = context.getString(R.string.msg_x_is_best_friend_and_received_x_messages_and_sent_x_messages, r71.d(displayName), r71.d(r71.s("" + receivedCount)), unitLabel, r71.d(r71.s("" + sentCount)), unitLabel);
        return result;
    }

    /**
     * Finds the most frequent word (countType 2) or character (countType 3) among messages whose
     * type differs from fk2.h(1). Any other countType leaves the map empty.
     */
    public static SortedMapContainer buildMostUsedQuery(Context context, int countType) {
        // Raw map of Integer counts, keyed by Character for countType 3 or by String for countType
        // 2, kept in natural key order.
        TreeMap counts = new TreeMap();
        ContentResolver contentResolver = context.getContentResolver();
        fk2.j();
        // Reads every SMS with no selection, so both sides are fetched and the rows are filtered
        // one by one below.
        Cursor cursor = contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        String body = cursor.getString(cursor.getColumnIndex("body"));
                        if (cursor.getInt(cursor.getColumnIndex("type")) != fk2.h(1)) {
                            if (countType != 2) {
                                if (countType == 3) {
                                    for (char character : body.toCharArray()) {
                                        // Only the space character is skipped, so other whitespace
                                        // is counted; "aa b" yields a=2 and b=1.
                                        if (character != ' ') {
                                            // The first sighting stores 1, and each later one
                                            // stores the old count plus one.
                                            if (counts.containsKey(character)) {
                                                Number count = (Integer) counts.get(character);
                                                if (count != null) {
                                                    counts.put(character, count.intValue() + 1);
                                                }
                                            } else {
                                                counts.put(character, 1);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Split on spaces and drop trailing empty parts.
                                List parts = new Regex(" ").split(body, 0);
                                List trimmed = CollectionsKt.emptyList();
                                if (!parts.isEmpty()) {
                                    ListIterator partIterator = parts.listIterator(parts.size());
                                    while (partIterator.hasPrevious()) {
                                        if (((String) partIterator.previous()).length() != 0) {
                                            trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                            break;
                                        }
                                    }
                                }
                                for (String word : (String[]) trimmed.toArray(new String[0])) {
                                    // The word must be longer than three characters, so here a
                                    // three-letter word such as "you" is not tallied.
                                    if (word.length() > 3) {
                                        if (counts.containsKey(word)) {
                                            Number count = (Integer) counts.get(word);
                                            if (count != null) {
                                                counts.put(word, count.intValue() + 1);
                                            }
                                        } else {
                                            counts.put(word, 1);
                                        }
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            } catch (Exception ignored) {
            } finally {
                cursor.close();
            }
        }

        // The comparator gets the raw counts as its delegate before the sorted map is built,
        // because the TreeMap calls it as putAll inserts each key. Keys that it reports as equal
        // end up as one entry.
        CompositeComparator comparator = new CompositeComparator();
        comparator.delegate = counts;
        TreeMap sorted = new TreeMap(comparator);
        sorted.putAll(counts);
        Log.d("Stat3", "" + System.currentTimeMillis());
        SortedMapContainer result = new SortedMapContainer();
        result.entries = new TreeMap();
        String unitLabel = SmsStatsText.o(countType);
        result.entries = sorted;
        int maxCount = 0;
        // Scans the keys in the comparator's order and keeps the first key with the largest count,
        // since a later tie does not pass the > test. For example, a:3, b:5, c:5 in that order
        // picks b with 5. With an empty map the loop never runs, maxCount stays 0 and result.value
        // is never assigned.
        for (Object key : sorted.keySet()) {
            Number count = (Integer) result.entries.get(key);
            if (count != null) {
                int value = count.intValue();
                if (value > maxCount) {
                    result.value = key;
                    maxCount = value;
                }
            }
        }

        // result.value is put into the text through string concatenation and wrapped in double
        // quotes, followed by the count.
        result.message = context.getString(R.string.msg_most_used_query_in_messages, unitLabel, r71.d("\"" + r71.s("" + result.value) + "\""), r71.d(r71.s("" + maxCount)));
        return result;
    }

    /**
     * Counts every SMS row on both sides in the countType unit, with the same per-type rules as
     * buildBestFriendStat but no thread filter. Both totals stay 0 for a null or empty cursor.
     */
    public static SendReceiveResult buildSendReceiveStat(Context context, int countType) {
        ContentResolver contentResolver = context.getContentResolver();
        fk2.j();
        Cursor cursor = contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null);
        int receivedCount = 0;
        int sentCount = 0;
        if (cursor != null) {
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        String body = cursor.getString(cursor.getColumnIndex("body"));
                        int messageType = cursor.getInt(cursor.getColumnIndex("type"));
                        int referenceType = fk2.h(1);
                        List trimmed = CollectionsKt.emptyList();
                        // Messages whose type equals fk2.h(1) (received) go into receivedCount,
                        // all others into sentCount.
                        if (messageType != referenceType) {
                            if (countType != 1) {
                                if (countType != 2) {
                                    if (countType == 3) {
                                        sentCount += body.length();
                                    }
                                } else {
                                    // Split on spaces and drop trailing empty parts.
                                    List parts = new Regex(" ").split(body, 0);
                                    if (!parts.isEmpty()) {
                                        ListIterator partIterator = parts.listIterator(parts.size());
                                        while (partIterator.hasPrevious()) {
                                            if (((String) partIterator.previous()).length() != 0) {
                                                trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                                break;
                                            }
                                        }
                                    }
                                    String[] words = (String[]) trimmed.toArray(new String[0]);
                                    for (String word : words) {
                                        if (word.length() >= 3) {
                                            ++sentCount;
                                        }
                                    }
                                }
                            } else {
                                ++sentCount;
                            }
                        } else if (countType != 1) {
                            if (countType != 2) {
                                if (countType == 3) {
                                    receivedCount += body.length();
                                }
                            } else {
                                // Split on spaces and drop trailing empty parts.
                                List parts = new Regex(" ").split(body, 0);
                                if (!parts.isEmpty()) {
                                    ListIterator partIterator = parts.listIterator(parts.size());
                                    while (partIterator.hasPrevious()) {
                                        if (((String) partIterator.previous()).length() != 0) {
                                            trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                            break;
                                        }
                                    }
                                }
                                String[] words = (String[]) trimmed.toArray(new String[0]);
                                for (String word : words) {
                                    if (word.length() >= 3) {
                                        ++receivedCount;
                                    }
                                }
                            }
                        } else {
                            ++receivedCount;
                        }

                        if (!cursor.moveToNext()) {
                            cursor.close();
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Exceptions end the scan quietly, and the partial totals are still reported.
                cursor.close();
            }
        }

        Log.d("Stat1", "" + System.currentTimeMillis());
        SendReceiveResult result = new SendReceiveResult();
        result.receivedCount = receivedCount;
        result.sentCount = sentCount;
        result.countType = countType;
        String unitLabel = SmsStatsText.o(countType);
        // The sent total comes first in the sentence and the received total second, each followed
        // by the unit label.
        result.message = context.getString(R.string.msg_you_sent_x_and_received_x, r71.d(r71.s("" + sentCount)), unitLabel, r71.d(r71.s("" + receivedCount)), unitLabel);
        return result;
    }

    // Counts are computed from the spam folder once and read from preferences afterwards.
    public static BlockedAdvertisementStatus loadSpamStats(Context context, int countType) {
        // A stored -1 means the totals were never computed. A null n30.k also forces
        // counting from the folder.
        SharedPreferences prefs = n30.k;
        int spamCount;
        int result;
        if ((prefs != null ? prefs.getInt("spam_counts", -1) : -1) == -1) {
            SmsDatabaseHelper helper = SmsDatabaseHelper.W(context);
            // Without a database helper the method returns zeros and stores nothing, so the next
            // call tries to count again.
            if (helper == null) {
                return new BlockedAdvertisementStatus(context, countType, 0, 0);
            }

            int folderId = fk2.o;
            ArrayList messages;
            try {
                // Loads folder fk2.o and fills in contact details for each message that has an
                // address. A failure on one message is ignored and the loop moves on.
                messages = helper.getFolderMessages(folderId);
                int size = messages.size();
                for (int index = 0; index < size; index++) {
                    FolderMessage message = (FolderMessage) messages.get(index);
                    try {
                        String address = message.c;
                        if (address != null) {
                            ContactUtils.fillContactInfo(address, message);
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // If loading the folder fails, counting goes ahead over an empty list, and the
                // zero totals below are still stored.
                e.printStackTrace();
                messages = new ArrayList<>();
            }

            spamCount = 0;
            int wordCount = 0;
            int letterCount = 0;
            // An exception partway through leaves the partial totals, and those are what get
            // stored.
            try {
                Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    FolderMessage message = (FolderMessage) iterator.next();
                    // Every message adds one to spamCount, even one with a null body, which adds
                    // no words and no letters.
                    ++spamCount;
                    String body = message.g;
                    String[] words;
                    if (body != null) {
                        // Split on spaces and drop trailing empty parts.
                        List parts = new Regex(" ").split(body, 0);
                        List trimmed = CollectionsKt.emptyList();
                        if (!parts.isEmpty()) {
                            ListIterator partIterator = parts.listIterator(parts.size());
                            while (partIterator.hasPrevious()) {
                                if (((String) partIterator.previous()).length() != 0) {
                                    trimmed = CollectionsKt.take(parts, partIterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        words = (String[]) trimmed.toArray(new String[0]);
                    } else {
                        words = new String[0];
                    }

                    // Same three-character rule as the SMS counters: "buy it now" adds two.
                    for (String word : words) {
                        if (word.length() >= 3) {
                            ++wordCount;
                        }
                    }

                    letterCount += body != null ? body.length() : 0;
                }
            } catch (Exception ignored) {
            }

            // Stores all three totals under the keys that the else branch and recordSpamMessage
            // read back.
            n30.putInt(wordCount, "spam_word_counts");
            n30.putInt(letterCount, "spam_letter_counts");
            n30.putInt(spamCount, "spam_counts");
            // countType 2 returns the word total, 3 returns the letter total, and anything else
            // returns 0; spamCount is returned for every countType.
            result = countType != 2 ? countType != 3 ? 0 : letterCount : wordCount;
        } else {
            SharedPreferences countPrefs = n30.k;
            // Cached path: the totals come straight from preferences, with 0 for a missing key or
            // a null preferences object.
            spamCount = countPrefs != null ? countPrefs.getInt("spam_counts", 0) : 0;
            if (countType != 2) {
                if (countType == 3) {
                    SharedPreferences letterPrefs = n30.k;
                    if (letterPrefs != null) {
                        result = letterPrefs.getInt("spam_letter_counts", 0);
                    } else {
                        result = 0;
                    }
                } else {
                    result = 0;
                }
            } else {
                SharedPreferences wordPrefs = n30.k;
                if (wordPrefs != null) {
                    result = wordPrefs.getInt("spam_word_counts", 0);
                } else {
                    result = 0;
                }
            }
        }

        Log.d("Stat5", "" + System.currentTimeMillis());
        return new BlockedAdvertisementStatus(context, countType, spamCount, result);
    }

    /**
     * Adds one message to the stored spam totals: one to spam_counts, its words of three or more
     * characters to spam_word_counts, and its length to spam_letter_counts. String.split drops
     * trailing empty strings, as the Regex path in loadSpamStats does, so "buy now  " gives two
     * words and adds 9 letters. body must be non-null, because split is called on it directly. A
     * missing key starts from 0, not from the -1 that loadSpamStats treats as never computed.
     */
    public static final void recordSpamMessage(String body) {
        SharedPreferences prefs = n30.k;
        int spamCount = 0;
        if (prefs != null) {
            spamCount = prefs.getInt("spam_counts", 0);
        }

        spamCount++;
        n30.putInt(spamCount, "spam_counts");
        prefs = n30.k;
        int wordCount = 0;
        if (prefs != null) {
            wordCount = prefs.getInt("spam_word_counts", 0);
        }

        int longWords = 0;

        for (String word : body.split(" ")) {
            if (word.length() >= 3) {
                ++longWords;
            }
        }

        n30.putInt(wordCount + longWords, "spam_word_counts");
        prefs = n30.k;
        int letterCount = 0;
        if (prefs != null) {
            letterCount = prefs.getInt("spam_letter_counts", 0);
        }

        n30.putInt(body.length() + letterCount, "spam_letter_counts");
    }

}
