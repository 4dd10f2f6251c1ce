/*
 * Shows the confirmation screen reached after an order is placed: a toolbar whose back action pops
 * this screen off the navigator, then a centred column holding the order id in an outlined card
 * and a contact section below it. The only data it displays is the order id passed in when the
 * screen is built.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.home.ContactUsView
import com.obbevia.sales.screens.profile.ProfileScreenModel

/**
 * As a data class, two instances with the same order_id compare equal.
 */
data class OrderSuccessScreen(val order_id : String) : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Voyager Navigator is provided above this composable, so the
        // screen must be shown through a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = rememberScreenModel { ProductScreenModel() }

        val scope = rememberCoroutineScope()
        val profileScreenModel = rememberScreenModel { ProfileScreenModel() }


        val showAlert = remember { mutableStateOf(false) }

        // The Scaffold's padding is applied before the extra 20dp, so the column starts below the
        // toolbar.
        Scaffold(
            topBar = {
                ToolBar(
                    title = "Order Success",
                    onNavigationClick = { navigator.pop() }
                )
            },
            content = { paddingValue ->

                Column(
                    modifier = Modifier
                        .padding(paddingValue)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The order id is shown exactly as given, with no formatting.
                    OutlinedCard(
                        content = {
                            Text(text = order_id)
                        }
                    )
                    // Sits 10dp below the card because of the column's spacedBy arrangement.
                    ContactUsView()
                }


            },
        )
    }

}
