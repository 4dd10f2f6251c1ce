/*
 * A serializable instalment payment record that keeps every field as a string and derives display
 * text and date-window checks from them. The due date is moved to the 1st of its month and parsed.
 * That date drives the pending text, the end date shown, and the open, early and overdue checks,
 * each compared with today's date in the system zone. A null or empty due date makes every check
 * false and the texts empty or null.
 */
package com.obbevia.sales.models

import com.obbevia.sales.extensions.toGrams
import com.obbevia.sales.extensions.toRupees
import com.obbevia.sales.utils.formatToDdMmmYyyy
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.serializers.TimeZoneSerializer
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class SavingPayment(
    val scp_paid_at: String? = "",
    val scp_discount: String? = "",
    val scp_due_date: String? = "",
    val scp_gold_gram: String,
    val scp_gold_rate: String,
    val scp_gross: String? = "",
    val scp_id: String,
    val scp_order_id: String,
    val scp_payment_mode: String,
    val scp_status: String,
    val scp_total: String,
    val scp_transaction_id: String,
    val scp_inst_no: String,
    val scp_receipt: String,
    val scp_created: String,
    val scp_received_by: String,
    val scp_received_at: String? = ""
): java.io.Serializable {

    @Serializable(with = TimeZoneSerializer::class)
    private val timeZone: TimeZone = TimeZone.currentSystemDefault()

    val amount: String
        get() {
            // Only the exact string "0" switches to grams; "0.00" would still show rupees.
            return if(scp_total == "0") scp_gold_gram.toGrams()
            else scp_total.toRupees()
        }

    fun getMetalLocked(metal: String) =
        "$metal Rate: ₹${scp_gold_rate}\n($metal locked for you - $scp_gold_gram gm)"

    private val now: LocalDate
        get() = Clock.System.now().toLocalDateTime(timeZone).date

    // Due date moved to the first day of its month
    private val modifiedDueDate: LocalDate?
        get() = scp_due_date?.takeIf { it.isNotEmpty() }?.let {
            // Assumes a two-digit day at the end, so "2024-03-17" becomes "2024-03-01".
            it.dropLast(2) + "01"
        }?.let {
            // Throws if the rewritten string is not an ISO date.
            LocalDate.parse(it)
        }

    /**
     * This window ends one month after the start, while isPaymentOpen allows two months.
     */
    val pendingDateText: String
        get() = modifiedDueDate?.let { start ->
            "Pay between\n${start.formatToDdMmmYyyy()} - ${start.plus(DatePeriod(months = 1)).formatToDdMmmYyyy()}"
        } ?: ""

    /**
     * An ISO string such as "2024-04-01"; null when there is no due date.
     */
    val paymentEndDateToShow: String?
        get() = modifiedDueDate?.let { start ->
            start.plus(DatePeriod(months = 1)).toString()
        }

    /**
     * Open from the month start through two months later inclusive; with a start of
     * 2024-03-01 that is 2024-03-01 to 2024-05-01, so the 1st itself is included.
     */
    fun isPaymentOpen(): Boolean = modifiedDueDate?.let { dueDate ->
        now >= dueDate && now <= dueDate.plus(DatePeriod(months = 2))
    } ?: false

    fun hasNotCrossedStartDueDate(): Boolean {
        // The comparison is strict, so the 1st itself counts as open.
        return modifiedDueDate?.let { now < it } ?: false
    }

    fun hasExceededLastDueDate(): Boolean {
        return modifiedDueDate?.let {
            // Strict as well, so the day exactly two months after the start is still open.
            now > it.plus(DatePeriod(months = 2))
        } ?: false
    }

    /**
     * A missing due date also gives an empty message.
     */
    val alertMessage: String
        get() = if (hasNotCrossedStartDueDate()) {
            "Payments will be enabled on the 1st of every month"
        } else ""

}
