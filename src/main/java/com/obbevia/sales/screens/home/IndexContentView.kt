/*
 * Builds the home feed as one LazyColumn from an IndexData, skipping any section whose list is
 * empty, and shows the offer popup in a Dialog above it. splitBanners cuts the banners into three
 * parts that bannersItem places between sections, productsItem draws each product rail, and
 * chitOptionScreen maps option tiles to screens. Category, banner and rail links go through
 * pushWithHasLock, Recently Viewed through a plain push, and option tiles through pushIfLoggedIn.
 * Two gates read SessionManager directly while composing: the company's cwd_show_metal_rate switch
 * and the login state.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.YoutubeWebView
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.extensions.pushWithHasLock
import com.obbevia.sales.extensions.toDefaultImage
import com.obbevia.sales.models.BannerModel
import com.obbevia.sales.models.ChitOption
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.models.IndexData
import com.obbevia.sales.models.MetalRateModel
import com.obbevia.sales.models.Product
import com.obbevia.sales.models.ProductCategory
import com.obbevia.sales.screens.advancePayment.AdvancePaymentScreen
import com.obbevia.sales.screens.calculator.GoldCalculationModel
import com.obbevia.sales.screens.calculator.GoldCalculatorScreen
import com.obbevia.sales.screens.customOrder.CustomOrdersScreen
import com.obbevia.sales.screens.digitalGold.DigitalGoldScreen
import com.obbevia.sales.screens.product.ProductFilter
import com.obbevia.sales.screens.product.ProductsScreen
import com.obbevia.sales.screens.product.RecentProductsScreen
import com.obbevia.sales.screens.savingPlan.SavingAccountsScreen
import com.obbevia.sales.theme.metalRateColors
import org.jetbrains.compose.resources.painterResource

/**
 * The home feed, in the order of the store's site: categories, banners, metal rates (when the
 * company shows them), the option tiles, the product rails with banners between them, recently
 * viewed (logged in), the YouTube video, and the offer popup once showPopUp is set.
 */
