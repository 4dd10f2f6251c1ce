/*
 * Renders one cart entry as a card with the product image, name, weight, a quantity stepper, a
 * delete button, and buttons to move the item to the wishlist or add a customization note.
 * Quantity and note edits are written onto the CartProduct in place, then sent to
 * CartScreenModel.updateCart with null for whichever field is not being changed. The note is
 * edited in CustomizeCartView, a dialog that stays composed while a remembered flag is true. The
 * dialog keeps its own copy of the text and hands it back only when its button is pressed.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.DeleteIconButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.NumberStepper
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.models.CartProduct
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_customize
import com.obbevia.sales.resources.ic_heart_1
import org.jetbrains.compose.resources.painterResource

@Composable
fun CartItem(model:CartProduct, viewModel:CartScreenModel) {
    val navigator = LocalNavigator.currentOrThrow
    val scope = rememberCoroutineScope()

    // Remembered for this item's composition; setting it to true brings the customize dialog into
    // composition, and the dialog's dismiss callback sets it back to false.
    val showCustomizeDialog = remember { mutableStateOf(false) }
    ShadowCard{

        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Clipping comes before sizing so the 80dp image gets the small rounded shape; a
                // tap pushes ProductScreen for this product onto the navigator, and currentOrThrow
                // throws if no navigator is provided.
                ImageView(model.pro.image, null, Modifier.clip(MaterialTheme.shapes.small).size(80.dp).clickable {
                    navigator.push(ProductScreen(model.pro))
                })
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = model.pro.pro_name,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Text(
                            text = model.weightString.trim(),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The stepper starts from cc_count, or from "1" when cc_count is null.
                        NumberStepper(modifier = Modifier.width(130.dp),model.cc_count?:"1"){
                            // Only non-empty values that differ from the stored count reach the
                            // model, so clearing the field (giving "") is ignored, and re-emitting
                            // "2" when cc_count is already "2" sends nothing; with a null
                            // cc_count, an emitted "1" still differs and is sent.
                            if (it.length > 0 && it !=model.cc_count) {
                                // The model is updated first so the next stepper value is compared
                                // against the new count rather than the old one.
                                model.cc_count = it

                                // Passes null in the comment position so only the quantity is
                                // supplied.
                                viewModel.updateCart(model.cc_id, it,null)
                            }
                        }
                    }


                    // The weighted spacer takes the leftover width, pushing the delete button to
                    // the end of the inner row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Removal runs only from DeleteIconButton's callback, which is given this
                    // confirmation message.
                    DeleteIconButton(message = "Are you sure to remove?"){
                        viewModel.removeFromCart(model.cc_id)
                    }
                }

            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Both buttons use weight 1f, so they split the row width equally.
                OutlinedButton(
                    onClick = {
                        viewModel.moveToWishlist(model.cc_id)
                    }, modifier = Modifier
                        .weight(1f),
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(5.dp)
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_heart_1),
                        null, modifier = Modifier.size(15.dp)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "Move to Wishlist",
                        color = Color.Black,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                OutlinedButton(
                    onClick = {
                              showCustomizeDialog.value =true
                    }, modifier = Modifier
                        .weight(1f),
                    shape = MaterialTheme.shapes.small,
                    contentPadding = PaddingValues(5.dp)
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_customize),
                        null, modifier = Modifier.size(15.dp)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "Customize",
                        color = Color.Black,
                        style = MaterialTheme.typography.bodySmall
                        )
                    // The dialog is declared inside the Customize button's content, but as a
                    // Dialog it is shown in its own window above the screen.
                    if (showCustomizeDialog.value){
                        // The dialog is prefilled with the current comment, or an empty string
                        // when the comment is null; dismissing it clears the flag, which removes
                        // it from composition.
                        CustomizeCartView(model.cc_comment?:"", {
                            showCustomizeDialog.value =false
                        }){
                            // The note is stored on the model, then sent with a null quantity so
                            // only the comment is supplied; an empty note is sent as "".
                            model.cc_comment = it
                                viewModel.updateCart(model.cc_id, null,it)
                        }

                    }
                }
            }
        }


    }

}

/**
 * Shows a full-width dialog for editing a text note and reports the result through onValueChange
 * only when Done is pressed. Back presses and outside taps call only onDismiss, so any typed text
 * is dropped.
 */
@Composable
fun CustomizeCartView(text:String,onDismiss:()->Unit,onValueChange:(String)->Unit) {
    // remember has no key, so the starting text is captured on first composition. Because the
    // caller removes the dialog on close, reopening it starts again from the caller's current
    // text.
    val textFieldValue = remember{mutableStateOf(text)}
     // Turning off the platform default width lets the column's 0.95 width fraction decide how
     // wide the dialog is.
     Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
         OutlinedCard() {

                 Column(
                     modifier = Modifier.fillMaxWidth(0.95f).padding(20.dp),
                     verticalArrangement = Arrangement.spacedBy(10.dp),
                     horizontalAlignment = Alignment.Start
                 ) {
                        Text(
                            text = "Customize",
                            style = MaterialTheme.typography.labelLarge
                        )
                     Text(
                         text = "Add Customization to your product (Optional)",
                         style = MaterialTheme.typography.bodySmall
                     )
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth().height(100.dp),
                        value =textFieldValue.value, onValueChange = {
                            textFieldValue.value = it
                        },
                        shape = MaterialTheme.shapes.medium
                    )
                     // The text is submitted before onDismiss, so the caller stores the note
                     // before the dialog leaves composition.
                     Button(onClick = { onValueChange(textFieldValue.value)
                                      onDismiss()
                     }, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small) {
                         Text("Done!")
                     }


                 }
             }
     }

}
