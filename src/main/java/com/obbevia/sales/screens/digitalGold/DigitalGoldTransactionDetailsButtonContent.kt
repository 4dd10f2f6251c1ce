/*
 * Supplies the row content for the receipt download button on the transaction details screen as
 * one reusable object-level lambda.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_download_recepit_pdf
import org.jetbrains.compose.resources.painterResource

/** Content of the receipt download button on the transaction details screen */
internal object DigitalGoldTransactionDetailsButtonContent {

    /**
     * Places a 20dp icon directly before the bodyMedium caption, with no spacer between them. The
     * icon's content description is null, so the caption alone labels the button for
     * accessibility. There is no color override, so the caption takes the surrounding content
     * color.
     */
    val downloadReceiptButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(Res.drawable.ic_download_recepit_pdf),
            null,
            modifier = Modifier.size(20.dp)
        )
        Text(
            "Download Receipt Voucher",
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
