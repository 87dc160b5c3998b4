package ir.welratix.hodhod.ui.views.threads;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import host.LocalServer;
import host.provider.HostProviders;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.IpGeoLocationRepository;
import ir.welratix.hodhod.data.source.local.AppSettingPreferences;
import ir.welratix.hodhod.data.source.local.UserPreferences;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the thread list looks the user's country up by IP, once a week. */
@RunWith(RobolectricTestRunner.class)
public class IpGeoLocationTest {
    @Rule
    public final LocalServer server = new LocalServer(IpGeoLocationRepository.BASE_URL_PROPERTY,
            (path, exchange) -> ok(path.equals("/api") ? "{\"countrycode\":\"IR\"}" : null));

    private static String countryCode() {
        return (String) UserPreferences.userCountryCode.getValue(UserPreferences.instance, UserPreferences.delegates[3]);
    }

    @Test
    public void theCountryFromTheLookupIsStoredAndNotAskedAgainWithinTheWeek() throws Exception {
        HostProviders.install(null);
        gd6.l("First_Run", false);
        UserPreferences.userCountryCode.g(UserPreferences.instance, UserPreferences.delegates[3], "DE");

        Robolectric.buildActivity(ThreadsActivity.class).setup();
        // The check ends by storing its time, which keeps the next start from asking again.
        await(() -> countryCode().equals("IR") && AppSettingPreferences.lastIpGeoLocationCheckTime
                .getValue(AppSettingPreferences.instance, AppSettingPreferences.delegates[2]) > 0);

        Robolectric.buildActivity(ThreadsActivity.class).setup();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("GET /api"), server.requests);
    }
}
