/*
 * One sheet and one screen model serve both the search list and the add form. getData fills
 * screenModel.list, first with an empty query and then with each search. Save checks the draft
 * with checkForm before calling addCustomer. Picking from the list calls onSelect and onDismiss
 * directly, while an added customer arrives through the model's selectedCustomer.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.SearchView
import com.obbevia.sales.components.SelectionBottomSheet

/**
 * Sheet to pick the order's customer: search the customers, or add a new one (name, mobile,
 * email), which is then picked.
 */
@Composable
fun SelectCustomerView(onDismiss: () -> Unit, screenModel: SelectCustomerScreenModel, onSelect: (Customer) -> Unit) {
    // While true, the form replaces the search list and the sheet header hides its add button.
    val adding = remember { mutableStateOf(false) }
    // Each field edit copies the draft with one field changed, so the state gets a new value and
    // the form recomposes.
    val newCustomer = remember { mutableStateOf(Customer()) }
    // Empty means no message. Both checkForm and addCustomer report failures through this setter.
    val error = remember { mutableStateOf("") }
    // Keyed on Unit, so it runs once when the sheet enters composition.
    LaunchedEffect(Unit) { screenModel.getData("") }
    // An added customer comes back from the model and is picked like a searched one.
    LaunchedEffect(screenModel.selectedCustomer) {
        // Setting selectedCustomer back to null stops the same customer from being reported twice
        // when the effect runs again.
        screenModel.selectedCustomer?.let { onSelect(it); screenModel.selectedCustomer = null; onDismiss() }
    }
    SelectionBottomSheet(onDismiss = onDismiss, title = "Select Customer", showAdd = !adding.value, addLabel = "Add customer", onAdd = { adding.value = true }) {
        if (adding.value) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(newCustomer.value.c_name, { newCustomer.value = newCustomer.value.copy(c_name = it) }, label = { Text("Name") })
                OutlinedTextField(newCustomer.value.c_mno, { newCustomer.value = newCustomer.value.copy(c_mno = it) }, label = { Text("Mobile") })
                OutlinedTextField(newCustomer.value.c_email, { newCustomer.value = newCustomer.value.copy(c_email = it) }, label = { Text("Email") })
                if (error.value.isNotEmpty()) Text(error.value)
                // The button is disabled while the model shows progress, so a second tap cannot
                // start another add during a request.
                Button(onClick = {
                    if (newCustomer.value.checkForm { error.value = it }) screenModel.addCustomer(newCustomer.value) { error.value = it }
                }, enabled = !screenModel.showingProgress) { Text("Save") }
            }
        } else {
            SearchView(Modifier.padding(16.dp)) { screenModel.getData(it) }
            screenModel.list.forEach { customer ->
                CustomerItem(Modifier.clickable { onSelect(customer); onDismiss() }.padding(horizontal = 16.dp, vertical = 4.dp), customer)
            }
        }
    }
}
