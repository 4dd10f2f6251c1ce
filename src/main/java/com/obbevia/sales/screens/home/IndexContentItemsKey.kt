/*
 * Turns a key function over index and item into a key lookup by index alone.
 */
package com.obbevia.sales.screens.home

import com.obbevia.sales.models.MetalRateModel

private class IndexContentItemsKey(
    private val key: (Int, MetalRateModel) -> Any,
    private val items: List<MetalRateModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
