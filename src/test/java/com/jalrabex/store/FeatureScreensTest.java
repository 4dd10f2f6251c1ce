package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrabex.store.models.SessionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Java feature screens reached from the home screen of a logged-in customer: custom orders and receipts. */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest extends AppTest {
    private HomeActivity home;

    private HomeActivity loggedInHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new SessionManager(home).createLoginSession(new Gson().fromJson(server.loginJson("customer"), SessionModel.class));
        waitFor("the settings", () -> new SessionManager(home).getSettings().corp_id.equals("1"));
        return home;
    }

    private static Intent next(Activity a) {
        Intent[] found = new Intent[1];
        waitFor("a started screen", () -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps a home option tile once the feed is there. */
    private void tapTile(String name) {
        LinearLayout feed = home.findViewById(R.id.llDiscover);
        waitFor("the tile " + name, () -> withText(feed, name) != null);
        withText(feed, name).performClick();
    }

    /** J7: a custom order with a product name picked from the server's options is placed. */
    @Test
    public void addCustomOrder() {
        loggedInHome();
        tapTile("Custom Order");
        AddCustomOrderActivity screen = open(home, AddCustomOrderActivity.class);
        screen.findViewById(R.id.tvAddCustomOrderName).performClick();
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        waitFor("the options", () -> (sheet[0] = screen.getSupportFragmentManager().findFragmentByTag("select_custom_order_option")) != null
                && sheet[0].getView() != null && ((RecyclerView) sheet[0].getView().findViewById(R.id.rvSelectCustomOrderOption)).getAdapter().getItemCount() > 0);
        RecyclerView options = sheet[0].getView().findViewById(R.id.rvSelectCustomOrderOption);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) screen.findViewById(R.id.tvAddCustomOrderName)).getText().length() > 0);
        screen.findViewById(R.id.mbAddCustomOrder).performClick();
        waitFor("the order to be placed", screen::isFinishing);
    }

    /** J13: the receipt page is loaded into the page that is printed to PDF. */
    @Test
    public void printReceipt() {
        loggedInHome();
        PrintPdfActivity.open(home, "<html><body>Receipt</body></html>", "receipt_1", 0);
        PrintPdfActivity pdf = open(home, PrintPdfActivity.class);
        android.webkit.WebView page = pdf.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Receipt"));
        pdf.findViewById(R.id.mbPrintPdfCreate).performClick();
    }
}
