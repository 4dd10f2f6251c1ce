/*
 * Keeps composable lambdas as properties of one object, so each is created once when the object
 * initializes and every read returns that same instance; each lambda only calls one composable.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object IndexScreenSingletons {
  val lambda604987330: @Composable () -> Unit = {
    TopLogoImage()
  }

  val lambda2016691715: @Composable () -> Unit = {
    Lambda2016691715()
  }

  val lambda1973710764: @Composable () -> Unit = {
    Lambda1973710764()
  }

  val lambda45652277: @Composable () -> Unit = {
    Lambda45652277()
  }

  val lambda881102476: @Composable () -> Unit = {
    CartIconImage()
  }

  val lambda2084298708: @Composable () -> Unit = {
    Lambda2084298708()
  }

  val lambda1131878205: @Composable () -> Unit = {
    Lambda1131878205()
  }

  val lambda1079729160: @Composable () -> Unit = {
    Lambda1079729160()
  }

  val lambda305840369: @Composable () -> Unit = {
    ArrowForwardIcon()
  }

  /**
   * This lambda needs a RowScope receiver, so it has to be invoked from within a row's content.
   */
  val lambda1445573554: @Composable RowScope.() -> Unit = {
    Lambda1445573554()
  }
}
