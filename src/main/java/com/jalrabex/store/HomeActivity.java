package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.FirebaseApp;

/** The launcher: the settings fetch at start, the home feed (DiscoverFragment) and the side drawer. */
public class HomeActivity extends BaseProductsActivity {
    DrawerLayout dlHome;
    TextView tvHomeDrawerLogin;

    public static void openAndClearBackStack(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetworkData.register(this);
        FirebaseApp.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        dlHome = findViewById(R.id.dlHome);
        tvHomeDrawerLogin = findViewById(R.id.tvHomeDrawerLogin);
        findViewById(R.id.tvHomeDrawerContact).setOnClickListener(v -> ContactUsActivity.open(this));
        tvHomeDrawerLogin.setOnClickListener(v -> {
            dlHome.closeDrawer(Gravity.START);
            if (sessionManager.isLoggedIn()) sessionManager.logoutUser();
            else AppConfig.openLoginPage(this, "");
        });
        // The feed reads the settings once, so it is added when the fetch ends: from the fetched ones,
        // or from those saved before (or the defaults) when it fails. A screen rebuilt with its feed
        // keeps that one; one rebuilt before its feed came adds it from its own fetch.
        AppConfig.getSettings(this, () -> {
            if (getSupportFragmentManager().findFragmentById(R.id.flHome) == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.flHome, new DiscoverFragment()).commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvHomeDrawerLogin.setText(sessionManager.isLoggedIn() ? "Log out" : "Log in");
    }

    public void openCloseDrawerMenu() {
        if (dlHome.isDrawerOpen(Gravity.START)) dlHome.closeDrawer(Gravity.START);
        else dlHome.openDrawer(Gravity.START);
    }
}
