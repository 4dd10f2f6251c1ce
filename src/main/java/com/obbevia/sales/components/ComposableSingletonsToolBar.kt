package com.obbevia.sales.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content used by the tool bar.
internal val toolBarNoActions: @Composable RowScope.() -> Unit = {
}
