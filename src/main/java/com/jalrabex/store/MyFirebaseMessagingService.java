package com.jalrabex.store;

import android.content.Context;

import com.android.volley.Request;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

/** Push messages; keeps the device token and hands it to the server for the logged-in customer. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        new SessionManager(this).setFcmToken(token);
        updateToken(this, token);
    }

    public static void updateToken(Context context, String token) {
        if (!new SessionManager(context).isLoggedIn()) return;
        Map<String, String> params = new HashMap<>();
        params.put("device_id", token);
        new GsonRequest<>(context, Request.Method.POST, MyConfig.URL + "customer-app/update_device_id", params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object model) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /** Asks Firebase for a fresh token after the old one was deleted. */
    public static void fetchNewToken(Context context) {
        try {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> new SessionManager(context).setFcmToken(token));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
