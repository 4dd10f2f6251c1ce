/*
 * Turns a store read response into box content: IndexContentView is shown with the response's
 * inner data and popup flag.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.obbevia.sales.models.IndexResponse

import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Responses that carry no data, such as loading or error states, make dataOrNull return null, so
 * nothing is drawn.
 */
internal fun indexViewBody(
    state: StoreReadResponse<IndexResponse>,
    showPopup: Boolean,
    onDismissRequest: () -> Unit
): @Composable() (BoxScope.() -> Unit) = {
    state.dataOrNull()?.let { data ->
        IndexContentView(
            indexData = data.data,
            showPopUp = showPopup,
            onDismissRequest = onDismissRequest,
        )
    }
}
