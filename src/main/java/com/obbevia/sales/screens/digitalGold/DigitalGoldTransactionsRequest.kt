/*
 * Requests digital gold transactions through the shared Ktor client, sending the filter's metal,
 * sdate and edate as query parameters.
 */
package com.obbevia.sales.screens.digitalGold

import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

suspend fun getDigitalGoldTransactions(filter:DigitalGoldTransactionFilter): DigitalGoldTransactionsResponse{

        val result =httpClient.get("customer-digi-gold/get_transactions"){
            url {
                parameters.append("metal", filter.metal)
                parameters.append("sdate", filter.sdate)
                parameters.append("edate", filter.edate)
            }
        }
        // body() picks DigitalGoldTransactionsResponse as its target type from the function's
        // declared return type.
        return result.body()
}
