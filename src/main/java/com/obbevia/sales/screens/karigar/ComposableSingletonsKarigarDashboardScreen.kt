package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared empty row-scoped slot for the dashboard screen.
 */
object `ComposableSingletons$KarigarDashboardScreenKt` {
    // Toolbar actions slot, intentionally left empty
    internal val `lambda$16087149`: @Composable RowScope.() -> Unit = {
    }

}
