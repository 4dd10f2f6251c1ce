/*
 * Keeps the query text locally and reports each change upward, so callers filter from the callback
 * instead of reading a value back.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/**
 * A one-line search field; every edit is passed to onSearchChange.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    onSearchChange: (String) -> Unit
) {
    // rememberSaveable keeps the typed query across configuration changes, but the callback is not
    // re-sent then, so callers need their own copy of the filter.
    val query = rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = query.value,
        onValueChange = {
            query.value = it
            onSearchChange(it)
        },
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text("Search") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = "Search") },
        singleLine = true,
        shape = MaterialTheme.shapes.small
    )
}
