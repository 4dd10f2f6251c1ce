/*
 * Receives a chosen date as two strings, dbDate and outputDate.
 */
package com.jalrabex.store;

public interface DateSelectedListener {
    void onDateSelected(String dbDate, String outputDate);
}
