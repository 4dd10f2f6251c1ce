/*
 * Renders a savings plan's payment history as one scrolling list: a gradient totals card first,
 * then one card per installment. SavingPaymentHistoryView reads a SavingAccountDetails model and
 * decides, per plan, whether amounts are shown as metal or as rupees and whether pay buttons may
 * appear. Each SavingPaymentItem turns a payment's status into either paid details with a link to
 * a bottom sheet, or a pending row with a Pay Now button. Taps on that button go back up through a
 * callback to the screen model's handleClick, together with the row's index and the error handler.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.extensions.toGrams
import com.obbevia.sales.extensions.toRupees
import com.obbevia.sales.models.SavingAccountDetails
import com.obbevia.sales.models.SavingPayment
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.gold_brick
import com.obbevia.sales.resources.rupee_gold_icon
import com.obbevia.sales.resources.ic_digi_gold_transaction_paid
import com.obbevia.sales.resources.ic_payment_due
import com.obbevia.sales.theme.green
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import com.obbevia.sales.screens.profile.KycScreen

/**
 * The pay-button flag is worked out here, once per row, from the screen model's switch data, so
 * the item itself needs no access to the view model.
 */
@Composable
fun SavingPaymentHistoryView(
    model: SavingAccountDetails,
    viewModel: SavingPaymentHistoryScreenModel,
    onError: (String) -> Unit

) {
    // currentOrThrow throws if no Voyager navigator is provided above this composable, so this
    // view must be hosted inside one.
    val navigator = LocalNavigator.currentOrThrow

    // The totals card is the list's first item, followed by the payments in the order of
    // model.payments.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            SavingPaymentTotalView(model)
        }
        // itemsIndexed is used so the row's position can be handed to handleClick along with the
        // payment itself.
        itemsIndexed(model.payments) { index, item ->
            SavingPaymentItem(
                item,
                model.saving_plan.sp_metal,
                model.saving_plan.showMetalDeposit(),
                model.showPayButton(
                    viewModel.savingSwitchModel.value?.spc_has_online_payment.equals(
                        "1",
                        false
                    )
                )
            ) {
                // The KYC push is only a callback given to handleClick; whether and when KycScreen
                // opens depends on handleClick calling it.
                viewModel.handleClick(item, index, onError) {
                    navigator.push(KycScreen())

                }
            }
        }
    }
}

/**
 * Shows either total metal in grams or total paid in rupees, depending on the plan's
 * showMetalDeposit result.
 */
@Composable
fun SavingPaymentTotalView(model: SavingAccountDetails) {
    Card {
        // background comes before padding in the modifier chain, so the gradient fills the padded
        // 20 dp border as well as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF2359D7),
                            Color(0xFF47AFE3)
                        )
                    )
                )
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only an exact "1" in sp_rate_cut picks the gold brick image; any other value,
            // including null, shows the rupee icon.
            Image(
                painter = painterResource(if (model.saving_plan.sp_rate_cut == "1") Res.drawable.gold_brick else Res.drawable.rupee_gold_icon),
                contentDescription = "",
                modifier = Modifier.size(35.dp)
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = if (model.saving_plan.showMetalDeposit()) "Total metal deposits" else "Total amount",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The match is case-insensitive, so "Silver" and "SILVER" also hide the purity
                    // or "Paid" label. The value Text then becomes the only child, and
                    // SpaceBetween places it at the start.
                    if (!model.saving_plan.sp_metal.equals("silver", true)) {
                        Text(
                            text = if (model.saving_plan.showMetalDeposit())
                                model.saving_plan.sp_purity ?: ""
                            else "Paid",
                            color = Color.White,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    // The same showMetalDeposit check as the title decides the unit, so the
                    // heading and the value always agree.
                    Text(
                        text = if (model.saving_plan.showMetalDeposit())
                            model.total_metal?.total.toGrams()
                        else model.total_paid?.total.toRupees(),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )

                }

            }
        }

    }

}

/**
 * Draws one installment card. Its layout depends on scp_status: "paid" shows the paid date and
 * details, while "pending" can show a Pay Now button. Any other status shows only the installment
 * number and amount.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavingPaymentItem(
    model: SavingPayment,
    metal: String,
    showGoldRate: Boolean,
    showPayButton: Boolean,
    onPayment: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val showPaymentDetailsSheet = remember { mutableStateOf(false) }
    val paymentDetailsBottomSheetState = rememberModalBottomSheetState()
    // The bottom sheet navigator is read from the composition here; the click handler below uses
    // it later, outside composition.
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    ShadowCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only an exact, case-sensitive "paid" gets the paid icon; "pending" and every other
            // status get the due icon.
            val icon = if (model.scp_status == "paid") Res.drawable.ic_digi_gold_transaction_paid
            else Res.drawable.ic_payment_due
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Installment " + model.scp_inst_no,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelLarge
                    )
                    // The amount string is shown as given, with no toRupees formatting, unlike the
                    // totals card.
                    Text(text = model.amount, style = MaterialTheme.typography.labelLarge)
                }
                // The paid date and the details link only appear for paid installments, because
                // only those have a payment to describe.
                if (model.scp_status == "paid") {
                    Text(
                        text = model.scp_paid_at.toFormattedDdMmmYyyyWithTime(),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // When showGoldRate is false an empty Text is still placed with weight 1,
                        // so "Payment details" stays pushed to the right edge.
                        Text(
                            text = if (showGoldRate) model.getMetalLocked(metal)
                            else "",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall
                        )

                        Text(
                            text = "Payment details",
                            modifier = Modifier.clickable {
                                // The sheet gets the same payment, metal and flag as this row, so
                                // its content matches what the card displays.
                                bottomSheetNavigator.show(
                                    SavingPaymentDetailsScreen(model, metal, showGoldRate)
                                )
                            },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }

                }

                // Both conditions must hold: the plan-level flag from the parent and a "pending"
                // status. A paid row therefore never shows a button, even when showPayButton is
                // true.
                if (showPayButton) {
                    if (model.scp_status == "pending") {
                        Text(
                            text = model.pendingDateText,
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The weighted Spacer takes up the free width, which right-aligns the
                            // compact 30 dp button.
                            Spacer(modifier = Modifier.weight(1f))
                            // onPayment is the parent's lambda, which forwards this row's payment
                            // and index to handleClick.
                            Button(
                                onClick = onPayment,
                                modifier = Modifier.height(30.dp),
                                shape = MaterialTheme.shapes.medium,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = green
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = 10.dp,
                                    vertical = 0.dp
                                )
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    Text(text = "Pay Now")
                                }

                            }
                        }
                    }
                }
            }
        }

    }
}
