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
 * Each instance is picked by its variant. isSupported, createExecutorProvider and toString branch
 * on it; the other methods ignore it.
 */
public final class SmsSyncHelper implements FutureFactory, ComponentProvider, SystemClockSource, ProtoInfoFactory, Description, MessageInfoFactory {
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
         SystemUtils.ensureInboxUri();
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
            Intent intent = ThreadsIntentFactory.createIntent(applicationContext);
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
                     String simColumn = SimSmsUtils.getSimIdColumnName(applicationContext);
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
                     if (result.isSpam) {
                        try {
                           // Only spam younger than two minutes is moved to the spam store
                           if (System.currentTimeMillis() - date >= 120000L) {
                              break notSpam;
                           }

                           SmsMessage2 message = new SmsMessage2();
                           message.number = bv2.e(address);
                           message.body = body;
                           // The stored date is the moment of moving, not the SMS date.
                           message.date = new Date().getTime();
                           message.status = SystemUtils.LEVEL_FOUR;
                           message.textDirection = SystemUtils.toBufferFlags(0);
                           message.textEncoding = SystemUtils.normalizeOrdinal(1);
                           message.subscriptionId = subscriptionId;
                           SmsDatabaseHelper database = SmsDatabaseHelper.getInstance(applicationContext);
                           // The inbox copy is removed only after the store accepted the message,
                           // so a failed insert leaves it unread in the inbox.
                           if (database != null && database.addMessage(message)) {
                              ConversationLoader.removeMessage(applicationContext, messageId);
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                           break notSpam;
                        }
                        continue;
                     }
                  }

                  String label = (String) result.label;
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
                        contact.displayName = address;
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
    * Makes sure the parent directory of file exists. A plain file named "firebaseSessions" in that
    * place is deleted first; if deletion fails, the error is reported and nothing is created. A
    * null parent does nothing.
    */
   public static void ensureParentDirectory(File file) {
      try {
         File parentFile = file.getParentFile();
         if (parentFile != null) {
            if (parentFile.exists() && !parentFile.isDirectory() && AppUtils.areEqual(parentFile.getName(), "firebaseSessions") && !parentFile.delete()) {
               ErrorUtils.fileError(parentFile, "Failed to delete conflicting file: ");
               return;
            }

            if (!parentFile.isDirectory()) {
               // From API 26 the Path API creates the directories, and any failure is rethrown as
               // an IOException carrying the cause.
               if (Build.VERSION.SDK_INT >= 26) {
                  try {
                     FileCompat.createDirectories(parentFile.toPath(), new FileAttribute[0]);
                     return;
                  } catch (Exception e) {
                     throw new IOException("Failed to create directory: " + parentFile, e);
                  }
               }

               // mkdirs returns false when the directory already exists, so isDirectory is checked
               // again before reporting, for example when another thread created it in between.
               if (!parentFile.mkdirs() && !parentFile.isDirectory()) {
                  ErrorUtils.fileError(parentFile, "Failed to create directory: ");
               }
            }
         }
      } catch (Throwable undeclared) {
         // Hands checked exceptions, such as the IOException above, to the caller unchanged,
         // although the method declares none.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Reads the field whose tag the reader already holds and stores it in target under a tag
    * rebuilt from field number and wire type. Example: tag 26 is field 3, wire type 2
    * (length-delimited). Returns false to end the enclosing loop, at an end-group tag or after an
    * error is reported.
    */
   public static boolean parseUnknownField(int depth, ProtoReader reader, Object target) throws IOException {
      FilterInput input = (FilterInput) reader.input;
      int tag = reader.tag;
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      long value;
      switch (wireType) {
         case 0:
            reader.requireWireType(0);
            value = input.readInt64();
            ((UnknownFields) target).storeField(fieldNumber << 3, value);
            return true;
         case 1:
            reader.requireWireType(1);
            value = input.readFixed64();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 1, value);
            return true;
         case 2:
            ByteSequence bytes = reader.readBytes();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 2, bytes);
            return true;
         // Start group: nested fields are collected into their own set until the matching
         // end-group tag.
         case 3:
            UnknownFields group = UnknownFields.newInstance();
            int groupTag = fieldNumber << 3;
            int nextDepth = depth + 1;
            // Nesting is capped at 100 levels, counting this group. Deeper input is rejected.
            if (nextDepth >= 100) {
               ProtoErrors.invalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
               return false;
            }

            // Stops at end of input (Integer.MAX_VALUE) or when a nested call returns false,
            // normally at an end-group tag.
            while (reader.nextField() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
            }

            // The closing tag must name this group's field. For field 5 the start tag is 43 and
            // the end tag is 44.
            if ((groupTag | 4) != reader.tag) {
               ProtoErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
               return false;
            }

            // The group is frozen before it is stored in target.
            if (group.isMutable) {
               group.isMutable = false;
            }

            ((UnknownFields) target).storeField(groupTag | 3, group);
            return true;
         case 4:
            // Inside a group an end-group tag just ends it. At top level it has no matching start
            // and is rejected.
            if (depth != 0) {
               return false;
            }

            ProtoErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
            return false;
         case 5:
            reader.requireWireType(5);
            int fixed32 = input.readFixed32();
            ((UnknownFields) target).storeField(fieldNumber << 3 | 5, fixed32);
            return true;
      }

      // Wire types 6 and 7 are invalid.
      ProtoErrors.invalidWireType();
      return false;
   }

