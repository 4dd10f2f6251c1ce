/*
 * Lays out the home screen from state it is handed rather than state of its own. The caller owns
 * selectedTab and gets taps back through onTabSelected, and HomeScreenModel supplies the feed
 * retry, the popup flag and the search suggestions. The feed tab passes screenData to
 * CustomStateHolderView, which shows indexViewBody's content and calls getIndex on retry. The chat
 * tab reuses ChatContent, which ChatScreen also shows. Opening the drawer runs in the passed scope
 * because DrawerState.open is a suspending call.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.SearchView
import com.obbevia.sales.extensions.pushWithHasLock
import com.obbevia.sales.models.IndexResponse
import com.obbevia.sales.screens.auth.LoginScreen
import com.obbevia.sales.screens.product.ProductFilter
import com.obbevia.sales.screens.product.ProductsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * The body of HomeScreen: the top bar (menu, logo, notifications/wishlist/cart), the bottom tabs
 * and the selected tab: 0 the home feed, 1 search, 2 chat, 3 account. Guests locked out by the
 * company's cwd_has_lock see a login prompt instead of the feed and the search.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenContent(
    titles: List<String>,
    selectedTab: Int,
    icons: List<DrawableResource>,
    homeModel: HomeScreenModel,
    onTabSelected: (Int) -> Unit,
    navigator: Navigator,
    scope: CoroutineScope,
    drawerState: DrawerState,
    contactUsModel: ContactUsScreenModel,
    cwdLocked: Boolean,
    screenData: StoreReadResponse<IndexResponse>
) {
    // The padding the Scaffold hands down is applied to the Box, so the tab content sits between
    // the top bar and the navigation bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TopLogoImage() },
                navigationIcon = menuIcon { scope.launch { drawerState.open() } },
                actions = indexViewActions(navigator)
            )
        },
        bottomBar = {
            NavigationBar {
                // One item per title, built from the same index into icons; only the item whose
                // index equals selectedTab is highlighted, and a tap just reports its index
                // upward.
                titles.forEachIndexed { index, item ->
                    NavigationBarItem(
                        selected = selectedTab == index,
                        onClick = { onTabSelected(index) },
                        icon = { HomeScreenIconImage(icons, index, item).Content() },
                        label = { Text(item) }
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The branches are tried in order, so the lock test wins over the tab tests, and any
            // index from 3 upward falls through to AccountView.
            when {
                // With cwdLocked true, tabs 0 and 1 both show the login prompt, while chat and
                // account stay reachable.
                selectedTab < 2 && cwdLocked -> LockedView(navigator)
                // Dismissing the offer popup sets showPopup to false on the model, so
                // indexViewBody is given false on later compositions and the popup is not shown
                // again.
                selectedTab == 0 -> CustomStateHolderView(
                    state = screenData,
                    onRetry = { homeModel.getIndex() },
                    content = indexViewBody(screenData, homeModel.showPopup) { homeModel.showPopup = false }
                )
                // Search reads and drives homeModel, so the suggestions survive switching tabs
                // while the model lives.
                selectedTab == 1 -> SearchContent(homeModel, navigator)
                // The same composable ChatScreen shows, fed here with the contact model the home
                // screen already holds.
                selectedTab == 2 -> ChatContent(contactUsModel)
                else -> AccountView()
            }
        }
    }
}

/**
 * Pushes LoginScreen on top rather than replacing the stack, so the home screen stays beneath it.
 */
@Composable
private fun LockedView(navigator: Navigator) {
    Column(
        Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Login to view the products", style = MaterialTheme.typography.bodyLarge)
        Button(onClick = { navigator.push(LoginScreen(true)) }) { Text("Login") }
    }
}

/**
 * Suggestions follow the typed text; picking one opens the products found for it.
 */
@Composable
private fun SearchContent(homeModel: HomeScreenModel, navigator: Navigator) {
    Column(Modifier.fillMaxSize()) {
        // The text SearchView hands its callback goes to getSearchSuggestions, and the list below
        // redraws from homeModel.suggestions.
        SearchView(modifier = Modifier.padding(16.dp)) { homeModel.getSearchSuggestions(it) }
        LazyColumn(Modifier.fillMaxSize()) {
            items(homeModel.suggestions) { suggestion ->
                Text(
                    suggestion,
                    Modifier.fillMaxWidth().clickable {
                        // The suggestion serves as both the search string and the products screen
                        // title, going through pushWithHasLock like the feed's product links.
                        navigator.pushWithHasLock(ProductsScreen(ProductFilter(search_str = suggestion, title = suggestion)))
                    }.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                HorizontalDivider()
            }
        }
    }
}

/**
 * The store's WhatsApp numbers, then the call / WhatsApp card.
 */
@Composable
internal fun ChatContent(contactUsModel: ContactUsScreenModel) {
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One ContactUsItem per contact, then the call and WhatsApp card as the last row; with no
        // contacts only that card shows.
        items(contactUsModel.contacts) { ContactUsItem(contact = it) }
        item { ContactUsView() }
    }
}
