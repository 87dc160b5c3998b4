/*
 * Activity with no layout or behavior of its own; onCreate only calls the superclass.
 */
package ir.welratix.hodhod.activities;

import android.app.Activity;
import android.os.Bundle;

public class Act_FakeSms extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
