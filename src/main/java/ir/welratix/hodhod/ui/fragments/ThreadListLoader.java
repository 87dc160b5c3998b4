/*
 * Builds the SMS thread list on a worker thread from a cursor and hands it back to
 * SmsThreadsFragment. ThreadLoadState supplies the fragment and the list that rows are appended
 * to. run turns each usable cursor row into a ThreadListRow. Its finally block closes the cursor,
 * stores the list on the fragment, gives it to the adapter and posts ThreadLoadState.finishLoading
 * to the UI thread, while the pin, ad and fab steps keep running on the worker thread. Rows that
 * throw are logged and dropped without stopping the rest.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import ir.tapsell.plus.eb4;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.BankInfo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads SMS threads from the cursor on a background thread, builds one ThreadListRow per usable row, then
 * publishes the list to the fragment. With isRecipientId the rows are conversations; otherwise
 * they are single messages carrying address and thread_id.
 */
public final class ThreadListLoader implements Runnable {
/**
 * Background Thread To Load List
 */

    public final Cursor cursor;
    /**
     * True reads conversation columns (recipient_ids, _id, snippet, message_count); false reads
     * per-message columns (address, thread_id, body, status) and counts each row as one message.
     */
    public final boolean isRecipientId;
    public final ThreadLoadState state;

    public ThreadListLoader(ThreadLoadState state, Cursor cursor, boolean isRecipientId) {
        this.state = state;
        this.cursor = cursor;
        this.isRecipientId = isRecipientId;
    }

