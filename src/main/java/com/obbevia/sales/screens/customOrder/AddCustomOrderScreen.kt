/*
 * Shows a form for entering a custom order, starting every field from the passed CustomOrder and
 * holding each field's value in its own Compose state. On first entry it loads option lists for
 * purity, product, seal and sales person, and a toolbar button opens an image picker capped at
 * five images in total. The states, option models and image sets are handed to
 * AddCustomOrderScreenContent, which draws the form, while the customer and product dialogs here
 * write their choice into the text state, the model and the options map together. The screen pops
 * itself once the add screen model reports success, and check returns false and shows a message
 * for the first missing required value.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.components.TextFieldDialog
import com.obbevia.sales.screens.customers.SelectCustomerScreenModel
import com.obbevia.sales.screens.customers.SelectCustomerView
import com.obbevia.sales.screens.salesCustomOrder.SalesPersonsScreenModel

import io.github.vinceglb.filekit.compose.rememberFilePickerLauncher
import io.github.vinceglb.filekit.core.PickerMode
import io.github.vinceglb.filekit.core.PickerType
import io.github.vinceglb.filekit.core.PlatformFile

import kotlinx.coroutines.launch

/**
 * A Voyager screen carrying the order being edited and whether the form runs in sales mode, which
 * changes the screen models it builds and makes a customer required in check.
 */
