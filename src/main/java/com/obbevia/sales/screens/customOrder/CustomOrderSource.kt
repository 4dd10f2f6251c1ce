/*
 * Supplies Paging with pages of custom orders for one fixed filter. Pages are numbered from 1, and
 * each page is fetched by its number given as text.
 */
package com.obbevia.sales.screens.customOrder

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obbevia.sales.models.CustomOrderFilter
import kotlinx.coroutines.CancellationException

class CustomOrderSource(val filter: CustomOrderFilter) :
    PagingSource<Int, CustomOrder>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomOrder> {
        // A null key means this is the first load, so paging starts at page 1.
        val pageNumber = params.key ?: 1
        // A failed fetch is reported as an error page, since Paging does not catch what load throws.
        val orders: List<CustomOrder> = try {
            getCustomOrders(filter, pageNumber.toString()).data
        } catch (e: Exception) {
            // Cancellation is rethrown so that it stops the coroutine instead of becoming an error
            // page.
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }

        // Only an empty first page becomes an error; an empty later page ends the list through a
        // null nextKey.
        if (pageNumber == 1 && orders.isEmpty())
            return LoadResult.Error(Exception("empty"))

        return LoadResult.Page(
            prevKey = when (pageNumber) {
                1 -> null
                else -> pageNumber.minus(1)
            },
            nextKey = when (orders.isEmpty()) {
                true -> null
                false -> pageNumber.plus(1)
            },
            data = orders
        )
    }

    /**
     * With no refresh key, a refresh reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CustomOrder>): Int? = null
}
