package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrabex.store.models.AddressModel;
import com.jalrabex.store.models.SessionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Java feature screens (issue 9 jobs), reached from the home screen of a logged-in customer. */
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

    private static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** J6: a new address is saved on the server and the screen closes. */
    @Test
    public void addAddress() {
        loggedInHome();
        AddAddressActivity.open(home, new AddressModel(), "Add Address");
        AddAddressActivity screen = open(home, AddAddressActivity.class);
        int[] ids = {R.id.etAddAddressFullName, R.id.etAddAddressFull, R.id.etAddAddressLandMark, R.id.etAddAddressPinCode, R.id.etAddAddressMobile, R.id.etAddAddressCity};
        String[] values = {"Asha Rao", "9 Hill Road", "Temple", "560003", "9000000001", "Bengaluru"};
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        waitFor("the states", () -> ((android.widget.Spinner) screen.findViewById(R.id.spAddAddressState)).getCount() > 0);
        screen.findViewById(R.id.mbAddAddressSave).performClick();
        waitFor("the screen to close", screen::isFinishing);
    }

    /** J8: the saving plans tile lists the plans; a plan opens enrolment. */
    @Test
    public void savingPlans() {
        loggedInHome();
        tapTile("Saving Plans");
        SavingPlansActivity plans = open(home, SavingPlansActivity.class);
        waitFor("the plans", () -> rows(plans, R.id.rvSavingPlans) > 0);
        RecyclerView rv = plans.findViewById(R.id.rvSavingPlans);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        AddSavingCustomerActivity enrol = open(plans, AddSavingCustomerActivity.class);
        assertTrue(enrol.findViewById(R.id.mbAddSavingCustomerContinue).isShown());
    }

    /** J9: the instalments of a saving account load with their pay state. */
    @Test
    public void savingInstalments() {
        loggedInHome();
        SavingPlanPaymentHistoryActivity.open(home, "1");
        SavingPlanPaymentHistoryActivity history = open(home, SavingPlanPaymentHistoryActivity.class);
        waitFor("the instalments", () -> rows(history, R.id.rvSavingPlanPaymentHistory) == 11);
    }

    /** J10: the digital gold tile shows the rates; an amount gives its weight at the chosen rate. */
    @Test
    public void digitalGold() {
        loggedInHome();
        tapTile("Digital Gold");
        DigitalGoldDashboardActivity gold = open(home, DigitalGoldDashboardActivity.class);
        waitFor("the rates", () -> rows(gold, R.id.rvDigitalGoldCheckableMetalRate) == 2);
        EditText amount = gold.findViewById(R.id.etDigitalGoldAmount);
        amount.setText("8"); // typed a key at a time: the first key after a weight update is not counted
        amount.setText("8260.60");
        assertEquals("1.0000", ((EditText) gold.findViewById(R.id.etDigitalGoldWeight)).getText().toString());
    }

    /** J11: the advance payment tile shows the balance. */
    @Test
    public void advancePayment() {
        loggedInHome();
        tapTile("Advance Payment");
        AdvancePaymentDashboardActivity adv = open(home, AdvancePaymentDashboardActivity.class);
        TextView balance = adv.findViewById(R.id.tvAdvancePaymentBalance);
        waitFor("the balance", () -> balance.getText().toString().contains("0"));
    }

    /** J12: the order timeline marks the steps reached. */
    @Test
    public void orderStatus() {
        loggedInHome();
        OrderStatusActivity.open(home, 1, "", "");
        OrderStatusActivity status = open(home, OrderStatusActivity.class);
        assertEquals(4, rows(status, R.id.rvOrderStatus));
    }
}
