package com.obbevia.sales.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Drop-down arrow shown at the end of the spinner field.
internal val spinnerDropDownArrow: @Composable () -> Unit = {
    Icon(Icons.Outlined.KeyboardArrowDown, contentDescription = null)
}
