/*
 * When an AdWebView result arrives, this listener acts on it with the stored name and channel. In
 * mode 0 it sends a channel message to the view; in any other mode it registers a JavaScript
 * interface on it.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class ResultSubscriber implements ResultListener {
   public final int mode;
   public final String name;
   public final ChannelMessage channel;

   public ResultSubscriber(PermissionCheckManager owner, String name, ChannelMessage channel, int mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            this.name = name;
            this.channel = channel;
            // Only mode 1 checks that owner is non-null, and the owner is never stored.
            Objects.requireNonNull(owner);
            return;
         default:
            this.name = name;
            this.channel = channel;
            return;
      }
   }

   private final void onSendError(Throwable e) {
   }

   private final void onAddError(Throwable e) {
   }

   @Override
   public final void onResult(Object result) {
      int mode = this.mode;
      ChannelMessage channel = this.channel;
      String name = this.name;
      switch(mode) {
         // The result is cast to AdWebView, so a result of any other type throws
         // ClassCastException.
         case 0:
            ((AdWebView)result).sendChannelMessage(name, channel);
            return;
         default:
            ((AdWebView)result).addJsInterface(name, channel);
            return;
      }
   }

   // Errors are ignored.
   @Override
   public final void onError(Throwable e) {
      int mode = this.mode;
   }
}
