/*
 * Static configuration and helpers shared by the screens. Each endpoint constant is URL plus a
 * path, so changing URL moves them all. The helpers validate mobile numbers and emails, convert
 * server date and time strings into display forms, open a date picker that yields both forms,
 * capitalise words, and wrap a few view actions: hiding a list, opening a link and closing the
 * keyboard.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Backend addresses and small shared helpers. The address is the system property shop.api.url,
 * defaulting to the given backend.
 */
public class MyConfig {
    public static final String URL = System.getProperty("shop.api.url", "https://www.shop.example/api/");
    public static final String PAYMENT_URL = URL + "payment/razorpay/";
    public static final String CASHFREE_PAYMENT_URL = URL + "payment/cashfree/";
    /** OnePay pages: the transaction is created here, and the gateway returns to the success page. */
    public static final String ONEPAY_URL = URL + "payment/";
    /**
     * Mutable prefixes; ProductDetailsImageAdapter prepends CLOUDINARY_PRODUCT to each photo name.
     */
    public static String CLOUDINARY_DEFAULT = "";
    public static String CLOUDINARY_PRODUCT = "";

    /**
     * Ten digits with a first digit from 6 to 9: "9876543210" passes, while "5876543210" and
     * "+919876543210" fail.
     */
    public static boolean myMobileValid(String mno) {
        return mno != null && mno.matches("[6-9][0-9]{9}");
    }

    public static boolean myEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Null or empty input gives ""; text that does not parse with the from pattern comes back
     * unchanged, so callers get no exception.
     */
    private static String format(String date, String from, String to) {
        if (date == null || date.isEmpty()) return "";
        try {
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** yyyy-MM-dd to dd MMM yyyy. */
    public static String getDate(String date) {
        return format(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    /** yyyy-MM-dd HH:mm:ss to dd MMM yyyy, hh:mm a. */
    public static String getTimeInMonth(String date) {
        return format(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a");
    }

    /** HH:mm:ss to hh:mm a. */
    public static String getTimeInHour(String time) throws Exception {
        // Unlike format, this has no fallback: "14:05:00" gives "02:05 PM", and unparseable text
        // throws to the caller.
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(time));
    }

    public static void chooseDate(Context context, DateSelectedListener listener) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            // The picker's month is zero-based, hence month + 1; the listener gets the padded
            // server form and its display form from getDate.
            String dbDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
            listener.onDateSelected(dbDate, getDate(dbDate));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static String capitalizeWord(String text) {
        StringBuilder out = new StringBuilder();
        // Splitting on single spaces leaves empty pieces for runs of spaces, which are skipped, so
        // "gold  RING" becomes "Gold Ring".
        for (String w : text.split(" ")) {
            if (w.isEmpty()) continue;
            if (out.length() > 0) out.append(" ");
            out.append(w.substring(0, 1).toUpperCase()).append(w.substring(1).toLowerCase());
        }
        return out.toString();
    }

    public static void showEmptyPage(Context context, RecyclerView recyclerView, String message) {
        recyclerView.setVisibility(View.GONE);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openLink(Context context, String link) {
        // Any failure, such as no app being able to open the link, is printed and otherwise
        // ignored.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
