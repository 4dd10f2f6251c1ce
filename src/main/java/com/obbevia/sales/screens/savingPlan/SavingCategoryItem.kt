/*
 * Renders one saving category as a card with its name, its description and a button that opens
 * that category's plans. The navigator is captured once during composition, and the click handler
 * pushes SavingPlansScreen, built from the category's spc_id, onto the navigation stack.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.models.SavingCategory
import com.obbevia.sales.theme.green

@Composable
fun SavingCategoryItem(model: SavingCategory) {
    // currentOrThrow throws if this composable is placed where no Voyager Navigator has been
    // provided above it.
    val navigator = LocalNavigator.currentOrThrow
    ShadowCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Plan Name", style = MaterialTheme.typography.bodyMedium)
            Text(text = model.spc_name, style = MaterialTheme.typography.labelLarge)
            // The Spacer is itself a column item, so it gets spacedBy gaps on both sides: 4 + 4 +
            // 4 = 12dp between the name and the description label.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Plan Description",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Gray
            )
            Text(text = model.spc_desc, style = MaterialTheme.typography.bodySmall)
            // align(Alignment.End) overrides the column's Start alignment for this child only, so
            // the button sits at the right edge.
            Button(
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(containerColor = green),
                modifier = Modifier
                    .align(Alignment.End)
                    .height(30.dp),
                onClick = { navigator.push(SavingPlansScreen(model.spc_id)) }
            ) {
                Text(text = "View plans")
            }
        }
    }
}
