package com.obbevia.sales.screens.home

import com.obbevia.sales.models.MetalRateModel

private class IndexContentItemsContentType(
    private val items: List<MetalRateModel>
) : (Int) -> Any? {
    // The item is looked up but no content type is used.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
