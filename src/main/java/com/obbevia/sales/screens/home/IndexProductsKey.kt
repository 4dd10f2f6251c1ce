/*
 * Maps a list position to the key of the product stored there.
 */
package com.obbevia.sales.screens.home

private class IndexProductsKey(
    private val key: (Any) -> Any,
    private val products: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(products[index])
}
