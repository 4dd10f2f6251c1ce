package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * The home feed of customer-app/get_home_data (the same feed the Java app reads into
 * DataModelIndex); every part may be missing.
 */
@Serializable
data class IndexData(
    val banners: List<BannerModel> = emptyList(),
    val subcats: List<ProductCategory> = emptyList(),
    val special_pro: List<Product> = emptyList(),
    val trend_pro: List<Product> = emptyList(),
    val new_pro: List<Product> = emptyList(),
    val metal_prices: List<MetalRateModel> = emptyList(),
    val recent_view: List<RecentProduct> = emptyList(),
    val reviews: List<TestimonialModel> = emptyList(),
    val gst_rate: String = "",
    val more_options: List<ChitOption> = emptyList(),
    val popup: OfferPopupModel? = null,
    val youtube_link: YouTubeModel? = null
)
