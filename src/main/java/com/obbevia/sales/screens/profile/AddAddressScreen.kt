/*
 * A Voyager screen that shows an editable form for one Address and saves it through
 * AddAddressScreenModel. Each text field writes straight into the properties of the passed-in
 * model, and the state spinner picks its entries from the screen model's list of states. Pressing
 * the button runs the model's checkForm, which reports problems through the snackbar, and
 * upsertAddress is called only when checkForm returns true. Once the screen model sets goBack to
 * true, a launched effect pops this screen off the navigator.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.Spinner
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ToolBar
import kotlinx.coroutines.launch

/**
 * The Address is edited in place, so the instance the caller passed in holds every typed change
 * even if the form is never saved.
 */
data class AddAddressScreen(val model: Address): Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // ViewModel
        val viewModel = rememberScreenModel { AddAddressScreenModel() }
        val state = remember { mutableStateOf(false) }
        // Coroutine Scope
        val scope = rememberCoroutineScope()
        // Layout
        LaunchedEffect(viewModel.goBack){
            // The effect runs on first composition and again whenever goBack changes, so this
            // check keeps the screen open until the screen model sets goBack to true.
            if(viewModel.goBack)
                navigator.pop()
        }
        // A non-empty ca_id marks an address that already exists, which switches the toolbar title
        // from Add address to Update address.
        Scaffold(
            topBar = {
                ToolBar(
                    title = if(model.ca_id.isNotEmpty()) "Update address" else "Add address",
                    onNavigationClick = { navigator.pop() }
                )
            },
            snackbarHost = {
                SnackbarHost(viewModel.snackbarHostState)
            }
        ) {
            // The Scaffold insets are applied before scrolling, while the 16dp padding sits inside
            // the scrolled content.
            Column(
                modifier = Modifier.padding(it).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each field writes the typed text into its Address property, and the shown value
                // is rebuilt from that property as a new TextFieldValue on each recomposition.
                TitleTextField(
                    title = "Full Name",
                    value = TextFieldValue(text = model.ca_name),
                    onValueChange = { model.ca_name = it.text }
                )
                TitleTextField(
                    title = "Address",
                    value = TextFieldValue(text = model.ca_address),
                    onValueChange = { model.ca_address = it.text }
                )
                TitleTextField(
                    title = "Landmark",
                    value = TextFieldValue(text = model.ca_landmark),
                    onValueChange = { model.ca_landmark = it.text }
                )
                TitleTextField(
                    title = "Pincode",
                    value = TextFieldValue(text = model.ca_pincode),
                    onValueChange = { model.ca_pincode = it.text }
                )
                TitleTextField(
                    title = "City",
                    value = TextFieldValue(text = model.ca_city),
                    onValueChange = { model.ca_city = it.text }
                )
                // The names are mapped from viewModel.states in the same order, so the selected
                // index maps back to the matching state object; a null model.state shows an empty
                // value.
                Spinner(
                    title = "State",
                    placeHolder = "Select State",
                    list = viewModel.states.map { i -> i.st_name } ,
                    value = TextFieldValue(model.state?.st_name?:""),
                    onSelection = {
                        model.state= viewModel.states[it]
                    }
                )
                TitleTextField(
                    title = "Mobile Number",
                    value = TextFieldValue(text = model.ca_mno),
                    onValueChange = { model.ca_mno = it.text }
                )
                TitleTextField(
                    title = "Alternate Mobile Number(optional)",
                    value = TextFieldValue(text = model.ca_mno1),
                    onValueChange = { model.ca_mno1 = it.text }
                )
                Spacer(modifier = Modifier.height(35.dp))
                Button(
                    onClick = {
                        if(model.checkForm { err -> scope.launch { viewModel.snackbarHostState.showSnackbar(err) } })
                            viewModel.upsertAddress(model)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Add")
                }
            }
        }
    }

}
