/*
 * Base activity whose onCreate runs the platform setup first and then passes itself and the result
 * of ir.welratix.hodhod.f.h.a.o() to p0.c.
 */
package ir.welratix.hodhod.ui.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.welratix.hodhod.p.p0;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p0.c(this, ir.welratix.hodhod.f.h.a.o());
    }

}
