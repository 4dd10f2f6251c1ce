/*
 * Calls GsonRequest directly with a mapping function and records either the mapped success value
 * or the error message in a two-slot array, waiting until one slot is set. The first test reads
 * one field from a Company and one from a ContactUsModel. The second asks for the cart with no
 * customer session, since AppTest creates none, and must receive the server's refusal message and
 * no success value.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every Java call rests on: the envelope, and the server's message on a refused call. */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest extends AppTest {
    /**
     * Slot 0 holds the mapped success value and slot 1 the error message; an array lets the
     * anonymous callback write them.
     */
    private final String[] result = new String[2];

    private <T> void call(String path, Class<T> type, java.util.function.Function<T, String> read) {
        Context context = ApplicationProvider.getApplicationContext();
        new GsonRequest<>(context, Request.Method.GET, MyConfig.URL + path, null, type, new ApiCallBack<T>() {
            @Override
            public void onSuccess(T model) {
                result[0] = read.apply(model);
            }

            @Override
            public void onError(String message) {
                result[1] = message;
            }
        });
        waitFor(path, () -> result[0] != null || result[1] != null);
    }

    @Test
    public void objectFromDataListFromBody() {
        call("customer-login/get_corporate_status1", com.jalrabex.store.models.Company.class, c -> c.corp_cmp_name);
        assertEquals("Shop Jewels", result[0]);
        // Cleared so that the second call's wait does not end at once on the first call's result.
        result[0] = null;
        call("customer-app/get_contact_us", com.jalrabex.store.models.ContactUsModel.class, c -> c.getCorp_mno());
        assertEquals("9100000000", result[0]);
    }

    @Test
    public void refusedCallGivesServerMessage() {
        // The mapping is never applied here, because a refused call reaches only onError.
        call("customer-app/get_cart", ProductRepository.CartResponse.class, c -> "ok");
        assertNull(result[0]);
        assertEquals("Please login", result[1]);
    }
}
