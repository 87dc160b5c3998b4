/*
 * Handles the first registration step: it checks the entered phone number, asks BankApi to send an
 * activation, and then moves on to step two. Validation runs on the UI thread. The network call
 * runs on a plain background Thread while a dialog that cannot be cancelled covers the screen.
 * Every UI change is posted back with runOnUiThread. On success, the server's response text is
 * shown and this activity finishes. On any exception, an error toast appears and the user stays on
 * this screen to try again.
 */
package ir.welratix.hodhod.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.i.ConversationLoader;
import ir.welratix.hodhod.i.DisplayOptions;
import ir.welratix.hodhod.network.a.BankApi;

public class Act_RegisterUserStep1 extends AppCompatActivity {
    private static final String TAG = " Act_RegisterUserStep1";
    TextView TV_text;
    EditText ET_phone_number;
    RelativeLayout BTN_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_register_user_step1);
        UserPrefs.init(this);
        DisplayOptions.init(this);

        TV_text = (TextView) findViewById(R.id.act_register_user_step1_text);
        ET_phone_number = (EditText) findViewById(R.id.act_register_user_step1_phone_number);
        // This button id is also used by the layouts of steps two and three.
        BTN_submit = (RelativeLayout) findViewById(R.id.rl_t_add_number_to_list);

        BTN_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the Editable into plain text for validation and for the
                // request.
                final String phoneNumber = String.valueOf(ET_phone_number.getText());
                if (!ConversationLoader.isValidPhone(phoneNumber)) {
                    Toast.makeText(Act_RegisterUserStep1.this, "شماره تلفن اشتباهه!", Toast.LENGTH_SHORT).show();
                } else {
                    // Indeterminate and not cancelable: the user cannot dismiss it, so only the
                    // dismiss posted at the end of the worker closes it.
                    final ProgressDialog progressBar = ProgressDialog.show(Act_RegisterUserStep1.this, "", "لطفا منتظر بمانید.", true, false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A blocking network call. It has to stay on this worker thread,
                                // because Android throws NetworkOnMainThreadException for network
                                // use on the main thread.
                                final String response = BankApi.requestActivation(phoneNumber);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The server's response string is shown to the user as it
                                        // is.
                                        Toast.makeText(Act_RegisterUserStep1.this, response, Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(Act_RegisterUserStep1.this, Act_RegisterUserStep2.class);
                                        startActivity(intent);
                                        // Finishing removes step one from the back stack, so
                                        // pressing back in step two does not return here.
                                        finish();

                                    }
                                });


                            } catch (Exception e) {
                                // Any failure, from the request or from parsing its response, ends
                                // here and leaves the screen open for another try.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Act_RegisterUserStep1.this, "خطایی هنگام ارسال شماره رخ داد.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            // This is posted after the success or error runnable, so on the main
                            // queue it runs after them. The dialog therefore closes on both paths,
                            // even after step two has been started.
                            runOnUiThread(new Runnable() {
                                public void run() {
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
