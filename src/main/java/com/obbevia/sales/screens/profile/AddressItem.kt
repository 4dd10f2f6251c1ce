/*
 * Draws one saved address card whose controls depend on which callbacks are passed. When
 * updateDefault is given, both the card tap and a radio button call it. The edit button appears
 * only with editAddress, while the delete button is always shown and calls delete, which falls
 * back to deleteAddress.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.DeleteIconButton
import com.obbevia.sales.components.EditIconButton
import com.obbevia.sales.components.ShadowCard

/**
 * One saved address. The address list passes edit and delete; checkout passes delete and
 * updateDefault, which shows the default choice as a radio button.
 */
@Composable
fun AddressItem(
    address: Address,
    deleteAddress: () -> Unit = {},
    editAddress: (() -> Unit)? = null,
    delete: () -> Unit = deleteAddress,
    updateDefault: (() -> Unit)? = null,
) {
    ShadowCard(onClick = updateDefault) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both the radio selection and the "Default" label check for ca_is_default equal to
            // exactly "1", so any other value shows the address as not default.
            if (updateDefault != null) RadioButton(selected = address.ca_is_default == "1", onClick = updateDefault)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(address.ca_name, style = MaterialTheme.typography.labelLarge)
                Text(address.getFullAddress(), style = MaterialTheme.typography.bodySmall)
                Text(address.ca_mno, style = MaterialTheme.typography.bodySmall)
                if (address.ca_is_default == "1") Text("Default", style = MaterialTheme.typography.labelSmall)
            }
            if (editAddress != null) EditIconButton(Modifier.semantics { contentDescription = "Edit address" }, onClick = editAddress)
            // Because delete defaults to deleteAddress, a caller that passes only deleteAddress
            // still gets a working delete button.
            DeleteIconButton(Modifier.semantics { contentDescription = "Delete address" }, message = "Delete this address?", onDelete = delete)
        }
    }
}
