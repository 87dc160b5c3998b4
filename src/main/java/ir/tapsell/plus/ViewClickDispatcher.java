/*
 * One View.OnClickListener serves many screens: the kind given at construction picks which handler
 * a click runs, and target is cast to the type that handler expects. Most kinds forward the click
 * to a method on or taking the target. Kinds 1, 12 and 16 carry their own logic: clearing an input
 * field, toggling password masking, and passing a swipe row's click on to its list.
 */
package ir.tapsell.plus;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.media3.ui.PlayerControlView;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.E0;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.datepicker.MaterialDatePicker;

import io.github.ixronex.multistatetoggle.MultiStateToggle;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.activities.FolderDetailsActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;
import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ImageViewHolder;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; a target of the wrong type for its kind fails with
     * ClassCastException on click, and any value outside 0 to 17 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: AdiveryNativeAdViewBase.a((AdiveryNativeAdViewBase) target, v); break;
            case 1: {
                SearchInputHolder form = (SearchInputHolder) target;
                EditText inputView = form.inputField;
                // Nothing happens when the holder has no input field; otherwise onCleared runs
                // even if getText gave null.
                if (inputView != null) {
                    Editable text = inputView.getText();
                    // Focus is handed to the field only when the clicked view currently has it.
                    if (v.hasFocus()) {
                        form.inputField.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    form.onCleared();
                }
                break;
            }
            case 2: ConversationsActivity.retryConversationLoad((ConversationsActivity) target, v); break;
            case 3: ((ActionController) target).run(); break;
            case 4: E0.a((E0) target, v); break;
            case 5: FolderDetailsActivity.onCloseClick((FolderDetailsActivity) target, v); break;
            case 6: FolderThreadsActivity.retryLoadingFolder(v, (FolderThreadsActivity) target); break;
            case 7: ImageViewHolder.onImageClick((ImageViewHolder) target, v); break;
            case 8: {
                MaterialButtonGroup group = (MaterialButtonGroup) target;
                int i2 = MaterialButtonGroup.t;
                group.l();
                group.n.show();
                break;
            }
            case 9: MaterialDatePicker.b((MaterialDatePicker) target, v); break;
            case 10: MultiStateToggle.a((MultiStateToggle) target, v); break;
            case 11: NotificationSettingActivity.onColorPickerCancelClicked((NewFolderDialog) target, v); break;
            case 12: {
                PasswordFieldHolder form2 = (PasswordFieldHolder) target;
                TextView textView2 = form2.textView;
                if (textView2 != null) {
                    // The cursor end is saved before the swap and put back afterwards;
                    // getSelectionEnd gives -1 with no selection, which the check below skips.
                    int position = textView2.getSelectionEnd();
                    TextView passwordView = form2.textView;
                    // Any transformation other than PasswordTransformationMethod, including none,
                    // counts as unmasked, so the click masks it.
                    boolean inTransformationMethod = (passwordView != null) && passwordView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView inputView2 = form2.textView;
                    if (inTransformationMethod) {
                        inputView2.setTransformationMethod(null);
                    } else {
                        inputView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (position >= 0) {
                        form2.textView.setSelection(position);
                    }
                    form2.onToggled();
                }
                break;
            }
            case 13: PlayerControlView.b((PlayerControlView) target, v); break;
            case 14: ShareViaSmsManualActivity.onFabClicked((ShareViaSmsManualActivity) target, v); break;
            case 15: com.google.android.material.sidesheet.b.b((com.google.android.material.sidesheet.b) target); break;
            case 16: {
                SwipeLayout swipeLayout = (SwipeLayout) this.target;
                int i = SwipeLayout.A;
                // The click is forwarded only when getOpenStatus() returns 2 and the layout's
                // parent is an AdapterView, which then sees an ordinary item click.
                if (swipeLayout.getOpenStatus() == 2) {
                    ViewParent t = swipeLayout.getParent();
                    if (t instanceof AdapterView) {
                        AdapterView view = (AdapterView) t;
                        int p = view.getPositionForView(swipeLayout);
                        if (p != AdapterView.INVALID_POSITION) {
                            // getChildAt takes an index among visible children, so the adapter
                            // position is shifted by the first visible one: position 13 with first
                            // visible 10 gives child 3.
                            view.performItemClick(view.getChildAt(p - view.getFirstVisiblePosition()), p, view.getAdapter().getItemId(p));
                        }
                    }
                }
                break;
            }
            case 17: ThreadsActivity.onAutoStartCheckboxRowClicked((AppCompatCheckBox) target, v); break;
            // The argument is the Integer stored on the clicked view under the selection_type tag.
            default: ((com.google.android.material.timepicker.n) target).e((Integer) v.getTag(com.google.android.material.R.id.selection_type)); break;
        }
    }
}
