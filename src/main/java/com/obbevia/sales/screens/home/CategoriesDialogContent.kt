/*
 * Lays out a 500dp-tall padded column with the categories in a fixed three-column scrolling grid
 * above a full-width Close button. The tiles and the button all end in the same onDismissRequest
 * callback.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obbevia.sales.models.ProductCategory

@Composable
private fun CategoriesDialogContent(list: List<ProductCategory>, onDismissRequest: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the grid the height the button leaves, so the button stays on screen
        // and a long list scrolls inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A tap on any tile only dismisses the dialog; the tapped category is not passed on.
            items(list) { category ->
                CategorySmall(category = category, onClick = { onDismissRequest() })
            }
        }
        Button(onClick = onDismissRequest, modifier = Modifier.fillMaxWidth(), content = { Text(text = "Close") })
    }
}
