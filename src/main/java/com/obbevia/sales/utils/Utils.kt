package com.obbevia.sales.utils

import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Opens the dialer for an Indian number, as the Java app does. */
fun dialNumber(uriHandler: UriHandler, number: String) =
    uriHandler.openUri("tel:" + ("+91" + number).trim())

@JvmName("openWhatsApp")
fun shareOnWhatsApp(uriHandler: UriHandler, number: String, text: String) =
    uriHandler.shareOnWhatsApp(number, text)

/** Opens a WhatsApp chat with an Indian number, the text filled in. */
fun UriHandler.shareOnWhatsApp(number: String, text: String) =
    openUri("https://wa.me/+91$number?text=${Uri.encode(text)}")

private val ddMmmYyyy = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
private val ddMmmYyyyWithTime = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

fun LocalDate.formatToDdMmmYyyy(): String = toJavaLocalDate().format(ddMmmYyyy)

/**
 * A server date ("2024-03-17", or with a time after it) as "17 Mar 2024"; an empty or null date
 * gives "", and text that is no date is shown as it is.
 */
fun String?.toFormattedDdMmmYyyy(): String {
    if (isNullOrBlank()) return ""
    return runCatching { LocalDate.parse(take(10)).formatToDdMmmYyyy() }.getOrDefault(this)
}

@JvmName("formatDdMmmYyyy")
fun toFormattedDdMmmYyyy(date: String?): String = date.toFormattedDdMmmYyyy()

/** A server date-time ("2024-03-17 14:05:00") as "17 Mar 2024, 02:05 PM"; a bare date has no time. */
fun String?.toFormattedDdMmmYyyyWithTime(): String {
    if (isNullOrBlank()) return ""
    return runCatching { LocalDateTime.parse(trim().replace(' ', 'T')).toJavaLocalDateTime().format(ddMmmYyyyWithTime) }
        .getOrElse { toFormattedDdMmmYyyy() }
}

@JvmName("formatDdMmmYyyyWithTime")
fun toFormattedDdMmmYyyyWithTime(date: String?): String = date.toFormattedDdMmmYyyyWithTime()
