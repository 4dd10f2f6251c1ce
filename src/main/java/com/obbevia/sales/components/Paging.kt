package com.obbevia.sales.components

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import androidx.paging.compose.collectAsLazyPagingItems as pagingItems
import androidx.paging.compose.itemKey as pagingItemKey

// The paged-list helpers the screens import from this package, taken from androidx paging-compose.
typealias LazyPagingItems<T> = androidx.paging.compose.LazyPagingItems<T>

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> = pagingItems()

fun <T : Any> LazyPagingItems<T>.itemKey(key: (T) -> Any): (Int) -> Any = pagingItemKey(key)
