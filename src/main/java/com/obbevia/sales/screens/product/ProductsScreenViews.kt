/*
 * Renders a product card for product lists and a bottom-sheet filter panel. ProductItem builds an
 * image, name, weight line and a button row from one Product, and uses the product's status string
 * to show a sold-out overlay and disable adding to cart. ProductsFilterView places filterTopBar
 * above filterBody inside a modal sheet, and hands the caller's filter, onDismiss and onSubmit to
 * the top bar.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.AddToCartButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.components.WishListButton
import com.obbevia.sales.extensions.pushWithHasLock
import com.obbevia.sales.models.Product
import com.obbevia.sales.models.ProductCategory
import com.obbevia.sales.theme.OnestFontFamily

/**
 * Card width is fixed at 180dp, and the square image takes the full inner width. The isWishlist
 * flag both marks the heart as set and switches the cart label to "Move to Cart".
 */
@Composable
fun ProductItem(
    model: Product,
    isWishlist: Boolean = false,
    selectMode: Boolean = false,
    onClick: () -> Unit
) {
    // currentOrThrow throws if no Voyager Navigator is provided above this composable, so the card
    // must be composed inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow

    // In select mode a tap only runs the caller's onClick. Otherwise the tap opens ProductScreen
    // through pushWithHasLock, and onClick is not called.
    ShadowCard(
        onClick = {
            if (selectMode) onClick()
            else navigator.pushWithHasLock(ProductScreen(model))
        },
        modifier = Modifier.width(180.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {

            // Box draws its children in order, so the sold-out layer below covers the image at the
            // same square size and clip shape.
            Box {
                ImageView(
                    model.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                )

                // Status "5" marks a sold-out product. The same test at the enabled argument below
                // disables the cart button.
                if (model.pro_status == "5") {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(MaterialTheme.shapes.small)
                            .background(Color.White.copy(alpha = 0.7f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "SOLD OUT",
                            modifier = Modifier
                                .background(
                                    Color.Gray.copy(alpha = 0.7f),
                                    MaterialTheme.shapes.small
                                )
                                .padding(horizontal = 30.dp, vertical = 5.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }

            Text(
                text = model.pro_name,
                style = MaterialTheme.typography.labelMedium
            )

            // Each switch counts as on only when it equals the string "1". A null appSettings or
            // switches makes the comparison false, so both flags default to off.
            val showSettingPrice = SessionManager.appSettings?.switches?.cwd_show_price == "1"
            val showSettingWeight = SessionManager.appSettings?.switches?.cwd_show_weight == "1"
            // Both display switches go to the product's own formatter, which decides how price and
            // weight appear in the grey line.
            val weightInfo =
                model.getWeightString(showSettingPrice, showSettingWeight)
            Text(
                weightInfo,
                color = Color.Gray,
                fontFamily = OnestFontFamily(),
                style = MaterialTheme.typography.bodySmall
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heart is filled when either the caller marks this as a wishlist list or the
                // product itself is flagged as wishlisted.
                WishListButton(
                    model.p_id,
                    isWishlist || model.isWishList,
                    { },
                    modifier = Modifier.size(30.dp),
                    shape = MaterialTheme.shapes.small
                )

                // The button gets the product and the wishlist flag so it can act on this item. A
                // height of 30dp and zero content padding keep it level with the 30dp heart.
                AddToCartButton(
                    product = model,
                    isWishlist = isWishlist,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp),
                    enabled = model.pro_status != "5",
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(
                        if (isWishlist) "Move to Cart" else "Add to Cart",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/**
 * Shows the filter as a modal bottom sheet whose visibility is driven by the caller's sheetState.
 * Dismissing the sheet or closing it from the top bar both go to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductsFilterView(
    filter: ProductFilter,
    list: List<ProductCategory>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSubmit: (filter: ProductFilter) -> Unit
) {
    // selectedSection starts at 0 and the other two at -1. Their setters are passed to filterBody, but
    // nothing in this function reads the values or passes them to onSubmit.
    var selectedSection by remember { mutableIntStateOf(0) }
    var selectedCategory by remember { mutableIntStateOf(-1) }
    var selectedSubCategory by remember { mutableIntStateOf(-1) }

    // An empty dragHandle lambda draws no handle at the top of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = {}
    ) {
        // The top bar gets the current filter and onSubmit, so submitting a filter goes through
        // filterTopBar and not through the body.
        Scaffold(
            topBar = {
                filterTopBar(
                    onDismiss = onDismiss,
                    onSubmit = onSubmit,
                    filter = filter
                )
            }
        ) { padding ->
            // Scaffold's content padding keeps filterBody below the top bar.
            Box(Modifier.padding(padding)) {
                // The body receives the category list, the current filter and three setters, in
                // the order section, category and subcategory.
                filterBody(list, filter, { selectedSection = it }, { selectedCategory = it }, { selectedSubCategory = it })
            }
        }

    }
}
