/*
 * Renders a titled, horizontally scrolling row of filter chips from which one string can be
 * chosen. The chosen label is held in local state seeded from selected, and each click both
 * updates that state and reports the chip's index to onValueChange. An error line appears under
 * the chips when the caller sets showError and no choice is held.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChipGroupSingleSelection(
    title: String,
    list: List<String>,
    selected: String?=null,
    showError: Boolean,
    onValueChange: (Int) -> Unit
) {
    // remember keeps only the first value of selected, so later changes to that argument do not
    // reset the choice held here.
    var selectedChoice by remember {
        mutableStateOf(selected)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.labelMedium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A chip's selection is matched by its label text, so duplicate labels in list
            // highlight together, while onValueChange still receives the clicked index.
            list.forEachIndexed { index, category ->
                FilterChip(
                    selected = selectedChoice == category,
                    onClick = {
                        selectedChoice = category
                        onValueChange(index)
                    },
                    label = { Text(category) },
                    leadingIcon = if (selectedChoice == category) {
                        { Icon(Icons.Default.Check, null) }
                    } else null
                )
            }
        }

        // An empty-string choice counts as no choice, so the error also shows for it.
        if (showError && selectedChoice.isNullOrEmpty())
            Text(
                "Select an option",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )

        Spacer(modifier = Modifier.height(10.dp))

    }
}
