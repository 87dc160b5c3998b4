package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import ir.welratix.hodhod.data.source.local.AppSettingPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHoldersTest {

    @Test
    public void pinnedThreadsAreStoredInTheSettingFileAndUnpinnedOneByOne() {
        Context context = RuntimeEnvironment.getApplication();
        gd6.j = context.getSharedPreferences("HODHOD_APP_SETTING", Context.MODE_PRIVATE);
        gd6.k = gd6.j.edit();
        gd6.o("pinned_thread_id_set", "[\"7\",\"9\",\"7\"]");

        gd6.k("7");

        assertEquals(Arrays.asList("9", "7"), gd6.g());
        SharedPreferences reopened = context.getSharedPreferences("HODHOD_APP_SETTING", Context.MODE_PRIVATE);
        assertEquals("[\"9\",\"7\"]", reopened.getString("pinned_thread_id_set", null));
    }

    @Test
    public void modelPropertiesPersistUnderTheirNamesAndBulkEditsWaitForApply() {
        d92.m = RuntimeEnvironment.getApplication();
        AppSettingPreferences settings = AppSettingPreferences.instance;
        settings.setLastAutoStartCheckTime(1234L);
        SharedPreferences file = d92.m.getSharedPreferences("AppSettingPreferences", Context.MODE_PRIVATE);
        assertEquals(1234L, file.getLong("lastAutoStartCheckTime", 0L));

        settings.a_3 = true;
        settings.b = android.os.SystemClock.uptimeMillis();
        settings.f = new u31(settings.b().edit());
        AppSettingPreferences.autoStartEnabled.g(settings, AppSettingPreferences.delegates[0], true);
        assertTrue(AppSettingPreferences.autoStartEnabled.getValue(settings, AppSettingPreferences.delegates[0]));
        assertFalse(file.getBoolean("isAutoStartEnabled", false));
        settings.f.apply();
        settings.a_3 = false;
        assertTrue(file.getBoolean("isAutoStartEnabled", false));
    }

    @Test
    public void versionsCompareByNumberPartsNotAsText() {
        py1 app = new py1("1.19.0");
        assertTrue(new py1("1.20.0").a(app));
        assertTrue(new py1("2.0").a(app));
        assertFalse(new py1("1.9.5").a(app));
        assertFalse(new py1("1.19").a(app));
        assertFalse(app.a(new py1("1.19.0")));
    }
}
