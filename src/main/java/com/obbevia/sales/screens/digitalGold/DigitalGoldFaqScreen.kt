/*
 * Shows the digital gold FAQ list in a scaffold whose toolbar back action pops the navigator. The
 * body branches on the screen model's current Store read response. Loading shows LoadingContent,
 * and Data lays out a lazy list of FaqItem cards. Every error, Initial and NoNewData case leaves
 * the body empty. The list takes the scaffold's inner padding so it sits below the toolbar.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.ToolBar

import org.mobilenativefoundation.store.store5.StoreReadResponse

class DigitalGoldFaqScreen: Screen {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one screen model for this screen across recompositions, so its
        // state is not recreated on every redraw.
        val viewModel = rememberScreenModel { DigitalGoldFaqScreenModel() }
        var isLoading by remember {
            mutableStateOf(false)
        }
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        Scaffold(topBar =   {
            ToolBar(
                title = "FAQs",
                isLoading = isLoading,
                onNavigationClick = {
                    navigator.pop()
                }

            )
        }, content = {padding->
            when(val data = viewModel.faqs.value ){
                is StoreReadResponse.Data -> {
                    Column(modifier = Modifier.padding(padding)){
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                                ){
                            // Item keys come from the FAQ id, so ids must be unique or LazyColumn
                            // throws. Stable keys also keep each card's expanded state with its
                            // FAQ when the list changes.
                            items(
                                count = data.value.data.size,
                                key = { data.value.data[it].id },
                                contentType = { null }
                            ) {
                                FaqItem(data.value.data[it])
                            }
                        }

                    }
                }

                is StoreReadResponse.Error.Custom<*> -> {}
                is StoreReadResponse.Error.Exception -> {}
                is StoreReadResponse.Error.Message -> {}
                StoreReadResponse.Initial -> {}
                is StoreReadResponse.Loading -> {
                    // The Data branch is not composed in this state, so any list shown earlier
                    // disappears until data arrives again.
                    LoadingContent()
                }

                is StoreReadResponse.NoNewData -> {}
            }
        })

    }
}
