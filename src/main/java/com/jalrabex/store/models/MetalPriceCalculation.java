/*
 * Keeps rate, weight, amount and GST percentage in step. Setting weight derives amount, setting
 * amount derives weight, and setting rate recomputes amount from the current weight. Call setGst
 * and setRate first, since both formulas read gst and rate.
 */
package com.jalrabex.store.models;

import android.content.Context;

import com.jalrabex.store.SessionManager;

import java.util.Locale;

/** Amount and weight of a metal purchase at a rate per gram, with the company's GST added to the amount. */
public class MetalPriceCalculation {
    private float rate, weight, amount, gst;

    public void setGst(Context context) {
        try {
            // Any exception while reading or parsing the setting leaves GST at zero.
            gst = Float.parseFloat(new SessionManager(context).getSettings().digi_gst);
        } catch (Exception e) {
            gst = 0;
        }
    }

    public void setRate(String rate) {
        this.rate = parse(rate);
        setWeight(String.valueOf(weight));
    }

    public void setWeight(String weight) {
        this.weight = parse(weight);
        // Example: weight 2, rate 6000 and gst 3 give 2 × 6000 × 1.03 = 12360.
        amount = this.weight * rate * (1 + gst / 100);
    }

    public void setAmount(String amount) {
        this.amount = parse(amount);
        // Inverse of setWeight; a zero rate gives weight 0 instead of dividing by zero.
        weight = rate == 0 ? 0 : this.amount / (rate * (1 + gst / 100));
    }

    private static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getAmount() {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    public String getWeight() {
        return String.format(Locale.ENGLISH, "%.4f", weight);
    }

    public String getGst() {
        // The GST share is the amount minus the amount before tax; for 12360 at 3% that is 12360 −
        // 12000 = 360.
        return String.format(Locale.ENGLISH, "GST %.2f%%: ₹%.2f", gst, amount - amount / (1 + gst / 100));
    }

    public String getAmountIntString() {
        return String.valueOf(Math.round(amount));
    }

    public float getAmountFloat() {
        return amount;
    }

    public float getWeightFloat() {
        return weight;
    }
}
