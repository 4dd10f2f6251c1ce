/*
 * Compose sections for a digital metal screen: a collapsible card listing held balances, a card of
 * metal rates picked like radio buttons, and a quick-buy card that converts between a rupee amount
 * and grams before placing an order. The rate card and the quick-buy card share state through
 * DigitalGoldScreenModel: selectedOption indexes into rates, and amountValue and weightValue hold
 * the two text fields. Picking a rate writes selectedOption and recomputes grams from the current
 * amount. Typing in either field writes that field and recomputes the other from the selected
 * rate. The pay button's enabled flag depends on the amount lying strictly between the settings
 * limits and the grams staying below the selected entry's weight; its click passes the amount
 * text, metal and purity to createOrder.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.extensions.roundFourDecimals
import com.obbevia.sales.extensions.roundTwoDecimals
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_digital_gold_balance
import com.obbevia.sales.resources.ic_gold_bag
import com.obbevia.sales.resources.ic_gold_brick
import com.obbevia.sales.resources.ic_reverse
import com.obbevia.sales.resources.ic_silver_brick
import com.obbevia.sales.resources.ic_tick_payment_done
import com.obbevia.sales.resources.ic_tick_payment_due
import org.jetbrains.compose.resources.painterResource

/**
 * Card with a header and a toggle that shows or hides the balance list; the list starts expanded
 * on first composition.
 */
@Composable
fun DigitalGoldBalanceLayout(
    balances: SnapshotStateList<DigitalGoldBalance>, modifier: Modifier = Modifier
) {
    // Held with remember rather than rememberSaveable, so it goes back to true whenever this
    // leaves and re-enters composition or the activity is recreated.
    var expandBalance by remember { mutableStateOf(true) }
    ShadowCard(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row {
                Column(modifier = Modifier.weight(1f)) {
                    Image(
                        painter = painterResource(Res.drawable.ic_digital_gold_balance),
                        contentDescription = "",
                        modifier = Modifier.size(50.dp)
                    )
                    Text(text = "Current Balance", style = MaterialTheme.typography.titleSmall)
                }
                // Only flips expandBalance; the arrow icon is not rotated, so it points down in
                // both states.
                OutlinedIconButton(
                    onClick = { expandBalance = !expandBalance },
                    modifier = Modifier
                        .size(40.dp)
                        .scale(.7f),
                    border = IconButtonDefaults.outlinedIconButtonBorder(false)
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "expand icon",
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
            // Animates the list in and out instead of dropping it at once.
            AnimatedVisibility(visible = expandBalance) {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // balances is a SnapshotStateList, so adding or removing an entry recomposes
                    // this column; an empty list leaves only the header showing.
                    balances.forEach { DigitalGoldBalanceItem(it) }
                }
            }
        }
    }
}

/**
 * One row per balance, with metal and purity on the left and weight in grams on the right, each
 * taken as is from the model fields with no formatting.
 */
