/*
 * Groups static helpers that the screens share: opening login, loading the store settings and
 * image-hosting setup, reacting to a lost connection, and reaching customer care by WhatsApp or
 * phone. The settings, chat and call helpers each make one GET request and act only in its
 * callbacks, so nothing happens until the server answers.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.cloudinary.android.MediaManager;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalrabex.store.models.Company;
import com.jalrabex.store.models.ContactUsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppConfig {
    public static void openLoginPage(Context context, String message) {
        // Only an Activity can start login here, for a result and with a slide-up animation; any
        // other context makes the call do nothing.
        if (context instanceof Activity) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("flag", "1");
            ((Activity) context).startActivityForResult(loginIntent, 55);
            ((Activity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    /**
     * onDone runs once the fetch ends: after the fetched settings are saved, or, when it fails, with
     * the settings saved before (or the defaults), so screens built from them see them.
     */
    public static void getSettings(Context context, Runnable onDone) {
        String url = MyConfig.URL + "customer-login/get_corporate_status1";
        Class c = Company.class;
        SessionManager sessionManager = new SessionManager(context);
        new GsonRequest<>(
                context,
                Request.Method.GET,
                url, null, c, new ApiCallBack<Company>() {

            @Override
            public void onSuccess(Company model) {
                // The settings are saved before anything reads them, and corp_id becomes the
                // Firebase messaging topic this device subscribes to.
                sessionManager.saveSettings(model);
                FirebaseMessaging.getInstance().subscribeToTopic(model.corp_id);
                // Both base URLs embed the store's cloud name; the product one adds a 300 by 300
                // fill crop, so product images arrive square.
                MyConfig.CLOUDINARY_DEFAULT = "https://res.cloudinary.com/" + model.getCloudName() + "/image/upload/f_webp,q_auto/v1581681429/";
                MyConfig.CLOUDINARY_PRODUCT = "https://res.cloudinary.com/" + model.getCloudName() + "/image/upload/f_webp,w_300,h_300,c_fill,g_auto/v1581681429/";

                // Any exception while setting up MediaManager is printed and skipped, so onDone
                // still runs.
                try {
                    Map config = new HashMap();
                    config.put("cloud_name", model.getCloudName());
                    config.put("api_key", model.getCloudKey());
                    // The shop.api.url setting points uploads at the same host as the backend.
                    if (System.getProperty("shop.api.url") != null) config.put("upload_prefix", java.net.URI.create(MyConfig.URL).resolve("/").toString().replaceAll("/+$", ""));
                    // For example, a backend URL with a path resolves to its root, and the
                    // trailing slash is then stripped, which leaves just the scheme and host as
                    // the upload prefix.
                    MediaManager.init(context.getApplicationContext(), config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onDone.run();
            }

            @Override
            public void onError(String errors) {
                onDone.run();
            }
        });
    }

    public static void checkInternet(Context context) {
        // The check reads a shared flag and does nothing while it says the network is up; the
        // theme string then chooses between a dialog over the current screen ("a") and a separate
        // screen.
        if (!NetworkData.isNetworkConnected) {
            if (context.getResources().getString(R.string.jalrabex_app_theme).equals("a")) {
                showNoInternetDialog(context);
            } else context.startActivity(new Intent(context, InternetNotAvailableActivity.class));
        }
    }

    public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder alertNoInternet = new AlertDialog.Builder(context);
        // The context must be an AppCompatActivity, because its inflater builds the dialog layout.
        View layoutInternet = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_no_internet_dialog, null);
        alertNoInternet.setView(layoutInternet);
        MaterialButton mbINATryAgain = layoutInternet.findViewById(R.id.mbINATryAgain);
        final AlertDialog dialog = alertNoInternet.create();
        // The dialog can't be cancelled, so neither back nor an outside tap closes it; only Try
        // Again does, and only when the flag says the network is back.
        dialog.setCancelable(false);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));

        mbINATryAgain.setOnClickListener(v -> {
            if (NetworkData.isNetworkConnected) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //chat
    public static void chatOnWhatsApp(Context context, String msg) {
        String url = MyConfig.URL + "customer-app/get_contact_us";
        new GsonRequest<>(
                context,
                Request.Method.GET,
                url, null, ContactUsModel.class,
                new ApiCallBack<ContactUsModel>() {

                    @Override
                    public void onSuccess(ContactUsModel model) {
                        try {
                            // Prefixes the country code 91 to the stored WhatsApp number (wa.me takes
                            // digits only); msg is URL-encoded.
                            Uri uri = Uri.parse("https://wa.me/" + "91" + model.getCorp_wsp() + "?text=" + Uri.encode(msg));
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(sendIntent);
                        } catch (Exception e) {
                            // A failure to start the view, such as no app for the link, is printed
                            // and dropped; a failed contact lookup is ignored too, so the tap then
                            // has no visible effect.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errors) {

                    }
                });
    }

    //call
    public static void callCustomerCare(Context context) {
        String url = MyConfig.URL + "customer-app/get_contact_us";
        new GsonRequest<>(
                context,
                Request.Method.GET,
                url, null, ContactUsModel.class,
                new ApiCallBack<ContactUsModel>() {

                    @Override
                    public void onSuccess(ContactUsModel model) {
                        try {
                            // trim applies to the whole "+91…" string, so only trailing spaces of
                            // the stored number are removed. ACTION_DIAL fills in the dialer
                            // without placing the call.
                            String uri = "tel:" + ("+91" + model.getCorp_mno()).trim();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(uri));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errors) {

                    }
                });
    }

}
