/*
 * Shows the shopping cart as a Voyager screen and lets the user continue to checkout, payment or a
 * direct order. On entering composition it asks CartScreenModel to load the cart.
 * CustomStateHolderView then shows the model's cart state, and retry calls getCart again. Loaded
 * items, the redeem section and the summary sections go into one lazy list above a Continue
 * button. Continue picks the next step from the app setting switches. When the model's order_id
 * becomes non-empty, this screen is replaced by the order success screen.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.ToolBar

class CartScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel reuses the same model instance across recompositions of this screen,
        // so the cart state lives in the model rather than being rebuilt each time.
        val model = rememberScreenModel { CartScreenModel() }
        val showDeleteConfirmation = remember { mutableStateOf(false) }
        val isSendingQuery = remember { mutableStateOf(false) }
        // remarks is passed unchanged to the checkout or payment screen.
        val remarks = remember { mutableStateOf("") }

        // Keying on Unit runs the load once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            model.getCart()
        }

        // Keyed on the order id, so this effect runs again whenever the model changes it; null or
        // empty values are ignored.
        LaunchedEffect(model.order_id.value) {
            if (!model.order_id.value.isNullOrEmpty()) {
                // replace drops the cart from the back stack, so going back from the success
                // screen does not return here. The elvis fallback is there only because the State
                // getter can't be smart-cast after the check.
                navigator.replace(OrderSuccessScreen(model.order_id.value ?: ""))
            }
        }

        Scaffold(
            topBar = {
                ToolBar(title = "Cart", isLoading = isSendingQuery.value) {
                    navigator.pop()
                }
            }
        ) { padding ->
            CustomStateHolderView(
                modifier = Modifier.padding(padding),
                state = model.cart.value,
                onRetry = { model.getCart() }
            ) {
                // Reads and unwraps the cart state again inside the content lambda; a null result
                // renders nothing.
                val result = model.cart.value.dataOrNull()
                result?.let { cart ->
                    if (cart.data.isEmpty()) EmptyPageView()
                    else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // weight(1f) gives the list the remaining height, which keeps the
                            // Continue button below it and on screen.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(15.dp)
                            ) {
                                // Rows are keyed by cc_id so each keeps its state when items are
                                // removed or reordered; Compose requires these keys to be unique.
                                items(
                                    items = cart.data,
                                    key = { cartItem -> cartItem.cc_id }
                                ) { cartProduct ->
                                    CartItem(cartProduct, model)
                                }

                                item { CartRedeem() }
                                item { CardText() }
                                // Summary sections are keyed by title, so two sections with the
                                // same title would collide.
                                items(
                                    items = cart.summary,
                                    key = { it.title }
                                ) {
                                    Text(it.title, style = MaterialTheme.typography.labelLarge)
                                    // Each key/value pair of a section becomes one row, followed
                                    // by a 16dp gap.
                                    it.items.forEach {
                                        KeyValueText(it.key, it.value)
                                        Spacer(modifier = Modifier.height(16.dp))
                                    }
                                }
                            }
                            ProgressButton(
                                modifier = Modifier.padding(16.dp),
                                text = "Continue",
                                isLoading = model.isLoading.value
                            ) {
                                // The switches are compared as the string "1", and a null settings
                                // or switches object makes the check false. The address step is
                                // checked first, so if cwd_address is "1" it wins even when online
                                // pay is also "1". If cwd_address is "0" and cwd_online_pay is
                                // "1", the flow goes to PaymentOptionsScreen.
                                if (SessionManager.appSettings?.switches?.cwd_address == "1") {
                                    navigator.push(
                                        CheckoutScreen(
                                            amount = cart.total,
                                            remarks = remarks.value
                                        )
                                    )
                                } else if (SessionManager.appSettings?.switches?.cwd_online_pay == "1") {
                                    navigator.push(
                                        PaymentOptionsScreen(
                                            amount = cart.total,
                                            remarks = remarks.value
                                        )
                                    )
                                } else {
                                    // Places the order directly; the order_id effect above then
                                    // navigates to the success screen.
                                    model.placeOrder()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
