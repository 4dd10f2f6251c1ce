/*
 * Shows a Voyager screen listing digital gold terms and conditions for the given type. It builds a
 * DigitalGoldTermsScreenModel from type, reads the model's terms response on each composition, and
 * chooses what to draw inside a Scaffold with a back-navigating toolbar. While loading it shows a
 * loading view, once data arrives it shows a padded lazy list, and in any other state the body is
 * empty.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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

class DigitalGoldTermsScreen(
    val type: String = ""
) : Screen {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model per screen instance across recompositions, so the
        // model keeps the type it was first created with.
        val model = rememberScreenModel {
            DigitalGoldTermsScreenModel(type)
        }
        var isLoading by remember {
            mutableStateOf(false)
        }
        // currentOrThrow throws if no Voyager navigator is provided above this screen; pop returns
        // to the previous screen.
        val navigator = LocalNavigator.currentOrThrow
        Scaffold(topBar = {
            ToolBar(title = "Terms & Conditions",
                isLoading = isLoading,
                onNavigationClick = { navigator.pop() })
        }) { paddingValues ->
            when (val response = model.terms.value) {
                // Initial, NoNewData and every error variant render an empty body, leaving only
                // the toolbar visible.
                StoreReadResponse.Initial,
                is StoreReadResponse.Error.Custom<*>,
                is StoreReadResponse.NoNewData,
                is StoreReadResponse.Error.Exception,
                is StoreReadResponse.Error.Message -> {
                }
                is StoreReadResponse.Data -> Column(
                    modifier = Modifier.padding(paddingValues)
                ) {
                    LazyColumn(
                        contentPadding = PaddingValues(20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Keys are list positions, so repeated terms never clash; the index is
                        // also passed on to each item.
                        itemsIndexed(response.value.data, key = { index, _ -> index }) { index, it ->
                            DigitalGoldTermItem(it, index)
                        }
                    }
                }
                is StoreReadResponse.Loading -> LoadingContent()
            }
        }
    }
}
