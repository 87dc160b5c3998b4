package ir.welratix.hodhod.activities;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.LocalServer;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services centre against the app server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServicesCenterTest {
    @Rule
    public final LocalServer server = new LocalServer(BankApi.BASE_URL_PROPERTY, (path, exchange) -> ok(
            path.equals("/slides") ? "{\"slides\":[{\"sticker\":6}]}"
            : path.equals("/services") ? "{\"services\":[{\"id\":3,\"title\":\"Daily horoscope\"}]}"
            : path.equals("/services/3") ? "{\"name\":\"Horoscope\",\"price\":1500,\"description\":\"Every day\",\"joined\":false}"
            : null));

    @Test
    public void aServiceOfTheCentreOpensWithItsDetails() throws Exception {
        Act_ServicesCenter centre = Robolectric.buildActivity(Act_ServicesCenter.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.frag_services_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Daily horoscope", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("service_ID", 0));
        Act_ServiceInfo info = Robolectric.buildActivity(Act_ServiceInfo.class, opened).setup().get();
        TextView name = info.findViewById(R.id.tv_service_name);
        await(() -> "Horoscope".equals(name.getText().toString()));
        assertEquals("1500", ((TextView) info.findViewById(R.id.tv_service_price)).getText().toString());
    }
}
