/*
 * Wraps screen content in a pull-to-refresh container and chooses what to draw from a Store read
 * response: the content for data, an offline view with retry for exceptions, an empty view for no
 * new data, and nothing otherwise. Pulling down calls onRetry.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponse.Data
import org.mobilenativefoundation.store.store5.StoreReadResponse.Error
import org.mobilenativefoundation.store.store5.StoreReadResponse.Initial
import org.mobilenativefoundation.store.store5.StoreReadResponse.Loading
import org.mobilenativefoundation.store.store5.StoreReadResponse.NoNewData
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin.Fetcher

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> CustomStateHolderView(
    modifier: Modifier = Modifier, state: StoreReadResponse<T>, onRetry: () -> Unit = {}, content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the pull gesture's progress survives recomposition.
    val pullState = rememberPullToRefreshState()

    Box(
        modifier = modifier,
    ) {
        // The refresh indicator shows only when the state equals a Loading with a default Fetcher
        // origin, so loading from other origins leaves it hidden.
        PullToRefreshBox(
            isRefreshing = state == Loading(Fetcher()),
            onRefresh = onRetry,
            modifier = Modifier.fillMaxSize(),
            state = pullState,
        ) {
            when (state) {
                // Nothing is drawn while loading; the pull indicator is the only feedback.
                Initial, is Loading ->
                    Unit

                is Data<T> -> content()
                is Error.Exception -> {
                    // The retry button shares onRetry with the pull gesture.
                    NoInternetView(onClick = onRetry)
                }
                is Error.Message -> Unit
                is Error.Custom<*> -> Unit
                is NoNewData -> EmptyPageView()
            }
        }
    }
}
