/*
 * Lets the user pick one of two payment options and place an order for the amount and remarks this
 * screen was built with. The chosen option is kept as a code string in local Compose state. The
 * Place Order button passes the amount, that code and the remarks to the cart screen model's
 * createOrder. A launched effect watches the model's order id and moves to the success screen once
 * the id is set. The toolbar's back action only pops this screen.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_collect_from_store
import com.obbevia.sales.resources.ic_online_payment

/**
 * The amount is kept as a string and is only checked for being non-empty before use.
 */
class PaymentOptionsScreen(
    val amount: String,
    val remarks: String,
) : Screen {
    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same CartScreenModel for this screen across
        // recompositions, so its order id and loading state persist.
        val model = rememberScreenModel { CartScreenModel() }

        var showDialog by remember { mutableStateOf(false) }
        var isLoading by remember { mutableStateOf(false) }
        // An empty string means no option is chosen yet, which blocks the Place Order action.
        var selectedOption by remember { mutableStateOf("") }

        // Once an order id is available, return to the cart and replace it with the success screen
        LaunchedEffect(model.order_id.value) {
            // The effect runs again each time the id changes, and a null or empty id means no
            // order has been created yet.
            if (!model.order_id.value.isNullOrEmpty()) {

                navigator.popUntil { it is CartScreen }
                navigator.replace(OrderSuccessScreen(model.order_id.value ?: ""))

            }
        }

        Scaffold(topBar = {
            ToolBar(
                title = "Select Payment Options",
                isLoading = isLoading,
            ) {
                navigator.pop()
            }
        }) {
            Column(
                modifier = Modifier.padding(it).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // "2" and "3" are the payment option codes sent with the order
                PaymentOptionItem(
                    text = "Collect From Store",
                    selected = selectedOption == "2",
                    icon = Res.drawable.ic_collect_from_store
                ) { selectedOption = "2" }
                PaymentOptionItem(
                    text = "Doorstep Delivery",
                    selected = selectedOption == "3",
                    icon = Res.drawable.ic_online_payment
                ) { selectedOption = "3" }
                // The weighted spacer takes the free height, pushing the button to the bottom of
                // the column.
                Spacer(modifier = Modifier.weight(1f))
                // The button's spinner follows the model's loading state, not the screen's local
                // isLoading.
                ProgressButton(
                    text = "Place Order",
                    isLoading = model.isLoading.value
                ) {
                    // The order is placed only with a non-empty amount and a chosen payment
                    // option.
                    if (amount.length > 0 && selectedOption.isNotEmpty()) {
                        // For example, amount "150" with option "3" calls createOrder("150", "3",
                        // remarks). Otherwise the tap does nothing and shows no message.
                        model.createOrder(amount, selectedOption, remarks)
                    }
                }
            }


        }

    }
}