@Composable
fun IndexContentView(indexData: IndexData, showPopUp: Boolean, onDismissRequest: () -> Unit) {
    // Read once here so the click lambdas below can push onto it.
    val navigator = LocalNavigator.currentOrThrow
    // Split on each composition; banners[0], [1] and [2] always exist, and an empty feed gives
    // three empty lists.
    val banners = splitBanners(indexData.banners)
    // The 16dp spacing goes between items only, so skipped sections leave no extra gap.
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item {
            LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(indexData.subcats) { category ->
                    CategorySmall(category) {
                        // The category's name doubles as the products screen title.
                        navigator.pushWithHasLock(ProductsScreen(ProductFilter(cat_id = category.cat_id, title = category.cat_name)))
                    }
                }
            }
        }
        // The first banner part sits right below the categories; an empty part adds nothing.
        bannersItem(banners[0])
        // The switch must be exactly "1" and rates must be present; missing settings or switches
        // read as null, which hides the row.
        if (SessionManager.appSettings?.switches?.cwd_show_metal_rate == "1" && indexData.metal_prices.isNotEmpty())
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Colours cycle by index modulo the palette size; with a palette of three
                    // colours, the fourth rate (index 3) would reuse colour 0.
                    items(indexData.metal_prices.size) { index ->
                        MetalRateView(
                            metalRateModel = indexData.metal_prices[index],
                            metalRateColor = metalRateColors[index % metalRateColors.size],
                            gstRate = indexData.gst_rate
                        )
                    }
                }
            }
        // Tiles go two to a row: five options chunk into rows of 2, 2 and 1.
        items(indexData.more_options.chunked(2)) { row ->
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { option ->
                    ChitOptionItem(option, Modifier.weight(1f)) {
                        // Types with no screen return null, so the tap does nothing.
                        chitOptionScreen(option)?.let { navigator.pushIfLoggedIn(it) }
                    }
                }
                // A lone last tile gets an empty weighted column beside it, so it keeps half the
                // width instead of stretching across.
                if (row.size == 1) Column(Modifier.weight(1f)) {}
            }
        }
        // Each View all opens ProductsScreen with the flag that matches its rail.
        productsItem("Top Trending", indexData.trend_pro) { navigator.pushWithHasLock(ProductsScreen(ProductFilter(tre_pro = "1", title = "Top Trending"))) }
        productsItem("New Arrival", indexData.new_pro) { navigator.pushWithHasLock(ProductsScreen(ProductFilter(is_new = "1", title = "New Arrival"))) }
        // The second banner part goes between the New Arrival and Special Selection rails.
        bannersItem(banners[1])
        productsItem("Special Selection", indexData.special_pro) { navigator.pushWithHasLock(ProductsScreen(ProductFilter(rec_pro = "1", title = "Special Selection"))) }
        bannersItem(banners[2])
        // Shown only to a logged-in customer; entries whose product is null are dropped, and if
        // none remain productsItem adds nothing.
        if (SessionManager.isLoggedIn())
            productsItem("Recently Viewed", indexData.recent_view.mapNotNull { it.product }) { navigator.push(RecentProductsScreen()) }
        // Appears only when youtube_link is present and its id is non-empty.
        indexData.youtube_link?.youtube_id?.takeIf { it.isNotEmpty() }?.let { id ->
            item {
                // The id goes into an embed iframe that fills a 16:9 box, and the loading and link
                // callbacks do nothing.
                YoutubeWebView(
                    modifier = Modifier.fillMaxWidth().aspectRatio(16 / 9f).padding(horizontal = 16.dp),
                    htmlContent = "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$id\" frameborder=\"0\" allowfullscreen></iframe></body></html>",
                    isLoading = {},
                    onUrlClicked = {}
                )
            }
        }
    }
    // orEmpty turns a missing popup or link into an empty string, which the check below treats as
    // no popup.
    val popupUrl = indexData.popup?.cp_url.orEmpty()
    // Drawn outside the LazyColumn, over the whole feed, and only while showPopUp is true; the
    // dialog's own dismiss and the content's close both go to onDismissRequest.
    if (showPopUp && popupUrl.isNotEmpty())
        Dialog(onDismissRequest = onDismissRequest) {
            Card(content = offerPopupContent(popupUrl, onDismissRequest))
        }
}

/** The screen an option tile opens, by its type code; the gift voucher ("3") has no screen. */
fun chitOptionScreen(option: ChitOption): Screen? = when (option.type) {
    "1" -> DigitalGoldScreen("gold", option.name)
    "2" -> SavingAccountsScreen()
    "4" -> DigitalGoldScreen("silver", option.name)
    "5" -> CustomOrdersScreen(CustomOrderFilter())
    "6" -> AdvancePaymentScreen()
    "7" -> GoldCalculatorScreen(GoldCalculationModel())
    else -> null
}

/** Three nearly equal parts of the banners; with fewer than three, each part shows them all. */
private fun splitBanners(banners: List<BannerModel>): List<List<BannerModel>> {
    // Below three banners each part is the whole list, so one or two banners appear in all three
    // places.
    if (banners.size < 3) return listOf(banners, banners, banners)
    val length = banners.size / 3
    // Worked example with 8 banners: length 2 and remainder 2 give parts of 3, 3 and 2 (indices
    // 0-2, 3-5, 6-7).
    val remainder = banners.size % 3
    // from carries across the map calls through also, so each part starts where the one before it
    // ended.
    var from = 0
    return (0 until 3).map { i ->
        val to = from + length + (if (remainder >= i + 1) 1 else 0)
        banners.subList(from, to).also { from = to }
    }
}

