package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import ir.welratix.hodhod.HodHodApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Rebuilds the unread-SMS notifications and popups from the inbox. The library members R8 merged
 * in here stand in SmsSyncHelperLibrary.
 */
public final class SmsSyncHelper {
   /**
    * Unread count seen by the previous pass of either sync method. Comparing against it tells new
    * arrivals apart from reads or deletions.
    */
   public static int lastSmsCount;
   public static Context appContext;
   public static final SmsSyncHelper VARIANT_0 = new SmsSyncHelper(0);
   public static final SmsSyncHelper VARIANT_1 = new SmsSyncHelper(1);
   public static final SmsSyncHelper VARIANT_2 = new SmsSyncHelper(2);
   public static final SmsSyncHelper VARIANT_3 = new SmsSyncHelper(3);
   public static final SmsSyncHelper VARIANT_4 = new SmsSyncHelper(4);
   public static final SmsSyncHelper VARIANT_6 = new SmsSyncHelper(6);
   public static final SmsSyncHelper VARIANT_7 = new SmsSyncHelper(7);
   public static final SmsSyncHelper VARIANT_8 = new SmsSyncHelper(8);
   public static final SmsSyncHelper VARIANT_9 = new SmsSyncHelper(9);
   public static final SmsSyncHelper VARIANT_10 = new SmsSyncHelper(10);
   public static final SmsSyncHelper VARIANT_11 = new SmsSyncHelper(11);
   public static final SmsSyncHelper VARIANT_12 = new SmsSyncHelper(12);
   public static final SmsSyncHelper VARIANT_13 = new SmsSyncHelper(13);
   public static final SmsSyncHelper VARIANT_14 = new SmsSyncHelper(14);
   public static final SmsSyncHelper VARIANT_15 = new SmsSyncHelper(15);
   public static final SmsSyncHelper VARIANT_16 = new SmsSyncHelper(16);
   public static final SmsSyncHelper VARIANT_17 = new SmsSyncHelper(17);
   public static final SmsSyncHelper VARIANT_18 = new SmsSyncHelper(18);
   public static final SmsSyncHelper VARIANT_19 = new SmsSyncHelper(19);
   public static final SmsSyncHelper VARIANT_20 = new SmsSyncHelper(20);
   public static final SmsSyncHelper VARIANT_21 = new SmsSyncHelper(21);
   public static final SmsSyncHelper VARIANT_23 = new SmsSyncHelper(23);
   public static final SmsSyncHelper VARIANT_24 = new SmsSyncHelper(24);
   public static final SmsSyncHelper VARIANT_25 = new SmsSyncHelper(25);
   public static final SmsSyncHelper VARIANT_26 = new SmsSyncHelper(26);
   public static final SmsSyncHelper VARIANT_27 = new SmsSyncHelper(27);
   public static final SmsSyncHelper VARIANT_28 = new SmsSyncHelper(28);
   public static final SmsSyncHelper VARIANT_29 = new SmsSyncHelper(29);
   public final int variant;

   public SmsSyncHelper(int variant) {
      this.variant = variant;
   }

