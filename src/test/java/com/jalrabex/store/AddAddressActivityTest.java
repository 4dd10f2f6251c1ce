/*
 * Robolectric tests of AddAddressActivity that talk to the server through FeatureTest helpers.
 * Each test opens the screen from a bare host activity, waits for the state spinner to be filled,
 * types into the form and clicks save. The test then reads the customer's addresses back with
 * get_customer_address. The first test expects one address to exist beforehand, so a successful
 * add gives two.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.jalrabex.store.models.AddressModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest extends FeatureTest {
    /**
     * The response's data is read as a list of JSON objects; the tests take index 1 as the address
     * they just saved.
     */
    private List<Map<String, Object>> addresses() {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> l = (List<Map<String, Object>>) call(Request.Method.GET, "customer-app/get_customer_address", null).get("data");
        return l;
    }

    private AddAddressActivity open(AddressModel model, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAddressActivity.open(host, model, title);
        AddAddressActivity screen = next(host, AddAddressActivity.class);
        // The state spinner only gets its adapter once the states list has arrived, so choosing a
        // state before this wait would find nothing.
        waitFor("the states", () -> screen.spAddAddressState.getAdapter() != null);
        return screen;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A new address (name and mobile from the session, a state from the list) is added; an edit updates it in place. */
    @Test
    public void addThenEditAddress() {
        AddAddressActivity add = open(new AddressModel(), "Add Address");
        assertEquals("9000000001", text(add, R.id.etAddAddressMobile));
        type(add, R.id.etAddAddressFull, "7 Hill Road");
        type(add, R.id.etAddAddressLandMark, "Opposite school");
        type(add, R.id.etAddAddressPinCode, "600001");
        type(add, R.id.etAddAddressCity, "Chennai");
        AppCompatSpinner states = add.findViewById(R.id.spAddAddressState);
        // Spinner position 1 is saved as ca_state "2", so the stored value is not the spinner
        // position.
        assertEquals("Tamil Nadu", states.getAdapter().getItem(1).toString());
        states.setSelection(1);
        add.findViewById(R.id.mbAddAddressSave).performClick();
        // The screen finishing is the sign that the save request succeeded.
        waitFor("the address to be saved", add::isFinishing);
        List<Map<String, Object>> saved = addresses();
        assertEquals(2, saved.size());
        Map<String, Object> added = saved.get(1);
        assertEquals("Chennai", added.get("ca_city"));
        assertEquals("2", added.get("ca_state"));

        // The saved map is turned back into an AddressModel by round-tripping it through JSON, so
        // field names must match the server's keys.
        AddressModel model = new Gson().fromJson(new Gson().toJson(added), AddressModel.class);
        AddAddressActivity edit = open(model, "Edit Address");
        assertEquals("7 Hill Road", text(edit, R.id.etAddAddressFull));
        // Edit mode restores the saved state on its own, after the states load, so the test waits
        // for position 1 instead of checking at once.
        waitFor("the saved state", () -> ((AppCompatSpinner) edit.findViewById(R.id.spAddAddressState)).getSelectedItemPosition() == 1);
        type(edit, R.id.etAddAddressCity, "Madurai");
        edit.findViewById(R.id.mbAddAddressSave).performClick();
        waitFor("the address to be updated", edit::isFinishing);
        saved = addresses();
        // The count staying at 2 shows that the edit replaced the address rather than adding a new
        // one.
        assertEquals(2, saved.size());
        assertEquals("Madurai", saved.get(1).get("ca_city"));
    }

    /** The form stops at the first bad field (a short pin code, then a malformed GSTIN) and sends nothing. */
    @Test
    public void formChecks() {
        AddAddressActivity add = open(new AddressModel(), "Add Address");
        type(add, R.id.etAddAddressFull, "7 Hill Road");
        type(add, R.id.etAddAddressLandMark, "Opposite school");
        // "60001" has five digits, one short of a full pin code.
        type(add, R.id.etAddAddressPinCode, "60001");
        type(add, R.id.etAddAddressCity, "Chennai");
        add.findViewById(R.id.mbAddAddressSave).performClick();
        waitFor("the pin code message", () -> shows(add.clAddAddressMain, "pincode is not correct"));
        // The next snackbar waits until this short one has timed out on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(add, R.id.etAddAddressPinCode, "600001");
        // This GSTIN has X as its fourteenth character, where the accepted one below has Z.
        type(add, R.id.etAddAddressGst, "29ABCDE1234F1X5");
        add.findViewById(R.id.mbAddAddressSave).performClick();
        waitFor("the GSTIN message", () -> shows(add.clAddAddressMain, "Invalid GST Number"));
        // A rejected field leaves the screen open, so nothing was sent.
        assertFalse(add.isFinishing());
        type(add, R.id.etAddAddressGst, "29abcde1234f1z5");
        add.findViewById(R.id.mbAddAddressSave).performClick();
        waitFor("the address to be saved", add::isFinishing);
        // The GSTIN was typed in lower case but is stored in upper case.
        assertTrue(addresses().get(1).get("ca_gst").equals("29ABCDE1234F1Z5"));
    }
}
