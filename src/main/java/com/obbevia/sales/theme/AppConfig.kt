/*
 * Holds the API key, header colour and header and logo painters in one app-wide singleton, and a
 * composable init call fills them in. Every lateinit field stays unset until init has run, so init
 * must be called during composition before any of these properties or getters is read. Init is
 * @Composable because its default painters are loaded with painterResource from the bundled
 * drawables. Some fields are public vars, while others are private and read through getter
 * functions. Only headerColor starts with a value, which is white.
 */
package com.obbevia.sales.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_cart_c
import com.obbevia.sales.resources.ic_menu
import com.obbevia.sales.resources.ic_notification_c
import com.obbevia.sales.resources.ic_top_logo
import com.obbevia.sales.resources.ic_welcome
import com.obbevia.sales.resources.ic_wishlist_c
import org.jetbrains.compose.resources.painterResource

@Suppress("IncorrectComposableAnnotation")
object AppConfig {

    /**
     * Throws UninitializedPropertyAccessException when read until init has run; there is no
     * default.
     */
    lateinit var apiKey: String

    private var headerColor: Color = Color.White

    lateinit var welcomeLogo: Painter

    lateinit var topLogo: Painter

    private lateinit var menuIcon: Painter

    lateinit var cartIcon: Painter

    private lateinit var wishlistIcon: Painter

    private lateinit var notificationIcon: Painter

    /**
     * Each call overwrites every field, so a later call replaces all values set by an earlier one.
     */
    @Composable
    fun init(
        apiKey: String,
        headerColor: Color =  Color.White,
        welcomeLogo: Painter = painterResource(Res.drawable.ic_welcome),
        topLogo: Painter = painterResource(Res.drawable.ic_top_logo),
        menuIcon: Painter = painterResource(Res.drawable.ic_menu),
        cartIcon: Painter = painterResource(Res.drawable.ic_cart_c),
        wishlistIcon: Painter = painterResource(Res.drawable.ic_wishlist_c),
        notificationIcon: Painter = painterResource(Res.drawable.ic_notification_c)
    ) {
        this.apiKey = apiKey
        this.headerColor = headerColor
        this.welcomeLogo = welcomeLogo
        this.topLogo = topLogo
        this.menuIcon = menuIcon
        this.cartIcon = cartIcon
        this.wishlistIcon = wishlistIcon
        this.notificationIcon = notificationIcon
    }

    /**
     * Returns white until init supplies another colour.
     */
    fun getHeaderColor() = headerColor

    fun getMenuIcon() = menuIcon

    fun getWishlistIcon() = wishlistIcon

    fun getNotificationIcon() = notificationIcon
}
