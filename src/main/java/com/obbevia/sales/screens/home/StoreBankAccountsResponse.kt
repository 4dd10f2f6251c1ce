/*
 * Wraps a list of store bank accounts under a single data key for decoding.
 */
package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

@Serializable
data class StoreBankAccountsResponse(val data: List<StoreBankAccount>)
