/*
 * Builds a row of three action icon buttons for notifications, wishlist and cart. Each click goes
 * through pushIfLoggedIn on the given navigator, so whether the screen opens depends on that
 * extension's login check.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import cafe.adriel.voyager.navigator.Navigator

import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.screens.product.CartScreen
import com.obbevia.sales.screens.product.WishlistScreen

/**
 * Each click creates a new screen instance. The navigator is captured by the lambda, so pass the
 * one whose stack should receive the screen.
 */
internal fun indexViewActions(navigator: Navigator): @Composable() ((RowScope.() -> Unit)) = {
    IconButton(
        onClick = {
            navigator.pushIfLoggedIn(NotificationsScreen())
        },
    ) {
        // The text is the icon's accessibility description, not visible text.
        Icon(Icons.Outlined.Notifications, "Notifications Icon")
    }
    IconButton(
        onClick = {
            navigator.pushIfLoggedIn(WishlistScreen())
        },
    ) {
        Icon(Icons.Outlined.FavoriteBorder, "Favourite Icon")
    }
    IconButton(
        onClick = {
            navigator.pushIfLoggedIn(CartScreen())
        },
    ) {
        Icon(Icons.Outlined.ShoppingCart, "Shopping Cart Icon")
    }
}
