/*
 * Serializable envelope whose data field holds a list of SavingAccount records.
 */
package com.obbevia.sales.screens.savingPlan

import com.obbevia.sales.models.SavingAccount
import kotlinx.serialization.Serializable

@Serializable
data class SavingAccountsResponse(val data: List<SavingAccount>)
