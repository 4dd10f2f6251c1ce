/*
 * Holds two fixed composable labels, Reject in LightRedColor and Accept in Green, as RowScope
 * extensions that match the Reject and Accept labels declared in the other label object.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obbevia.sales.theme.Green
import com.obbevia.sales.theme.LightRedColor

object `ComposableSingletons$KarigarOrdersScreenKt` {
    internal val `lambda$-533655205`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Reject",
            color = LightRedColor
        )
    }

    internal val `lambda$-609960508`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Accept",
            color = Green
        )
    }

}
