/*
 * Renders the order-details section of a custom order card: a gray heading, a horizontally
 * scrolling strip of the order's images, and a column of labelled rows built from the CustomOrder
 * fields. Data flows one way from the model into read-only rows, with a few values reworded for
 * display. Tapping any image pushes a zoom screen onto the given Navigator.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator

import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.screens.customOrder.CustomOrder
import com.obbevia.sales.screens.product.ZoomProductsImagesScreen
import com.obbevia.sales.utils.toFormattedDdMmmYyyy

    /**
     * Because it extends ColumnScope, this can only be called inside a Column; it adds one inner
     * Column padded by 20 dp with 10 dp gaps between children.
     */
    @Composable
    fun ColumnScope.specificationsContent(model: CustomOrder, navigator: Navigator) {

        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = "ORDER DETAILS",
                style = MaterialTheme.typography.labelLarge,
                color = Color.Gray
            )

            LazyRow {
                // Each thumbnail is a 150 dp cropped, rounded image loaded from imageString. The
                // click handler is remembered per navigator and model, so it is rebuilt only when
                // either changes. It passes the image field of every image, so a tap on any
                // thumbnail opens the whole set rather than only the tapped image.
                items(model.images) { image ->
                    ImageView(
                        url = image.imageString,
                        modifier = Modifier
                            .padding(5.dp)
                            .size(150.dp)
                            .clip(shape = MaterialTheme.shapes.small)
                            .clickable(
                                onClick = remember(navigator, model) {
                                    { navigator.push(ZoomProductsImagesScreen(model.images.map { it.image })) }
                                }
                            ),
                        contentScale = ContentScale.Crop
                    )

                }
            }

            KeyValueText(key = "Product Name", value = model.pro_name)

            // ordered_at is reformatted for display, while the due date below is shown exactly as
            // stored.
            KeyValueText(key = "Ordered Date", value = model.ordered_at.toFormattedDdMmmYyyy())

            KeyValueText(key = "Weight", value = model.weight)

            KeyValueText(key = "Size", value = model.size)

            KeyValueText(key = "Width", value = model.width)

            KeyValueText(key = "Purity", value = model.purity)

            // Joins count and count_type with a space, so a count of 3 with count_type "pcs" shows
            // as "3 pcs".
            KeyValueText(key = "Quantity", value = "${model.count} ${model.count_type}")

            KeyValueText(key = "Seal", value = model.seal)

            KeyValueText(key = "Sample Weight", value = model.sample_wt)

            KeyValueText(key = "Stone Weight", value = model.stone_wt)

            KeyValueText(key = "Due Date", value = model.dueDate)

            // Only the exact string "0" is blanked; a value such as "0.00" is still shown as is.
            KeyValueText(
                key = "Advance Amount",
                value = if (model.adv_amount == "0") "" else model.adv_amount
            )

            KeyValueText(key = "Personal Note", value = model.pers_note)

            // A null sales_person shows an empty value instead of a name.
            KeyValueText(key = "Sales Person", value = model.sales_person?.c_name ?: "")

            // Only the string "1" reads Yes; any other value, including an empty string, reads No.
            KeyValueText(
                key = "Order Against Saving Scheme",
                value = if (model.against_chit == "1") "Yes" else "No"
            )

            KeyValueText(key = "Remarks", value = model.remarks)
        }
    }
