package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import com.obbevia.sales.R
import com.obbevia.sales.screens.customers.Customer
import com.obbevia.sales.utils.dialNumber
import com.obbevia.sales.utils.shareOnWhatsApp

/**
 * Implements a composable ColumnScope extension function type, so an instance can be passed
 * directly as a column content slot.
 */
class OutlinedCardContent(
    private val uriHandler: UriHandler,
    private val customer: Customer,
): @Composable ColumnScope.() -> Unit {

    @Composable
    override fun ColumnScope.invoke() {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {

            // Dials and shares using the customer's c_mno as is; any formatting of that number is
            // left to dialNumber and shareOnWhatsApp.
            IconButton(onClick = {
                dialNumber(uriHandler, customer.c_mno)
            }) {
                Icon(
                    imageVector = Icons.Rounded.Call,
                    contentDescription = "call"
                )
            }

            // Opens a WhatsApp chat with the same number through the uriHandler, prefilled with a
            // fixed greeting message.
            IconButton(onClick = {
                shareOnWhatsApp(uriHandler, customer.c_mno, "Hello")
            }) {
                // Uses a drawable resource, because the Material icon set used for the call button
                // has no WhatsApp icon.
                Icon(
                    painter = painterResource(R.drawable.whatsapp_icon),
                    contentDescription = "whatsapp"
                )
            }

        }
    }

}