   /**
    * Returns the message's own unknown-field set. The shared EMPTY is replaced on first access, so
    * writes never land on it.
    */
   public static final UnknownFields getUnknownFields(Object message) {
      GeneratedMessage2 generated = (GeneratedMessage2) message;
      UnknownFields unknownFields = generated.unknownFields;
      if (unknownFields == UnknownFields.EMPTY) {
         unknownFields = UnknownFields.newInstance();
         generated.unknownFields = unknownFields;
      }

      return unknownFields;
   }

   /**
    * Does nothing for a null view or an empty script. If evaluateJavascript throws
    * IllegalStateException, the script is loaded as a "javascript: " URL, whose 12-char prefix
    * sizes the builder. Any other failure is discarded.
    */
   public static final void evaluateScript(WebView view, String script) {
      if (view != null && !TextUtils.isEmpty(script)) {
         try {
            try {
               view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
               StringBuilder builder = new StringBuilder(String.valueOf(script).length() + 12);
               builder.append("javascript: ");
               builder.append(script);
               view.loadUrl(builder.toString());
            }
         } catch (Exception e) {
            e.getMessage();
         }
      }
   }

   /**
    * Variant 12 accepts ProtoMessageBase subclasses; every other variant accepts GeneratedMessage2
    * subclasses.
    */
   @Override
   public boolean isSupported(Class messageClass) {
      switch (this.variant) {
         case 12:
            return ProtoMessageBase.class.isAssignableFrom(messageClass);
         default:
            return GeneratedMessage2.class.isAssignableFrom(messageClass);
      }
   }

