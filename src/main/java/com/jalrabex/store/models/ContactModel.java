/*
 * Holds a store's address, contact numbers, location and opening hours as plain strings, mostly
 * read through getters. getTimingText builds the display text for the hours, preferring the
 * per-entry timing list and falling back to the single from/to pair.
 */
package com.jalrabex.store.models;

import com.google.gson.annotations.SerializedName;
import com.jalrabex.store.MyConfig;

import java.util.List;

public class ContactModel {
    public String cmp_name;
    public String address;
    public String area;
    public String city;
    public String pincode;
    public String state;
    public String contact_name;
    public String wsp;
    public String mno1;
    public String contact_name2;
    public String wsp2;
    public String mno2;
    public String contact_name3;
    public String wsp3;
    public String mno3;
    public String land1;
    public String land2;
    public String land3;
    public String time_from;
    public String time_to;
    public String gst;
    public String location;
    public String lat;
    public String lon;
    /**
     * Bound to the JSON key "tt" instead of the field name.
     */
    @SerializedName("tt")
    public List<StoreTiming> timings;
    public String corp_contact_name;
    public String corp_contact_name1;
    public String corp_contact_name2;
    public String corp_mno = "";
    public String corp_wsp = "";
    public String corp_location = "";
    public String corp_wsp1;
    public String corp_wsp2;

    public String getCmp_name() {
        return cmp_name;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address){
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getWsp() {
        return wsp;
    }

    public String getMno1() {
        return mno1;
    }

    public String getContact_name2() {
        return contact_name2;
    }

    public String getWsp2() {
        return wsp2;
    }

    public String getMno2() {
        return mno2;
    }

    public String getContact_name3() {
        return contact_name3;
    }

    public String getWsp3() {
        return wsp3;
    }

    public String getMno3() {
        return mno3;
    }

    public String getLand1() {
        return land1;
    }

    public String getLand2() {
        return land2;
    }

    public String getLand3() {
        return land3;
    }

    public String getTime_from() {
        return time_from;
    }

    public String getTime_to() {
        return time_to;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getLocation() {
        return location;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    /**
     * With timings present each entry's text is followed by a newline, so two entries yield two
     * lines and a trailing newline.
     */
    public String getTimingText(){
        StringBuilder timingsBuilder = new StringBuilder();
        // A null or empty timings list falls through to the from/to pair.
        if(timings != null && !timings.isEmpty()){
            for(StoreTiming t: timings){
               timingsBuilder.append(t.getTimingText()).append("\n");
            }
        }
       else{
            // Appending happens only after both conversions succeed, so if either
            // MyConfig.getTimeInHour call throws, the result is an empty string rather than a
            // partial range.
            try{
                String f = MyConfig.getTimeInHour(time_from);
                String t = MyConfig.getTimeInHour(time_to);
                timingsBuilder.append(f).append(" - ").append(t);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return timingsBuilder.toString();
    }
}
