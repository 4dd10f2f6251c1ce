/*
 * Checks rules that need no UI: AddCustomOrderScreen.check, CustomOrder's weight text,
 * Address.checkForm and the dashboard tiles that getFilterItems builds. The checks report messages
 * through callbacks, which the tests collect in lists and compare in order.
 */
package com.obbevia.sales.screens.customOrder

import com.obbevia.sales.models.CustomOrderCount
import com.obbevia.sales.models.CustomOrderCountData
import com.obbevia.sales.screens.profile.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the order and address forms and the dashboards rest on. */
class CustomOrderRulesTest {
    @Test
    fun orderFormNeedsACustomerOnlyForSalesAndAlwaysAProduct() {
        val messages = mutableListOf<String>()
        val order = CustomOrder(pro_name = "Ring")
        // Without the sales flag, a named product passes. With it, a missing customer fails, and a
        // customer without a product fails. Each failing call adds one message, in the order shown
        // below.
        assertTrue(AddCustomOrderScreen(order, false).check(order) { messages += it })
        assertFalse(AddCustomOrderScreen(order, true).check(order) { messages += it })
        assertFalse(AddCustomOrderScreen(CustomOrder(c_id = "1"), true).check(CustomOrder(c_id = "1")) { messages += it })
        assertEquals(listOf("Please select customer", "Product name should not be empty"), messages)
    }

    @Test
    fun weightShowsTheSetBoundsOnly() {
        assertEquals("2.500 - 3.000 Grams", CustomOrder(weight_from = "2.500", weight_to = "3.000").weight)
        // A from-weight of 0.000 counts as unset, so only the upper bound shows; with neither
        // bound set, the text is empty.
        assertEquals("3.000 Grams", CustomOrder(weight_from = "0.000", weight_to = "3.000").weight)
        assertEquals("", CustomOrder().weight)
    }

    @Test
    fun addressFormFailsOnAnyMissingField() {
        val errors = mutableListOf<String>()
        val address = Address(ca_name = "Ravi", ca_address = "9 Hill Road", ca_landmark = "Temple", ca_pincode = "56000",
            ca_city = "Mysuru", ca_mno = "9000000099")
        // A five-digit pincode and no state give two errors from one call, so the check does not
        // stop at the first failure.
        assertFalse(address.checkForm { errors += it })
        assertEquals(listOf("Pincode is not correct", "Select state"), errors)
        address.ca_pincode = "560001"
        address.state = com.obbevia.sales.screens.product.CountryState("1", "Karnataka")
        assertTrue(address.checkForm { errors += it })
    }

    @Test
    fun dashboardTotalLeavesOutTheFlagTiles() {
        val data = CustomOrderCountData(listOf(CustomOrderCount("pending", 3), CustomOrderCount("ready", 2), CustomOrderCount("urgent", 4)))
        val tiles = data.getFilterItems(true)
        // The All Repairs total is pending 3 plus ready 2 = 5, leaving out urgent 4, which keeps
        // its own tile with isUrgent "1". The accepted status is absent from the data but still
        // gets a tile with count 0.
        assertEquals("All Repairs" to "5", tiles[0].title to tiles[0].count)
        assertEquals("4", tiles.first { it.status == "urgent" }.count)
        assertEquals("1", tiles.first { it.status == "urgent" }.isUrgent)
        assertEquals("0", tiles.first { it.status == "accepted" }.count)
    }
}
