/*
 * Shows search suggestion strings as rows; a tap opens ProductsActivity with a ProductFilter whose
 * title and search_str are both the tapped string.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.View;

/** Search suggestions; a tap lists the products of that name. */
public class SearchListAdapter extends TextRowAdapter<String> {
    private final Context context;

    public SearchListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected void onClick(View view, int position, String item) {
        // A new filter for each tap, so nothing set by an earlier tap carries over.
        ProductFilter filter = new ProductFilter();
        filter.title = item;
        filter.search_str = item;
        ProductsActivity.open(context, filter);
    }
}
