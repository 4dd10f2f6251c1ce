/*
 * Shows the cart image from AppConfig with no content description.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.obbevia.sales.theme.AppConfig

@Composable
fun CartIconImage() {
    Image(AppConfig.cartIcon, null)
}
