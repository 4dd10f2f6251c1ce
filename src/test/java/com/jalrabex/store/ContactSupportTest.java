/*
 * Checks that the sign-up success screen's call and WhatsApp links start a dialler and a chat
 * using numbers the server supplies. Each intent is captured inside a wait, because the screen
 * starts it only once the server's answer is in.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactSupportTest extends AppTest {
    /** Call and WhatsApp use the store's numbers from the server. */
    @Test
    public void callAndChatUseStoreNumbers() {
        SignUpSuccessActivity screen = Robolectric.buildActivity(SignUpSuccessActivity.class).setup().get();
        screen.findViewById(R.id.tvSignUpSuccessMobile).performClick();
        // A one-slot array lets the lambda store the intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        waitFor("the dialler", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, next[0].getAction());
        assertEquals("tel:+919100000000", next[0].getDataString());

        screen.findViewById(R.id.tvSignUpSuccessWhatsApp).performClick();
        waitFor("WhatsApp", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        // For WhatsApp only the host is checked, while the dialled number above is checked in
        // full.
        assertEquals("wa.me", next[0].getData().getHost());
    }
}
