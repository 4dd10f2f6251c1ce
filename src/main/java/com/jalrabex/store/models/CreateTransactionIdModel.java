package com.jalrabex.store.models;

import java.util.HashMap;
import java.util.Map;

/** A OnePay transaction: the page to post to and the form fields to post. */
public class CreateTransactionIdModel {
    public String url = "";
    public Map<String, String> params = new HashMap<>();

    public String getPostData() {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (b.length() > 0) b.append("&");
            b.append(android.net.Uri.encode(e.getKey())).append("=").append(android.net.Uri.encode(e.getValue()));
        }
        return b.toString();
    }
}
