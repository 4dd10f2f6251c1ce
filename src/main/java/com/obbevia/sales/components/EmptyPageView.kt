/*
 * Shows a centred placeholder for screens without data: a 150dp image above a title and a
 * description, each defaulting to a generic empty-state picture or text that callers may override.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.ic_empty_c
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import com.obbevia.sales.resources.Res

@Composable
fun EmptyPageView(
    resource: DrawableResource = Res.drawable.ic_empty_c,
    title: String = "Unfortunately, there is no data Found",
    description:String = "Currently, no items. Stay tuned for updates or explore ways to attract new ones"
) {
    // Filling the full width and height lets Arrangement.Center put the group in the middle of the
    // available space, while the 40dp padding keeps the content off the edges.
    Column (modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){
        Image(painter = painterResource(resource), contentDescription = "empty", modifier = Modifier.size(150.dp))
        Text(text = title, style = MaterialTheme.typography.labelLarge)
        // Only the description sets TextAlign.Center, so its wrapped lines are centred; a title
        // that wraps keeps its lines start-aligned inside its centred box.
        Text(text = description, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}
