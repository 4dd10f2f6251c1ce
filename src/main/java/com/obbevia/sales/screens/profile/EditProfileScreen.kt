/*
 * Shows a form for editing the signed-in customer's profile, backed by ProfileScreenModel. On
 * first composition it asks the model to load the profile, then draws the screen from whichever
 * StoreReadResponse the model's customer state holds. Each field's change handler writes straight
 * into the loaded customer object, and SAVE CHANGES hands that same object to updateProfile. A
 * separate effect watches the model's goBack flag and pops the navigator when it turns true, so
 * leaving after a save depends on the model setting that flag.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.DateTitleTextField
import com.obbevia.sales.components.FieldValidation
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_default_avatar_c
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Takes no constructor arguments, so all loaded and edited data lives in the screen model rather
 * than in the Screen object.
 */
class EditProfileScreen : Screen {

    @Composable
    override fun Content() {

        // currentOrThrow throws if no Voyager Navigator is provided above this composable, so the
        // screen must be shown inside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // The factory lambda runs only when no model exists yet for this screen, so recompositions
        // reuse the same ProfileScreenModel and its state.
        val model = rememberScreenModel { ProfileScreenModel() }
        val scope = rememberCoroutineScope()


        // Keyed on Unit, this effect runs once when Content enters composition and is not
        // restarted by recomposition, so the profile is fetched once per visit.
        LaunchedEffect(Unit) {
            model.getProfile()
        }
        // The effect restarts each time goBack changes and also runs at first composition, so the
        // if check stops a pop when the flag is still false.
        LaunchedEffect(model.goBack) {
            if (model.goBack) navigator.pop()
        }



        Scaffold(
            topBar = {
                ToolBar(
                    title = "Edit Profile",
                    onNavigationClick = { navigator.pop() }
                )
            },
        ) { paddings ->

            when (val response = model.customer.value) {

                is StoreReadResponse.Data -> {

                    // This is the object the fields below mutate in place, so whatever was typed
                    // is what the save button sends.
                    val customer = response.value.data

                    // padding(paddings) comes before verticalScroll so the toolbar inset stays
                    // outside the scrolling area, while the later 20.dp padding applies to the
                    // scrolled content.
                    Column(
                        modifier = Modifier
                            .padding(paddings)
                            .verticalScroll(rememberScrollState())
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {


                        // Profile Photo & Name & Phone Number

                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Always draws the bundled default avatar and never a customer photo;
                            // a null contentDescription marks it as decorative for accessibility.
                            Image(
                                painter = painterResource(Res.drawable.ic_default_avatar_c),
                                contentDescription = null,
                                modifier = Modifier.size(120.dp)
                            )

                            // The header reads the same customer fields that the form below edits.
                            Text(
                                text = customer.c_name,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Text(
                                text = customer.c_mno,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        Spacer(Modifier.height(35.dp))

                        // Details Section

                        TitleTextField(
                            title = "Full Name",
                            value = TextFieldValue(customer.c_name),
                            validation = FieldValidation.EMPTY,
                            onValueChange = { customer.c_name = it.text }
                        )
                        // enabled = false stops the mobile number from being edited here, even
                        // though a change handler is still supplied.
                        TitleTextField(
                            title = "Mobile Number",
                            enabled = false,
                            value = TextFieldValue(customer.c_mno),
                            validation = FieldValidation.MOBILE,
                            onValueChange = { customer.c_mno = it.text }
                        )
                        TitleTextField(
                            title = "Email id",
                            value = TextFieldValue(customer.c_email),
                            validation = FieldValidation.EMAIL,
                            onValueChange = { customer.c_email = it.text }
                        )
                        // The field shows c_dob through toFormattedDdMmmYyyy, while the callback
                        // stores whatever DateTitleTextField passes back, without reformatting it
                        // here.
                        DateTitleTextField(
                            title = "Date of birth",
                            value = TextFieldValue(customer.c_dob.toFormattedDdMmmYyyy()),
                            icon = {
                                Icon(Icons.Default.DateRange, contentDescription = null)
                            },
                            onValueChange = { customer.c_dob = it }
                        )
                        // Same pattern as date of birth: formatted for display, with the raw
                        // callback value stored in c_anniversary.
                        DateTitleTextField(
                            title = "Anniversary",
                            value = TextFieldValue(customer.c_anniversary.toFormattedDdMmmYyyy()),
                            icon = {
                                Icon(Icons.Default.DateRange, contentDescription = null)
                            },
                            onValueChange = { customer.c_anniversary = it }
                        )

                        Spacer(Modifier.height(35.dp))

                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                // The screen closes once the update succeeded (goBack below); a
                                // failed update leaves it open.
                                model.updateProfile(customer)
                            }
                        ) {
                            Text("SAVE CHANGES")
                        }

                        Spacer(Modifier.height(16.dp))

                        // align(Alignment.Start) overrides the parent column's centring for this
                        // button only, pinning it to the left edge.
                        FilledTonalButton(
                            modifier = Modifier
                                .align(Alignment.Start),
                            onClick = {
                                navigator.push(KycScreen());
                            }
                        ) {
                            Text("Go to KYC")
                        }


                    }

                }
                is StoreReadResponse.Error.Custom<*> -> {}
                is StoreReadResponse.Error.Exception -> {}
                is StoreReadResponse.Error.Message -> {}
                // Like the three error branches above, Initial and NoNewData draw nothing inside
                // the Scaffold, leaving only the toolbar visible.
                StoreReadResponse.Initial -> {}
                is StoreReadResponse.Loading -> {
                    // While the response is Loading, a loading indicator replaces the form.
                    LoadingContent()
                }
                is StoreReadResponse.NoNewData -> {}
            }
        }
    }

}
