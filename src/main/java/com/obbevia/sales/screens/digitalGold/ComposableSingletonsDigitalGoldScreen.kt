/*
 * Holds the digital gold screen's button contents and an expand icon as object-level lambda
 * values, so each lambda is created once and the same instance is reused on every recomposition.
 * Each button lambda has a RowScope receiver, so it can only be invoked inside a Row-based content
 * slot. It lays out an 18dp icon, a 5dp gap and a black labelMedium caption. The button icons pass
 * a null content description, so the caption is the only text that accessibility services read for
 * the button.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_digital_gold_redeem
import com.obbevia.sales.resources.ic_digital_gold_transactions
import com.obbevia.sales.resources.ic_expand
import com.obbevia.sales.resources.ic_terms_conditions_c
import org.jetbrains.compose.resources.painterResource

/** Static composable lambdas (no captured state) for DigitalGoldScreen */
internal object ComposableSingletonsDigitalGoldScreen {

    /**
     * Redeem action. Color.Black overrides the surrounding content color, so the caption stays
     * black whatever surface or theme it sits on.
     */
    val redeemButtonContent: @Composable RowScope.() -> Unit =
        {
            Image(
                painter = painterResource(Res.drawable.ic_digital_gold_redeem),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                "Redeem",
                style = MaterialTheme.typography.labelMedium,
                color = Color.Black
            )
        }

    /**
     * FAQ action. Its icon drawable is the same one that transactionsButtonContent uses.
     */
    val faqButtonContent: @Composable RowScope.() -> Unit =
        {
            Image(
                painter = painterResource(Res.drawable.ic_digital_gold_transactions),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                "FAQ",
                style = MaterialTheme.typography.labelMedium,
                color = Color.Black
            )
        }

    /**
     * Transactions action, with the same icon, gap and caption layout as the other buttons.
     */
    val transactionsButtonContent: @Composable RowScope.() -> Unit =
        {
            Image(
                painter = painterResource(Res.drawable.ic_digital_gold_transactions),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                "Transactions",
                style = MaterialTheme.typography.labelMedium,
                color = Color.Black
            )
        }

    /**
     * Terms and conditions action, using its own drawable. The ampersand is part of the visible
     * caption text.
     */
    val termsButtonContent: @Composable RowScope.() -> Unit =
        {
            Image(
                painter = painterResource(Res.drawable.ic_terms_conditions_c),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(5.dp))
            Text(
                "Terms & Conditions",
                style = MaterialTheme.typography.labelMedium,
                color = Color.Black
            )
        }

    /**
     * This lambda has no RowScope receiver, so it can fill any composable slot. At 24dp it is
     * larger than the 18dp button icons.
     */
    val expandIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(Res.drawable.ic_expand),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
}
