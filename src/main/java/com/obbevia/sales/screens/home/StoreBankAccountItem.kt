/*
 * Renders one store bank account as a card: a randomly chosen gradient image at the back, a
 * foreground overlay image over it, and a text column on top showing the bank name and four
 * labelled fields from a StoreBankAccount. The three layers stack inside one Box in declaration
 * order. The gradient choice is held in saveable state, so the card keeps the same background
 * through recomposition and recreation instead of picking again each time.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.bg_bank_account_foreground
import com.obbevia.sales.resources.bg_bank_account_gradient_1
import com.obbevia.sales.resources.bg_bank_account_gradient_2
import com.obbevia.sales.resources.bg_bank_account_gradient_3
import com.obbevia.sales.resources.ic_bank

import org.jetbrains.compose.resources.painterResource

@Composable
fun StoreBankAccountItem(
    model: StoreBankAccount,
) {
    // cardBackground indexes this list, so its size must match the 0..2 range below: a fourth
    // entry would never be picked unless the range grows, and removing an entry would let index 2
    // fall out of bounds.
    val listBackground = listOf(
        Res.drawable.bg_bank_account_gradient_1,
        Res.drawable.bg_bank_account_gradient_2,
        Res.drawable.bg_bank_account_gradient_3,
    )
    // Random gradient index, kept across recreation
    var cardBackground by rememberSaveable { mutableStateOf((0..2).random()) }

    // Box draws its children in declaration order, so the gradient is at the back, the overlay
    // above it and the text column last on top; TopStart pins each child to the top-left corner.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Crop scales the gradient to cover the full width while keeping its aspect ratio, cutting
        // off whatever overflows the card's bounds.
        Image(
            painter = painterResource(listBackground[cardBackground]),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // FillWidth scales the overlay to the card width with its aspect ratio kept, and
        // wrapContentHeight lets its height follow that scaled size.
        Image(
            painter = painterResource(Res.drawable.bg_bank_account_foreground),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth,
        )
        // The 20.dp padding insets all text from the card edges, and spacedBy(10.dp) leaves a
        // fixed gap between the bank row and each field line below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(Res.drawable.ic_bank),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The heading is fixed text; only the value under it comes from model.
                    Text(
                        text = "Bank Name",
                        color = Color.LightGray,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        text = model.cbd_bank_name,
                        color = Color.White,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // The label gets a full TextStyle derived from bodySmall, while the value gets a
            // SpanStyle that takes only the font size of labelMedium plus white color, not the
            // rest of that style.
            KeyValueText(
                first = "Account Holder Name : ",
                second = model.cbd_acc_name,
                firstStyle = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                ),
                secondStyle = SpanStyle(
                    color = Color.White,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                ),
            )
            // The same pair of styles is repeated in all four field calls, so changing how fields
            // look means editing each of them.
            KeyValueText(
                first = "Account No : ",
                second = model.cbd_account_no,
                firstStyle = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                ),
                secondStyle = SpanStyle(
                    color = Color.White,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                ),
            )
            KeyValueText(
                first = "IFSC : ",
                second = model.cbd_ifsc_code,
                firstStyle = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                ),
                secondStyle = SpanStyle(
                    color = Color.White,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                ),
            )
            // Branch name is the last line of the card, so the column's bottom padding sits
            // directly below it.
            KeyValueText(
                first = "Branch Name : ",
                second = model.cbd_branch_name,
                firstStyle = MaterialTheme.typography.bodySmall.copy(
                    color = Color.LightGray,
                ),
                secondStyle = SpanStyle(
                    color = Color.White,
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                ),
            )
        }
    }
}
