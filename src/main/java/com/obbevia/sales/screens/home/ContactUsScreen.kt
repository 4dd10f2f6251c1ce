/*
 * Shows a screen that lists contact entries under a toolbar, where the back action pops the
 * current navigator. The screen model is bound to the navigator instead of this screen, and each
 * of its contacts becomes one ContactUsItem row in a padded, evenly spaced lazy list.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.components.ToolBar

class ContactUsScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Because the model is bound to the navigator, the same instance is reused while that
        // navigator lives.
        val model = navigator.rememberNavigatorScreenModel { ContactUsScreenModel() }
        val isLoading = remember { mutableStateOf(false) }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Contact us",
                    onNavigationClick = { navigator.pop() },
                )
            }
        ) {
            // Applying the scaffold's inner padding keeps the first row from sitting under the
            // toolbar.
            Column(modifier = Modifier.padding(it)) {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // An empty contacts list renders no rows.
                    items(model.contacts) {
                        ContactUsItem(contact = it)
                    }
                }
            }
        }
    }

}
