/*
 * Navigation and formatting helpers: the push variants show a closable login screen to logged-out
 * users, the string helpers build image URLs and price or weight labels, and the float helpers
 * round values.
 */
package com.obbevia.sales.extensions

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import com.obbevia.sales.SessionManager
import com.obbevia.sales.constants.CLOUDINARY_DEFAULT
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import com.obbevia.sales.screens.auth.LoginScreen
import kotlin.math.abs
import kotlin.math.round

fun Stack<Screen>.pushIfLoggedIn(item: Screen) {
    if (SessionManager.isLoggedIn())
        push(item)
    else
        push(LoginScreen(showClose = true))
}

fun Stack<Screen>.pushWithHasLock(item: Screen) {
    if (SessionManager.isLoggedIn())
        push(item)
    else {
        // A missing settings object or switch defaults to "1", which shows the login screen; only
        // "0" lets logged-out users through.
        val cwd_has_lock = SessionManager.appSettings?.switches?.cwd_has_lock ?: "1"
        if (cwd_has_lock == "0") push(item)
        else push(LoginScreen(showClose = true))
    }
}

/**
 * A null receiver is appended as the text "null".
 */
fun String?.toProductImage(): String =
    CLOUDINARY_PRODUCT + this

fun String?.toDefaultImage(): String =
    CLOUDINARY_DEFAULT + this

fun kotlin.String?.toRupees(): String {
    return "₹ ${this ?: "0"} /-"
}

fun kotlin.String?.toGrams(): String {
    return "${this} gm"
}

fun Float.roundTwoDecimals() =
    round(x = this * 100) / 100

// Small values printed in scientific notation or below 0.001 are treated as zero
fun Float.roundFourDecimals(): Float {
    // For example, 0.00004 rounds to 0 and returns zero, while 0.0012 is kept.
    val result = round(x = this * 10000) / 10000
    if (result.toString().contains('E', true) && abs(result) < 1F)
        return 0F
    if (abs(result) < 0.001F)
        return 0F
    return result
}
