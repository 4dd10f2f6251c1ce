/*
 * Renders a small delete icon button that either calls onDelete at once or, when
 * confirmBeforeDelete is true, first sets a remembered flag that shows a confirmation dialog with
 * the caller's message. The dialog's confirm action then calls onDelete, and dismissing it clears
 * the flag.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_delete_
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun DeleteIconButton(
    modifier: Modifier = Modifier,
    icon: DrawableResource = Res.drawable.ic_delete_,
    iconSize: Dp = 20.dp,
    message: String,
    enabled:Boolean=true,
    confirmBeforeDelete: Boolean = true, onDelete : () -> Unit,
) {

    // The flag is remembered across recompositions so the dialog stays up while the flag is true,
    // and it starts false so no dialog appears on first display.
    val showDeleteAlert = remember { mutableStateOf(false) }
    // A fixed 30.dp size is added to the caller's modifier, so the tap target stays 30.dp while
    // iconSize, 20.dp by default, only scales the image inside it.
    IconButton(
        onClick = {
            if(confirmBeforeDelete){
                showDeleteAlert.value = true
            }else onDelete()
        },
        modifier = modifier.size(30.dp),
        enabled = enabled
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null, // decorative image
            modifier = Modifier.size(iconSize)
        )

        // The dialog is emitted from inside the button content and is drawn only while the flag is
        // true.
        if(showDeleteAlert.value){
            AlertDialog(
                title = "Confirm Delete",
                text = message,
                confirmButtonLabel = "Delete",
                onDismissRequest = {showDeleteAlert.value = false},
                onClick = {
                    onDelete()
                }
            )
        }
    }
}
