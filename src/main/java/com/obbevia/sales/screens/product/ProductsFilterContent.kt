/*
 * Builds the product filter sheet: a title row with close and Apply, and a two-pane body where the
 * tapped section on the left picks which editor fills the right pane. Every editor writes straight
 * into the one ProductFilter it is given as the user taps or types, so Apply has nothing to gather
 * and just passes that object on. Category chips set cat_id, gender chips set "1" or "" flags, and
 * the range boxes store the raw text with no number check. Local remembered state only mirrors the
 * filter for highlighting and is seeded once from it.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import com.obbevia.sales.models.ProductCategory

/**
 * Title row of the filter sheet: close drops the changes, Apply hands the edited filter on and
 * closes the sheet.
 */
@Composable
fun filterTopBar(onDismiss: () -> Unit, onSubmit: (filter: ProductFilter) -> Unit, filter: ProductFilter) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = "Close") }
        Text("Filter", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // onSubmit runs before onDismiss, so the caller gets the filter while the sheet is still
        // open.
        TextButton(onClick = { onSubmit(filter); onDismiss() }) { Text("Apply") }
    }
}

/**
 * The order matters, because filterBody maps index 0 to categories, 1 to gender, 2 to weight and
 * any other index to diamond weight, so reordering this list needs the same change there.
 */
private val filterSections = listOf("Category", "Gender", "Weight", "Diamond Weight")

/**
 * Sections on the left, their options on the right. Edits are written straight into filter (a
 * copy made by the caller); onSection, onCategory and onSubCategory report the picked indices.
 */
@Composable
fun filterBody(
    list: List<ProductCategory>,
    filter: ProductFilter,
    onSection: (Int) -> Unit,
    onCategory: (Int) -> Unit,
    onSubCategory: (Int) -> Unit
) {
    // section starts at 0, so the category list shows first each time the body is composed anew.
    var section by remember { mutableIntStateOf(0) }
    // catId copies filter.cat_id only to highlight the selected chip, and it is remembered without
    // a key, so a later outside change to filter.cat_id does not move the highlight.
    var catId by remember { mutableStateOf(filter.cat_id) }
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.width(120.dp)) {
            filterSections.forEachIndexed { index, title ->
                Text(
                    title,
                    modifier = Modifier.fillMaxWidth().clickable { section = index; onSection(index) }.padding(12.dp),
                    color = if (index == section) MaterialTheme.colorScheme.primary else Color.Gray,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (section) {
                0 -> LazyColumn {
                    // Each top-level category is followed by its children, indented 16dp. Picking
                    // a child reports the parent's index and then the child's: the second child of
                    // the first category gives onCategory(0) and then onSubCategory(1). Only one
                    // cat_id is kept, so any chip replaces the earlier choice.
                    itemsIndexed(list) { index, category ->
                        FilterChip(selected = catId == category.cat_id, onClick = {
                            catId = category.cat_id; filter.cat_id = category.cat_id; onCategory(index)
                        }, label = { Text(category.cat_name) })
                        category.children.forEachIndexed { childIndex, child ->
                            FilterChip(selected = catId == child.cat_id, modifier = Modifier.padding(start = 16.dp), onClick = {
                                catId = child.cat_id; filter.cat_id = child.cat_id; onCategory(index); onSubCategory(childIndex)
                            }, label = { Text(child.cat_name) })
                        }
                    }
                }

                1 -> {
                    // A flag turned off is stored as "", which appendIfNotEmpty leaves out of the
                    // product request, so that gender is simply not sent.
                    FilterFlag("Men", filter.is_men) { filter.is_men = it }
                    FilterFlag("Women", filter.is_women) { filter.is_women = it }
                    FilterFlag("Kids", filter.is_kids) { filter.is_kids = it }
                }

                // From and to are kept as typed text. An empty box or the text "0" is dropped from
                // the query by appendIfNotEmpty, leaving that bound open.
                2 -> FilterRange("Weight (g)", filter.pro_wt_from, filter.pro_wt_to, { filter.pro_wt_from = it }, { filter.pro_wt_to = it })
                else -> FilterRange("Diamond Weight (ct)", filter.diamond_wt_from, filter.diamond_wt_to,
                    { filter.diamond_wt_from = it }, { filter.diamond_wt_to = it })
            }
        }
    }
}

/** A chip for a "1"/"" flag of the filter. */
@Composable
private fun FilterFlag(label: String, value: String, onChange: (String) -> Unit) {
    // checked is read from value once. Leaving the gender section removes this chip from
    // composition, so coming back reads the current flag from filter again.
    var checked by remember { mutableStateOf(value == "1") }
    FilterChip(selected = checked, onClick = { checked = !checked; onChange(if (checked) "1" else "") }, label = { Text(label) })
}

/**
 * Each text box keeps its own text, seeded from from or to and reset when title changes; every
 * keystroke is also passed straight to onFrom or onTo.
 */
@Composable
private fun FilterRange(title: String, from: String, to: String, onFrom: (String) -> Unit, onTo: (String) -> Unit) {
    var fromText by remember(title) { mutableStateOf(from) }
    var toText by remember(title) { mutableStateOf(to) }
    Text(title, style = MaterialTheme.typography.labelLarge)
    OutlinedTextField(fromText, { fromText = it; onFrom(it) }, label = { Text("From") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
    OutlinedTextField(toText, { toText = it; onTo(it) }, label = { Text("To") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
}
