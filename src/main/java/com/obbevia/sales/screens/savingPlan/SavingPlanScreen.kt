/*
 * Renders one SavingPlan as a Voyager screen, with a fixed heading, the plan's name and short
 * description, and amount rows passed to KeyValueText. The payable, incentive and total rows, set
 * off by dividers, appear only when sp_total is non-null.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.models.SavingPlan

class SavingPlanScreen(val model: SavingPlan) : Screen {

    @Composable
    override fun Content() {

        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 400.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Plan Details",
                style = MaterialTheme.typography.titleMedium
            )

            // A null name or description becomes an empty string, so the Text still takes its slot
            // in the column's 16 dp spacing.
            Text(
                model.sp_name ?: "",
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                model.sp_short_desc ?: "",
                style = MaterialTheme.typography.bodyMedium
            )

            KeyValueText(
                model.amountTitle,
                model.amount
            )

            // Only sp_total is checked here, yet the rows inside read payableAmount,
            // incentiveAmount and totalAmount.
            if (model.sp_total != null) {
                KeyValueText(
                    model.payableAmountTitle,
                    model.payableAmount
                )

                KeyValueText(
                    "Incentive",
                    model.incentiveAmount
                )

                HorizontalDivider()

                KeyValueText(
                    "Total",
                    model.totalAmount
                )

                HorizontalDivider()
            }

            // A Spacer with a bare Modifier has no size, but it still counts as a child, so
            // spacedBy adds one more 16 dp gap after the last row.
            Spacer(modifier = Modifier)

        }
    }
}
