/*
 * Plain holder for one product, which ProductViewModel reads from the product-details response. It
 * has nested holders for the WhatsApp contact, the cart line and each specification pair. Fields
 * start as empty strings and lists rather than null.
 */
package com.jalrabex.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A catalogue product as the server sends it. */
public class Product {
    public String p_id = "";
    public String pro_name = "";
    public String pro_views = "";
    public String pro_img1 = "";
    public String pro_status = "";
    public String pro_brand = "";
    public String pro_url = "";
    public String pro_weight = "";
    public String pro_gross_weight = "";
    public String pp_total = "";
    public List<String> photos = new ArrayList<>();
    public WhatsApp wsp = new WhatsApp();
    public CartLine cart = new CartLine();
    public List<Specification> specifications = new ArrayList<>();

    public static class WhatsApp {
        public String corp_wsp = "";
    }

    /** The person's cart line of this product, when it is in their cart. */
    public static class CartLine {
        public String cc_id = "";
    }

    public static class Specification {
        public String key = "";
        public String value = "";
    }

    public String getDescription() {
        return "Introducing " + pro_name + " by " + pro_brand + ".\n"
                + "Elevate your style with this stunning " + pro_name + ", perfect for any occasion. Order yours today and add a touch of elegance to your jewelry collection.";
    }

    /** The price when the company shows prices, else the weights. */
    public String getWeightString(Context context) {
        // Reads the company settings from SessionManager on each call. With cwd_show_price "1", a
        // pp_total of "25000" gives "₹ 25000", and "0" or "" gives ""; otherwise a gross weight of
        // 12.5 and a net weight of 11.2 give "G.W: 12.5 g, N.W: 11.2 g".
        if (new SessionManager(context).getSettings().switches.cwd_show_price.equals("1")) {
            return "0".equals(pp_total) || pp_total.isEmpty() ? "" : "₹ " + pp_total;
        }
        return "G.W: " + pro_gross_weight + " g, N.W: " + pro_weight + " g";
    }
}
