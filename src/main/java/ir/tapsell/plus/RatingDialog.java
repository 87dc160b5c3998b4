/*
 * Shows a rating prompt whose message, positive label, negative label and action string come from
 * four parallel string arrays. All four are read at one stored index. Each time onCreate runs, the
 * index moves on by one, wrapping at the message count, so the prompts rotate. The stored values
 * are read through gd6.j and fall back to 0 when it is null. Both click listeners receive the
 * action string, so the chosen action goes with the buttons.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.danh32.fontify.CheckBox;

import ir.welratix.hodhod.core.bases.BaseActivity;

public final class RatingDialog extends Dialog {
    public Boolean dontShowEnabled;
    public Context context;

    /**
     * The activity serves as both the dialog context and the source of the resources and colours
     * that onCreate reads.
     */
    public RatingDialog(BaseActivity baseActivity) {
        super(baseActivity, ir.welratix.hodhod.R.style.HodHod_Theme_Dialog_NoActionBar);
        this.context = baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        setContentView(ir.welratix.hodhod.R.layout.dlg_rating);
        PreferenceManager.getDefaultSharedPreferences(this.context);
        TextView textView = (com.danh32.fontify.TextView) findViewById(ir.welratix.hodhod.R.id.tv_rating_desc);
        com.danh32.fontify.TextView textView2 = (com.danh32.fontify.TextView) findViewById(ir.welratix.hodhod.R.id.tv_sumbit_rate);
        com.danh32.fontify.TextView textView3 = (com.danh32.fontify.TextView) findViewById(ir.welratix.hodhod.R.id.tv_cancel_rate);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(ir.welratix.hodhod.R.id.rl_dont_show);
        CheckBox checkBox = (CheckBox) findViewById(ir.welratix.hodhod.R.id.ckbx_dont_show);
        SharedPreferences preferences = gd6.j;
        if (preferences != null) {
            preferences.getInt("rating_dialog_index", 0);
        }
        Context context2 = this.context;
        String[] stringArray = context2.getResources().getStringArray(ir.welratix.hodhod.R.array.rate_messages);
        String[] stringArray2 = context2.getResources().getStringArray(ir.welratix.hodhod.R.array.rate_messages_action);
        String[] stringArray3 = context2.getResources().getStringArray(ir.welratix.hodhod.R.array.rate_messages_positive);
        String[] stringArray4 = context2.getResources().getStringArray(ir.welratix.hodhod.R.array.rate_messages_negative);
        SharedPreferences sharedPreferences = gd6.j;
        // The index defaults to 0. Every array must have more than i entries, or the lookups below
        // throw ArrayIndexOutOfBoundsException.
        int i = sharedPreferences != null ? sharedPreferences.getInt("rating_dialog_index", 0) : 0;
        String str = stringArray[i];
        String str2 = stringArray3[i];
        String str3 = stringArray4[i];
        String str4 = stringArray2[i];
        SharedPreferences sharedPreferences2 = gd6.j;
        int i2 = sharedPreferences2 != null ? sharedPreferences2.getInt("rate_period_time", 0) : 0;
        // Visibility 0 is VISIBLE and 8 is GONE. For example, a period of 60 shows the row. A
        // period of 10 with dontShowEnabled set to false hides it.
        if (i2 > 51 || this.dontShowEnabled == null) {
            relativeLayout.setVisibility(0);
        } else {
            relativeLayout.setVisibility(8);
        }
        int i3 = 2;
        checkBox.setOnCheckedChangeListener(new SwitchCheckedListener(i3));
        SharedPreferences sharedPreferences3 = gd6.j;
        int i4 = sharedPreferences3 != null ? sharedPreferences3.getInt("rating_dialog_index", 0) : 0;
        // Rotate to the next message for the following time the dialog is shown
        gd6.m((i4 + 1) % stringArray.length, "rating_dialog_index");
        // When the action is "share_via_forward", the cancel label is tinted green.
        if (str4.equals("share_via_forward")) {
            textView3.setTextColor(ContextCompat.getColor(this.context, ir.welratix.hodhod.R.color.md_green_400));
        }
        // Every "xxxx" in the message is replaced with a fixed string before it is shown.
        textView.setText(str.replace("xxxx", "\u0645\u0627\u06cc\u06a9\u062a"));
        textView2.setText(str2);
        textView3.setText(str3);
        textView2.setOnClickListener(new SwitchClickListener(3, this, str4));
        textView3.setOnClickListener(new RatingCancelListener(this, str4));
    }

    /**
     * This constructor leaves the context field unset, yet onCreate reads it for preferences,
     * resources and colours.
     */
    public RatingDialog(Context context, int i) {
        super(context, i);
    }
}
