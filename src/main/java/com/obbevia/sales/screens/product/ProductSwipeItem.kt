/*
 * Draws one product as a vertical card: an image with an add-to-cart button overlapping its lower
 * edge, an optional stock label, the name, a weight and price line, and a row of wishlist, Details
 * and Chat actions. The string pro_status drives the branches. "5" dims the image, disables the
 * cart button and labels it SOLD OUT, while "1" or "2" show the stock status text. Price and
 * weight visibility and the chat number are read from SessionManager.appSettings each time the
 * card composes. Tapping the image and pressing Details both call the same onClick.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.AddToCartButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.WishListButton
import com.obbevia.sales.models.Product
import com.obbevia.sales.theme.OnestFontFamily
import com.obbevia.sales.theme.lightRedColor
import com.obbevia.sales.utils.shareOnWhatsApp

@Composable
fun ProductSwipeItem(
    modifier: Modifier = Modifier,
    model: Product,
    onClick: () -> Unit,
) {

    val navigator = LocalNavigator.currentOrThrow
    // Composition locals can only be read during composition, so the handler is captured here for
    // later use inside the Chat button's click lambda.
    val uriHandler = LocalUriHandler.current

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // This weight of 1f and the closing spacer's 1.5f split any spare column height 2:3. With
        // 500dp spare, 200dp goes above the content and 300dp below, which places the card
        // slightly above centre. They only take effect when the caller gives the column a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
        ) {
            ImageView(
                url = model.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(shape = MaterialTheme.shapes.large),
            )

            // For sold-out items, a 40% white layer with the same shape is drawn over the image to
            // fade it.
            if (model.pro_status == "5") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(
                            color = Color.White.copy(0.4f),
                            shape = MaterialTheme.shapes.large,
                        ),
                )
            }

            // Zero content padding lets the label's own 32dp horizontal padding set the button's
            // width.
            var buttonTextPaddingValues: PaddingValues = PaddingValues(0.dp)

            // The offset moves the button 8dp right and 25dp down from the image's bottom-end
            // corner so it straddles the image edge. Offset does not change the measured size, so
            // the text below can sit under the button's lower part. The button is disabled only
            // for status "5".
            AddToCartButton(
                modifier = Modifier
                    .height(40.dp)
                    .align(alignment = Alignment.BottomEnd)
                    .offset(x = 8.dp, y = 25.dp),
                product = model,
                isListView = false,
                contentPadding = buttonTextPaddingValues,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White,
                    disabledContainerColor = Color.White
                ),
                enabled = model.pro_status != "5",
                shape = MaterialTheme.shapes.small,
            ) {
                // The label text and its colour switch together on the same sold-out check.
                Text(
                    text = if (model.pro_status == "5") "SOLD OUT"
                    else "ADD",
                    color = if (model.pro_status == "5") lightRedColor
                    else Color.DarkGray,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = 32.dp)
                )
            }
        }


        // Only statuses "1" and "2" show the stockStatusInfo pair, using its first value as the
        // text and its second as the colour. Any other status, including "5", shows no label here.
        if (listOf("1", "2").contains(model.pro_status)) {
            Text(
                text = model.stockStatusInfo.first,
                color = model.stockStatusInfo.second,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        Text(
            text = model.pro_name,
            style = MaterialTheme.typography.labelLarge,
        )

        // A switch counts as on only when it is exactly "1". If appSettings or switches is null,
        // both comparisons are false.
        val showPrice = SessionManager.appSettings?.switches?.cwd_show_price == "1"
        val showWeight = SessionManager.appSettings?.switches?.cwd_show_weight == "1"
        Text(
            modifier = Modifier,
            text = model.getWeightString(showPrice, showWeight),
            color = Color.Gray,
            fontFamily = OnestFontFamily(),
            style = MaterialTheme.typography.bodyMedium,
        )

        val shape = CircleShape
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            WishListButton(
                model.p_id,
                model.isWishList,
                {},
                modifier = Modifier,
                shape =  shape,
            )

            OutlinedButton(onClick = onClick, modifier = Modifier.weight(1f)) { Text("Details") }

            // The tap does nothing unless both the contact and corp_wsp are non-null. When they
            // are, the product's pro_url is sent as the message text to that number.
            OutlinedIconButton(
                onClick = {
                    SessionManager.appSettings?.contact?.let { contact ->
                        contact.corp_wsp?.let { number ->
                            shareOnWhatsApp(
                                uriHandler = uriHandler,
                                number = number,
                                text = model.pro_url
                            )
                        }
                    }
                },
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) { Text("Chat") }
        }

        Spacer(modifier = Modifier.weight(1.5f))
    }
}
