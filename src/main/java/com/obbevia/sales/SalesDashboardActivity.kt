/*
 * Acts as the launch activity for the sales app: on create it gives the shared AppConfig the app's
 * API key, header colour and branded icons, then draws Content inside AppTheme. Subclasses
 * override Content to show something other than the full App under the same configuration and
 * theme.
 */
package com.obbevia.sales

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat

import com.obbevia.sales.theme.AppConfig
import com.obbevia.sales.theme.AppTheme

open class SalesDashboardActivity : InitActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The call runs inside setContent because painterResource is composable, so it runs
            // again whenever this lambda recomposes.
            AppConfig.init(
                getString(R.string.api_key),
                headerColor = Color(ContextCompat.getColor(this@SalesDashboardActivity, R.color.colorHeader)),
                welcomeLogo = painterResource(R.drawable.wel_logo),
                topLogo = painterResource(R.drawable.top_logo),
                menuIcon = painterResource(R.drawable.ic_menu_d),
                cartIcon = painterResource(R.drawable.ic_cart_d),
                wishlistIcon = painterResource(R.drawable.ic_wishlist_d),
                notificationIcon = painterResource(R.drawable.ic_notification_d)
                )
            AppTheme {
                Content()
            }
        }
    }

    /** What shows under the configuration: the whole app here, one screen in the Java app's hosts. */
    @Composable
    open fun Content() = App()
}
