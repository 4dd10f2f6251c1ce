/*
 * Shows a product's specifications as "key: value" rows, submitting the list once when built and
 * diffing rows by object identity through TextRowAdapter's default callback.
 */
package com.jalrabex.store;

import android.content.Context;

import java.util.List;

/** A product's specifications, one "key: value" a row. */
public class SpecificationAdapter extends TextRowAdapter<Product.Specification> {
    public SpecificationAdapter(Context context, List<Product.Specification> specifications) {
        submitList(specifications);
    }

    @Override
    protected String text(Product.Specification item) {
        return item.key + ": " + item.value;
    }
}
