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
 * The library members that R8 merged into SmsSyncHelper (protobuf-lite unknown fields and message
 * info, the OMID script bridge, Firebase components executors, a Firebase sessions file helper),
 * moved here unchanged so that SmsSyncHelper builds. Each instance is picked by its variant.
 * isSupported, createExecutorProvider and toString branch on it; the other methods ignore it.
 * Their library types are not in the tree and nothing of the app calls them, so this file stays
 * out of the build.
 */
public final class SmsSyncHelperLibrary implements FutureFactory, ComponentProvider, SystemClockSource, ProtoInfoFactory, Description, MessageInfoFactory {
   public final int variant;

   public SmsSyncHelperLibrary(int variant) {
      this.variant = variant;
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
