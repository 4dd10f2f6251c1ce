/*
 * Builds the account tab: a header whose content depends on SessionManager login state, then a
 * scrolling list of AccountItem rows, each wired to a screen push, a URL, a share call or logout.
 * AccountView owns a showDialog flag. The Logout row sets it, and LogoutView either clears it on
 * dismissal or triggers logout on confirmation. Gated destinations go through pushIfLoggedIn,
 * while Contact us and Login use plain push. AccountItem is the shared row layout, and its
 * trailing icon reads SessionManager.token while composing to choose between an arrow and a lock.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.AppContext
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.LogoutView
import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.getAppPackageName
import com.obbevia.sales.getAppVersion
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_about_us_c
import com.obbevia.sales.resources.ic_account_contact_us_c
import com.obbevia.sales.resources.ic_app_version_c
import com.obbevia.sales.resources.ic_bank
import com.obbevia.sales.resources.ic_cart_c_
import com.obbevia.sales.resources.ic_default_avatar_c
import com.obbevia.sales.resources.ic_lock_b
import com.obbevia.sales.resources.ic_my_orders_c
import com.obbevia.sales.resources.ic_obbevia_logo
import com.obbevia.sales.resources.ic_privacy_policy_c
import com.obbevia.sales.resources.ic_rate_app_c
import com.obbevia.sales.resources.ic_saved_address_c
import com.obbevia.sales.resources.ic_share_c
import com.obbevia.sales.resources.ic_sharp_arrow_forward_ios_15
import com.obbevia.sales.resources.ic_sign_out_c
import com.obbevia.sales.resources.ic_terms_conditions_c
import com.obbevia.sales.resources.ic_wishlist_c_
import com.obbevia.sales.screens.auth.LoginScreen
import com.obbevia.sales.screens.product.CartScreen
import com.obbevia.sales.screens.product.OrdersScreen
import com.obbevia.sales.screens.product.WishlistScreen
import com.obbevia.sales.screens.profile.AddressScreen
import com.obbevia.sales.screens.profile.EditProfileScreen
import com.obbevia.sales.shareAppLink
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountView() {
    // currentOrThrow throws if no Voyager Navigator is provided above this composable, so
    // AccountView must be hosted inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    rememberModalBottomSheetState()
    // Remembered across recompositions; it is set by the Logout row and read by the block at the
    // end of the column that shows LogoutView.
    var showDialog by remember { mutableStateOf(false) }
    // Scope bound to this composition, used by the logout confirmation callback; coroutines
    // launched in it are cancelled when AccountView leaves composition.
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    // The whole screen scrolls as one column because the header plus about a dozen rows can exceed
    // the screen height.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            "Profile",
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_default_avatar_c),
                contentDescription = "",
                modifier = Modifier.size(60.dp),
            )
            Text(
                "Hi",
                style = MaterialTheme.typography.bodyMedium,
            )
            // Read during composition, like the check that picks the final Login/Logout row, so
            // both reflect the session state at the time of the last recomposition.
            if (SessionManager.isLoggedIn()) {
                Row(verticalAlignment = Alignment.Top) {
                    // Falls back to an empty string when loginInfo or c_name is null, leaving a
                    // blank line instead of failing; weight(1f) pushes the button to the row's
                    // end.
                    Text(
                        SessionManager.loginInfo?.c_name ?: "",
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // Integer RoundedCornerShape arguments are percentages in the order topStart,
                    // topEnd, bottomEnd, bottomStart, so every corner is fully rounded except the
                    // square bottom-end one.
                    Button(
                        {
                            navigator.pushIfLoggedIn(EditProfileScreen())
                        },
                        modifier = Modifier.height(30.dp),
                        shape = RoundedCornerShape(50, 50, 0, 50),
                        contentPadding = PaddingValues(
                            15.dp,
                            3.dp,
                        ),
                    ) {
                        Text(
                            "My Profile",
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            } else {
                // Guests get a tappable link instead of the name and profile button; it pushes
                // LoginScreen(true) on top of the stack, unlike logout, which replaces the stack
                // with LoginScreen().
                Text(
                    "Login / Create account",
                    modifier = Modifier.clickable(onClick = { navigator.push(LoginScreen(true)) }),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Rows that do not pass showLock keep the default true, so their trailing icon is a lock
        // while SessionManager.token is empty; these rows also navigate through pushIfLoggedIn.
        AccountItem(
            painterResource(Res.drawable.ic_saved_address_c),
            "Saved Address",
            "All saved addresses can be find here",
        ) {
            navigator.pushIfLoggedIn(AddressScreen())
        }
        AccountItem(
            painterResource(Res.drawable.ic_my_orders_c),
            "Orders",
            "You can find all your order history",
        ) {
            navigator.pushIfLoggedIn(OrdersScreen())
        }
        AccountItem(
            painterResource(Res.drawable.ic_wishlist_c_),
            "Wishlist",
            "Products that are listed in wishlist can be find here",
        ) {
            navigator.pushIfLoggedIn(WishlistScreen())
        }
        AccountItem(
            painterResource(Res.drawable.ic_cart_c_),
            "Cart",
            "Products added can be find here",
        ) {
            navigator.pushIfLoggedIn(CartScreen())
        }
        AccountItem(
            painterResource(Res.drawable.ic_bank),
            "Bank Account Details",
            "You can see the bank account details used for making online payment here",
        ) {
            navigator.pushIfLoggedIn(StoreBankAccountsScreen())
        }
        // showLock = false marks rows that need no session, so AccountItem always draws the arrow
        // for them.
        AccountItem(
            painterResource(Res.drawable.ic_share_c),
            "Share",
            "You can share your app link with friends",
            showLock = false,
        ) {
            shareAppLink(AppContext, "")
        }
        AccountItem(
            painterResource(Res.drawable.ic_about_us_c),
            "About us",
            "Details about our store are attached here",
            showLock = false,
        ) {
            // If appSettings or aboutus_link is null, the tap does nothing.
            SessionManager.appSettings?.aboutus_link?.let {
                uriHandler.openUri(it)
            }
        }
        AccountItem(
            painterResource(Res.drawable.ic_account_contact_us_c),
            "Contact us",
            "For more info about us, please contact us",
            showLock = false,
        ) {
            navigator.push(ContactUsScreen())
        }
        AccountItem(
            painterResource(Res.drawable.ic_privacy_policy_c),
            "Privacy policy",
            "privacy policy related our store attached here",
            showLock = false,
        ) {
            // Same null handling as About us: without settings or privacy_link, nothing opens.
            SessionManager.appSettings?.privacy_link?.let {
                uriHandler.openUri(it)
            }
        }
        AccountItem(
            painterResource(Res.drawable.ic_terms_conditions_c),
            "Terms and conditions",
            "Terms and conditions related our store attached here",
            showLock = false,
        ) {
            uriHandler.openUri("https://" + "www." + SessionManager.appSettings?.website?.cwd_url + "/terms_and_conditions.html")
        }
        AccountItem(
            painterResource(Res.drawable.ic_rate_app_c),
            "Rate app",
            "This helps us to make improvements and add functionalities",
            showLock = false,
        ) {
            // Opens the store listing for this app's own package id, so the link follows whatever
            // package the build is installed under.
            uriHandler.openUri("https://play.google.com/store/apps/details?id=" + getAppPackageName(AppContext))
        }
        // showArrow = false hides the trailing icon entirely, and the empty onClick keeps the row
        // clickable with no effect; the subtitle slot carries the version string.
        AccountItem(
            painterResource(Res.drawable.ic_app_version_c),
            "Version",
            getAppVersion(AppContext),
            showArrow = false,
        ) {
        }
        // Logged-in users get a Logout row that only opens the confirmation; guests get a Login
        // row with showLock = true, whose icon still depends on the token check.
        if (SessionManager.isLoggedIn()) {
            AccountItem(
                painterResource(Res.drawable.ic_sign_out_c),
                "Logout",
                "All your session will get deleted",
                showLock = false,
            ) {
                // Only raises the dialog flag; the session is cleared later, in the LogoutView
                // confirmation callback.
                showDialog = true
            }
        } else {
            AccountItem(
                painterResource(Res.drawable.ic_sign_out_c),
                "Login",
                "Login to access all the features available",
                showLock = true,
            ) {
                // Pushes onto the existing stack, so back returns here after login.
                navigator.push(LoginScreen(true))
            }
        }
        Spacer(Modifier.height(40.dp))
        // align(CenterHorizontally) is the Column scope modifier, so only this footer row is
        // centred while the list rows keep their start alignment.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Powered By")
            Image(
                painter = painterResource(Res.drawable.ic_obbevia_logo),
                contentDescription = "",
                modifier = Modifier.width(100.dp),
            )
        }
        Spacer(Modifier.height(40.dp))
        // LogoutView is composed only while showDialog is true, so removing it from the tree
        // closes it.
        if (showDialog) {
            // The first lambda handles dismissal by clearing the flag; the trailing lambda is the
            // confirmation.
            LogoutView(
                {
                    showDialog = false
                },
            ) {
                // The session is cleared before navigation so the login screen starts without a
                // session; replaceAll then swaps the whole back stack for LoginScreen(), leaving
                // no gated screen reachable with back.
                SessionManager.logout()
                scope.launch {
                    showDialog = false
                    navigator.replaceAll(LoginScreen())
                }
            }
        }
    }
}

/**
 * Reusable account row: icon, title, optional trailing arrow or lock, subtitle and a divider. The
 * whole row is one click target that forwards to onClick.
 */
