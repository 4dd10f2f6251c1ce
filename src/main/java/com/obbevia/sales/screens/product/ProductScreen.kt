/*
 * Shows one product's detail page as a Voyager screen: a toolbar with share, wishlist and cart
 * actions above a vertically scrolling body. Content creates the screen model and the Scaffold,
 * then hands the model's product to ProductContent, which draws the photos, stock state, price and
 * weight line, action buttons, description and specifications. Full pages are opened with
 * navigator push, while the price breakup opens as a bottom sheet. App-wide switches read from
 * SessionManager decide whether price and weight appear, and pro_status codes turn the stock and
 * cart buttons on or off.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.AppContext
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.AddToCartButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.WishListButton
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.models.Product
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_cart_filled
import com.obbevia.sales.resources.ic_share
import com.obbevia.sales.resources.ic_whatsapp
import com.obbevia.sales.resources.ic_wishlist_filled
import com.obbevia.sales.screens.home.ContactUsScreen
import com.obbevia.sales.shareText
import com.obbevia.sales.theme.OnestFontFamily
import com.obbevia.sales.theme.green
import com.obbevia.sales.utils.shareOnWhatsApp
import org.jetbrains.compose.resources.painterResource

/**
 * As a data class, two ProductScreen instances holding equal Product values compare equal.
 */
data class ProductScreen(val model: Product) : Screen {
    @Composable
    override fun Content() {
        // The factory runs only when no model is stored for this screen yet, so recompositions
        // reuse the same ProductStateScreenModel built from the passed Product.
        val viewModel = rememberScreenModel { ProductStateScreenModel(model) }

        // currentOrThrow throws when no Navigator is provided, so this screen must be shown inside
        // one.
        val navigator = LocalNavigator.currentOrThrow

        // The toolbar title comes from the passed model, while the actions and the body read the
        // product held by the screen model.
        Scaffold(topBar = {
            ToolBar(onNavigationClick = {
                navigator.pop()
            }, title = model.pro_name, actions = {
                IconButton(
                    onClick = { viewModel.product?.let { shareText(AppContext, it.pro_url) } }
                ) {
                    // The ?.let skips sharing when the screen model's product is null; otherwise
                    // its pro_url is passed to shareText with AppContext.
                    Icon(
                        painter = painterResource(Res.drawable.ic_share),
                        contentDescription = "Share"
                    )
                }
                IconButton(
                    onClick = { navigator.pushIfLoggedIn(WishlistScreen()) }
                ) {
                    // The wishlist and cart actions both go through pushIfLoggedIn rather than a
                    // plain push; their icons have no content description.
                    Icon(
                        painter = painterResource(Res.drawable.ic_wishlist_filled),
                        contentDescription = null
                    )
                }
                IconButton(
                    onClick = { navigator.pushIfLoggedIn(CartScreen()) }
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_cart_filled),
                        contentDescription = null
                    )
                }
            })
        }) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The body is drawn from the screen model's product, not from the constructor
                // argument.
                ProductContent(product = viewModel.product)
            }
        }
    }

    @Composable
    private fun ProductContent(product: Product) {
        val navigator = LocalNavigator.currentOrThrow
        val bottomSheetNavigator = LocalBottomSheetNavigator.current
        // The page count lambda reads photos.size; when the list is empty the pager is never
        // composed.
        val pagerState = rememberPagerState { product.photos.size }
        val uriHandler = LocalUriHandler.current

        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Box {
                // With no photos, the single image field is shown instead, kept square by
                // aspectRatio(1f).
                if (product.photos.isEmpty()) {
                    ImageView(url = product.image,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f))
                } else {
                    // Each page's URL is CLOUDINARY_PRODUCT followed by that photo entry.
                    HorizontalPager(
                        state = pagerState, modifier = Modifier.fillMaxWidth()
                    ) { index ->
                        ImageView(url = CLOUDINARY_PRODUCT + product.photos[index],
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable {
                                // Tapping any page opens the zoom screen with the whole photo
                                // list, not the tapped index.
                                navigator.push(ZoomProductsImagesScreen(product.photos))
                            })
                    }
                }

                // Aligned BottomEnd and then offset 8dp left and 25dp down, the button hangs
                // partly below the image; the 20dp spacer after the Box leaves room for it. It is
                // enabled only when pro_status is "4", and disabledContainerColor keeps it white
                // either way.
                OutlinedButton(
                    onClick = {
                        navigator.push(ContactUsScreen())
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .align(Alignment.BottomEnd)
                        .offset((-8).dp, 25.dp),
                    enabled = product.pro_status == "4",
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                        disabledContainerColor = Color.White
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // stockStatusInfo is a pair: first gives the label and second gives its text
                    // color.
                    Text(
                        product.stockStatusInfo.first,
                        color = product.stockStatusInfo.second,
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    product.pro_name,
                    style = MaterialTheme.typography.labelLarge
                )

                Row(verticalAlignment = Alignment.Top) {
                    // Only the string "1" turns the switch on; any other value, or null when
                    // appSettings or switches is missing, hides the price. For example, "0" gives
                    // false.
                    val showPrice = when (SessionManager.appSettings?.switches?.cwd_show_price) {
                        "1" -> true
                        else -> false
                    }
                    val showWeight = when (SessionManager.appSettings?.switches?.cwd_show_weight) {
                        "1" -> true
                        else -> false
                    }

                    // weight(1f) gives this text the remaining width, so the breakup link keeps
                    // its natural size at the row's end.
                    Text(
                        product.getWeightString(showPrice, showWeight),
                        modifier = Modifier.weight(1f),
                        color = Color.Gray,
                        fontFamily = OnestFontFamily(),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Text(
                        "View Price Breakup",
                        modifier = Modifier.clickable {
                            // The breakup opens as a bottom sheet over this screen instead of
                            // being pushed onto the stack.
                            bottomSheetNavigator.show(ProductPriceBreakupScreen(product))
                        },
                        color = green,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The wishlist button gets the product id, its current wishlist flag and an
                    // empty callback.
                    WishListButton(product.p_id, product.isWishList, { })
                    // Status "5" disables the cart button and greys its label to LightGray; every
                    // other status leaves it enabled with DarkGray text.
                    AddToCartButton(product, modifier = Modifier.weight(1f),
                        enabled = product.pro_status != "5",
                        content = {
                            Text(
                                "Add to cart",
                                color = if (product.pro_status == "5") Color.LightGray else Color.DarkGray,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        })
                    OutlinedIconButton(
                        onClick = {
                            product.wsp?.let {
                                // Nothing happens when product.wsp is null; otherwise its corp_wsp
                                // and the product URL go to shareOnWhatsApp on the URI handler.
                                uriHandler.shareOnWhatsApp(
                                    it.corp_wsp, product.pro_url
                                )
                            }
                        },
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.ic_whatsapp),
                            contentDescription = "WhatsApp"
                        )
                    }
                }
                Text(
                    "Description",
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    product.description,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    "Specifications",
                    style = MaterialTheme.typography.titleSmall
                )
                // Each specification entry gives one key/value row; an empty list leaves only the
                // heading.
                for (specification in product.specifications) {
                    KeyValueText(specification.key, specification.value)
                }

                // The 50dp spacer keeps the last rows off the bottom edge when scrolled to the
                // end.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
