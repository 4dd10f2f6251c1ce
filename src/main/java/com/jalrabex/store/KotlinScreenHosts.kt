/*
 * Activities that each host one Compose screen under a shared setup. KotlinScreenHost's Content
 * registers the image loader, opens a BottomSheetNavigator and starts a Navigator at the screen
 * its constructor lambda builds. Callers go through a subclass's open or through start, which
 * stores an optional model as JSON in the data extra. The lambda runs with the host as receiver,
 * so it can read that extra back through extra, converted to the screen's own model type, or read
 * plain extras as CheckOutActivity does. A Java model and its Kotlin counterpart only need
 * matching JSON field names.
 */
package com.jalrabex.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import coil3.compose.setSingletonImageLoaderFactory
import com.google.gson.Gson
import com.obbevia.sales.components.getAsyncImageLoader
import com.obbevia.sales.SalesDashboardActivity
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

/**
 * Java app screens whose twin is a Kotlin screen: each only hosts that screen in a Navigator, set up
 * as the module's own SalesDashboardActivity is (the session is mirrored by SessionManager.java). A
 * Java model given to a screen is copied into the Kotlin one by its JSON, as the session is.
 */
abstract class KotlinScreenHost(private val screen: KotlinScreenHost.() -> Screen) : SalesDashboardActivity() {
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        // Called inside composition, so every host's screens load their images through
        // getAsyncImageLoader.
        setSingletonImageLoaderFactory { context -> getAsyncImageLoader(context) }
        // as in the module's App(): screens may open sheets
        BottomSheetNavigator(sheetShape = MaterialTheme.shapes.medium, sheetBackgroundColor = BottomSheetDefaults.ContainerColor) {
            // screen() is invoked here with this activity as receiver, so the lambda's intent and
            // extra calls see this activity's launch Intent.
            Navigator(screen())
        }
    }

    /**
     * With no data extra the text "{}" is parsed, so the screen receives a model built from an
     * empty JSON object instead of a null; type should be a class whose JSON fields match what
     * start wrote.
     */
    fun <T> extra(type: Class<T>): T = Gson().fromJson(intent.getStringExtra("data") ?: "{}", type)

    companion object {
        // A null data writes no extra, which extra later reads as "{}"; any other object is
        // serialized with Gson under the key data.
        fun start(context: Context, host: Class<*>, data: Any? = null) {
            val intent = Intent(context, host)
            if (data != null) intent.putExtra("data", Gson().toJson(data))
            context.startActivity(intent)
        }
    }
}

class CartActivity : KotlinScreenHost({ CartScreen() }) {
    companion object { @JvmStatic fun open(context: Context) = start(context, CartActivity::class.java) }
}

class WishListActivity : KotlinScreenHost({ WishlistScreen() }) {
    companion object { @JvmStatic fun open(context: Context) = start(context, WishListActivity::class.java) }
}

class NotificationActivity : KotlinScreenHost({ NotificationsScreen() }) {
    companion object { @JvmStatic fun open(context: Context) = start(context, NotificationActivity::class.java) }
}

class ContactUsActivity : KotlinScreenHost({ ContactUsScreen() }) {
    companion object { @JvmStatic fun open(context: Context) = start(context, ContactUsActivity::class.java) }
}

class KycActivity : KotlinScreenHost({ KycScreen() })

class FaqActivity : KotlinScreenHost({ DigitalGoldFaqScreen() })

/**
 * The Kotlin ProductFilter is named in full because the bare ProductFilter in this package, which
 * open takes, is the Java class; JSON is the only link between the two.
 */
class ProductsActivity : KotlinScreenHost({ ProductsScreen(extra(com.obbevia.sales.screens.product.ProductFilter::class.java)) }) {
    companion object {
        @JvmStatic fun open(context: Context, filter: ProductFilter) = start(context, ProductsActivity::class.java, filter)
    }
}

class DigitalGoldTransactionsActivity : KotlinScreenHost({ DigitalGoldTransactionsScreen(extra(DigitalGoldTransactionFilter::class.java)) }) {
    companion object {
        @JvmStatic fun open(context: Context, filter: com.jalrabex.store.models.DigitalGoldTransactionFilter) =
            start(context, DigitalGoldTransactionsActivity::class.java, filter)
    }
}

class AdvancePaymentTransactionsActivity : KotlinScreenHost({ AdvancePaymentTransactionsScreen(extra(AdvancePaymentTransactionFilter::class.java)) }) {
    companion object {
        @JvmStatic fun open(context: Context, filter: com.jalrabex.store.models.AdvancePaymentTransactionsFilter) =
            start(context, AdvancePaymentTransactionsActivity::class.java, filter)
    }
}

/**
 * Amount and remarks arrive as two separate string extras rather than under data; a missing one
 * becomes an empty string.
 */
class CheckOutActivity : KotlinScreenHost({ CheckoutScreen(intent.getStringExtra("amount").orEmpty(), intent.getStringExtra("remarks").orEmpty()) }) {
    // createOrder only forwards to PaymentUtils.createProductOrder with null as the last argument;
    // it does not start this activity.
    companion object {
        /** The product order at the gateway, for the chosen delivery type ("2" collect from store, "3" doorstep). */
        @JvmStatic fun createOrder(activity: Activity, amount: String, delvType: String, remarks: String) =
            PaymentUtils.createProductOrder(activity, amount, delvType, remarks, null)
    }
}
