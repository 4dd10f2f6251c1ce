/*
 * Gives the app's screens a common base: on create it sets the shared context and session fields
 * and checks the connection, and on each start it may block screenshots.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

public class BaseActivity extends AppCompatActivity {

    public SessionManager sessionManager;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // true keeps content laid out inside the system bars rather than edge to edge.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        this.context = this;
        sessionManager = new SessionManager(this);
        AppConfig.checkInternet(context);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // When the stored setting is "0" in any case, FLAG_SECURE blocks screenshots and screen
        // recording of this window; the setting is checked again on every start.
        if(new SessionManager(this).getSettings().switches.cwd_allow_screenshot.equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void showErrorMessage(Context context, String errors){
        Toast.makeText(context, errors, Toast.LENGTH_SHORT).show();
    }

    private void showError(String errors){
        showErrorMessage(this, errors);
    }

}
