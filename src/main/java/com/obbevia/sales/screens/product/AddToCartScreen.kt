/*
 * Shows a bottom-sheet form for one product where the user picks a purity, types remarks and sets
 * a quantity, then sends them to AddToCartScreenModel.addToCart and hides the sheet. The product
 * and the isMoveToCart flag come in as constructor values. The local state is read only when the
 * button is clicked. That state holds the purity chosen by the chips, the remarks text and the
 * quantity string from the stepper. The flag changes both the button label and the first argument
 * of the request.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.components.NumberStepper
import com.obbevia.sales.models.Product

/**
 * model supplies the name shown, the purity chips and the p_id sent with the request, while
 * isMoveToCart is passed through unchanged to addToCart.
 */
data class AddToCartScreen (
    val model: Product,val isMoveToCart: Boolean,
): Screen {

    @Composable
    override fun Content() {
        // Scoped to the sheet's navigator, not to this sheet screen: the request must outlive the
        // sheet, which the same click hides.
        val screenModel = LocalNavigator.currentOrThrow.rememberNavigatorScreenModel { AddToCartScreenModel() }
        val navigator = LocalNavigator.currentOrThrow
        val bottomSheetNavigator = LocalBottomSheetNavigator.current
        // Remarks use rememberSaveable with TextFieldValue.Saver, so the typed text and cursor
        // survive activity recreation. Purity and qty below use plain remember and go back to
        // their defaults after recreation.
        var remarks by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(""))
        }
        // Defaults to the first listed purity, so one chip starts selected. With an empty purities
        // list no chips are drawn and an empty purity string is sent with the request.
        var purity = remember { mutableStateOf(if (model.purities.isEmpty()) "" else model.purities.first()) }
        // Held as a String rather than a number because NumberStepper reports text, and it is
        // passed on to addToCart unparsed.
        val qty = remember { mutableStateOf("1") }
        val scope = rememberCoroutineScope()


        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {


            Text(
                modifier = Modifier,
                text = model.pro_name,
                style = MaterialTheme.typography.titleMedium,
            )


            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier,
                text = "Purity",
                style = MaterialTheme.typography.bodyMedium,
            )

            // Draws one chip per purity string. A chip counts as selected by string equality with
            // the current choice, so two equal entries in the list would both show as selected.
            for(item in model.purities)  {

                val selected = purity.value == item
                FilterChip(
                    selected = selected,
                    onClick = { purity.value = item },
                    label = { Text(item,style = MaterialTheme.typography.bodySmall,) },
                )

            }

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier,
                text = "Remarks",
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 100.dp),
                value = remarks,
                onValueChange = {
                    remarks = it
                },
                singleLine = false,
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = MaterialTheme.colorScheme.primaryContainer,
                )
            )

            Spacer(modifier = Modifier.height(16.dp))
            // qty changes only through onValueChange. If the user never touches the stepper, qty
            // keeps its initial "1".
            NumberStepper(
                modifier = Modifier
                    .fillMaxWidth(),
                value = "1",
                onValueChange = { qty.value = it },
            )


            Spacer(modifier = Modifier.height(16.dp))
            // The click reads the current qty, purity and remarks text when it fires, then issues
            // the request before hiding the sheet.
            Button(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { screenModel.addToCart(isMoveToCart,model.p_id,qty.value,purity.value,remarks.text,"");bottomSheetNavigator.hide() }
            ){
                // The same button serves both flows, and only its label depends on isMoveToCart.
                Text(
                    modifier = Modifier,
                    text = if(isMoveToCart) "Move to cart" else "Add to cart",
                    style = MaterialTheme.typography.bodySmall,
                )
            }


            Spacer(modifier = Modifier.height(30.dp))

        }



    }

}
