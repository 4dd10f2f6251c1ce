/*
 * Holds three fixed composable labels, Reject in LightRedColor and Accept and Dispatch in Green,
 * each a RowScope extension, so it can only fill a slot that supplies a row scope.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.obbevia.sales.theme.Green
import com.obbevia.sales.theme.LightRedColor

object `ComposableSingletons$KarigarCustomOrderScreenKt` {
    /**
     * Built once as a val in an object, so every use shares this same lambda instance.
     */
    internal val `lambda$-862842406`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Reject",
            color = LightRedColor
        )
    }

    internal val `lambda$895086851`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Accept",
            color = Green
        )
    }

    internal val `lambda$1121658919`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Dispatch",
            color = Green
        )
    }

}
