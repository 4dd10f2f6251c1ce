package com.jalrabex.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shown while there is no connection; retry closes it once the connection is back. */
public class InternetNotAvailableActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_no_internet_dialog);
        findViewById(R.id.mbINATryAgain).setOnClickListener(v -> {
            if (NetworkData.isNetworkConnected) finish();
        });
    }

    @Override
    public void onBackPressed() {
        // stays until the connection is back
    }
}
