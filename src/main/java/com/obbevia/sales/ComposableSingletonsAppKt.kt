/*
 * Keeps two composable lambdas as shared values. The bottom-sheet lambda builds a Navigator
 * starting at screen and renders its content through the first lambda, so screen changes use a
 * slide transition.
 */
package com.obbevia.sales

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.transitions.SlideTransition

internal object `ComposableSingletons$AppKt` {
  @Suppress("ktlint:standard:function-naming")
  internal var `lambda$890803106`: @Composable (Navigator) -> Unit = { SlideTransition(it) }
    private set

  @Suppress("ktlint:standard:function-naming")
  internal var `lambda$1976437323`: @Composable (BottomSheetNavigator) -> Unit =
    { Navigator(screen = screen, content = `lambda$890803106`) }
    private set
}