@Composable
fun DigitalGoldBalanceItem(model: DigitalGoldBalance) {
    ShadowCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_gold_bag),
                contentDescription = "",
                modifier = Modifier.size(18.dp)
            )
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Row {
                    Text(
                        text = "${model.metal} ${model.purity}",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = "${model.weight}g",
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // The label reads Avg Gold Rate for every entry, whatever its metal.
                Text(
                    text = "Avg Gold Rate: \u20b9 ${model.avg_rate}/gram",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Radio-style list of rates bound to viewModel.selectedOption, plus a header with the selected
 * rate and a note on charges.
 */
@Composable
fun DigitalMetalRateLayout(viewModel: DigitalGoldScreenModel) {
    val rateList = viewModel.rates
    val scope = rememberCoroutineScope()
    val nav = LocalNavigator.currentOrThrow
    val app_settings = SessionManager.appSettings
    // A null appSettings or switches gives null here, so hasGst is true only for the exact string
    // 1.
    val cwd_receipt_gst = app_settings?.switches?.cwd_receipt_gst
    val hasGst = cwd_receipt_gst == "1"
    ShadowCard() {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
        ) {
            // Guarded because rateList[selectedOption] would throw on an empty list; once the list
            // has entries, selectedOption must be a valid index into it.
            if (rateList.isNotEmpty()) {
                Text(
                    text = "Current buying rate - \u20b9 ${rateList[viewModel.selectedOption.value].rate}/gram",
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // With hasGst the note names only value added; otherwise it names both value added and
            // GST.
            Text(
                text = if (hasGst) "Value added will be applicable" else "Value added & GST will be applicable",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(4.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableGroup()
            ) {
                // Each row's selection comes from comparing its index with selectedOption, so
                // while that index is in range exactly one row shows the done tick.
                rateList.forEachIndexed { index, rate ->
                    val isSelected = viewModel.selectedOption.value == index
                    // Picking a rate rewrites the grams field from the current amount at the new
                    // rate. For example, amount 1000 at rate 6500 gives 1000/6500 ≈ 0.1538, which
                    // goes through roundTwoDecimals here, while the amount field uses
                    // roundFourDecimals. The amount stays as typed. Unparsable text counts as 0,
                    // and a rate of 0 makes the Float division give Infinity, or NaN when the
                    // amount is also 0.
                    QuickBuyMetalSelectionItem(
                        model = rate,
                        selected = isSelected,
                        onClick = {
                            viewModel.selectedOption.value = index
                            var amount: Float =
                                viewModel.amountValue.value.text.toFloatOrNull() ?: 0f
                            var weight: Float = rateList[index].rate.toFloatOrNull() ?: 0f
                            var finalAmount = amount.div(weight)
                            viewModel.weightValue.value = TextFieldValue(
                                finalAmount.roundTwoDecimals().toString()
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Vertical tile for one rate: a brick icon, the capitalized metal name, the purity, and the rate
 * in a rounded primaryContainer chip.
 */
@Composable
fun DigitalMetalRateItem(model: MetalRate) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The metal is matched to gold ignoring case; any other value gets the silver brick.
        Image(
            painter = painterResource(
                if (model.metal.equals("gold", true)) Res.drawable.ic_gold_brick
                else Res.drawable.ic_silver_brick
            ),
            contentDescription = ""
        )
        // capitalize with the current locale uppercases only the first character, so gold becomes
        // Gold.
        Text(
            text = model.metal.capitalize(Locale.current),
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = model.purity, style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = "\u20b9${model.rate}/g",
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(15.dp)
                )
                .padding(15.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Two linked fields convert between rupees and grams at the selected rate, and a button places the
 * order.
 */
@Composable
fun QuickBuyLayout(viewModel: DigitalGoldScreenModel) {
    val rateList = viewModel.rates
    // The metal picked in DigitalMetalRateLayout, so conversion and order use that rate.
    val selectedOption = viewModel.selectedOption
    val scope = rememberCoroutineScope()
    val nav = LocalNavigator.currentOrThrow
    ShadowCard {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
        ) {
            Text(
                text = "Quick Buy",
                style = MaterialTheme.typography.titleSmall,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "Amount",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Typing an amount stores the raw TextFieldValue, then rewrites grams as
                    // amount divided by the selected rate through roundFourDecimals; for example,
                    // 3250 at 6500 gives 0.5. It indexes rateList directly, so it needs a
                    // non-empty rates list and a valid selectedOption.
                    OutlinedTextField(
                        value = viewModel.amountValue.value,
                        onValueChange = {
                            viewModel.amountValue.value = it
                            var amount: Float =
                                viewModel.amountValue.value.text.toFloatOrNull() ?: 0f
                            var weight: Float =
                                rateList[selectedOption.value].rate.toFloatOrNull() ?: 0f
                            var finalAmount = amount.div(weight)
                            viewModel.weightValue.value =
                                TextFieldValue(finalAmount.roundFourDecimals().toString())
                        },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                        )
                    )
                }
                // Swap icon between the fields, shifted down 10dp to line up with the text fields
                // rather than their labels.
                Image(
                    painter = painterResource(Res.drawable.ic_reverse),
                    contentDescription = "",
                    modifier = Modifier.offset(y = 10.dp)
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "Grams",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Typing grams rewrites the amount as grams times rate through
                    // roundTwoDecimals; for example, 0.5 g at 6500 gives 3250.0. Writing the other
                    // field's state does not call that field's onValueChange, so the two handlers
                    // do not trigger each other.
                    OutlinedTextField(
                        value = viewModel.weightValue.value,
                        onValueChange = {
                            viewModel.weightValue.value = it
                            var weight: Float = viewModel.weightValue.value.text.toFloatOrNull() ?: 0f
                            var rate = rateList[selectedOption.value].rate.toFloatOrNull() ?: 0f
                            val amount = weight.times(rate)
                            viewModel.amountValue.value = TextFieldValue(amount.roundTwoDecimals().toString())
                        },
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = MaterialTheme.shapes.small,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = MaterialTheme.colorScheme.primary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                        )
                    )
                }
            }
            // Payment is allowed only for an amount inside the configured limits and a weight below the selected rate's weight
            val cond by remember {
                // derivedStateOf inside a keyless remember re-evaluates when any snapshot state it
                // reads changes, such as settings, selectedOption or either field value, and
                // recomposes readers only when the Boolean result changes.
                derivedStateOf {
                    val settings = viewModel.settings.value
                    // Blank or unparsable limits fall back to 0 and Float.MAX_VALUE, so with no
                    // settings any amount above 0 passes.
                    val min = settings?.min_amount?.takeIf { it.isNotBlank() }?.toFloatOrNull() ?: 0f
                    val max = settings?.max_amount?.takeIf { it.isNotBlank() }?.toFloatOrNull() ?: Float.MAX_VALUE
                    // rate here holds the selected entry's weight field. When the index is out of
                    // range, or the field is missing or unparsable, it becomes 0, and no
                    // non-negative gram value is below it.
                    val rate = viewModel.rates.getOrNull(viewModel.selectedOption.value)?.weight?.toFloatOrNull() ?: 0f
                    // Both bounds are strict: with min 100, an amount of exactly 100 is rejected
                    // and 100.01 is accepted.
                    val isValidAmount = (viewModel.amountValue.value.text.toFloatOrNull() ?: 0f).let { it > min && it < max }
                    val isValidWeight = (viewModel.weightValue.value.text.toFloatOrNull() ?: 0f) < rate
                    isValidAmount && isValidWeight
                }
            }
            // The label shows the raw amount text, so it mirrors what was typed, including an
            // empty field.
            ProgressButton(
                text = "Proceed to pay \u20b9${viewModel.amountValue.value.text}",
                isLoading = viewModel.showingProgress,
                enabled = cond
            ) {
                // Sends the unrounded amount text together with the selected entry's metal and
                // purity.
                viewModel.createOrder(viewModel.amountValue.value.text, rateList[selectedOption.value].metal, rateList[selectedOption.value].purity)
            }
        }
    }
}

/**
 * Bordered row marked selectable with the RadioButton role, so inside the parent's
 * selectableGroup, accessibility services treat the rows as one single-choice set. The trailing
 * image switches between the done and due ticks to show the selection.
 */
@Composable
fun QuickBuyMetalSelectionItem(
    model: MetalRate,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
            selected = selected, onClick = onClick, role = Role.RadioButton
        )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same case-insensitive gold check as DigitalMetalRateItem picks the brick icon.
        Image(
            painter = painterResource(
                if (model.metal.equals("gold", true)) Res.drawable.ic_gold_brick
                else Res.drawable.ic_silver_brick
            ),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Text(
                text = "${model.metal} (${model.purity})",
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = "\u20b9" + model.rate + "/gm",
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Image(
            painter = painterResource(
                if (selected) Res.drawable.ic_tick_payment_done
                else Res.drawable.ic_tick_payment_due
            ),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
    }
}
