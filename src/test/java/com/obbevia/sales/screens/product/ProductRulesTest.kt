/*
 * Checks, against a freshly reset stub server, the rules the product screens rest on: which filter
 * values reach the query, how ProductSource pages, and how OrderProduct and Product derive price
 * rows, cancel and return visibility and weight text. The paging tests go through load, which runs
 * one refresh load of a ProductSource; the other tests build models directly and read their
 * derived properties.
 */
package com.obbevia.sales.screens.product

import androidx.paging.PagingSource
import com.obbevia.sales.models.Product
import com.obbevia.sales.theme.AppConfig
import io.ktor.http.ParametersBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the product jobs rest on: the products query, its paging, and the price and order-item rules. */
@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {
    /**
     * Runs before each test, so every load starts from the seed data, with the API key that the
     * stub requests in ShopSession also send.
     */
    @Before
    fun server() {
        freshServer()
        AppConfig.apiKey = "stub-api-key"
    }

    /**
     * Runs a single Refresh load keyed by the page number, with a load size of 30 and placeholders
     * off; runBlocking runs the suspend load on the test thread.
     */
    private fun load(filter: ProductFilter, page: Int) = runBlocking {
        ProductSource(filter).load(PagingSource.LoadParams.Refresh(page, 30, false))
    }

    /**
     * Of the four calls, the empty string, the "0" and the null are all expected to stay out, so
     * only cat_id is left.
     */
    @Test
    fun unsetFilterValuesStayOutOfTheQuery() {
        val query = ParametersBuilder().apply {
            appendIfNotEmpty("cat_id", "11")
            appendIfNotEmpty("sort", "")
            appendIfNotEmpty("is_men", "0")
            appendIfNotEmpty("page", null)
        }.build()
        assertEquals(setOf("cat_id"), query.names())
    }

    @Test
    fun categoryWeightAndSortReachTheServer() {
        // Category 11, a weight from 3 and the heavy-first sort are expected to give exactly these
        // two rings, in this order.
        val page = load(ProductFilter(cat_id = "11", pro_wt_from = "3", sort = SortingOptions.WEIGHT_HIGH_TO_LOW.value), 1)
            as PagingSource.LoadResult.Page
        assertEquals(listOf("Lotus Ring", "Twist Band Ring"), page.data.map { it.pro_name })
    }

    /**
     * Page 1 has no previous key and points to page 2; page 2 points nowhere; a search with no
     * match is an Error whose message is "empty", not an empty Page.
     */
    @Test
    fun pagesFollowUntilAnEmptyPageAndAnEmptyFirstPageIsAnError() {
        val first = load(ProductFilter(cat_id = "1"), 1) as PagingSource.LoadResult.Page
        assertEquals(null, first.prevKey)
        assertEquals(2, first.nextKey)
        val last = load(ProductFilter(cat_id = "1"), 2) as PagingSource.LoadResult.Page
        assertEquals(null, last.nextKey)
        val none = load(ProductFilter(search_str = "no such thing"), 1) as PagingSource.LoadResult.Error
        assertEquals("empty", none.throwable.message)
    }

    @Test
    fun aSellingPriceReplacesTheChargeBreakup() {
        val sold = OrderProduct(coi_p_metal_weight = "4", coi_sp = "5000", coi_mp = "4000", coi_subtotal = "5000", coi_total = "5150")
        assertEquals(listOf("Selling Price", "Subtotal", "Total"), sold.priceArray.map { it.key })
        val made = OrderProduct(coi_p_metal_weight = "4", coi_sp = "0", coi_mp = "4000", coi_final_mc = "600", coi_gst = "0", coi_total = "4600")
        assertEquals(listOf("Total Metal Value", "Final Making Charges", "Total"), made.priceArray.map { it.key })
    }

    /**
     * Cancel shows only while pending, return only once delivered, and an existing return_req
     * hides return again.
     */
    @Test
    fun anItemCanBeCancelledUntilDispatchAndReturnedOnceDelivered() {
        val pending = OrderProduct(coi_p_metal_weight = null, coi_status = "pending")
        assertTrue(pending.cancelVisibility)
        assertFalse(pending.returnVisibility)
        val dispatched = OrderProduct(coi_p_metal_weight = null, coi_status = "dispatched")
        assertFalse(dispatched.cancelVisibility || dispatched.returnVisibility)
        val delivered = OrderProduct(coi_p_metal_weight = null, coi_status = "delivered")
        assertTrue(delivered.returnVisibility)
        val asked = delivered.copy(return_req = OrderCancelRequest("1", "pending", "", "", "size", ""))
        assertFalse(asked.returnVisibility)
    }

    @Test
    fun aProductShowsItsPriceOrItsNonZeroWeights() {
        // With price on, the text is "₹ " before pp_total, and a total of "0" gives an empty
        // string; with price off, the zero stone weight is left out, and 10.000 gross with 20.000
        // net is printed as given, not compared.
        val ring = Product(pp_total = "31000", pro_gross_weight = "4.200", pro_weight = "4.000", pro_stone_weight = "0.000")
        assertEquals("₹ 31000", ring.getWeightString(showPrice = true, showWeight = true))
        assertEquals("", ring.copy(pp_total = "0").getWeightString(showPrice = true, showWeight = true))
        assertEquals("G.W: 4.200 g, N.W: 4.000 g", ring.getWeightString(showPrice = false, showWeight = true))
        assertEquals("G.W: 10.000 g, N.W: 20.000 g", ring.copy(pro_gross_weight = "10.000", pro_weight = "20.000").getWeightString(showPrice = false, showWeight = true))
        val item = OrderProduct(coi_p_metal_weight = "10.000", pro_gross_weight = "10.450", coi_stone_weight = "0.000")
        assertEquals("Net Weight: 10.000 Grams, \nGross Weight: 10.450 Grams", item.weightString)
    }
}
