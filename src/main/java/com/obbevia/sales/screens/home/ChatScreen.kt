package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.components.ToolBar

/**
 * The "Chat" tab as a screen of its own: the store's contacts to call or message on WhatsApp.
 */
class ChatScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = navigator.rememberNavigatorScreenModel { ContactUsScreenModel() }
        Scaffold(topBar = { ToolBar(title = "Chat with us") { navigator.pop() } }) {
            Box(Modifier.padding(it)) { ChatContent(model) }
        }
    }
}