data class AddCustomOrderScreen(val model: CustomOrder, val isSales: Boolean) : Screen {
    companion object {
        /**
         * Fills count_type with "pieces" when it is empty, changing the passed order itself, so
         * the count type field starts with that value before the screen is pushed.
         */
        fun open(navigator: Navigator, customOrder: CustomOrder, isSales: Boolean) {
            if (customOrder.count_type.isEmpty()) {
                customOrder.count_type = "pieces"
            }
            navigator.push(AddCustomOrderScreen(customOrder, isSales));
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Type "2" (a repair) switches the title to ready-made and is passed on to the child sections.
        val isRepair = model.type == "2"
        val navigator = LocalNavigator.currentOrThrow
        // Both screen models are built once for this screen and receive isSales, so their lifetime
        // follows the screen rather than each recomposition.
        val addScreenModel = rememberScreenModel { AddCustomOrderScreenModel(isSales) }
        val selectCustomerModel = rememberScreenModel { SelectCustomerScreenModel(isSales) }

        // Each text field is seeded from the model only when first created, and
        // TextFieldValue.Saver lets rememberSaveable keep the typed text and cursor across
        // recreation; later changes to model do not reseed these states.
        val customer = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.customer.c_name)) }

        val purity = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.purity)) }

        val proName = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.pro_name)) }

        val seal = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.seal)) }

        // A missing sales person starts the field as an empty string.
        val salesPerson = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.sales_person?.c_name ?: "")) }

        val count = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.count)) }

        val countType = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.count_type)) }

        val weightFrom = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.weight_from)) }

        val weightTo = rememberSaveable(
            stateSaver = TextFieldValue.Saver
        ) { mutableStateOf(TextFieldValue(model.weight_to)) }

        // The model stores these flags as strings, so only "1" becomes true and any other value,
        // empty included, becomes false.
        val isUrgent = remember { mutableStateOf(model.is_urgent == "1") }
        val showImage = remember { mutableStateOf(model.show_image == "1") }
        val isAgainstChit = remember { mutableStateOf(model.against_chit == "1") }

        val scope = rememberCoroutineScope()

        val showSalesPersonDialog = remember { mutableStateOf(false) }
        // Images already on the order and newly picked files are held apart, and both sets count
        // towards the five-image limit.
        val images = remember { mutableStateOf(model.images.toSet()) }
        val newImages = remember { mutableStateOf<Set<PlatformFile>>(setOf()) }
        val launcher = rememberFilePickerLauncher(
            type = PickerType.Image,
            mode = PickerMode.Multiple(maxItems = 5),
            title = "Pick images",
        ) { files ->
            files?.let {
                // Keep only as many picked files as still fit into the five-image limit
                val newImagesToAdd =
                    it.subList(0, (5 - (images.value.size + newImages.value.size)).coerceAtMost(it.size))
                // Example: with 2 existing images and 1 new one, room is 5 - 3 = 2, so picking 4
                // files keeps only the first 2; with 5 images already present the room is 0 and
                // nothing is added.
                newImages.value = newImages.value + newImagesToAdd
            }
        }

        // The tag passed to rememberScreenModel keeps apart the three
        // CustomOrderOptionsScreenModel instances, which share one class, and the same string is
        // handed to each constructor.
        val purityViewModel = rememberScreenModel("2") { CustomOrderOptionsScreenModel("2", isSales) }
        val productViewModel = rememberScreenModel("1") { CustomOrderOptionsScreenModel("1", isSales) }
        val sealViewModel = rememberScreenModel("3") { CustomOrderOptionsScreenModel("3", isSales) }
        val salesPersonViewModel = rememberScreenModel("4") { SalesPersonsScreenModel("4") }

        val showCustomerDialog = remember { mutableStateOf(false) }
        val showProdDialog = remember { mutableStateOf(false) }
        // Entries are written by changing this map in place, which does not replace the state's
        // value and so does not by itself trigger recomposition.
        val options = remember { mutableStateOf<MutableMap<String, String>>(mutableMapOf()) }

        // Keyed on Unit, so the four option lists are requested in this order once each time this
        // content enters composition.
        LaunchedEffect(Unit) {
            purityViewModel.getData()
            productViewModel.getData()
            sealViewModel.getData()
            salesPersonViewModel.getData()
        }

        // Runs again whenever the success flag changes and leaves the screen only when it has
        // become true.
        LaunchedEffect(addScreenModel.success.value) {
            if (addScreenModel.success.value) {
                navigator.pop()
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = if (isRepair) "Ready made to order" else "Add Custom Order",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navigator.pop() }) {
                            Icon(Icons.AutoMirrored.Rounded.ArrowBack, null)
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                launcher.launch()
                            },
                        ) {
                            Icon(Icons.Default.Attachment, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(addScreenModel.snackbarHostState)
            },
            content = {
                AddCustomOrderScreenContent(
                    isRepair, this, productViewModel, proName, purityViewModel, purity, sealViewModel, seal, salesPersonViewModel, salesPerson,
                    scope, addScreenModel, navigator, images, newImages, options, customer, showCustomerDialog,
                    showProdDialog, isUrgent, weightFrom, weightTo, count, countType, showImage, isAgainstChit,
                )(it)
            },
        )

        // A picked customer updates the visible name, the model's c_id and the c_id entry in
        // options, so all three stay in step.
        if (showCustomerDialog.value) {
            SelectCustomerView(
                onDismiss = { showCustomerDialog.value = false },
                screenModel = selectCustomerModel,
            ) {
                customer.value = TextFieldValue(it.c_name)
                model.c_id = it.c_id
                options.value["c_id"] = it.c_id
            }
        }

        // A typed product name is added to the product option list and made the current product in
        // the field, the model and the options map.
        if (showProdDialog.value) {
            TextFieldDialog(
                title = "Add Product",
                label = "Add default product name",
                onDismiss = { showProdDialog.value = false },
            ) {
                productViewModel.addData(it)
                proName.value = TextFieldValue(it)
                model.pro_name = it
                options.value["pro_name"] = it
            }
        }
    }

    /**
     * Checks the given order, not the screen's own model, in a fixed order and reports only the
     * first failure through show. Example: with isSales false, an empty c_id and a non-empty
     * pro_name, the result is true, because a customer is required only in sales mode.
     */
    fun check(model: CustomOrder, show: (String) -> Unit): Boolean {
        when {
            isSales && model.c_id.isEmpty() -> {
                show("Please select customer")
                return false
            }

            model.pro_name.isEmpty() -> {
                show("Product name should not be empty")
                return false
            }

            else -> return true
        }
    }
}
