/*
 * Pairs each product sort order with a string code in value and a display label in text.
 */
package com.obbevia.sales.screens.product

/**
 * Codes run from "1" to "8" in declaration order, so each entry's value is its ordinal plus one.
 */
enum class SortingOptions(
    val value: String,
    val text: String
) {
    NEW_TO_OLD(value = "1", text = "New to Old"),
    OLD_TO_NEW(value = "2", text = "Old to New"),
    WEIGHT_HIGH_TO_LOW(value = "3", text = "Weight High to Low"),
    WEIGHT_LOW_TO_HIGH(value = "4", text = "Weight Low to High"),
    PRICE_HIGH_TO_LOW(value = "5", text = "Price High to Low"),
    PRICE_LOW_TO_HIGH(value = "6", text = "Price Low to High"),
    DIAMOND_WEIGHT_HIGH_TO_LOW(value = "7", text = "Diamond Weight High to Low"),
    DIAMOND_WEIGHT_LOW_TO_HIGH(value = "8", text = "Diamond Weight Low to High"),
}
