/*
 * Three Compose overloads each show a label beside a value. The first two place both in a
 * full-width Row and draw nothing when the value is empty or exactly "0". The first uses fixed
 * colors, typography and 5dp vertical padding; the second takes styles and colors as parameters
 * and adds no padding. The third joins both strings into a single Text.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
fun KeyValueText(
    key: String, value: String
) {
    // Nothing is shown for an empty or zero value
    if (value.isEmpty()) return
    // Only the exact string "0" is skipped, so "0.0" or " 0" still appears.
    if (value == "0") return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weighted children are measured after the value, so the value keeps its natural width at
        // the right edge and a long key wraps instead.
        Text(
            text = key,
            modifier = Modifier.weight(1f),
            color = Color.DarkGray,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            color = Color.Black,
            style = MaterialTheme.typography.labelLarge
        )
    }

}

/**
 * A call with only key and value resolves to the first overload, because Kotlin prefers the
 * candidate that needs no defaults; pass a style or color to reach this one.
 */
@Composable
fun KeyValueText(
    key: String,
    value: String,
    keyStyle: TextStyle = MaterialTheme.typography.bodySmall,
    valueStyle: TextStyle = MaterialTheme.typography.labelMedium,
    keyColor: Color = Color.DarkGray,
    valueColor: Color = Color.Black,
) {
    // Nothing is shown for an empty or zero value
    if (value.isEmpty()) return
    if (value == "0") return

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = key,
            modifier = Modifier.weight(1f),
            color = keyColor,
            style = keyStyle
        )
        Text(
            text = value,
            color = valueColor,
            style = valueStyle,

            )
    }

}


@Composable
fun KeyValueText(
    first: String,
    second: String,
    firstStyle: TextStyle = MaterialTheme.typography.bodySmall,
    secondStyle: SpanStyle = SpanStyle(
        color = Color.Black,
        fontSize = MaterialTheme.typography.labelMedium.fontSize,
    )
) {

    // No separator is added, so "Total:" and "5" render as "Total:5"; firstStyle covers the whole
    // text and secondStyle is layered over the second part.
    val annotatedString = buildAnnotatedString {
        append(first)
        withStyle(secondStyle) {
            append(second)
        }
    }


    Text(
        text = annotatedString,
        style = firstStyle,
    )


}
