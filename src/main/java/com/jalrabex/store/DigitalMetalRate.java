/*
 * One metal rate; isChecked marks the rate picked in a checkable list.
 */
package com.jalrabex.store;

public class DigitalMetalRate {
    public String metal = "";
    public String purity = "";
    public String rate = "";
    public String weight = "";
    public boolean isChecked;
}
