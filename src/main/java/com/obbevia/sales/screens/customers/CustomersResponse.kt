/*
 * Holds the decoded customer list with an optional count and renders it as CSV text: a header row,
 * then one line per customer, with each field escaped only when needed.
 */
package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

@Serializable
data class CustomersResponse(
    val data: List<Customer>,
    val count: String? = ""
){
    val csv: String get() {
        val result = StringBuilder("Name,Code,Mobile,Email,Registered Date\n")
        data.forEach {
            // Fields containing a comma, quote or newline are quoted so the columns stay aligned.
            result.append("${csvField(it.c_name)},${csvField(it.c_code)},${csvField(it.c_mno)},${csvField(it.c_email)},${csvField(it.c_created)}\n")
        }
        return result.toString()
    }

    private fun csvField(value: Any?): String {
        val text = "$value"
        return if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
            "\"" + text.replace("\"", "\"\"") + "\""
        } else {
            text
        }
    }
}
