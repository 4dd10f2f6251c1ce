/*
 * Supplies a content-type function that returns null for every item.
 */
package com.obbevia.sales.screens.home

private object IndexProductsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
