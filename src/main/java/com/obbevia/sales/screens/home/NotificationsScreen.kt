/*
 * Shows a notifications list under a toolbar whose back action pops the navigator. The screen
 * model holds the notifications load state, which CustomStateHolderView renders, and its retry
 * calls getNotifications again. When data is present, each notification is drawn as a row followed
 * by a divider.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.theme.lightGray

class NotificationsScreen : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is not shown inside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for this screen across recompositions, so the loaded
        // state is not refetched on every redraw.
        val screenModel = rememberScreenModel { NotificationsScreenModel() }
        Scaffold(topBar = {
            ToolBar(
                title = "Notifications"
            ) {
                navigator.pop()
            }
        }) {

            // Applying the Scaffold's inner padding keeps the list from sitting under the toolbar.
            CustomStateHolderView(
                modifier = Modifier.padding(it), state = screenModel.notifications.value, onRetry = {
                    screenModel.getNotifications()
                }
            ) {
                // If the state holds no data, nothing is drawn here.
                screenModel.notifications.value.dataOrNull()?.let {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // LazyColumn keys must be unique, so two notifications with the same cn_id
                        // would crash the list.
                        items(items = it.data, key = {
                            it.cn_id
                        }) { notification ->
                            NotificationItem(notification)
                            // The divider follows every row, including the last.
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = lightGray
                            )
                        }
                    }
                }
            }
        }

    }
}
