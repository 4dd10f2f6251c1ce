/*
 * Pages order products for one filter. load turns a page number into a getOrderProducts call and
 * wraps the result as a Paging page or error.
 */
package com.obbevia.sales.screens.karigar

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.screens.product.OrderProduct
import kotlinx.coroutines.CancellationException

class OrderProductSource(val filter: CustomOrderFilter) :
    PagingSource<Int, OrderProduct>() {
    /**
     * A null key makes a refresh load again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderProduct>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderProduct> {
        val page = params.key ?: 1
        // A failed fetch is reported as an error page, since Paging does not catch what load throws.
        val response = try {
            getOrderProducts(
                filter = filter,
                page = page.toString(),
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so it still stops the coroutine rather than becoming an
            // error page.
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
        val data = response.data
        // An empty first page is reported as an error, not as an empty list.
        if (page == 1 && data.isEmpty()) {
            return LoadResult.Error(
                Exception("empty")
            )
        }
        // Paging stops at the first empty page. For example, page 3 with rows gives nextKey 4, and
        // an empty page 4 gives null.
        return LoadResult.Page(
            data = data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (data.isNotEmpty()) page + 1 else null
        )
    }
}
