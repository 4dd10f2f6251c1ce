package com.jalrabex.store;

import android.content.Context;

import com.jalrabex.store.models.Company;

/** The saved company settings of a screen. */
public class AppSetting {
    public final Company settings;

    public AppSetting(Context context) {
        settings = new SessionManager(context).getSettings();
    }
}
