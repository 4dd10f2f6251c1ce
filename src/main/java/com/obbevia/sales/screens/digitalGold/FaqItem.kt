/*
 * Renders one FAQ as a clickable card. The question and an expand icon sit on top, and the gray
 * answer appears only after a tap. Each card keeps its own expanded flag, which starts collapsed
 * and flips on every click.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_expand
import org.jetbrains.compose.resources.painterResource

@Composable
fun FaqItem(
    model: FaqModel
) {
    // The plain remember keeps the flag across recompositions, but it resets when the card leaves
    // composition, such as when it scrolls out of a lazy list.
    var isExpanded by remember { mutableStateOf(false) }
    ShadowCard(
        onClick = {
            isExpanded = !isExpanded
        }
    ) {
        Column(
            modifier = Modifier.Companion.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Companion.Start
        ) {
            Row(
                verticalAlignment = Alignment.Companion.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // weight(1f) gives the question all the width left after the 20dp icon and 8dp
                // gap, so long questions wrap instead of pushing the icon off.
                Text(
                    text = model.question,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge
                )
                // The icon has a null content description, so accessibility services treat it as
                // decorative.
                Image(
                    painter = painterResource(Res.drawable.ic_expand),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(20.dp)
                )
            }
            // The answer is composed only while expanded, so collapsing removes it and the card
            // shrinks back to the question row.
            if (isExpanded) {
                Text(
                    text = model.answer,
                    color = Color.Companion.Gray,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
