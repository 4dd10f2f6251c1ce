package com.obbevia.sales.screens.digitalGold

/**
 * Query of the transactions list; empty values are sent as empty parameters, meaning no filter.
 */
data class DigitalGoldTransactionFilter(
    var metal: String = "",
    var sdate: String = "",
    var edate: String = ""
) : java.io.Serializable
