/*
 * Shows a Voyager screen listing a store's bank accounts inside a Scaffold whose toolbar back
 * action pops the navigator. The screen model's banks state goes to CustomStateHolderView along
 * with a retry callback that calls getAccounts. The content block reads the same state again for
 * its response data. It draws an empty-page view when the list is empty and a spaced lazy list of
 * account items otherwise.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Arrangement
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
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.ToolBar

class StoreBankAccountsScreen : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws when no navigator is provided in the composition, so this screen
        // must be shown inside a Voyager Navigator.
        val nav = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model instance for this screen across recompositions, so
        // the banks state is not recreated each time Content runs.
        val screenModel = rememberScreenModel { StoreBankAccountsScreenModel() }
        val state = remember { mutableStateOf(false) }

        Scaffold(
            topBar = { ToolBar(title = "Bank Accounts", onNavigationClick = { nav.pop() }) }
        ) { paddingValues ->
            CustomStateHolderView(
                modifier = Modifier.padding(paddingValues),
                state = screenModel.banks.value,
                onRetry = { screenModel.getAccounts() }
            ) {
                // Reading banks.value inside the content lambda makes this block recompose when
                // the state changes; when dataOrNull returns null, nothing is drawn here.
                val response = screenModel.banks.value.dataOrNull()
                if (response != null) {
                    if (response.data.isEmpty()) {
                        EmptyPageView()
                    } else {
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Each entry in response.data becomes one StoreBankAccountItem, with
                            // 16 dp between items and around the list.
                            items(response.data) { account ->
                                StoreBankAccountItem(account)
                            }
                        }
                    }
                }
            }
        }
    }
}
