package com.obbevia.sales.screens.advancePayment

/**
 * Date range of the transactions list; empty dates are sent as empty parameters, meaning no range.
 */
data class AdvancePaymentTransactionFilter(
    var sdate: String = "",
    var edate: String = ""
) : java.io.Serializable
