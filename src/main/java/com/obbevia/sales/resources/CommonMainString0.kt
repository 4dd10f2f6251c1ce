/*
 * Exposes one lazily initialized string resource, api_key, created on first read.
 */
package com.obbevia.sales.resources

import org.jetbrains.compose.resources.StringResource

internal object CommonMainString0 {
  public val api_key: StringResource by lazy { init_api_key() }
}
