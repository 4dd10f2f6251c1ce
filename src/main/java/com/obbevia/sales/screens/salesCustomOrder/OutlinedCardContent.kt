/*
 * Draws a full-width row of two icon buttons for a customer. Both buttons pass the given
 * UriHandler and the customer's c_mno to helper functions: the call button to dialNumber, and the
 * WhatsApp button to shareOnWhatsApp along with a fixed "Hello" text.
 */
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
import org.jetbrains.compose.resources.painterResource
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_whatsapp_a
import com.obbevia.sales.screens.customers.Customer
import com.obbevia.sales.utils.dialNumber
import com.obbevia.sales.utils.shareOnWhatsApp

/**
 * The customer's call and WhatsApp buttons, drawn inside the client card's column.
 */
    @Composable
    fun ColumnScope.clientContent(customer: Customer, uriHandler: UriHandler) {
        // SpaceEvenly puts equal gaps before, between and after the two buttons, so they sit at
        // the same spacing on any card width.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {

            // The lambda reads customer.c_mno only when the button is tapped, so it uses the
            // number held by the Customer passed to this composition.
            IconButton(onClick = {
                dialNumber(uriHandler, customer.c_mno)
            }) {
                Icon(
                    imageVector = Icons.Rounded.Call,
                    contentDescription = "call"
                )
            }

            IconButton(onClick = {
                shareOnWhatsApp(uriHandler, customer.c_mno, "Hello")
            }) {
                // The WhatsApp glyph is a drawable resource loaded through painterResource, while
                // the call icon is a built-in vector. Each contentDescription becomes that
                // button's accessibility label.
                Icon(
                    painter = painterResource(Res.drawable.ic_whatsapp_a),
                    contentDescription = "whatsapp"
                )
            }

        }
    }

