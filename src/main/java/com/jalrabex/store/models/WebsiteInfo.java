/*
 * Plain holder of four URL strings, each empty until set.
 */
package com.jalrabex.store.models;

public class WebsiteInfo {
    public String cwd_fb_url = "";
    public String cwd_insta_url = "";
    public String cwd_youtube_url = "";
    public String cwd_pint_url = "";
}
