/*
 * Maps status keys sent by the server to a display label and chip colour, and draws that chip.
 * getStatus scans the entries in declaration order and compares keys exactly. It falls back to
 * UNKNOWN for a null or unmatched key.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obbevia.sales.theme.green
import com.obbevia.sales.theme.lightRedColor
import com.obbevia.sales.theme.yellow

/**
 * The status of a custom order or an ordered item, by the key the server sends (order_status,
 * coi_status, or "cancel_req_" plus the state of an open cancel or return request).
 */
enum class OrderStatus(val key: String, val text: String, val color: Color) {
    PENDING("pending", "Pending", yellow),
    ACCEPTED("accepted", "Accepted", Color(0xFF1E88E5)),
    KARIGAR("karigar", "Assigned to Karigar", Color(0xFF8E24AA)),
    IN_PROGRESS("inprogress", "In Progress", Color(0xFF3949AB)),
    QCD("qcd", "QC Department", Color(0xFF00897B)),
    READY("ready", "Ready", Color(0xFF7CB342)),
    KAR_DISPATCHED("kar_dispatched", "Karigar Dispatched", Color(0xFF6D4C41)),
    DISPATCHED("dispatched", "Dispatched", Color(0xFF5E35B1)),
    DELIVERED("delivered", "Delivered", green),
    DECLINED("declined", "Declined", lightRedColor),
    CANCELLED("cancelled", "Cancelled", lightRedColor),
    RETURNED("returned", "Returned", Color(0xFF757575)),
    /**
     * The two cancel-request entries share one colour and differ only by key and label.
     */
    CANCEL_REQUESTED("cancel_req_pending", "Cancel Requested", Color(0xFFF4511E)),
    CANCEL_ACCEPTED("cancel_req_accepted", "Request Accepted", Color(0xFFF4511E)),
    /**
     * An empty key matches UNKNOWN's own key, which gives the same result as the fallback.
     */
    UNKNOWN("", "Unknown", Color.Gray);

    @Composable
    fun OrderStatusChip() {
        // RoundedCornerShape(50) rounds by 50 percent of the size, which gives a pill shape at any
        // text width.
        Surface(color = color, contentColor = Color.White, shape = RoundedCornerShape(50)) {
            Text(text, Modifier.padding(horizontal = 10.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
        }
    }

    companion object {
        /**
         * Matching is case-sensitive, so "Pending" with a capital P gives UNKNOWN rather than
         * PENDING.
         */
        fun getStatus(key: String?): OrderStatus = entries.find { it.key == key } ?: UNKNOWN
    }
}
