/*
 * Draws a text button whose content is one row: a caller-chosen 30dp icon, the label, and a fixed
 * 24dp trailing arrow.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_arrow_discover_b

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun ForwardTextButton(text: String, icon: DrawableResource, onClick: () -> Unit) {
    // The onClick lambda goes straight to TextButton, so the whole row, icons included, is one tap
    // target.
    TextButton(onClick = onClick){
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // A null contentDescription keeps both images out of accessibility announcements, so
            // screen readers only hear the label.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(30.dp))
            // weight(1f) gives the label all width left after the two icons and the 10dp gaps,
            // which pins the arrow to the right edge.
            Text(text = text, modifier = Modifier.weight(1f), color = Color.Black, style = MaterialTheme.typography.labelLarge)
            Image(painter = painterResource(Res.drawable.ic_arrow_discover_b), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
