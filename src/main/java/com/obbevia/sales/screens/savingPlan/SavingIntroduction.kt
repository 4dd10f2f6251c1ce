/*
 * Pairs the banner and terms lists in one kotlinx-serializable value.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class SavingIntroduction(val banners: List<SavingBanner>, val terms: List<SavingTerms>)
