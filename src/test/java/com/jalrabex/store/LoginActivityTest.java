/*
 * Drives the OTP log-in and sign-up flows through the real activities. A mobile number is typed
 * and the send button clicked, then the OTP sheet is found by its tag and given a code. The test
 * then checks the next started activity and the stored session. Codes come from server.lastOtp for
 * the same number, so the send must happen before the code is read. The helpers wait on their
 * conditions instead of reading once, since results may arrive after the click returns.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    /**
     * A one-element array is used because the lambda may only capture effectively final locals.
     * The assignment inside the condition both polls and keeps the intent that ended the wait.
     */
    private static Intent next(Activity a) {
        Intent[] found = new Intent[1];
        waitFor("a started screen", () -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Sends the OTP for the mobile and returns the OTP sheet's view. */
    private static Fragment otpSheet(Activity a, int mobileField, int send, String mno) {
        ((EditText) a.findViewById(mobileField)).setText(mno);
        a.findViewById(send).performClick();
        Fragment[] f = new Fragment[1];
        // The sheet counts as ready only once it has a view, since enterOtp looks up its fields
        // through getView().
        waitFor("the OTP sheet", () -> (f[0] = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("otp_fragment")) != null && f[0].getView() != null);
        return f[0];
    }

    private static void enterOtp(Fragment sheet, String otp) {
        ((EditText) sheet.getView().findViewById(R.id.etOtp)).setText(otp);
        sheet.getView().findViewById(R.id.mbOtpVerify).performClick();
    }

    /** Log in from the home drawer; a wrong OTP shows the server's message, the right one stores the session and goes home. */
    @Test
    public void logInWithOtp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeDrawerLogin).performClick();
        Intent intent = next(home);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The sheet returned here is dropped, because the rotation below removes it and a fresh
        // one is requested.
        otpSheet(c.get(), R.id.etLoginMobile, R.id.mbLoginContinue, "9000000001");
        // A rotation closes the sheet, whose listeners were the old screen's; the number is sent again.
        LoginActivity login = c.recreate().get();
        // Waiting for the old tag to disappear makes sure the next otpSheet call finds the new
        // sheet and not the closing one.
        waitFor("the sheet to close", () -> login.getSupportFragmentManager().findFragmentByTag("otp_fragment") == null);
        Fragment sheet = otpSheet(login, R.id.etLoginMobile, R.id.mbLoginContinue, "9000000001");

        // A wrong code is entered first, so the same sheet must stay open after the failure to
        // take the right code.
        enterOtp(sheet, "99999");
        waitFor("the server's message", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // The session is checked through a new SessionManager on the same context, matching how
        // the success case reads it back below.
        assertFalse(new SessionManager(login).isLoggedIn());

        // lastOtp is asked for the same number that was sent, so the code matches the latest send,
        // including the resend after rotation.
        enterOtp(sheet, server.lastOtp("9000000001"));
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
        SessionManager session = new SessionManager(login);
        assertTrue(session.isLoggedIn());
        assertEquals("Asha Rao", session.getName());
        assertFalse(session.getApiToken().isEmpty());
    }

    /** A karigar (c_type "2") is sent to the Kotlin dashboard. */
    @Test
    public void karigarGoesToDashboard() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment sheet = otpSheet(login, R.id.etLoginMobile, R.id.mbLoginContinue, "9000000002");
        enterOtp(sheet, server.lastOtp("9000000002"));
        // The expected class is given by name as a string, since it lives in another package.
        assertEquals("com.obbevia.sales.SalesDashboardActivity", next(login).getComponent().getClassName());
    }

    /** Sign up with an OTP from the log-in screen, then home with the new session. */
    @Test
    public void signUpWithOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mbLoginSignUp).performClick();
        Intent intent = next(login);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        ((EditText) signUp.findViewById(R.id.etSignUpFullName)).setText("Meera Nair");
        // The full name is set before the send, so the session name checked below must come from
        // the sign-up form.
        Fragment sheet = otpSheet(signUp, R.id.etSignUpMobile, R.id.mcvSignUpButton, "9000000099");
        enterOtp(sheet, server.lastOtp("9000000099"));
        assertEquals(HomeActivity.class.getName(), next(signUp).getComponent().getClassName());
        assertEquals("Meera Nair", new SessionManager(signUp).getName());
    }

    /** Signing up with a number that has an account shows the alert that sends back to log in. */
    @Test
    public void signUpWithExistingNumberShowsAlert() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.etSignUpFullName)).setText("Asha");
        ((EditText) signUp.findViewById(R.id.etSignUpMobile)).setText("9000000001");
        signUp.findViewById(R.id.mcvSignUpButton).performClick();
        // No code is entered here: the existing number stops the flow at the alert, which is found
        // by its tag.
        waitFor("the alert", () -> signUp.getSupportFragmentManager().findFragmentByTag("alert_fragment") != null);
    }
}
