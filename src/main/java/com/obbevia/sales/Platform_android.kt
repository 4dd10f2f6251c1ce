/*
 * Bridges the shared app code to Android: it embeds HTML in a WebView, opens share sheets, starts
 * Razorpay and Cashfree checkouts, queues image uploads, prints HTML to PDF and reads app and
 * package details. Most functions first take a live Context from AppContext and quietly return, or
 * return a fallback value, when there is none. Both payment starters need that context to be an
 * InitActivity that also implements the gateway's result listener, because the checkout result
 * comes back to the activity through callbacks handed over just before checkout opens. The upload
 * chain runs in WorkManager, so it continues after the caller returns.
 */
package com.obbevia.sales

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.work.WorkManager

import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.obbevia.sales.models.CashfreeCreateOrderModel
import com.obbevia.sales.models.CreateOrderModel
import com.razorpay.Checkout
import com.razorpay.PaymentResultWithDataListener

import dev.jordond.connectivity.Connectivity

import io.github.vinceglb.filekit.core.PlatformFile

import org.json.JSONObject
import android.widget.Toast
import org.mobilenativefoundation.store.store5.StoreReadResponse

@Composable
fun YoutubeWebView(
    modifier: Modifier,
    htmlContent: String,
    isLoading: (Boolean) -> Unit,
    onUrlClicked: (String?) -> Unit
) {
    // The WebView is built once in factory, while update loads the current htmlContent into that
    // same view every time Compose runs it.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Lets embedded video start without a tap; the next two settings fit the page to
                // the view's width.
                settings.mediaPlaybackRequiresUserGesture = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    // Every navigation is handed to the caller instead of being loaded here
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A null request sends no callback but still returns true, so the view
                        // never navigates on its own.
                        request?.url?.toString()?.let { url ->
                            onUrlClicked(url)
                        }
                        return true
                    }
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        isLoading(true)
                    }
                    override fun onPageFinished(view: WebView?, url: String?) {
                        isLoading(false)
                    }
                }
            }
        },
        modifier = modifier,
        update = { webView ->
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
        }
    )
}

fun shareText(context: AppContext, text:String) {
    // This local shadows the AppContext parameter with the resolved Context; nothing happens when
    // none is available.
    val context = context.get() ?: return
    try {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Wrapping the intent in a chooser makes the system ask every time rather than reuse a
        // default app.
        val shareIntent = Intent.createChooser(sendIntent, "choose one")
        context.startActivity(shareIntent)
    } catch (_: Exception) { }
}

fun shareAppLink(context: AppContext, text:String) {
    val context = context.get() ?: return
    try {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Reads the app's own label from its package info; when it can't be read, the share
            // text uses the literal fallback label.
            val applicationInfo = context.packageManager?.getApplicationInfo(context.packageName.toString(), 0)
            val appName = applicationInfo?.let { context.packageManager?.getApplicationLabel(it) } ?: "???"

            putExtra(Intent.EXTRA_TEXT,  "\nDownload $appName app or visit the website from this link\n\n${SessionManager.appSettings?.website?.cwd_qr_url}\n\n")
        }
        val shareIntent = Intent.createChooser(sendIntent, "choose one")
        context.startActivity(shareIntent)
    } catch (_: Exception) { }
}

fun startRazorPayPayment(
    context: AppContext,
    createOrderModel: CreateOrderModel,
    onSuccess:(String)-> Unit,
    onError:(String)-> Unit
) {
    // Razorpay's Checkout object; it is only configured with the key here and opened later
    // against the activity.
    val checkout = Checkout()
    checkout.setKeyID(createOrderModel.razor_key)

    // A missing context, or one that is not an InitActivity, becomes null, and null fails the next
    // check too, so both cases end in onError.
    val activity = context.get() as? InitActivity
    if (activity !is PaymentResultWithDataListener) {
        Log.e("raz", "Activity must implement PaymentResultListener")
        return onError("Activity must implement PaymentResultListener")
    }

    try {
        // The callbacks must be stored before opening the checkout, because the result arrives
        // later through the activity's PaymentResultWithDataListener methods, not through this
        // call.
        activity.setPaymentCallbacks(onSuccess, onError)

        // The options string must be valid JSON; a parse failure lands in the catch, which logs
        // it and reports it through onError.
        checkout.open(activity, JSONObject(createOrderModel.options))
    } catch (e: Exception) {
        Log.e("raz", "Error in starting Razorpay Checkout", e)
        onError(e.message ?: "Error in starting Razorpay Checkout")
    }
}


