/*
 * Renders the scrollable form used to create or edit a custom order or a repair: image thumbnails
 * at the top, then the order fields, then a submit button and an optional progress dialog. All
 * state lives in MutableState holders and option models passed in by the caller; this class only
 * reads them and writes them back. Most field edits are written twice: into screen.model, which
 * holds the whole order, and into params, a map that collects only the keys edited on this screen.
 * On submit, screen.check validates the model. A model with an empty id is sent whole through
 * addOrder; otherwise each newly picked file is uploaded and params alone is sent through
 * updateOrder. The isRepair and screen.isSales flags decide which fields appear and how some of
 * them are labelled.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator

import com.obbevia.sales.components.DateTitleTextField
import com.obbevia.sales.components.DeleteIconButton
import com.obbevia.sales.components.FieldValidation
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.ProgressDialog
import com.obbevia.sales.components.Spinner
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ifZero
import com.obbevia.sales.screens.salesCustomOrder.SalesPersonsScreenModel
import com.obbevia.sales.utils.toFormattedDdMmmYyyy

import io.github.vinceglb.filekit.core.PlatformFile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; every MutableState here belongs to the caller, so each write below
 * also updates whatever else reads that holder. The product, purity and seal options share one
 * model type and are all read through its all list. images holds pictures already attached to the
 * order, each with an id, while files holds locally picked files that have not been sent yet.
 * params starts as whatever map the caller supplies and only grows here; an empty map at submit
 * time means no field was edited.
 */
