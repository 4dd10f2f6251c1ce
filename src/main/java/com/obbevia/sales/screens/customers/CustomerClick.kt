/*
 * Defines ten fixed enum constants, from CUSTOMER to SAVING_PAYMENT_HISTORY, that name customer
 * click targets.
 */
package com.obbevia.sales.screens.customers

enum class CustomerClick {
    CUSTOMER, SAVING_PLAN, DIGI_GOLD, WISHLIST, CART, ORDERS, PRODUCT_VIEWS,
    CUSTOM_ORDER, REPAIR, SAVING_PAYMENT_HISTORY
}
