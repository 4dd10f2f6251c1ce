/*
 * Renders one button whose click opens the add-to-cart screen as a bottom sheet, or for a guest
 * goes through pushIfLoggedIn on the main navigator. All styling parameters pass straight to the
 * chosen Material button.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.models.Product
import com.obbevia.sales.screens.product.AddToCartScreen

/**
 * Opens the add-to-cart sheet for the product (move-to-cart when it comes from the wishlist);
 * a guest is sent to login first. A list-view button is filled, otherwise outlined.
 */
@Composable
fun AddToCartButton(
    product: Product,
    modifier: Modifier = Modifier,
    isWishlist: Boolean = false,
    isListView: Boolean = true,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit
) {
    // currentOrThrow makes this composable fail outside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val bottomSheetNavigator = LocalBottomSheetNavigator.current
    // Login is checked at click time, not at composition, so a login between rendering and tapping
    // opens the sheet directly.
    val onClick = {
        if (SessionManager.isLoggedIn()) bottomSheetNavigator.show(AddToCartScreen(product, isWishlist))
        else navigator.pushIfLoggedIn(AddToCartScreen(product, isWishlist))
    }
    // A null colors falls back to the defaults of whichever button type is chosen, so filled and
    // outlined buttons keep their own palettes.
    if (isListView)
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors ?: ButtonDefaults.buttonColors(), contentPadding = contentPadding, content = content)
    else
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors ?: ButtonDefaults.outlinedButtonColors(), contentPadding = contentPadding, content = content)
}
