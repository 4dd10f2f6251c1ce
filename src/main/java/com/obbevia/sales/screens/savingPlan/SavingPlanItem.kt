/*
 * Draws one saving plan as a card with its name, short description, an amount line, the month
 * count and two buttons. Null name, description or months become empty text. The outlined button
 * shows SavingPlanScreen for this plan through the bottom-sheet navigator found in the
 * composition. The filled button only forwards to the caller's onClick, so joining is handled by
 * the caller.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.models.SavingPlan
import com.obbevia.sales.theme.green

/**
 * Card for one plan of a category: details open the SavingPlanScreen sheet, Join runs onClick.
 */
@Composable
fun SavingPlanItem(item: SavingPlan, onClick: () -> Unit) {
    // The bottom-sheet navigator is read from the composition, so this card must be shown under a
    // bottom-sheet navigator for "Plan details" to work.
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    ShadowCard {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(item.sp_name ?: "", style = MaterialTheme.typography.labelLarge)
            Text(item.sp_short_desc ?: "", style = MaterialTheme.typography.bodySmall)
            // Both the label and the value come from the plan, so the amount line can read
            // differently from plan to plan.
            KeyValueText(item.amountTitle, item.amount)
            KeyValueText("Months", item.sp_months ?: "")
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both buttons take weight 1, so each gets half of the row's width after the 10 dp
                // gap.
                OutlinedButton(
                    onClick = { bottomSheetNavigator.show(SavingPlanScreen(item)) },
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small
                ) { Text("Plan details") }
                Button(
                    onClick = onClick,
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(containerColor = green)
                ) { Text("Join now") }
            }
        }
    }
}
