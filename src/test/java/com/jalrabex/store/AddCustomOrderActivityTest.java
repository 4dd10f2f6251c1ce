/*
 * Drives the custom-order screen end to end against the running server. It first shows an empty
 * form is refused, then fills each field through the option sheet, the date dialog and the image
 * picker, submits, and reads the server's order list back to check the stored values. The photo
 * upload runs as WorkManager work, so a synchronous test WorkManager is installed before the
 * screen starts, and every enqueued job's constraints are released until the order carries an
 * image. The same order is then reopened for editing from a model rebuilt out of the fetched map,
 * and finally cancelled through a status update.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.jalrabex.store.models.CustomOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddCustomOrderActivityTest extends FeatureTest {
    /**
     * Fetches the whole custom-order list on every call and returns the first entry whose pro_name
     * equals the given name, or null when none does. The unchecked cast assumes the response's
     * data field is a list of JSON objects as Gson maps them. Because it matches by name alone, an
     * earlier order with the same product name would be returned instead of a later one.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> order(String proName) {
        for (Map<String, Object> o : (List<Map<String, Object>>) call(Request.Method.GET, "customer-app/get_custom_orders", null).get("data"))
            if (proName.equals(o.get("pro_name"))) return o;
        return null;
    }

    /** Opens the option sheet from a field, narrows it by the search text and picks the one row left. */
    private static void pick(AddCustomOrderActivity screen, int field, String search) {
        // The click only posts the sheet's show, so the looper is idled to let the fragment
        // transaction commit before findFragmentByTag looks for the sheet.
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectCustomOrderOptionsFragment sheet = (SelectCustomOrderOptionsFragment) screen.getSupportFragmentManager().findFragmentByTag("select_custom_order_option");
        // The sheet loads its options asynchronously, so this waits for more than one row;
        // otherwise the later count-of-one check could pass before any narrowing happened.
        waitFor("the options", () -> sheet.list.size() > 1);
        sheet.binding.etSelectCustomOrderOptionSearch.setText(search);
        RecyclerView rv = sheet.binding.rvSelectCustomOrderOption;
        // Typing the search text filters the adapter, and the wait ends only when exactly one row
        // is left; a search matching several rows or none times out.
        waitFor("the narrowed options", () -> rv.getAdapter().getItemCount() == 1);
        // RecyclerView creates no child views until it is measured and laid out, so without these
        // two calls getChildAt(0) would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).performClick();
    }

    /**
     * The Custom Order tile; options from the sheet, a due date and a photo from the picker, then the order is
     * added and its photo uploaded to the image host and put on the order; edited; then cancelled by a status update.
     */
    @Test
    public void addEditAndCancelOrder() throws Exception {
        // Must run before the screen starts so the app's WorkManager calls reach this test
        // instance; the synchronous executor runs each job on the calling thread once its
        // constraints are met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        AddCustomOrderActivity add = tile("5", AddCustomOrderActivity.class);
        // With nothing filled in, the first rule to fire is the product name, and no request is
        // made.
        add.binding.mbAddCustomOrder.performClick();
        assertEquals("Product name should not be empty", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.tvAddCustomOrderName, "Ch");
        assertEquals("Chain", add.binding.tvAddCustomOrderName.getText().toString());
        pick(add, R.id.tvAddCustomOrderPurity, "22");
        add.binding.tvAddCustomOrderDueDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February; that is why the label reads 20
        // Feb 2027 and the server stores 2027-02-20.
        date.updateDate(2027, 1, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20 Feb 2027", add.binding.tvAddCustomOrderDueDate.getText().toString());
        add.binding.etAddCustomOrderWeightFrom.setText("5");
        add.binding.etAddCustomOrderRemarks.setText("Plain links");
        // Writes a real 40 by 40 PNG into the cache, so the picker result points at a file the
        // screen can read.
        File photo = new File(app.getCacheDir(), "ring.png");
        try (OutputStream out = new FileOutputStream(photo)) { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        add.binding.mbAddCustomOrderSelectImages.performClick();
        // Answers the intent the screen started with an OK result carrying the file's Uri, as the
        // system picker would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, add.binding.rvAddCustomOrder.getAdapter().getItemCount());
        add.binding.mbAddCustomOrder.performClick();
        // The screen finishes itself after a successful add, so finishing is the sign that the
        // request completed.
        waitFor("the order to be added", add::isFinishing);
        Map<String, Object> added = order("Chain");
        assertNotNull(added);
        assertEquals("22K", added.get("purity"));
        assertEquals("2027-02-20", added.get("due_date"));
        // Count and count type were never set in the form, so these checks pin the values the
        // screen sends by default: 1 and piece.
        assertEquals("1", added.get("count"));
        assertEquals("piece", added.get("count_type"));
        TestDriver network = WorkManagerTestInitHelper.getTestDriver(app);
        waitFor("the uploaded photo on the order", () -> {
            try { // the upload is background work that waits for a network, as on a device
                // Each pass releases every job that is enqueued at that moment. Doing this inside
                // the wait catches work enqueued at any point, which a single pass before the loop
                // could miss.
                for (WorkInfo w : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) network.setAllConstraintsMet(w.getId());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return order("Chain").get("image") != null;
        });
        // The image field is itself an object, and its image path must lie under
        // shopjewels/c_order/.
        assertTrue(((Map<?, ?>) order("Chain").get("image")).get("image").toString().startsWith("shopjewels/c_order/"));

        // Round-trips the fetched map through JSON to get the CustomOrder model that open takes to
        // start in edit mode.
        CustomOrder model = new Gson().fromJson(new Gson().toJson(added), CustomOrder.class);
        AddCustomOrderActivity.open(add, model);
        AddCustomOrderActivity edit = next(add, AddCustomOrderActivity.class);
        // Opening with an existing order switches the title to Update Order and prefills the
        // fields, here the remarks typed earlier.
        assertEquals("Update Order", edit.binding.tvAddCustomOrderTitle.getText().toString());
        assertEquals("Plain links", edit.binding.etAddCustomOrderRemarks.getText().toString());
        edit.binding.etAddCustomOrderRemarks.setText("Twisted links");
        edit.binding.mbAddCustomOrder.performClick();
        waitFor("the order to be updated", edit::isFinishing);
        assertEquals("Twisted links", order("Chain").get("remarks"));

        // The status change goes through this static call rather than the form, and the wait polls
        // the list until the order's status reads cancelled.
        AddCustomOrderActivity.updateStatus(edit, model.id, "cancelled", false);
        waitFor("the cancelled order", () -> "cancelled".equals(order("Chain").get("order_status")));
    }
}
