package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

/** The store contacts list; support calls and chats use the first entry. */
public class ContactUsModel {
    public List<ContactModel> data = new ArrayList<>();

    public String getCorp_wsp() {
        return data.isEmpty() ? "" : data.get(0).wsp;
    }

    public String getCorp_mno() {
        return data.isEmpty() ? "" : data.get(0).mno1;
    }
}
