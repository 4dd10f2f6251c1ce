package com.obbevia.sales.screens.product

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The cart response carries nothing to redeem against, so this row of the cart draws nothing.
 */
@Composable
fun CartRedeem() {
}

/** Heading above the cart's summary blocks. */
@Composable
fun CardText() {
    Text("Cart Summary", style = MaterialTheme.typography.titleSmall)
}
