/*
 * Lays a Notification's fields out as a padded, full-width column that spaces its children 4dp
 * apart, loading any image through ImageView.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.extensions.toDefaultImage
import com.obbevia.sales.models.Notification

/** One notification: title, body, its image when it has one, and when it was sent. */
@Composable
fun NotificationItem(notification: Notification) {
    // The 16dp horizontal padding applies to the image too, so the image lines up with the texts
    // rather than running edge to edge.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(notification.cn_title, style = MaterialTheme.typography.labelLarge)
        Text(notification.cn_body, style = MaterialTheme.typography.bodyMedium)
        // An empty cn_image skips the image entirely, so no slot or extra spacing is left for it,
        // and only non-empty strings reach toDefaultImage.
        if (notification.cn_image.isNotEmpty())
            // FillWidth scales the image to the column's width and lets its height follow the
            // aspect ratio; clip rounds its corners with the theme's small shape.
            ImageView(
                url = notification.cn_image.toDefaultImage(),
                modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.small),
                contentScale = ContentScale.FillWidth
            )
        // cn_created is shown as the raw string it arrives in, with no date formatting.
        Text(notification.cn_created, style = MaterialTheme.typography.bodySmall, color = Color.Gray)
    }
}
