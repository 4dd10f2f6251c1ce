/*
 * Wraps a decoded response whose data key holds a SavingIntroduction, which needs a serializer of
 * its own for this class to compile.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class SavingBannersResponse(
    val data: SavingIntroduction
)
