package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

@Serializable
data class CustomersResponse(
    val data: List<Customer>,
    val count: String? = ""
){
    val csv: String get() {
        // The header order must match the field order appended per row.
        val result = StringBuilder("Name,Code,Mobile,Email,Registered Date\n")
        data.forEach {
            // Fields are joined with commas unquoted, so a value containing a comma or newline
            // shifts the columns.
            result.append("${it.c_name},${it.c_code},${it.c_mno},${it.c_email},${it.c_created}\n")
        }
        return result.toString()
    }
}
