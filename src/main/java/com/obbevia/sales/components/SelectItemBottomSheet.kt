/*
 * Shows a bottom sheet that lists strings as tappable rows. SelectItemBottomSheet passes the
 * title, add options and dismiss callback to SelectionBottomSheet and fills its content with a
 * lazy list of SelectItemBottomSheetItem rows. Tapping a row reports that row's position and then
 * closes the sheet.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectItemBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    list: List<String>,
    showAdd: Boolean = false,
    addLabel: String = "add",
    onAdd: () -> Unit = {},
    onSelection: (selectedIndex: Int) -> Unit
) {
    SelectionBottomSheet(onDismiss, title, showAdd, addLabel, onAdd) {
        // The fixed 400dp height makes long lists scroll inside the sheet, and short lists still
        // take up the full height.
        LazyColumn(
            modifier = Modifier.height(400.dp),
        ) {
            // The callback gets the row's index, not its text, so callers look the value up in
            // their own list. onSelection runs before onDismiss.
            itemsIndexed(list) { index, item ->
                SelectItemBottomSheetItem(text = item, onClick = {
                    onSelection(index)
                    onDismiss()
                })
            }
        }
    }
}

@Composable
fun SelectItemBottomSheetItem(
    text: String,
    onClick: () -> Unit
) {
    // fillMaxWidth comes before clickable, so the whole row width takes the tap, not just the
    // text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text, modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // Each row draws its own divider, so the last row has one too.
        Divider(modifier = Modifier.fillMaxWidth())
    }
}
