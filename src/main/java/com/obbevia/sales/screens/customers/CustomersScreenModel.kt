/*
 * Keeps the current customer filter in a state flow and turns each new filter into a fresh paged
 * stream of customers. setNew replaces the filter. The pipeline then drops the previous pager and
 * starts one for the new filter. count is state that the screen shows in its title.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

class CustomersScreenModel(val initialFilter: CustomersFilter) : ScreenModel {

    /**
     * Seeding the flow with the initial filter makes the first collection load straight away,
     * without waiting for setNew.
     */
    private val filter = MutableStateFlow(initialFilter)

    val count: MutableState<String> = mutableStateOf("")

    fun setNew(filter: CustomersFilter){
        this.filter.value = filter
    }

    fun getLatestFilter() = filter.value

    /**
     * distinctUntilChanged ignores a filter equal to the current one. transformLatest cancels the
     * old pager's stream when a new filter arrives. cachedIn keeps the loaded pages in
     * screenModelScope, so collecting again after recomposition does not refetch them.
     */
    val pagingFlow = filter
        .filterNotNull()
        .distinctUntilChanged()
        .transformLatest { filter ->
            return@transformLatest emitAll(
                getPagingDataFlow(filter)
            )
        }
        .cachedIn(screenModelScope)

    /**
     * The factory runs on every invalidation, so each refresh builds a new CustomerSource with the
     * same filter. Pages hold 30 items, and the first load defaults to three pages, 90 items.
     */
    internal fun getPagingDataFlow(
        filter: CustomersFilter
    ): Flow<PagingData<Customer>> {
        return Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                CustomerSource.initialize(screenModelScope, filter)
            }
        ).flow
    }
}
