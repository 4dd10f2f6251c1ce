/*
 * Keeps a single shared composable lambda whose only work is rendering App().
 */
package com.obbevia.sales

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SalesDashboardActivityKt` {
  @Suppress("ktlint:standard:function-naming")
  internal var `lambda$1815624315`: @Composable () -> Unit =
    {
      App()
    }
    private set
}
