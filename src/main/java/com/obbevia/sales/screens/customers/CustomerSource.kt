/*
 * Loads customers for Paging one numbered page at a time, using the given filter. A failed fetch
 * or an empty first page becomes an error result, and a later empty page ends the list.
 */
package com.obbevia.sales.screens.customers

import androidx.paging.PagingSource
import androidx.paging.PagingSourceFactory
import androidx.paging.PagingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CustomerSource(val context: CoroutineScope, val filter: CustomersFilter): PagingSource<Int, Customer>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        // A null key means the first load, so pages are numbered from 1.
        val page = params.key ?: 1
        // A failed fetch is reported as an error page, since Paging does not catch what load throws.
        val response = try {
            getCustomers(filter,page.toString())
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of showing an error.
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
        // An empty first page is reported as an error
        if (page == 1 && response.data.isEmpty()) {
            return LoadResult.Error(Exception("empty"))
        }
        return LoadResult.Page(
            data = response.data,
            prevKey = if(page == 1) null else page - 1,
            nextKey = if(response.data.isEmpty()) null else page + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
        // Null makes every refresh start again from page 1.
        return null
    }


    companion object{
        fun initialize(context: CoroutineScope, filter: CustomersFilter): PagingSource<Int, Customer> {
            return PagingSourceFactory(){CustomerSource(context, filter)}()
        }
    }
}
