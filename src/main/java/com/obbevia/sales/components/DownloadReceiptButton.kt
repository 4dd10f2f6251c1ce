/*
 * Draws a receipt download row: a TextButton framed by horizontal dividers above and below,
 * holding a PDF image, the label text and a trailing right arrow. Taps go unchanged to the
 * caller's onClick, and the label has a default text that callers can replace.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_download_recepit_pdf
import org.jetbrains.compose.resources.painterResource

@Composable
fun DownloadReceiptButton(
    text: String = "Download Receipt Voucher",
    onClick: () -> Unit
) {
    Column {
        HorizontalDivider()
        // TextButton lays its content out in a row, so the children below sit side by side and the
        // label can use weight.
        TextButton(onClick = onClick) {

            Image(
                painter = painterResource(Res.drawable.ic_download_recepit_pdf),
                contentDescription = "",
                modifier = Modifier.size(30.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the label all the width left after the 30.dp image, the 10.dp
            // spacer and the arrow, which pushes the arrow to the end of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                style = MaterialTheme.typography.labelMedium
            )

            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = ""
            )
        }
        // This closing divider matches the top one, so the row is separated from content on both
        // sides.
        HorizontalDivider()
    }
}