@Composable
fun AccountItem(
    icon: Painter,
    title: String,
    subTitle: String,
    showArrow: Boolean = true,
    showLock: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the touch area includes the 16dp padding; there is no
    // bottom padding because the spacer and divider at the end of the text column close the row.
    Row(
        modifier = Modifier.clickable(
            onClick = {
                onClick()
            },
        ).padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pinned to the top so the icon lines up with the title rather than centring against the
        // title, subtitle and divider block.
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(24.dp).align(Alignment.Top),
        )
        // weight(1f) lets the text column take all width left after the icon and the 10dp gap, so
        // the divider starts under the text instead of under the icon.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                )
                // showLock only matters when showArrow is true. For example, showLock false gives
                // the arrow; showLock true with an empty token gives the lock; and showLock true
                // with a non-empty token gives the arrow.
                if (showArrow) {
                    // Locked items show a lock icon until the user has a session token
                    Icon(
                        painter = painterResource(if (showLock.not() || SessionManager.token.isNotEmpty()) Res.drawable.ic_sharp_arrow_forward_ios_15 else Res.drawable.ic_lock_b),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                            .align(Alignment.Top),
                    )
                }
            }
            Text(
                subTitle,
                style = MaterialTheme.typography.bodySmall,
            )
            // Spacer plus divider give each row its bottom edge; the next row's top padding of
            // 16dp separates them.
            Spacer(Modifier.height(5.dp))
            HorizontalDivider()
        }
    }
}
