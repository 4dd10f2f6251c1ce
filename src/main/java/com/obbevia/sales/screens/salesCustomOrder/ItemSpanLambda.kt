/*
 * Turns a span function that takes an item into one that takes a grid index by looking up
 * items[index], so every index must be within items.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
