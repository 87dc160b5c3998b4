/*
 * Handles the final registration step: it checks the display name and username, sends both to
 * BankApi.register on a background thread, and on success opens the threads screen and finishes.
 * Both checks are done in order on the UI thread, and a failed check shows a toast without
 * starting any request. While the worker runs, a progress dialog that cannot be cancelled blocks
 * the screen. Results come back through runOnUiThread. A dismissal is posted last, so the dialog
 * closes after either the success or the failure path.
 */
package ir.welratix.hodhod.activities;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.gd6;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.i.ConversationLoader;
import ir.welratix.hodhod.i.DisplayOptions;
import ir.welratix.hodhod.network.a.BankApi;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

public class Act_RegisterUserStep3 extends AppCompatActivity {
    private static final String TAG = " Act_RegisterUserstep3";
    TextView TV_text;
    EditText ET_name;
    EditText ET_username;
    RelativeLayout BTN_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_register_user_step3);
        UserPrefs.init(this);
        DisplayOptions.init(this);

        TV_text = (TextView) findViewById(R.id.act_register_user_step3_text);
        ET_name = (EditText) findViewById(R.id.act_register_user_step3_name);
        ET_username = (EditText) findViewById(R.id.act_register_user_step3_username);
        BTN_submit = (RelativeLayout) findViewById(R.id.rl_t_add_number_to_list);

        BTN_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = String.valueOf(ET_name.getText());
                final String username = String.valueOf(ET_username.getText());
                // The name is checked first and the username only when the name passes, so at most
                // one validation toast is shown per tap.
                if (!ConversationLoader.isValidName(name)) {
                    Toast.makeText(Act_RegisterUserStep3.this, "تعداد حروف نام باید بین 3 تا 40 کاراکتر باشد.", Toast.LENGTH_SHORT).show();
                } else if (!ConversationLoader.isValidUsername(username)) {
                    Toast.makeText(Act_RegisterUserStep3.this, "نام کاربری قابل قبول نیست.", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog cannot be cancelled, so the user cannot submit again while
                    // registration is in progress.
                    final ProgressDialog progressBar = ProgressDialog.show(Act_RegisterUserStep3.this, "", "لطفا منتظر بمانید.", true, false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Success means register returned without throwing; any exception
                                // leads to the general error toast below.
                                BankApi.register(name, username);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Act_RegisterUserStep3.this, "هورااا ثبت نام تکمیل شد.", Toast.LENGTH_LONG).show();

                                        // The threads activity is reached through a postfixed alias name
                                        Intent intent = new Intent(Act_RegisterUserStep3.this, ThreadsActivity.class);
                                        // setComponent replaces the target class given to the
                                        // constructor. The canonical class name is joined with the
                                        // string from gd6.h, and the result must match an activity
                                        // declared for this package for startActivity to find it.
                                        intent.setComponent(new ComponentName(Act_RegisterUserStep3.this.getPackageName(), ThreadsActivity.class.getCanonicalName()+gd6.h("current_app_postfix_name", "")));
                                        startActivity(intent);
                                        // Finishing here ends the registration flow, so back from
                                        // the threads screen does not reopen this form.
                                        finish();

                                    }
                                });


                            } catch (Exception e) {
                                // Every kind of failure shares one generic message; the fields
                                // keep their text so the user can correct them and submit again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Act_RegisterUserStep3.this, "متاسفانه خطایی رخ داد.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Runs after the success or error runnable because it is
                                    // posted after it, so the dialog is dismissed on both paths.
                                    progressBar.dismiss();
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }
}
