/*
 * Renders the metal-rate row at a given list index, with a colour and the GST rate taken from
 * IndexData.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obbevia.sales.models.IndexData
import com.obbevia.sales.models.MetalRateModel
import com.obbevia.sales.theme.metalRateColors

private class IndexContentItemContent(
    private val items: List<MetalRateModel>,
    private val data: IndexData
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Colours repeat by index modulo palette size: with 3 colours, index 4 gets colour 1.
        MetalRateView(
            metalRateModel = items[index],
            metalRateColor = metalRateColors[index % metalRateColors.size],
            gstRate = data.gst_rate
        )
    }
}
