/*
 * Holds a banner's image URL, category id and link, each defaulting to empty.
 */
package com.jalrabex.store.models;

public class BannerModel {
    public String cwb_url = "";
    public String cwb_cat_id = "";
    public String cwb_link = "";
}
