package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrabex.store.models.Company;
import com.jalrabex.store.models.SessionModel;
import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The feature screens with a customer session, reached from the home screen's tiles. */
public abstract class FeatureTest {
    protected static final StubServer server = StubServer.get();
    protected Context app;

    @Before
    public void logIn() {
        server.reset();
        NetworkData.isNetworkConnected = true;
        app = ApplicationProvider.getApplicationContext();
        new SessionManager(app).createLoginSession(new Gson().fromJson(server.loginJson("customer"), SessionModel.class));
        Checkout.answerPaid = false;
    }

    @After
    public void unpaid() {
        Checkout.answerPaid = false;
        com.cashfree.pg.api.CFPaymentGatewayService.answerPaid = false;
    }

    /** Runs the main looper until the condition holds, while the server answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The home screen once its settings and feed are in. */
    protected HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the settings", () -> new SessionManager(home).getSettings().corp_id.equals("1"));
        waitFor("the option tiles", () -> home.findViewById(R.id.llDiscover).findViewWithTag("1") != null);
        return home;
    }

    /** Taps the home option tile of a ChitOption type and starts the screen it opens. */
    protected <T extends Activity> T tile(String type, Class<T> screen) {
        HomeActivity home = home();
        home.findViewById(R.id.llDiscover).findViewWithTag(type).performClick();
        return next(home, screen);
    }

    /** Starts the screen the activity opened last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Whether a TextView under the view shows the text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Changes one settings switch or credential the start fetched, as the backend would send it. */
    protected void setting(String group, String key, String value) {
        SessionManager session = new SessionManager(app);
        JsonObject o = JsonParser.parseString(new Gson().toJson(session.getSettings())).getAsJsonObject();
        o.getAsJsonObject(group).addProperty(key, value);
        session.saveSettings(new Gson().fromJson(o, Company.class));
    }

    /** One call to the stand-in with the customer's session, through the app's request class. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> call(int method, String path, Map<String, String> params) {
        AtomicReference<Object> out = new AtomicReference<>();
        new GsonRequest<>(app, method, MyConfig.URL + path, params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) { out.set(o); }

            @Override
            public void onError(String message) { out.set(message); }
        });
        waitFor(path, () -> out.get() != null);
        return out.get() instanceof Map ? (Map<String, Object>) out.get() : Map.of("error", out.get());
    }

    /**
     * What the gateway's callback does once the payment is made: the stand-in's order becomes paid as soon as
     * it is created, before the app (whose main looper waits meanwhile) hears the checkout's answer.
     */
    protected void gatewayPaid(String orderId) {
        for (int i = 0; i < 1500 && !server.paid(orderId); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
