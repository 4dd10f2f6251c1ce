/*
 * Shows the saved addresses in a Voyager screen backed by ProfileScreenModel. When the screen
 * first appears, it loads the addresses while the toolbar shows its loading state.
 * CustomStateHolderView then renders from model.addresses, and its retry calls getAddresses again.
 * Each row can delete its address through the model or push AddAddressScreen with that address for
 * editing. A bottom button pushes the same screen with a blank Address to create one.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar

class AddressScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Voyager keeps this model for as long as the screen stays on the navigator stack, so
        // recomposition reuses the same instance and its address state.
        val model = rememberScreenModel { ProfileScreenModel() }
        val showDialog = remember { mutableStateOf(false) }
        var isLoading by remember { mutableStateOf(false) }

        // The Unit key makes this run once, when the screen enters composition. The flag is set
        // before the load and cleared after it returns, which drives the toolbar's loading
        // indicator.
        LaunchedEffect(Unit) {
            isLoading = true
            model.getAddresses()
            isLoading = false
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Address",
                    isLoading = isLoading,
                    onNavigationClick = { navigator.pop() }
                )
            },
        ) { padding ->
            CustomStateHolderView(
                modifier = Modifier.padding(padding),
                state = model.addresses.value,
                onRetry = { model.getAddresses() },
            ) {
                // This is null unless the state currently holds data, and in that case the let
                // below draws nothing.
                val response = model.addresses.value.dataOrNull()

                response?.let {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The weight gives the list all height left over after the button, so the
                        // button stays at the bottom of the column.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            contentPadding = PaddingValues(20.dp),
                        ) {
                            // Keying by ca_id keeps each row's identity stable when an address is
                            // deleted. Compose throws if two items share a key, so ca_id values
                            // must be unique.
                            items(
                                items = it.data,
                                key = { it.ca_id }
                            ) { address ->

                                AddressItem(
                                    address = address,
                                    deleteAddress = { model.deleteAddress(address.ca_id) },
                                    editAddress = {
                                        navigator.push(AddAddressScreen(address))
                                    }
                                )
                            }
                        }

                        // An empty Address sends AddAddressScreen into the same form used for
                        // editing, but with no existing data.
                        Button(
                            onClick = {
                                navigator.push(AddAddressScreen(Address()))
                            },
                            modifier = Modifier.fillMaxWidth().padding(20.dp)
                        ) {
                            Text(text = "ADD ADDRESS")
                        }
                    }
                }
            }
        }
    }
}
