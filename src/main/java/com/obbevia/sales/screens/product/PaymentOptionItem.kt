/*
 * Draws one payment choice as a row: a radio button, a label that takes the free width, and an
 * icon at the end. The row holds no state; the caller passes selected and updates it in onChecked,
 * so several rows can act as one choice.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun PaymentOptionItem(
    text: String,
    selected: Boolean,
    icon: DrawableResource,
    onChecked: () -> Unit
) {
    // The whole row is the tap target, so tapping the label or icon also calls onChecked.
    Row(
        modifier =
            Modifier
                .clickable { onChecked() }
                .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null onClick the button only displays the state, and taps fall through to the
        // row.
        RadioButton(
            selected = selected,
            onClick = null
        )
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.weight(1f),
        )
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
    }
}
