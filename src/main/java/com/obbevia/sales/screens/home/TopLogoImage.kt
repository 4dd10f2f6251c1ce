/*
 * Shows the top logo image from AppConfig without a content description.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.obbevia.sales.theme.AppConfig

@Composable
fun TopLogoImage() {
    Image(AppConfig.topLogo, null)
}
