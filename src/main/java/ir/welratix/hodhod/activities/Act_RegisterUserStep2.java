/*
 * Handles the second registration step: it checks that the activation code has a valid format,
 * sends it to BankApi.verifyCode on a background thread, and opens step three on success. A
 * progress dialog that cannot be cancelled blocks input until the worker posts its dismissal. Only
 * the UI thread touches widgets; the worker posts every change through runOnUiThread. An
 * ApiException is caught before the general Exception, so server rejections and transport failures
 * take different paths.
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
import ir.welratix.hodhod.network.a.ApiException;
import ir.welratix.hodhod.network.a.BankApi;

public class Act_RegisterUserStep2 extends AppCompatActivity {
    private static final String TAG = " Act_RegisterUserstep2";
    TextView TV_text;
    EditText ET_activation_code;
    RelativeLayout BTN_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_register_user_step2);
        UserPrefs.init(this);
        DisplayOptions.init(this);

        TV_text = (TextView) findViewById(R.id.act_register_user_step2_text);
        ET_activation_code = (EditText) findViewById(R.id.act_register_user_step2_activation_code);
        BTN_submit = (RelativeLayout) findViewById(R.id.rl_t_add_number_to_list);

        BTN_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String code = String.valueOf(ET_activation_code.getText());
                // Format is checked locally before any request, so a malformed code never reaches
                // the network.
                if (!ConversationLoader.isValidCode(code)) {
                    Toast.makeText(Act_RegisterUserStep2.this, "کد فعال سازی باید شامل چهار عدد باشد.", Toast.LENGTH_SHORT).show();
                } else {
                    final ProgressDialog progressBar = ProgressDialog.show(Act_RegisterUserStep2.this, "", "لطفا منتظر بمانید.", true, false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The return value is ignored; success means the call returned
                                // without throwing.
                                BankApi.verifyCode(code);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(Act_RegisterUserStep2.this, Act_RegisterUserStep3.class);
                                        startActivity(intent);
                                        // Step two finishes as well, so back from step three skips
                                        // both earlier steps.
                                        finish();

                                    }
                                });


                            } catch (ApiException e) {
                                // Only this exact server message produces a toast. Any other
                                // ApiException message shows nothing and only closes the dialog
                                // below.
                                if (e.message.equals("wrong activation code")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(Act_RegisterUserStep2.this, "کد فعال سازی اشتباه است.", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Failures that are not ApiException, such as I/O errors, fall
                                // through to this general message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Act_RegisterUserStep2.this, "خطایی هنگام ارسال شماره رخ داد.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            // This is posted last from the worker, so it runs after whichever
                            // result runnable was posted and always closes the dialog.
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
