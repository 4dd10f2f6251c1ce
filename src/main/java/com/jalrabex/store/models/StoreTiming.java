/*
 * Joins a day and its hours into one line, e.g. "Mon: 9-5".
 */
package com.jalrabex.store.models;

/** One day's opening hours. */
public class StoreTiming {
    public String day = "";
    public String time = "";

    public String getTimingText() {
        return day + ": " + time;
    }
}
