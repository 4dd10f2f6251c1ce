/*
 * Renders a heart-shaped wish-list toggle for one product, and each tap updates three things
 * together: a locally remembered checked flag, the caller's callback, and the view model's add or
 * remove call for p_id. The local flag, not the checked parameter, picks the icon and drives a
 * transition that gives the heart a short size pulse only when it turns on.
 */
package com.obbevia.sales.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_heart_active_c
import com.obbevia.sales.resources.ic_heart_inactive_c
import com.obbevia.sales.screens.product.ProductViewModel
import com.obbevia.sales.theme.lightRedColor
import org.jetbrains.compose.resources.painterResource

/**
 * By default the model is the ProductViewModel that viewModel resolves from the nearest
 * ViewModelStoreOwner, created with the given initializer if none exists yet.
 */
@Composable
fun WishListButton(
    p_id: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = IconButtonDefaults.outlinedShape,
    model: ProductViewModel = viewModel {
        ProductViewModel()
    }
) {
    // Seeded from checked only on first composition, so later changes to the checked argument are
    // not reflected and the button keeps its own toggled state.
    val checkedState = remember { mutableStateOf(checked) }
    val scope = rememberCoroutineScope()

    val colors = IconButtonDefaults.outlinedIconToggleButtonColors(
        checkedContainerColor = Color.White
    )

    val border = BorderStroke(
        width = 1.dp,
        color = MaterialTheme.colorScheme.outline
    )


    // Keyed on the callback, model and p_id so that a new product or view model gets a fresh
    // lambda, while checkedState stays the same remembered object.
    val onChecked = remember(onCheckedChange, model, p_id) {
        { isChecked: Boolean ->
            checkedState.value = !checkedState.value
            onCheckedChange(isChecked)
            // The callback runs first, then true adds p_id to the wish list and false removes it.
            if (isChecked) model.addToWishList(p_id)
            else model.removeFromWishList(p_id)
        }
    }


    OutlinedIconToggleButton(
        checked = checkedState.value,
        onCheckedChange = onChecked,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // The icon size follows checkedState through this transition.
        val transition = updateTransition(checkedState.value)
        val iconColor by transition.animateColor(
            label = "iconColor"
        ) { if (it) lightRedColor else Color.Black }

        // The target is 18.dp in both states, so the size changes only while a toggle is
        // animating.
        val size by transition.animateDp(
            transitionSpec = {
                if (false isTransitioningTo true)
                    keyframes {
                        // From unchecked to checked, the icon starts at 20.dp, grows to 30.dp by
                        // 75 ms, drops to 25.dp by 150 ms and ends at the 18.dp target at 250 ms.
                        // Any other change uses a soft spring with stiffness 50.
                        durationMillis = 250
                        20.dp at 0 with LinearOutSlowInEasing
                        25.dp at 15 with FastOutLinearInEasing
                        30.dp at 75
                        25.dp at 150
                    }
                else
                    spring(stiffness = 50f)
            },
            label = "Size"
        ) { 18.dp }

        // The drawable switches at once with the flag, and only its size animates.
        Image(
            painter = painterResource(
                if (checkedState.value) Res.drawable.ic_heart_active_c else Res.drawable.ic_heart_inactive_c
            ),
            contentDescription = "Icon",
            modifier = Modifier
                .size(size),
        )

    }


}
