/*
 * Wraps a single Product reference, null until set.
 */
package com.jalrabex.store.models;

import com.jalrabex.store.Product;

public class RecentProduct {
    public Product product;
}
