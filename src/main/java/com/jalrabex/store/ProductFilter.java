package com.jalrabex.store;

/** A products query; the field names are those of the Kotlin ProductFilter it is copied into. */
public class ProductFilter {
    public String title = "";
    public String search_str = "";
    public String cat_id = "";
}
