package com.obbevia.sales.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Groups the same branding values that AppConfig.init accepts into one read-only value, with white
 * as the default header colour.
 */
data class AppResourceData(
    val headerColor: Color = Color.White,
    val welcomeLogo: Painter,
    val topLogo: Painter,
    val menuIcon: Painter,
    val cartIcon: Painter,
    val wishlistIcon: Painter,
    val notificationIcon: Painter
)
