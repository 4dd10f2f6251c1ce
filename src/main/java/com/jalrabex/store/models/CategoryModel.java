/*
 * Holds a category's id, name and icon as strings, set together through the one constructor.
 */
package com.jalrabex.store.models;

public class CategoryModel {
    public String cat_id = "";
    public String cat_name = "";
    public String cat_icon = "";

    public CategoryModel(String cat_id, String cat_name, String cat_icon) {
        this.cat_id = cat_id;
        this.cat_name = cat_name;
        this.cat_icon = cat_icon;
    }
}
