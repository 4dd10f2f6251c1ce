package com.obbevia.sales.screens.product

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obbevia.sales.models.Product
import kotlinx.coroutines.CancellationException

class ProductSource(
    private val filter: ProductFilter
) : PagingSource<Int, Product>() {
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val pageIndex = params.key ?: 1
        // This overwrites the page on the filter object that was passed in.
        filter.page = pageIndex.toString()
        // A failed fetch is reported as an error page, since Paging does not catch what load throws.
        val products = try {
            getProducts(filter)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
        // An empty first page is reported as an error
        return if (pageIndex == 1 && products.data.isEmpty()) {
            LoadResult.Error(Exception("empty"))
        } else {
            LoadResult.Page(
                data = products.data,
                prevKey = if (pageIndex == 1) null else pageIndex - 1,
                nextKey = if (products.data.isNotEmpty()) pageIndex + 1 else null
            )
        }
    }
}
