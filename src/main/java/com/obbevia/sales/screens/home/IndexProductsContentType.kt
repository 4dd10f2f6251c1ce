/*
 * Adapts a content-type function on products into one keyed by list index, for lazy lists.
 */
package com.obbevia.sales.screens.home

import com.obbevia.sales.models.Product

internal fun indexProductsContentType(
    data: List<Product>,
    contentType: (Product) -> Any?,
): (Int) -> Any? = { index ->
    contentType(data[index])
}
