/*
 * Screen model holding a paged product list, which must be assigned before its first read.
 */
package com.obbevia.sales.screens.product

import cafe.adriel.voyager.core.model.ScreenModel

import com.obbevia.sales.components.LazyPagingItems
import com.obbevia.sales.models.Product

class ProductsSwipeScreenModel : ScreenModel {
    lateinit var list: LazyPagingItems<Product>
}