private fun LazyListScope.bannersItem(banners: List<BannerModel>) {
    // An empty part adds no item, so no pager with zero pages is built.
    if (banners.isEmpty()) return
    item {
        val navigator = LocalNavigator.currentOrThrow
        val uriHandler = LocalUriHandler.current
        // The page count is read from this part, so each pager holds only its own banners.
        val pagerState = rememberPagerState { banners.size }
        HorizontalPager(state = pagerState, contentPadding = PaddingValues(horizontal = 16.dp), pageSpacing = 8.dp) { page ->
            val banner = banners[page]
            ImageView(
                url = banner.cwb_url.toDefaultImage(),
                modifier = Modifier.fillMaxWidth().aspectRatio(2f).clip(MaterialTheme.shapes.medium).clickable {
                    // A subcategory id is used when set and not "0"; otherwise the category id is
                    // taken, even if it too is empty or "0".
                    val catId = banner.cwb_subcat_id.takeIf { it.isNotEmpty() && it != "0" } ?: banner.cwb_cat_id
                    // A link wins, then the category, then the tag; a banner with none of them
                    // does nothing on tap.
                    when {
                        banner.cwb_link.isNotEmpty() -> uriHandler.openUri(banner.cwb_link)
                        catId.isNotEmpty() && catId != "0" -> navigator.pushWithHasLock(ProductsScreen(ProductFilter(cat_id = catId)))
                        banner.cwb_tag_id.isNotEmpty() && banner.cwb_tag_id != "0" -> navigator.pushWithHasLock(ProductsScreen(ProductFilter(tag_id = banner.cwb_tag_id)))
                    }
                },
                contentScale = ContentScale.Crop
            )
        }
    }
}

private fun LazyListScope.productsItem(title: String, products: List<Product>, onViewAll: () -> Unit) {
    // An empty rail adds no item, so neither its header nor its View all appears.
    if (products.isEmpty()) return
    item {
        Column {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                TextButton(onClick = onViewAll) { Text("View all") }
            }
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Items are given by count, and both their content type and row content are built
                // from the same product list.
                items(
                    count = products.size,
                    contentType = indexProductsContentType(products) { null },
                    itemContent = indexProductsItemContent(products)
                )
            }
        }
    }
}

@Composable
private fun ChitOptionItem(option: ChitOption, modifier: Modifier, onClick: () -> Unit) {
    // The tile's fill and border colours, image and subtitle all come from the ChitOption itself.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        colors = androidx.compose.material3.CardDefaults.outlinedCardColors(containerColor = option.color),
        border = BorderStroke(1.dp, option.strokeColor)
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The image is decorative, so it has no content description; the name below carries
            // the meaning.
            Image(painterResource(option.image), contentDescription = null, modifier = Modifier.size(40.dp))
            Text(option.name, style = MaterialTheme.typography.labelLarge)
            Text(option.subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun MetalRateView(metalRateModel: MetalRateModel, metalRateColor: Color, gstRate: String) {
    Column(
        Modifier.width(150.dp).background(metalRateColor, MaterialTheme.shapes.medium).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // trim drops the gap when either part is empty, so a blank carat leaves just the metal
        // name.
        Text("${metalRateModel.cmp_metal} ${metalRateModel.cmp_carat}".trim(), style = MaterialTheme.typography.labelMedium)
        // The price is shown per gram with a rupee sign, exactly as the server sent it.
        Text("\u20b9${metalRateModel.cmp_price}/gm", style = MaterialTheme.typography.titleSmall)
        // The GST line is left out when the feed sends no gst_rate.
        if (gstRate.isNotEmpty()) Text("+ $gstRate% GST", style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun CategorySmall(category: ProductCategory, onClick: () -> Unit) {
    // A fixed 70dp width keeps every category the same size in the row.
    Column(
        Modifier.width(70.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The icon is cropped to fill a 60dp circle.
        ImageView(url = category.icon, modifier = Modifier.size(60.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        // Long names wrap onto at most two centred lines.
        Text(category.cat_name, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 2)
    }
}