fun startCashfreePayment(
    context: AppContext,
    createOrderModel: CashfreeCreateOrderModel,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    // The session always targets Cashfree's production environment and combines the server-issued
    // session id with the order id.
    val session = CFSession.CFSessionBuilder()
        .setEnvironment(CFSession.Environment.PRODUCTION)
        .setPaymentSessionID(createOrderModel.session_id)
        .setOrderId(createOrderModel.order_id)
        .build()

    val theme = CFWebCheckoutTheme.CFWebCheckoutThemeBuilder().build()

    val payment = CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
        .setSession(session)
        .setCFWebCheckoutUITheme(theme)
        .build()

    val activity = context.get() as? InitActivity
    if (activity !is CFCheckoutResponseCallback) {
        Log.e("cashfree", "Activity must implement CFCheckoutResponseCallback")
        return onError("Activity must implement CFCheckoutResponseCallback")
    }

    try {
        // As with Razorpay, the callbacks are stored first so the activity's
        // CFCheckoutResponseCallback methods can report the outcome.
        activity.setPaymentCallbacks(onSuccess, onError)
        // Exceptions here are logged and reported through onError.
        CFPaymentGatewayService.getInstance().doPayment(activity, payment)

    } catch (e: Exception) {
        Log.e("cashfree", "Error in starting Cashfree Payment Gateway", e)
        onError(e.message ?: "Error in starting Cashfree Payment Gateway")
    }
}


fun uploadImageInBackgroundAndUpdate(ctx: AppContext, url: String, key: String, isArray: Boolean, params: Map<String, String>, file: PlatformFile, folder: String, preset: String) {
    try {
        val context = ctx.get() ?: return

        // Get the file path from the URI
        val filePath = FileUtil.getFileFromUri(context, file.uri).path
        // Enqueue the work using WorkManager
        val workManager = WorkManager.getInstance(context)
        // WorkManager runs ApiWorker only after the Cloudinary worker has succeeded; if the upload
        // fails, the API call in the chain does not run.
        workManager
            .beginWith(CloudinaryUploadWorker.start(filePath, folder, preset)) // First: Upload to Cloudinary
            .then(ApiWorker.start(url, params, key, isArray))                  // Then: Call the API
            .enqueue()
    } catch (e: Exception) {
        // Failures while setting up the chain are only printed; the caller gets no signal.
        e.printStackTrace()
    }
}

/** Tells the user that a receipt could not be fetched, with the error's message when it has one. */
fun showReceiptError(error: StoreReadResponse.Error) {
    val context = AppContext.get() ?: return
    Toast.makeText(context, error.errorMessageOrNull() ?: "Could not get the receipt", Toast.LENGTH_SHORT).show()
}

fun exportToPdf(context: AppContext, html: String, name: String) {
    // Unlike the other helpers, this throws when no context is available instead of returning.
    val context = context.get()!!
    val webView = WebView(context).apply {
        settings.javaScriptEnabled = true
        loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
    }

    webView.webViewClient = object : WebViewClient() {
        // Printing waits for the page to finish loading, so the print adapter renders the full
        // HTML rather than an empty page.
        override fun onPageFinished(view: WebView?, url: String?) {
            // Use Android's PrintManager to generate PDF
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = webView.createPrintDocumentAdapter(name)

            // Default attributes leave paper size and layout to the system print dialog, where the
            // user can save as PDF.
            val printAttributes = PrintAttributes.Builder()
                .build()

            printManager.print(
                name,  // Job name
                printAdapter,
                printAttributes
            )
        }
    }
}

fun getAppVersion(ctx: AppContext): String {
    // Falls back to the fixed string when there is no context or when the package reports no
    // version name.
    val context = ctx.get() ?: return "1.0.0"
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
}

fun getAppPackageName(ctx: AppContext): String {
    val context = ctx.get() ?: return ""
    return context.packageName ?: ""
}

fun subscribeFirebaseTopic(corp_id: String) {
    val context = AppContext.get() ?: return
    // Initializing first makes sure a default Firebase app exists before
    // FirebaseMessaging.getInstance uses it.
    FirebaseApp.initializeApp(context)
    // Every device that subscribes with the same corp_id joins one topic, so a message sent to
    // that topic reaches all of them.
    FirebaseMessaging.getInstance().subscribeToTopic(corp_id)
}

/**
 * autoStart begins watching network status as soon as the object is made, without a separate start
 * call.
 */
fun platformConnectivity() =  Connectivity { autoStart = true }