   /**
    * Returns null after reporting a failure. This covers unsupported classes and a default
    * instance that cannot build the info.
    */
   @Override
   public RawMessageInfo getMessageInfo(Class messageClass) {
      if (GeneratedMessage2.class.isAssignableFrom(messageClass)) {
         try {
            return (RawMessageInfo) GeneratedMessage2.getDefaultInstance(messageClass.asSubclass(GeneratedMessage2.class)).dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO, null);
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder("Unable to get message info for ");
            builder.append(messageClass.getName());
            Preconditions2.fail(builder.toString(), e);
            return null;
         }
      } else {
         StringBuilder builder = new StringBuilder("Unsupported message type: ");
         builder.append(messageClass.getName());
         Logger3.fail(builder.toString());
         return null;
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
         SystemUtils.ensureInboxUri();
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
         Intent intent = ThreadsIntentFactory.createIntent(applicationContext);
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
                  String simColumn = SimSmsUtils.getSimIdColumnName(applicationContext);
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
                  if (result.isSpam) {
                     try {
                        // Only spam younger than two minutes is moved to the spam store
                        if (System.currentTimeMillis() - date >= 120000L) {
                           break notSpam;
                        }

                        SmsMessage2 message = new SmsMessage2();
                        message.number = bv2.e(address);
                        message.body = body;
                        message.date = new Date().getTime();
                        message.status = SystemUtils.LEVEL_FOUR;
                        message.textDirection = SystemUtils.toBufferFlags(0);
                        message.textEncoding = SystemUtils.normalizeOrdinal(1);
                        message.subscriptionId = subscriptionId;
                        SmsDatabaseHelper database = SmsDatabaseHelper.getInstance(applicationContext);
                        if (database != null && database.addMessage(message)) {
                           ConversationLoader.removeMessage(applicationContext, messageId);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                        break notSpam;
                     }
                     continue;
                  }
               }

               String label = (String) result.label;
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
                     contact.displayName = address;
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

   @Override
   public Future newFuture(DeferredCallRunnable runnable) {
      return new FutureTask<>(new TaskCallable(1));
   }

   /**
    * Variant 3 resolves the blocking executor; every other variant resolves the lightweight one.
    */
   @Override
   public Object createExecutorProvider(ComponentLookup container) {
      switch (this.variant) {
         case 3:
            Object blockingExecutor = container.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
            return new ExecutorHolder((Executor) blockingExecutor);
         default:
            Object lightweightExecutor = container.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
            return new ExecutorHolder((Executor) lightweightExecutor);
      }
   }

   public long elapsedRealtime() {
      return SystemClock.elapsedRealtime();
   }

   public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
      return new HandlerWrapper(new Handler(looper, callback));
   }

   /**
    * Calls method on the page's omidBridge only if it is defined. Example: method "m" with args
    * "a", 2 and null gives if(window.omidBridge!==undefined){omidBridge.m("a",2,null)}.
    */
   public void injectOmidCall(WebView view, String method, Object... args) {
      if (view != null) {
         StringBuilder builder = new StringBuilder(128);
         builder.append("if(window.omidBridge!==undefined){omidBridge.");
         builder.append(method);
         builder.append('(');

         for (Object arg : args) {
            if (arg == null) {
               builder.append("null");
            } else if (arg instanceof String) {
               String text = arg.toString();
               // JSON objects are passed as-is, other strings are quoted
               if (text.startsWith("{")) {
                  builder.append(text);
               } else {
                  builder.append('\"');
                  builder.append(text);
                  builder.append('\"');
               }
            } else {
               builder.append(arg);
            }

            builder.append(',');
         }

         // Drops the comma after the last argument.
         builder.setLength(builder.length() - 1);
         builder.append(")}");
         String script = builder.toString();
         // A view that is not attached has no handler, so the main looper is used.
         Handler handler = view.getHandler();
         if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
         }

         // Runs inline when already on that looper's thread; otherwise it is posted there.
         if (Looper.myLooper() == handler.getLooper()) {
            evaluateScript(view, script);
         } else {
            handler.post(new OmidScriptRunnable(this, view, script));
         }
      }
   }

   /**
    * Variant 13 has its own name; the other variants use Object.toString().
    */
   @Override
   public String toString() {
      switch (this.variant) {
         case 13:
            return "NoDeclaredBrand";
         default:
            return super.toString();
      }
   }

   /**
    * Same contract as getMessageInfo, for ProtoMessageBase subclasses.
    */
   @Override
   public ProtoInfo getMessageInfoForClass(Class messageClass) {
      if (ProtoMessageBase.class.isAssignableFrom(messageClass)) {
         try {
            return (ProtoInfo) ProtoMessageBase.getDefaultInstance(messageClass.asSubclass(ProtoMessageBase.class)).dynamicMethod(3);
         } catch (Exception e) {
            StringBuilder builder = new StringBuilder("Unable to get message info for ");
            builder.append(messageClass.getName());
            Preconditions2.fail(builder.toString(), e);
            return null;
         }
      } else {
         StringBuilder builder = new StringBuilder("Unsupported message type: ");
         builder.append(messageClass.getName());
         Logger3.fail(builder.toString());
         return null;
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
