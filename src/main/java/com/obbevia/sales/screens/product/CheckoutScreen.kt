/*
 * Shows the checkout step, where the user manages saved addresses and then places the order.
 * Addresses come from ProfileScreenModel: they are requested once when the screen appears and
 * again on retry. Order placement and its loading state come from CartScreenModel. When that model
 * publishes a non-empty order id, the navigation effect swaps the cart for the success screen.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.profile.AddAddressScreen
import com.obbevia.sales.screens.profile.Address
import com.obbevia.sales.screens.profile.AddressItem
import com.obbevia.sales.screens.profile.ProfileScreenModel

/**
 * amount and remarks are only passed on to PaymentOptionsScreen. The direct placeOrder call below
 * receives neither.
 */
data class CheckoutScreen(
    val amount:String,
    val remarks:String
) : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Both models are remembered for this screen, so their state survives recomposition.
        val screenModel = rememberScreenModel { CartScreenModel() }
        val userModel = rememberScreenModel { ProfileScreenModel() }
        // The Unit key makes this fetch run when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            userModel.getAddresses()
        }
        // Once an order id is set, return to the cart and show the success screen in its place
        LaunchedEffect(screenModel.order_id.value){
            if (screenModel.order_id.value?.isNotEmpty() == true) {
                // Pops back to the nearest CartScreen. The replace below then swaps that cart for
                // the success screen, so back navigation does not return to the cart or checkout.
                navigator.popUntil {
                    it is CartScreen
                }
                // The elvis only satisfies the nullable type, because the check above has already
                // required a non-empty id.
                navigator.replace(OrderSuccessScreen(screenModel.order_id.value ?: ""))
            }
        }
        Scaffold(
            topBar = {
                ToolBar(title = "Checkout"){
                    navigator.pop()
                }
            }
        ) {
            // The retry callback repeats the same address request that the launch effect makes.
            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = userModel.addresses.value,
                onRetry = {
                    userModel.getAddresses()
                }
            ){
                // The column is built only when the address state holds data. Otherwise nothing is
                // drawn inside the state holder.
                userModel.addresses.value.dataOrNull()?.let{ response->
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A blank Address() opens the address form for a new entry rather than an
                        // edit.
                        OutlinedButton(
                            onClick = {navigator.push(AddAddressScreen(Address()))},
                            shape = MaterialTheme.shapes.small,
                            contentPadding = PaddingValues(horizontal = 10.dp)
                        ) {
                            Text("Add address")
                        }
                        // weight(1f) gives the list the remaining height, keeping the Place Order
                        // button below it.
                        LazyColumn(modifier = Modifier.weight(1f),
                            contentPadding = PaddingValues(vertical = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            items(
                                items = response.data,
                                key = { it.ca_id }
                            ){ address ->
                                AddressItem(address = address, delete = {
                                    userModel.deleteAddress(address.ca_id)
                                }, updateDefault = {
                                    userModel.updateDefaultAddress(address.ca_id)
                                })
                            }
                        }
                        ProgressButton(text = "Place Order", isLoading = screenModel.isLoading.value) {
                            // Without a default address the tap does nothing and shows no message.
                            if(userModel.hasDefaultAddress) {
                                // Online payment is offered only when the switch equals "1".
                                // Missing settings or any other value lead to placing the order
                                // directly.
                                if (SessionManager.appSettings?.switches?.cwd_online_pay == "1") {
                                    navigator.push(PaymentOptionsScreen(amount = amount, remarks = remarks))
                                }
                                else{
                                    screenModel.placeOrder()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
