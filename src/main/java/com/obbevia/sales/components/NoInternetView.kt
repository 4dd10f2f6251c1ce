/*
 * Lays out a full-screen error view, centred both ways, with a half-transparent illustration, a
 * title, a centred message and a retry button. Every piece can be swapped through the parameters.
 * The button only forwards taps to onClick, whose default does nothing, so retrying has an effect
 * only when the caller passes a handler.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_no_network_icon_a
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun NoInternetView(
    resource: DrawableResource = Res.drawable.ic_no_network_icon_a,
    title: String = "Network error",
    message: String = "Check your internet connection & try again",
    onClick: () -> Unit = {}
) {
    // Padding is applied after filling the parent, so the 40dp inset sits inside the full area
    // rather than enlarging it.
    Column(
        Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is scaled to a fixed 150dp square and drawn at half opacity, and the
        // description string is what accessibility services read out.
        Image(painterResource(resource),
            contentDescription = "empty",
            Modifier.size(150.dp),
            alpha = .5f
        )
        Text(title, style = MaterialTheme.typography.labelLarge)
        Text(
            message,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(30.dp))
        Button(
            modifier = Modifier.width(200.dp),
            onClick = onClick
        ) {
            Text("Try again")
        }
    }
}