    @Override
    public void run() {
        Cursor cursor = this.cursor;
        boolean isRecipientId = this.isRecipientId;
        ThreadLoadState state = this.state;
        ArrayList<ThreadListRow> threads = state.threads;
        SmsThreadsFragment fragment = state.fragment;

        // Gives this worker thread its own Looper so code that needs one on the current thread can
        // run; Looper.prepare throws if the thread already has one, so each run needs a thread
        // that has not prepared one.
        Looper.prepare();
        ThreadListRow item;
        long date;
        String snippet;
        // In message mode msisdns is never reassigned, so it keeps "unknown", the blank check
        // below never skips a row, and item.o is set to "unknown" for every row.
        String msisdns = "unknown";
        long id;
        // type, status and read carry over between rows; status is only read in message mode and
        // otherwise stays 0.
        int type = 0;
        int status = 0;
        boolean read = true;
        try {
            while (cursor.moveToNext()) {
                // Any exception in one row, such as a null address passed to StringBuilder or a
                // non-numeric read value, is caught below and only that row is dropped.
                try {
                    // Counts every row visited, including those skipped later.
                    fragment.counter++;
                    StringBuilder newMsisdns = new StringBuilder();
                    StringBuilder displayName = new StringBuilder();
                    Uri uri = null;
                    if (isRecipientId) {
                        msisdns = cursor.getString(cursor.getColumnIndex("recipient_ids"));
                    } else {
                        newMsisdns = new StringBuilder(cursor.getString(cursor.getColumnIndex("address")));
                    }

                    if(msisdns.trim().isEmpty())
                        continue;
                    if (isRecipientId) {
                        id = cursor.getLong(cursor.getColumnIndex("_id"));
                    } else {
                        id = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    }
                    if (id < 0) {
                        continue;
                    }
                    if (isRecipientId) {
                        snippet = cursor.getString(cursor.getColumnIndexOrThrow("snippet"));
                    } else {
                        snippet = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                    }
                    int messageCount;
                    if (isRecipientId) {
                        messageCount = cursor.getInt(cursor.getColumnIndex("message_count"));
                    } else {
                        messageCount = 1;
                    }


                    // Only a row with no messages and no snippet is dropped; in message mode
                    // messageCount is 1, so this never skips.
                    if (messageCount <= 0 && snippet == null)
                        continue;

                    if (snippet == null) {
                        snippet = "";
                    }

                    if (isRecipientId) {
                        date = cursor.getLong(cursor.getColumnIndex("date"));
                    } else {
                        date = cursor.getLong(cursor.getColumnIndex("date"));
                    }

                    // A negative date falls back to the current time in epoch milliseconds.
                    if (date < 0) {
                        date = new Date().getTime();
                    }

                    String dbRead;
                    if (isRecipientId) {
                        dbRead = cursor.getString(cursor.getColumnIndex("read"));
                    } else {
                        dbRead = cursor.getString(cursor.getColumnIndex("read"));
                    }
                    // A missing read flag counts as unread; below, a value of 1 or more means
                    // read, so "2" gives true and "0" gives false.
                    if (dbRead == null) {
                        dbRead = "0";
                    }

                    if (isRecipientId) {
                        type = cursor.getInt(cursor.getColumnIndex("type"));
                    } else {
                        type = cursor.getInt(cursor.getColumnIndex("type"));
                    }
                    if (!isRecipientId) {
                        status = cursor.getInt(cursor.getColumnIndex("status"));
                    }
                    read = Integer.parseInt(dbRead) >= 1;

                    //Contacts
                    String[] msisdnsArray;
                    // Conversation recipients are space-separated ids, e.g. "3 7" gives two
                    // entries; message addresses are split on ';'.
                    if (isRecipientId) {
                        msisdnsArray = (msisdns).split(" ");
                    } else {
                        msisdnsArray = newMsisdns.toString().split(";");
                    }
                    // With several recipients, each non-blank one is resolved (ids to addresses in
                    // conversation mode), joined into newMsisdns with ';' and given a display part
                    // joined with ', '; nothing is appended while the fragment is detached.
                    if (msisdnsArray.length > 1) {
                        newMsisdns = new StringBuilder();
                        for (String anAddress : msisdnsArray) {
                            String contact = anAddress.trim();
                            if (!contact.isEmpty()) {
                                if (fragment.getActivity() != null) {
                                    if (isRecipientId) {
                                        contact = ContactUtils.getAddressName(contact, fragment.getActivity().getContentResolver());
                                    }
                                    newMsisdns.append(contact);
                                    newMsisdns.append(";");
                                    BankInfo contactInfo = ContactUtils.getContactInfo(snippet, null, contact);
                                    if (contactInfo != null) {
                                        String displayName1 = contactInfo.name;
                                        if (displayName1 == null) {
                                            displayName.append(contact);
                                        } else {
                                            // Contact names are cut to their first five
                                            // characters, e.g. "Margaret" becomes "Marga"; numbers
                                            // without a name are kept whole.
                                            if (displayName1.length() > 5) {
                                                displayName1 = displayName1.substring(0, 5);
                                            }
                                            displayName.append(displayName1);
                                        }

                                    } else {
                                        displayName.append(contact);
                                    }
                                    displayName.append(", ");
                                }
                            }
                        }

                        newMsisdns = new StringBuilder(newMsisdns.toString().trim());

                        // Drops the trailing ';', e.g. "12;34;" becomes "12;34"; a value of two
                        // characters or fewer keeps it.
                        if (newMsisdns.length() > 2) {
                            newMsisdns = new StringBuilder(newMsisdns.substring(0, newMsisdns.length() - 1));
                        }
                        // Removes the final ", "; if no recipient was appended, displayName is
                        // empty, substring throws, and the row is dropped by the catch below.
                        displayName = new StringBuilder(displayName.substring(0, displayName.length() - 2));
                        displayName = new StringBuilder(displayName.toString().trim());

                    } else {
                        // Single recipient: a detached fragment leaves displayName empty and uri
                        // null.
                        if (null != fragment.getActivity()) {
                            if (isRecipientId) {
                                // The recipient id is resolved to an address; a null result
                                // becomes an empty string.
                                String displayName1 = ContactUtils.getAddressName(msisdns, fragment.getActivity().getContentResolver());
                                if (displayName1 == null)
                                    displayName1 = "";
                                newMsisdns = new StringBuilder(displayName1);
                            } else {
                                newMsisdns = new StringBuilder(msisdnsArray[0]);
                            }
                            // The contact's name is shown when known, otherwise the address
                            // itself; only this single-recipient path sets a photo uri, so group
                            // rows keep null.
                            BankInfo contactInfo = ContactUtils.getContactInfo(snippet, null, newMsisdns.toString());
                            if (contactInfo != null) {
                                if (contactInfo.name == null) {
                                    displayName = new StringBuilder(newMsisdns.toString());
                                } else {
                                    displayName = new StringBuilder(contactInfo.name);
                                }
                                uri = contactInfo.photoUri;
                            } else {
                                displayName = new StringBuilder(newMsisdns.toString());
                                uri = null;
                            }
                        }
                    }

                    item = new ThreadListRow();
                    SharedPreferences prefs = gd6.j;
                    // A ui_mode2 of 0 never uses night colors, 1 always does, and any other value
                    // defers to ThemeRegistry.l().
                    int uiModepref = prefs != null ? prefs.getInt("ui_mode2", 0) : 0;
                    boolean isNightTime = uiModepref != 0
                            && ((gd6.j != null ? gd6.j.getInt("ui_mode2", 0) : 0) == 1 || ThemeRegistry.l());
                    if (fragment.getActivity() != null) {
                        // Both colors are picked by cursor position, so they depend on row order;
                        // they are left unset while the fragment is detached.
                        int AccentColor = ThemeRegistry.i(fragment.getActivity(), cursor.getPosition(), isNightTime);
                        int PrimaryColor = ThemeRegistry.j(fragment.getActivity(), cursor.getPosition());
                        item.f = AccentColor;
                        item.h = PrimaryColor;
                    }

                    // Pinned ids are kept as strings, so id 42 is looked up as "42".
                    if (fragment.pinnedThreadIds.contains("" + id))
                        item.m = true;

                    item.i = snippet;
                    item.e = messageCount;
                    item.j = date;
                    item.d = id;
                    item.b = newMsisdns.toString();
                    item.l = read;
                    item.o = msisdns;
                    item.k = type;
                    item.g = status;
                    item.a = displayName.toString();
                    item.n = uri;
                    threads.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            // Conversation mode stores state.threads itself on the fragment; message mode stores
            // the result of eb4.f and then clears state.threads.
            if (isRecipientId) {
                SmsThreadsFragment.setThreadsList(fragment, threads);
            } else {
                SmsThreadsFragment.setThreadsList(fragment, eb4.f(threads));
                threads.clear();
            }
            // If the fragment has been detached, the list stays stored but the adapter, UI and
            // follow-up steps are skipped.
            if (fragment.getActivity() != null) {
                fragment.threadsAdapter.setData(SmsThreadsFragment.getThreadsList(fragment));

                // Checked again because the activity can go away between the two checks;
                // runOnUiThread posts finishLoading, so the calls below may run before it.
                if (fragment.getActivity() != null)
                    fragment.getActivity().runOnUiThread(() -> ThreadLoadState.finishLoading(state, isRecipientId));
                // Status SMS entries are added only for conversation lists.
                if (isRecipientId)
                    SmsThreadsFragment.addStatusSms(fragment);

                SmsThreadsFragment.setPinPositions(fragment);
                SmsThreadsFragment.addAdItem(fragment);
                SmsThreadsFragment.checkFabItem(fragment);
            }
        }
    }
}
