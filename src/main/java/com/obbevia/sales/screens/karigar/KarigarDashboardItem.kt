/*
 * Shows one clickable dashboard row inside a ShadowCard: an icon, a title that fills the middle
 * and a value at the far end, with the click passed straight to the card.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.ShadowCard
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun KarigarDashboardItem(
    image: DrawableResource, title: String, value: String, onClick: () -> Unit
) {
    ShadowCard(onClick = onClick) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon is decorative, so it has no content description, and it is drawn at 30dp
            // whatever the drawable's own size.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(30.dp)

            )
            // Weight 1f gives the title all the width the icon and value leave over, which pushes
            // the value to the right edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = value, modifier = Modifier, style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