   /**
    * Rebuilds unread-SMS notifications and popups from the inbox. It locks on the class object,
    * while reconcileSmsSilently locks on its instance, so the two do not exclude each other.
    * Without READ_SMS it returns and leaves lastSmsCount unchanged.
    */
   public static final synchronized void handleSmsNotification() {
      Log.d("Notification", "Handle Sms Notification Called!");
      Context applicationContext = HodHodApplication.Companion.getInstance().getApplicationContext();
      if (AppUtils.hasPermission(applicationContext, "android.permission.READ_SMS")) {
         ContentResolver contentResolver = applicationContext.getContentResolver();
         fk2.j();
         // Unread inbox messages, newest first. A null cursor counts as zero unread, so the
         // message loop below only runs with a non-null cursor.
         Cursor cursor = contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, null, "(read = 0)", null, "date DESC");
         // Pending popups and per-thread messages are dropped before every branch, so they hold
         // only what this pass adds.
         PopupNotifier.pendingPopups.clear();
         NotificationHelper.threadMessages = new HashMap<>();
         int count = 0;
         if (cursor != null) {
            count = cursor.getCount();
         }

         if (count == 0) {
            NotificationHelper.clearNotifications(applicationContext);
         } else if (count > 100) {
            Intent intent = ThreadsActivityCompanion.a(applicationContext);
            if (count > lastSmsCount) {
               NotificationHelper.showUnreadSummary(applicationContext, count, intent, count, false);
            } else {
               NotificationHelper.showUnreadSummary(applicationContext, count, intent, count, true);
            }
         } else if (count != lastSmsCount) {
            if (cursor.moveToFirst()) {
               ContactUtils.refreshContactsIfNeeded(applicationContext.getContentResolver());

               do {
                  long threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
                  String address = cursor.getString(cursor.getColumnIndex("address"));
                  String body = cursor.getString(cursor.getColumnIndex("body"));
                  // Stays -1 when no SIM column is reported or reading it fails. A failure here
                  // never aborts the loop.
                  int subscriptionId = -1;
                  try {
                     String simColumn = SimUtils.f(applicationContext);
                     if (simColumn.length() != 0) {
                        subscriptionId = cursor.getInt(cursor.getColumnIndex(simColumn));
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  long date = cursor.getLong(cursor.getColumnIndex("date"));
                  long messageId = cursor.getLong(cursor.getColumnIndex("_id"));
                  // Calendar field 11 is the hour of day
                  SpamCheckResult result = SpamFilter.checkSms(applicationContext, Calendar.getInstance().get(11), address, body);
                  // Spam younger than two minutes is never notified, whether or not the spam store
                  // accepted it. Older spam, or any exception while storing, falls through to the
                  // normal path below.
                  notSpam: {
                     if (result.flagged) {
                        try {
                           // Only spam younger than two minutes is moved to the spam store
                           if (System.currentTimeMillis() - date >= 120000L) {
                              break notSpam;
                           }

                           FolderMessage message = new FolderMessage();
                           message.c = bv2.e(address);
                           message.g = body;
                           // The stored date is the moment of moving, not the SMS date.
                           message.d = new Date().getTime();
                           message.b = fk2.o;
                           message.e = fk2.i(0);
                           message.f = fk2.h(1);
                           message.i = subscriptionId;
                           SmsDatabaseHelper database = SmsDatabaseHelper.W(applicationContext);
                           // The inbox copy is removed only after the store accepted the message,
                           // so a failed insert leaves it unread in the inbox.
                           if (database != null && database.b(message)) {
                              SmsProviderHelper.m(applicationContext, messageId);
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                           break notSpam;
                        }
                        continue;
                     }
                  }

                  String label = (String) result.reason;
                  // Only messages carrying exactly this label are kept out of popups and
                  // notifications. A null label is notified.
                  if (label == null || !label.equals("Hod Hod Service Center")) {
                     // Trim leading and trailing whitespace from the address
                     int end = address.length() - 1;
                     boolean startFound = false;
                     int start = 0;
                     // Same rule as String.trim(): every char up to ' ' counts as whitespace, so "
                     // 12345\t" becomes "12345". Only the lookup gets the trimmed form; the
                     // fallback contact keeps the raw address.
                     while (start <= end) {
                        boolean isWhitespace = address.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                           if (!isWhitespace) {
                              startFound = true;
                           } else {
                              start++;
                           }
                        } else {
                           if (!isWhitespace) {
                              break;
                           }
                           end--;
                        }
                     }

                     Contact contact = ContactUtils.getContactInfo(body, null, address.subSequence(start, end + 1).toString());
                     // With no match, or a match without a number, the raw address serves as both
                     // number and display name.
                     if (contact == null || contact.number == null) {
                        contact = new Contact();
                        contact.number = address;
                        contact.name = address;
                     }

                     // Only this method queues popups; reconcileSmsSilently updates notifications
                     // alone.
                     PopupNotifier.addPopup(messageId, threadId, contact, body, date, subscriptionId);
                     NotificationHelper.addMessage(threadId, body, contact);
                  }
               } while (cursor.moveToNext());
            }

            // The count differs from lastSmsCount here, so this branch means it fell. Only growth
            // checks the overlay permission and passes false.
            if (count <= lastSmsCount) {
               NotificationHelper.showAllMessages(applicationContext, true);
            } else {
               PopupNotifier.checkOverlayPermission(applicationContext);
               NotificationHelper.showAllMessages(applicationContext, false);
            }
         }

         // Recorded on every branch, including zero and above 100, so the next pass compares
         // against this one.
         lastSmsCount = count;
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Same rebuild as handleSmsNotification, with three differences. It never queues popups or
    * checks the overlay permission. It always passes true when showing messages. It rebuilds even
    * when the count is unchanged.
    */
   public synchronized void reconcileSmsSilently() {
      Context applicationContext = HodHodApplication.Companion.getInstance().getApplicationContext();
      // Without permission, notifications are cleared and the count is reset to 0. Once permission
      // returns, every unread message counts as new.
      if (!AppUtils.hasPermission(applicationContext, "android.permission.READ_SMS")) {
         NotificationHelper.clearNotifications(applicationContext);
         lastSmsCount = 0;
         return;
      }

      Cursor cursor;
      try {
         ContentResolver contentResolver = applicationContext.getContentResolver();
         fk2.j();
         cursor = contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, null, "(read = 0)", null, "date DESC");
      } catch (SecurityException e) {
         Log.w("Notification", "SMS permission unavailable during silent reconciliation", e);
         NotificationHelper.clearNotifications(applicationContext);
         lastSmsCount = 0;
         return;
      } catch (RuntimeException e) {
         Log.w("Notification", "SMS provider unavailable during silent reconciliation", e);
         return;
      }

      // Unlike handleSmsNotification, pending popups are kept.
      NotificationHelper.threadMessages = new HashMap<>();
      int count = 0;
      if (cursor != null) {
         count = cursor.getCount();
      }

      if (count == 0) {
         NotificationHelper.clearNotifications(applicationContext);
      } else if (count > 100) {
         Intent intent = ThreadsActivityCompanion.a(applicationContext);
         if (count > lastSmsCount) {
            NotificationHelper.showUnreadSummary(applicationContext, count, intent, count, false);
         } else {
            NotificationHelper.showUnreadSummary(applicationContext, count, intent, count, true);
         }
      } else {
         if (cursor.moveToFirst()) {
            ContactUtils.refreshContactsIfNeeded(applicationContext.getContentResolver());

            do {
               long threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
               String address = cursor.getString(cursor.getColumnIndex("address"));
               String body = cursor.getString(cursor.getColumnIndex("body"));
               int subscriptionId = -1;
               try {
                  String simColumn = SimUtils.f(applicationContext);
                  if (simColumn.length() != 0) {
                     subscriptionId = cursor.getInt(cursor.getColumnIndex(simColumn));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               long date = cursor.getLong(cursor.getColumnIndex("date"));
               long messageId = cursor.getLong(cursor.getColumnIndex("_id"));
               // Calendar field 11 is the hour of day
               SpamCheckResult result = SpamFilter.checkSms(applicationContext, Calendar.getInstance().get(11), address, body);
               notSpam: {
                  if (result.flagged) {
                     try {
                        // Only spam younger than two minutes is moved to the spam store
                        if (System.currentTimeMillis() - date >= 120000L) {
                           break notSpam;
                        }

                        FolderMessage message = new FolderMessage();
                        message.c = bv2.e(address);
                        message.g = body;
                        message.d = new Date().getTime();
                        message.b = fk2.o;
                        message.e = fk2.i(0);
                        message.f = fk2.h(1);
                        message.i = subscriptionId;
                        SmsDatabaseHelper database = SmsDatabaseHelper.W(applicationContext);
                        if (database != null && database.b(message)) {
                           SmsProviderHelper.m(applicationContext, messageId);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                        break notSpam;
                     }
                     continue;
                  }
               }

               String label = (String) result.reason;
               if (label == null || !label.equals("Hod Hod Service Center")) {
                  // Trim leading and trailing whitespace from the address
                  int end = address.length() - 1;
                  boolean startFound = false;
                  int start = 0;
                  while (start <= end) {
                     boolean isWhitespace = address.charAt(!startFound ? start : end) <= ' ';
                     if (!startFound) {
                        if (!isWhitespace) {
                           startFound = true;
                        } else {
                           start++;
                        }
                     } else {
                        if (!isWhitespace) {
                           break;
                        }
                        end--;
                     }
                  }

                  Contact contact = ContactUtils.getContactInfo(body, null, address.subSequence(start, end + 1).toString());
                  if (contact == null || contact.number == null) {
                     contact = new Contact();
                     contact.number = address;
                     contact.name = address;
                  }

                  NotificationHelper.addMessage(threadId, body, contact);
               }
            } while (cursor.moveToNext());
         }

         NotificationHelper.showAllMessages(applicationContext, true);
      }

      lastSmsCount = count;
      if (cursor != null) {
         cursor.close();
      }
   }

}
