/*
 * Shows or hides the soft keyboard for an AppCompatEditText, and sets the activity's recents entry
 * with the app name, an icon and a color.
 */
package ir.welratix.hodhod.payment.credit.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import ir.welratix.hodhod.payment.credit.R;

public class SystemUtils {

    public static void hideSoftInput(AppCompatEditText et, Context ctx) {
        // Focus is dropped first so the field does not keep the cursor once the keyboard closes.
        et.clearFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * TargetApi only silences lint; setTaskDescription exists from API 21, so callers must check
     * the SDK level.
     */
    @TargetApi(21)
    public static void setTaskDescription(Activity act, int primaryColor, int icon) {
        Bitmap bitmap = BitmapFactory.decodeResource(
                act.getResources(),
                icon);
        ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(
                act.getString(R.string.payment_hodhod_name),
                bitmap,
                primaryColor
        );
        act.setTaskDescription(taskDesc);
    }

    public static void showSoftInput(AppCompatEditText et, Context ctx) {
        // The view is focused first because the input method attaches to the focused view.
        // SHOW_IMPLICIT lets the system decline the request.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
