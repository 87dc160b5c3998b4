/*
 * Serves as one long-click listener for several screens. The kind given at construction picks the
 * behaviour, and the stored target is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException. Kinds 0, 2 and 3 forward to the target's own handler, and kind 1
 * selects a folder thread item. Kind 4 copies a message to the clipboard. Any other kind passes a
 * SwipeLayout's long press on to its list. The returned boolean tells Android whether the long
 * press was consumed.
 */
package ir.tapsell.plus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.view.DragStartHelper;

import com.daimajia.swipe.SwipeLayout;

import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ImageViewHolder;
import ir.welratix.hodhod.ui.fragments.PopupFragment;

import java.lang.reflect.Method;

public final class LongClickAction
implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickAction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onLongClick(View view) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
            case 0:
                return ((DragStartHelper) object2).onLongClick(view);
            case 1:
                FolderThreadViewHolder.selectItem((FolderThreadViewHolder) object2);
                // Reports the long press as consumed once the item is selected.
                return true;
            case 2:
                return ImageViewHolder.onImageLongClick((ImageViewHolder) object2, view);
            case 3:
                return PopupFragment.onContentLongClick((PopupFragment) object2, view);
            case 4: {
                MessageCopySource source = (MessageCopySource) object2;
                Context context = source.context;
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Message Text", source.textView.getText().toString()));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, ir.welratix.hodhod.R.string.msg_copied, 0).show();
                // Returns false after copying, so the long press is reported as not consumed and
                // the view's default long-press handling can still follow.
                return false;
            }
            default: {
                SwipeLayout layout = (SwipeLayout) object2;
                SwipeLayout.Status swipeState = layout.getOpenStatus();
                // Acts only when the layout is closed and the layout sits directly in an
                // AdapterView at a valid position.
                if (swipeState == SwipeLayout.Status.Close) {
                    ViewParent parent = layout.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) parent;
                        int position = adapterView.getPositionForView(layout);
                        if (position != -1) {
                            long itemId = adapterView.getItemIdAtPosition(position);
                            try {
                                // Let the hosting list handle the long press through its hidden performLongPress
                                Method performLongPress = AbsListView.class
                                        .getDeclaredMethod("performLongPress", View.class, int.class, long.class);
                                // setAccessible is needed because performLongPress is not public.
                                // If the method cannot be found, or adapterView is not an
                                // AbsListView, the exception goes to the catch block below.
                                performLongPress.setAccessible(true);
                                boolean handled = (Boolean) performLongPress.invoke(adapterView, layout, position, itemId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The fallback calls the adapter view's item long-click listener
                                // directly. It plays haptic feedback only when that listener
                                // returns true. A missing listener counts as false.
                                if (adapterView.getOnItemLongClickListener() != null
                                        ? adapterView.getOnItemLongClickListener()
                                        .onItemLongClick(adapterView, layout, position, itemId) : false) {
                                    adapterView.performHapticFeedback(0);
                                }
                            }
                        }
                    }
                }
                // Returns true in every path of this branch, whether or not the list handled it,
                // so the SwipeLayout's long press is always consumed.
                return true;
            }
        }
    }
}
