package com.jalrabex.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import coil3.compose.setSingletonImageLoaderFactory
import com.google.gson.Gson
import com.obbevia.sales.components.getAsyncImageLoader
import com.obbevia.sales.InitActivity
import com.obbevia.sales.screens.advancePayment.AdvancePaymentTransactionFilter
import com.obbevia.sales.screens.advancePayment.AdvancePaymentTransactionsScreen
import com.obbevia.sales.screens.digitalGold.DigitalGoldFaqScreen
import com.obbevia.sales.screens.digitalGold.DigitalGoldTransactionFilter
import com.obbevia.sales.screens.digitalGold.DigitalGoldTransactionsScreen
import com.obbevia.sales.screens.home.ContactUsScreen
import com.obbevia.sales.screens.home.NotificationsScreen
import com.obbevia.sales.screens.product.CartScreen
import com.obbevia.sales.screens.product.CheckoutScreen
import com.obbevia.sales.screens.product.ProductsScreen
import com.obbevia.sales.screens.product.WishlistScreen
import com.obbevia.sales.screens.profile.KycScreen
import com.obbevia.sales.theme.AppConfig
import com.obbevia.sales.theme.AppTheme

/**
 * Java app screens whose twin is a Kotlin screen: each only hosts that screen in a Navigator (the
 * session is mirrored by SessionManager.java). A Java model given to a screen is copied into the
 * Kotlin one by its JSON, as the session is.
 */
abstract class KotlinScreenHost : InitActivity() {
    abstract fun screen(): Screen

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            setSingletonImageLoaderFactory { context -> getAsyncImageLoader(context) }
            // the same configuration as the module's own SalesDashboardActivity
            AppConfig.init(
                getString(R.string.api_key),
                headerColor = Color(ContextCompat.getColor(this@KotlinScreenHost, R.color.colorHeader)),
                welcomeLogo = painterResource(R.drawable.wel_logo),
                topLogo = painterResource(R.drawable.top_logo),
                menuIcon = painterResource(R.drawable.ic_menu_d),
                cartIcon = painterResource(R.drawable.ic_cart_d),
                wishlistIcon = painterResource(R.drawable.ic_wishlist_d),
                notificationIcon = painterResource(R.drawable.ic_notification_d)
            )
            AppTheme {
                // as in the module's App(): screens may open sheets
                BottomSheetNavigator(sheetShape = MaterialTheme.shapes.medium, sheetBackgroundColor = BottomSheetDefaults.ContainerColor) {
                    Navigator(screen())
                }
            }
        }
    }

    protected fun <T> extra(type: Class<T>): T = Gson().fromJson(intent.getStringExtra("data") ?: "{}", type)

    companion object {
        fun start(context: Context, host: Class<*>, data: Any? = null) {
            val intent = Intent(context, host)
            if (data != null) intent.putExtra("data", Gson().toJson(data))
            context.startActivity(intent)
        }
    }
}

class CartActivity : KotlinScreenHost() {
    override fun screen(): Screen = CartScreen()

    companion object {
        @JvmStatic fun open(context: Context) = start(context, CartActivity::class.java)
    }
}

class WishListActivity : KotlinScreenHost() {
    override fun screen(): Screen = WishlistScreen()

    companion object {
        @JvmStatic fun open(context: Context) = start(context, WishListActivity::class.java)
    }
}

class NotificationActivity : KotlinScreenHost() {
    override fun screen(): Screen = NotificationsScreen()

    companion object {
        @JvmStatic fun open(context: Context) = start(context, NotificationActivity::class.java)
    }
}

class ContactUsActivity : KotlinScreenHost() {
    override fun screen(): Screen = ContactUsScreen()

    companion object {
        @JvmStatic fun open(context: Context) = start(context, ContactUsActivity::class.java)
    }
}

class KycActivity : KotlinScreenHost() {
    override fun screen(): Screen = KycScreen()
}

class FaqActivity : KotlinScreenHost() {
    override fun screen(): Screen = DigitalGoldFaqScreen()
}

class ProductsActivity : KotlinScreenHost() {
    override fun screen(): Screen = ProductsScreen(extra(com.obbevia.sales.screens.product.ProductFilter::class.java))

    companion object {
        @JvmStatic fun open(context: Context, filter: ProductFilter) = start(context, ProductsActivity::class.java, filter)
    }
}

class DigitalGoldTransactionsActivity : KotlinScreenHost() {
    override fun screen(): Screen = DigitalGoldTransactionsScreen(extra(DigitalGoldTransactionFilter::class.java))

    companion object {
        @JvmStatic fun open(context: Context, filter: com.jalrabex.store.models.DigitalGoldTransactionFilter) =
            start(context, DigitalGoldTransactionsActivity::class.java, filter)
    }
}

class AdvancePaymentTransactionsActivity : KotlinScreenHost() {
    override fun screen(): Screen = AdvancePaymentTransactionsScreen(extra(AdvancePaymentTransactionFilter::class.java))

    companion object {
        @JvmStatic fun open(context: Context, filter: com.jalrabex.store.models.AdvancePaymentTransactionsFilter) =
            start(context, AdvancePaymentTransactionsActivity::class.java, filter)
    }
}

class CheckOutActivity : KotlinScreenHost() {
    override fun screen(): Screen = CheckoutScreen(intent.getStringExtra("amount").orEmpty(), intent.getStringExtra("remarks").orEmpty())

    companion object {
        /** The product order at the gateway, for the chosen delivery type ("2" collect from store, "3" doorstep). */
        @JvmStatic fun createOrder(activity: Activity, amount: String, delvType: String, remarks: String) =
            PaymentUtils.createProductOrder(activity, amount, delvType, remarks, null)
    }
}
