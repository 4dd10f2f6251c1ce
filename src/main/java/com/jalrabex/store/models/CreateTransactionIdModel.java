package com.jalrabex.store.models;

/** A OnePay transaction: the page to post to and the form body to post there. */
public class CreateTransactionIdModel {
    public String url = "";
    public String post_data = "";

    public String getPostData() {
        return post_data;
    }
}
