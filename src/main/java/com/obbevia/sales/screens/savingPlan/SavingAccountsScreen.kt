/*
 * Shows a saving-plans screen with two swipeable tabs, each listing accounts from a shared screen
 * model, plus a button to start a new plan. On first composition it asks the model for both lists
 * up front, one with status "1" and one with "2". The tab row and the pager share one pager state,
 * so tapping a tab scrolls the pager and swiping the pager moves the tab highlight.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.theme.green
import kotlinx.coroutines.launch

class SavingAccountsScreen : Screen {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model instance for this screen across recompositions, so
        // loaded lists are not refetched on every redraw.
        val model = rememberScreenModel { SavingScreenModel() }
        // The page count of 2 must match the two titles and the two branches inside the pager.
        val state = rememberPagerState(pageCount = { 2 })
        val titles = listOf("Active A/C", "Inactive A/C")
        val scope = rememberCoroutineScope()
        // A Unit key makes this effect run once when the screen enters composition, not on each
        // recomposition, so both lists are requested before either tab is viewed.
        LaunchedEffect(Unit) {
            model.getSavingAccounts("1")
            model.getSavingAccounts("2")
        }
        Scaffold(
            topBar = {
                ToolBar(title = "Saving Plans") {
                    // The toolbar's back action removes this screen from the navigator stack.
                    navigator.pop()
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Binding selectedTabIndex to currentPage keeps the tab highlight in step when the
                // user swipes instead of tapping.
                TabRow(
                    selectedTabIndex = state.currentPage
                ) {
                    titles.forEachIndexed { index, title ->
                        Tab(
                            selected = state.currentPage == index,
                            onClick = {
                                scope.launch {
                                    // animateScrollToPage is a suspend function, so the click
                                    // handler launches it in the composition-scoped coroutine
                                    // scope.
                                    state.animateScrollToPage(index)
                                }
                            },
                            text = {
                                Text(text = title, overflow = TextOverflow.Ellipsis, maxLines = 2)
                            },
                        )
                    }
                }
                // weight(1f) gives the pager all height left over, keeping the button pinned below
                // it.
                HorizontalPager(
                    state = state,
                    modifier = Modifier.weight(1f),
                ) {
                    // The lambda parameter is the page index: page 0 shows the status "1" list and
                    // any other page shows the status "2" list.
                    if (it == 0) {
                        val value = model.accounts.value
                        SavingAccountListView(value, "No active plans currently", onRefresh = {
                            model.getSavingAccounts("1")
                        })
                    } else {
                        // Pull-to-refresh on this page reloads only the status "2" list.
                        val value = model.closedAccounts.value
                        SavingAccountListView(value, "No closed installment found", onRefresh = {
                            model.getSavingAccounts("2")
                        })
                    }
                }
                // Pushing keeps this screen on the stack, so returning from the introduction lands
                // back here.
                Button(
                    onClick = {
                        navigator.push(SavingIntroductionScreen())
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    shape = MaterialTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = green
                    ),
                ) {
                    Text("Join a new plan")
                }
            }
        }
    }

}
