/*
 * Serializable wrapper whose required data property holds the BranchModel list.
 */
package com.obbevia.sales.screens.profile

import kotlinx.serialization.Serializable

@Serializable
data class BranchesResponse(
    val data: List<BranchModel>
)
