/*
 * Builds a Compose gold-price calculator in which the user picks a purity, enters a weight,
 * chooses a product, adjusts the making and stone charges, and then views a cost breakdown. Each
 * input writes to two places: its own saved text-field state, for display, and a field of the
 * GoldCalculationModel passed to the screen, for calculation. The screen model supplies the rate
 * list, the product list, the GST rate, the snackbar state and the result. Calculate passes the
 * mutated model to calculateGoldCost, and the screen then shows the result section once the result
 * is non-null. Clear resets the text fields, most model fields and the result together, so the
 * display and the model stay in step.
 */
package com.obbevia.sales.screens.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ChipGroupSingleSelection
import com.obbevia.sales.components.FieldValidation
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.Spinner
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.ifZero
import kotlinx.coroutines.launch

/**
 * The model is held by reference and its fields are assigned in place by the input callbacks, so
 * the instance the caller passed in carries every edit made on this screen.
 */
class GoldCalculatorScreen(
    val model: GoldCalculationModel
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        // rememberScreenModel keeps one GoldCalculatorScreenModel for this screen across
        // recompositions, so rates, products and the result are not rebuilt on each frame.
        val viewModel = rememberScreenModel { GoldCalculatorScreenModel() }

        val scope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // The initializer runs only when no saved state exists, so a zero model value starts as an
        // empty field that shows the placeholder: a weight of 0f gives "", and 5.5f gives "5.5".
        // TextFieldValue.Saver keeps the text and cursor when the state is restored. Later changes
        // to the model do not flow back into this field.
        val weightTF = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue(model.weight.takeIf { it != 0f }?.toString().orEmpty())
            )
        }
        // The product field always starts empty, even when the model already holds making or
        // packing values from an earlier product.
        val productTF = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue("")
            )
        }
        val mcpTF = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue(model.makingChargePercent.takeIf { it != 0f }?.toString().orEmpty())
            )
        }
        val mcTF = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue(model.makingChargeAmountPerGram.takeIf { it != 0f }?.toString().orEmpty())
            )
        }

        val stoneTF = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue(model.stoneCharges.takeIf { it != 0f }?.toString().orEmpty())
            )
        }

        // Keyed on the GST rate value, so it runs when the screen is first composed and again
        // whenever the rate changes. It copies the rate into model.gstPercent after composition,
        // so the model holds the current rate by the time Calculate is pressed.
        LaunchedEffect(viewModel.gstRate.value) {
            model.gstPercent = viewModel.gstRate.value
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Gold Calculator",
                    actions = {},
                    onNavigationClick = {
                        navigator.pop()
                    }
                )
            },
            snackbarHost = { SnackbarHost(viewModel.snackbarHostState) }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // scrollState is shared with the Calculate button, which scrolls this column to
                // reveal the result that appears at its end.
                Column(
                    modifier = Modifier.verticalScroll(scrollState).padding(16.dp)
                ) {
                    // The chip labels and the price lookup both come from viewModel.rates, so a
                    // tapped index refers to the same entry that was shown. A cmp_price that
                    // cannot be parsed becomes a metal rate of 0f.
                    ChipGroupSingleSelection(
                        title = "Purity",
                        list = viewModel.rates.map { it.cmp_carat },
                        showError = false,
                        onValueChange = { index ->
                            model.metalRate = viewModel.rates[index].cmp_price.toFloatOrNull() ?: 0f
                        }
                    )

                    // The model gets 0f for any text that does not parse, such as an empty field
                    // or "1.2.", while the field keeps showing exactly what was typed.
                    TitleTextField(
                        title = "",
                        placeholder = "Enter Weight (In grams)",
                        value = weightTF.value,
                        useDefaultFieldValue = false,
                        keyboardType = KeyboardType.Decimal,
                        validation = FieldValidation.EMPTY_OR_ZERO,
                        onValueChange = {
                            weightTF.value = it
                            model.weight = it.text.toFloatOrNull() ?: 0f
                        }
                    )

                    // Choosing a product fills in both the displayed making-charge fields and the
                    // model. Packing and hallmarking charges have no field of their own and reach
                    // the model only through this selection.
                    Spinner(
                        title = "Select Product",
                        placeHolder = "Select Product",
                        list = viewModel.products.map { it.name },
                        selectionRequired = true,
                        value = productTF.value,
                        useLocalState = false,
                        onSelection = { index ->
                            viewModel.products.getOrNull(index)?.let {
                                // getOrNull ignores an index that falls outside the current
                                // product list, so the fields and the model are left unchanged.
                                productTF.value = TextFieldValue(it.name)
                                mcpTF.value = TextFieldValue(it.mc_percent.ifZero(""))
                                mcTF.value = TextFieldValue(it.mc_amount.ifZero(""))
                                // The model values are parsed from the product's raw strings, not
                                // from the displayed text, and a string that does not parse
                                // becomes 0f.
                                model.makingChargePercent = it.mc_percent.toFloatOrNull() ?: 0f
                                model.makingChargeAmountPerGram = it.mc_amount.toFloatOrNull() ?: 0f
                                model.packingCharge = it.packing_charge.toFloatOrNull() ?: 0f
                                model.hallmarkingCharge = it.hallmark_charge.toFloatOrNull() ?: 0f
                            }
                        }
                    )

                    // A manual edit here replaces the percent that the product selection set.
                    // Picking a product afterwards overwrites the edit again.
                    TitleTextField(
                        title = "",
                        placeholder = "Making Charge (In %)",
                        value = mcpTF.value,
                        useDefaultFieldValue = false,
                        keyboardType = KeyboardType.Decimal,
                        onValueChange = {
                            mcpTF.value = it
                            model.makingChargePercent = it.text.toFloatOrNull() ?: 0f
                        }
                    )

                    // This field follows the same rule as the percent field: the last write wins,
                    // whether it comes from typing or from a product selection.
                    TitleTextField(
                        title = "",
                        placeholder = "Making Charge (Per Gram)",
                        value = mcTF.value,
                        useDefaultFieldValue = false,
                        keyboardType = KeyboardType.Decimal,
                        onValueChange = {
                            mcTF.value = it
                            model.makingChargeAmountPerGram = it.text.toFloatOrNull() ?: 0f
                        }
                    )

                    // No product sets stone charges, so this field is the only way that value
                    // reaches the model.
                    TitleTextField(
                        title = "",
                        placeholder = "Stone Charges",
                        value = stoneTF.value,
                        useDefaultFieldValue = false,
                        keyboardType = KeyboardType.Decimal,
                        onValueChange = {
                            stoneTF.value = it
                            model.stoneCharges = it.text.toFloatOrNull() ?: 0f
                        }
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Setting the result to null hides the result section. The metal rate and
                        // GST percent are not reset, so the chosen purity's rate stays in the
                        // model for the next calculation.
                        OutlinedButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                viewModel.result.value = null
                                weightTF.value = TextFieldValue("")
                                productTF.value = TextFieldValue("")
                                mcpTF.value = TextFieldValue("")
                                mcTF.value = TextFieldValue("")
                                stoneTF.value = TextFieldValue("")
                                model.weight = 0f
                                model.makingChargePercent = 0f
                                model.makingChargeAmountPerGram = 0f
                                model.packingCharge = 0f
                                model.hallmarkingCharge = 0f
                                model.stoneCharges = 0f
                            },
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(
                                text = "Clear",
                                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                        // calculateGoldCost runs directly in the click handler, before the scroll
                        // coroutine is launched. The coroutine uses the composition's scope, so it
                        // is cancelled if the screen leaves the composition.
                        Button(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                viewModel.calculateGoldCost(model)
                                scope.launch {
                                    // Waits two frames so the result is composed and laid out.
                                    // Int.MAX_VALUE is then clamped to the current maximum offset,
                                    // which scrolls to the bottom where the result appears.
                                    withFrameNanos { }
                                    withFrameNanos { }
                                    scrollState.scrollTo(Int.MAX_VALUE)
                                }
                            },
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(
                                text = "Calculate",
                                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }


                    Spacer(modifier = Modifier.height(40.dp))

                    // The breakdown is composed only while a result exists. Clear removes it, and
                    // Calculate brings it back when the screen model sets a result.
                    viewModel.result.value?.let { res ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            Text(
                                text = "Result",
                                style = MaterialTheme.typography.titleSmall
                            )
                            // Input values are read from res.data and derived totals from res
                            // itself. All of them are interpolated without number formatting, so
                            // they appear exactly as their toString gives them.
                            KeyValueText(key = "Gold Rate", value = "₹ ${res.data.metalRate}")
                            KeyValueText(key = "Gold Weight", value = "${res.data.weight} Grams")
                            KeyValueText(key = "Total Gold Value", value = "₹ ${res.metalValue}")
                            KeyValueText(key = "Total Making Charges", value = "₹ ${res.totalMakingCharges}")
                            KeyValueText(key = "Stone Charges", value = "₹ ${res.data.stoneCharges}")
                            KeyValueText(key = "Hallmarking Charges", value = "₹ ${res.data.hallmarkingCharge}")
                            KeyValueText(key = "Packing Charges", value = "₹ ${res.data.packingCharge}")
                            // The ".0" suffix is stripped only from whole rates: a rate printed as
                            // 3.0 shows as "GST (3%)", while 2.5 stays "GST (2.5%)".
                            KeyValueText(key = "GST (${res.data.gstPercent.toString().removeSuffix(".0")}%)", value = "₹ ${res.gst}")
                            KeyValueText(key = "Final Amount/Total", value = "₹ ${res.totalAmount}")
                            // Leaves space below the final total, so it can be scrolled clear of
                            // the bottom edge.
                            Spacer(modifier = Modifier.height(40.dp))
                        }
                    }
                }
            }
        }
    }
}
