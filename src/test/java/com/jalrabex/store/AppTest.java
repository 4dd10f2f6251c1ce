package com.jalrabex.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the stub server (shop.api.url points the app at it) before any app class reads the address. */
public abstract class AppTest {
    protected static final StubServer server = StubServer.get();

    @Before
    public void resetServer() {
        server.reset();
        NetworkData.isNetworkConnected = true;
    }

    /** The screen as the system rebuilds it after a rotation: a new one, given the old one's saved state. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreated(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        T rotated = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        return rotated;
    }

    /** Runs the main looper until the condition holds, while the server answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, false);
    }
}