internal class AddCustomOrderScreenContent(
    private val isRepair: Boolean,
    private val screen: AddCustomOrderScreen,
    private val productViewModel: CustomOrderOptionsScreenModel,
    private val productTextFieldValue: MutableState<TextFieldValue>,
    private val purityViewModel: CustomOrderOptionsScreenModel,
    private val purityTextFieldValue: MutableState<TextFieldValue>,
    private val sealViewModel: CustomOrderOptionsScreenModel,
    private val sealTextFieldValue: MutableState<TextFieldValue>,
    private val salesPersonViewModel: SalesPersonsScreenModel,
    private val salesPersonTextFieldValue: MutableState<TextFieldValue>,
    private val scope: CoroutineScope,
    private val viewModel: AddCustomOrderScreenModel,
    private val navigator: Navigator,
    private val images: MutableState<Set<CustomOrderImage>>,
    private val files: MutableState<Set<PlatformFile>>,
    private val params: MutableState<MutableMap<String, String>>,
    private val customerTextFieldValue: MutableState<TextFieldValue>,
    private val showCustomerSelection: MutableState<Boolean>,
    private val showAddProductDialog: MutableState<Boolean>,
    private val isUrgent: MutableState<Boolean>,
    private val weightFromTextFieldValue: MutableState<TextFieldValue>,
    private val weightToTextFieldValue: MutableState<TextFieldValue>,
    private val piecesPairTextFieldValue: MutableState<TextFieldValue>,
    private val piecesPairTypeValue: MutableState<TextFieldValue>,
    private val showImageToCustomer: MutableState<Boolean>,
    private val orderAgainstSavingScheme: MutableState<Boolean>,
) {
    // The invoke operator lets an instance be called like a composable function, so the caller
    // writes content(paddingValues). paddingValues comes from the caller and is applied once on
    // the outer Box, so the whole form sits inside it.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.padding(paddingValues)) {
            // A single vertically scrolling column holds every field. Its 16 dp padding is applied
            // after the scroll modifier, so the padding scrolls along with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The thumbnail strip scrolls sideways on its own scroll state, so any number of
                // images fits without widening the form. Stored images are drawn first and newly
                // picked files after them.
                Row(
                    modifier = Modifier.horizontalScroll(
                        rememberScrollState()
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Stored images are loaded from imageString. Deleting one has to update the
                    // server request, the order model and the on-screen set.
                    images.value.forEach { image ->
                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                            ImageView(
                                url = image.imageString,
                                modifier = Modifier
                                    .padding(5.dp)
                                    .size(150.dp)
                                    .clip(MaterialTheme.shapes.small),
                                contentScale = ContentScale.Crop,
                            )
                            DeleteIconButton(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .align(Alignment.TopEnd),
                                message = "Sure to delete?",
                            ) {
                                // Three steps keep the views in agreement: the view model is asked
                                // to delete the image by id, the image is dropped from the model's
                                // own list, and the displayed set is replaced. minus returns a new
                                // set, and assigning that new set is what notifies the
                                // MutableState so the thumbnail disappears. Removing the item in
                                // place would leave the same set instance and no recomposition.
                                viewModel.deleteOrderImage(image.id)
                                screen.model.images -= image
                                images.value = images.value.minus(image)
                            }
                        }
                    }
                    files.value.forEach { file ->
                        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                            ImageView(
                                file.uri,
                                modifier = Modifier
                                    .padding(5.dp)
                                    .size(150.dp)
                                    .clip(MaterialTheme.shapes.small),
                                contentScale = ContentScale.Crop,
                            )
                            DeleteIconButton(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .align(Alignment.TopEnd),
                                message = "Sure to delete?",
                                confirmBeforeDelete = false,
                            ) {
                                // A picked file has never been uploaded, so removing it from the
                                // set is enough; no server call or model change is needed. No
                                // confirmation is asked here.
                                files.value = files.value.minus(file)
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The stored value is the raw string the date field returns, and it is formatted
                // with toFormattedDdMmmYyyy only for display. Only the title differs between
                // repair and order.
                DateTitleTextField(
                    title = if (isRepair) "Repair Date*" else "ORDERED DATE*",
                    value = TextFieldValue(screen.model.ordered_at.toFormattedDdMmmYyyy()),
                ) {
                    screen.model.ordered_at = it
                    params.value["ordered_at"] = it
                }
                // Customer choice is available only for sales screens. The spinner is given an
                // empty list and an empty selection handler; tapping it only raises
                // showCustomerSelection. This code reads customerTextFieldValue but never writes
                // it.
                if (screen.isSales) {
                    Spinner(
                        title = "SELECT CUSTOMER*",
                        placeHolder = "Select Customer",
                        list = emptyList(),
                        value = customerTextFieldValue.value,
                        false,
                        selectionRequired = true,
                        false,
                        onClick = {
                            showCustomerSelection.value = true
                        }) {}
                }
                // The shown value is rebuilt from screen.model on every recomposition, so a
                // keystroke only shows once the model is written.
                TitleTextField(
                    title = "Order Number",
                    placeholder = "",
                    keyboardType = KeyboardType.Number,
                    value = TextFieldValue(screen.model.order_id.ifZero("")),
                    onValueChange = {
                        if (it.text != "0") {
                            // An edit whose whole text is "0" is dropped before it reaches the
                            // model, so the field keeps its previous text. For example, typing 0
                            // into an empty field changes nothing, while "10" or "05" are stored.
                            // No other check is made on the text.
                            screen.model.order_id = it.text
                            params.value["order_id"] = it.text
                        }
                    },
                )
                // The spinner reports a position in the name list. That list is built from
                // productViewModel.all in the same order, so the position indexes all directly.
                // The add action is offered only on sales screens and just raises
                // showAddProductDialog.
                Spinner(
                    title = "PRODUCT NAME*",
                    placeHolder = "Select Product",
                    list = productViewModel.all.map { it.name },
                    value = productTextFieldValue.value,
                    false,
                    selectionRequired = true,
                    onAdd = if (screen.isSales) {
                        { showAddProductDialog.value = true }
                    } else null,
                    onSelection = {
                        val option = productViewModel.all.getOrNull(it)
                        if (option != null) {
                            // getOrNull turns a position outside the current list into a no-op
                            // instead of an exception. The name is then written to the displayed
                            // value, the model and params, in that order.
                            productTextFieldValue.value = TextFieldValue(option.name)
                            screen.model.pro_name = option.name
                            params.value["pro_name"] = option.name
                        }
                    }
                )
                // The label text changes between repair and order; the switch behaves the same in
                // both.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "Turn on this switch if the ${if (isRepair) "repair" else "order"} is urgent",
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The flag is kept as a Boolean for the switch, but the model and params store
                    // it as the string "1" or "0".
                    Switch(
                        checked = isUrgent.value,
                        onCheckedChange = {
                            isUrgent.value = it
                            screen.model.is_urgent = if (it) "1" else "0"
                            params.value["is_urgent"] = if (it) "1" else "0"
                        }
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = "WEIGHT",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The raw text is stored without parsing. The Number keyboard type only
                    // selects the soft keyboard, so it does not stop other characters from
                    // arriving. On a repair, the same two model fields hold gross and net weight
                    // instead of a from/to range.
                    OutlinedTextField(
                        value = weightFromTextFieldValue.value,
                        onValueChange = {
                            weightFromTextFieldValue.value = it
                            screen.model.weight_from = it.text
                            params.value["weight_from"] = it.text
                        },
                        label = { Text(if (isRepair) "Gross weight" else "From") },
                        supportingText = { Text("grams") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                        ),
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // Mirrors the first weight field, writing weight_to instead of weight_from.
                    OutlinedTextField(
                        value = weightToTextFieldValue.value,
                        onValueChange = {
                            weightToTextFieldValue.value = it
                            screen.model.weight_to = it.text
                            params.value["weight_to"] = it.text
                        },
                        label = { Text(if (isRepair) "Net weight" else "To") },
                        supportingText = { Text("grams") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ), singleLine = true,
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                        ),
                    )
                }
                // Purity, size and width exist only for orders; a repair never shows them, so
                // these keys never enter params for a repair.
                if (!isRepair) {
                    // As with the product spinner, the position indexes purityViewModel.all, and
                    // getOrNull ignores a position that is no longer in range.
                    Spinner(
                        title = "Purity",
                        placeHolder = "Select Purity",
                        list = purityViewModel.all.map { it.name },
                        value = purityTextFieldValue.value,
                        false,
                        onSelection = {
                            val option = purityViewModel.all.getOrNull(it)
                            if (option != null) {
                                purityTextFieldValue.value = TextFieldValue(option.name)
                                screen.model.purity = option.name
                                params.value["purity"] = option.name
                            }
                        }
                    )
                    TitleTextField(
                        title = "SIZE / LENGTH",
                        value = TextFieldValue(screen.model.size),
                    ) {
                        screen.model.size = it.text
                        params.value["size"] = it.text
                    }
                    TitleTextField(
                        title = "WIDTH",
                        value = TextFieldValue(screen.model.width),
                    ) {
                        screen.model.width = it.text
                        params.value["width"] = it.text
                    }
                }
                // The two fields share the row equally through weight(1f), and each one stores its
                // free text unchanged.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    TitleTextField(
                        title = "Rate cut",
                        value = TextFieldValue(screen.model.metal_rate),
                        modifier = Modifier.weight(1f),
                    ) {
                        screen.model.metal_rate = it.text
                        params.value["metal_rate"] = it.text
                    }
                    TitleTextField(
                        title = "Weight/Amount",
                        value = TextFieldValue(screen.model.weight_locked),
                        modifier = Modifier.weight(1f),
                    ) {
                        screen.model.weight_locked = it.text
                        params.value["weight_locked"] = it.text
                    }
                }
                Text(
                    text = "PIECES / PAIR",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The toggle state starts true only when count_type is exactly "pieces"; any
                    // other value, including an empty one, starts false. rememberSaveable keeps it
                    // across recreation of the screen. The displayed type comes from
                    // piecesPairTypeValue, which is set separately.
                    var checkedState by rememberSaveable { mutableStateOf(screen.model.count_type == "pieces") }
                    // count holds the raw number text; whether it means pieces or pairs is decided
                    // by count_type next to it.
                    OutlinedTextField(
                        value = piecesPairTextFieldValue.value,
                        onValueChange = {
                            piecesPairTextFieldValue.value = it
                            screen.model.count = it.text
                            params.value["count"] = it.text
                        },
                        supportingText = { Text("Number of pieces / pairs") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ), singleLine = true,
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                        ),
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    // The field is read-only and ignores typed input, so taps are the only way to
                    // change it. The taps are picked up through its interaction source below.
                    OutlinedTextField(
                        value = piecesPairTypeValue.value,
                        onValueChange = {
                        },
                        readOnly = true,
                        singleLine = true,
                        enabled = true,
                        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
                        supportingText = { Text("Tap to switch") },
                        // Toggles between pieces and pair whenever the read-only field is tapped
                        interactionSource = remember { MutableInteractionSource() }
                            .also { interactionSource ->
                                LaunchedEffect(interactionSource) {
                                    // The collector runs inside a LaunchedEffect keyed on the
                                    // remembered source, so it starts once and keeps running while
                                    // the field stays in composition.
                                    interactionSource.interactions.collect {
                                        // Only Release is counted, so one tap flips the value once
                                        // and a press that is cancelled flips nothing. Starting
                                        // from "pieces", a first tap gives "pair" and a second
                                        // gives "pieces" again. When count_type starts empty, the
                                        // first tap gives "pieces".
                                        if (it is PressInteraction.Release) {
                                            checkedState = !checkedState
                                            val countType = if (checkedState) "pieces" else "pair"
                                            piecesPairTypeValue.value = TextFieldValue(countType)
                                            screen.model.count_type = countType
                                            params.value["count_type"] = countType
                                        }
                                    }
                                }
                            },
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                        ),
                    )
                }
                // The due date is the only field here given FieldValidation.EMPTY. Like the
                // ordered date, it stores the raw string and formats it only for display.
                DateTitleTextField(
                    title = "DUE DATE*",
                    validation = FieldValidation.EMPTY,
                    value = TextFieldValue(screen.model.due_date.toFormattedDdMmmYyyy()),
                ) {
                    screen.model.due_date = it
                    params.value["due_date"] = it
                }
                // Seal, sample weight and stone weight are order-only, like purity above.
                if (!isRepair) {
                    // The position indexes sealViewModel.all, and getOrNull turns a stale position
                    // into a no-op.
                    Spinner(
                        title = "Seal",
                        placeHolder = "Select Seal",
                        list = sealViewModel.all.map { it.name },
                        value = sealTextFieldValue.value,
                        false,
                        onSelection = {
                            val option = sealViewModel.all.getOrNull(it)
                            if (option != null) {
                                sealTextFieldValue.value = TextFieldValue(option.name)
                                screen.model.seal = option.name
                                params.value["seal"] = option.name
                            }
                        }
                    )
                    TitleTextField(
                        title = "SAMPLE WEIGHT",
                        value = TextFieldValue(screen.model.sample_wt),
                    ) {
                        screen.model.sample_wt = it.text
                        params.value["sample_wt"] = it.text
                    }
                    TitleTextField(
                        title = "STONE WEIGHT",
                        value = TextFieldValue(screen.model.stone_wt),
                    ) {
                        screen.model.stone_wt = it.text
                        params.value["stone_wt"] = it.text
                    }
                }
                // Remarks are shown for both orders and repairs and stored as free text.
                TitleTextField(
                    title = "Remarks",
                    value = TextFieldValue(screen.model.remarks),
                ) {
                    screen.model.remarks = it.text
                    params.value["remarks"] = it.text
                }
                // The advance amount appears only on sales screens and only for orders. Its text
                // is stored as typed; the Decimal keyboard only selects the soft keyboard.
                if (screen.isSales && !isRepair) {
                    TitleTextField(
                        title = "Advance Amount (optional)",
                        keyboardType = KeyboardType.Decimal,
                        value = TextFieldValue(screen.model.adv_amount.ifZero("")),
                    ) {
                        screen.model.adv_amount = it.text
                        params.value["adv_amount"] = it.text
                    }
                }
                TitleTextField(
                    title = "Personal Note (optional)",
                    value = TextFieldValue(screen.model.pers_note),
                ) {
                    screen.model.pers_note = it.text
                    params.value["pers_note"] = it.text
                }
                // These last three controls appear only on sales screens.
                if (screen.isSales) {
                    // The list is built from c_name of the loaded data and is empty until data is
                    // available. Selecting an entry shows its name but stores its c_id, so the
                    // model and params carry the id, not the displayed text.
                    Spinner(
                        title = "Sales Person (optional)",
                        placeHolder = "Select Sales Person",
                        list = salesPersonViewModel.list.value.dataOrNull()?.data?.map { it.c_name }
                            ?: emptyList(),
                        value = salesPersonTextFieldValue.value,
                        onSelection = {
                            val data = salesPersonViewModel.list.value.dataOrNull()?.data
                            if (data != null) {
                                salesPersonTextFieldValue.value = TextFieldValue(data[it].c_name)
                                screen.model.sales_person_id = data[it].c_id
                                params.value["sales_person_id"] = data[it].c_id
                            }
                        }
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "Show image to customer",
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Stored as "1" or "0" in show_image, the same way as the urgent flag.
                        Switch(
                            checked = showImageToCustomer.value,
                            onCheckedChange = {
                                showImageToCustomer.value = it
                                screen.model.show_image = if (it) "1" else "0"
                                params.value["show_image"] = if (it) "1" else "0"
                            }
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "Order against saving's scheme",
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Backs against_chit with the same "1"/"0" encoding as the other switches.
                        Switch(
                            checked = orderAgainstSavingScheme.value,
                            onCheckedChange = {
                                orderAgainstSavingScheme.value = it
                                screen.model.against_chit = if (it) "1" else "0"
                                params.value["against_chit"] = if (it) "1" else "0"
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Spacer(modifier = Modifier.height(20.dp))
                // screen.check decides whether to submit. It receives the model and a callback
                // that shows each reported message as a snackbar, launched in scope so it does not
                // run inside the click handler. When check returns false, nothing is sent.
                Button(
                    onClick = {
                        if (screen.check(screen.model) { message ->
                                scope.launch { ShowSnackbarEffect(viewModel, message).show() }
                            }) {
                            // An empty id marks a new order. The whole model goes to addOrder
                            // together with every picked file, and params is not used.
                            if (screen.model.id.isEmpty()) {
                                viewModel.addOrder(screen.model, files.value.toList())
                            } else {
                                // For an existing order, each picked file is uploaded against the
                                // order id before the field changes are handled. params only
                                // records field edits, so changing only the images still takes the
                                // pop path after the uploads are issued.
                                if (files.value.isNotEmpty()) {
                                    for (file in files.value) {
                                        if (file != null) {
                                            viewModel.uploadImage(screen.model.id, file)
                                        }
                                    }
                                }
                                // Nothing was edited, so there is nothing to send
                                if (params.value.isEmpty()) {
                                    navigator.pop()
                                } else {
                                    // Only the edited keys are sent, keyed by the same names as
                                    // the model fields.
                                    viewModel.updateOrder(screen.model.id, params.value)
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("SUBMIT")
                }
                Spacer(modifier = Modifier.height(40.dp))
                // The dialog is shown while the view model's showProgress is true and disappears
                // once it turns false. Its empty lambda means this code does nothing extra when
                // the dialog is dismissed.
                if (viewModel.showProgress.value) {
                    ProgressDialog {}
                }
            }
        }
    }
}
