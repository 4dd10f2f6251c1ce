/*
 * Shows a KYC form and sends it through KycScreenModel. Each input callback writes straight into
 * the KycBody held by the screen, while name, mobile and email are read-only values from
 * SessionManager.loginInfo. The model supplies the branch list, the progress flag, the snackbar
 * host and the goBack flag. Tapping the button validates the form, checks the account number
 * against its re-entry, and only then calls updateKyc. Once the model sets goBack, the screen pops
 * itself off the Voyager navigator.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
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
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.DateTitleTextField
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.Spinner
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.models.KycBody
import kotlinx.coroutines.launch

/**
 * Form state lives in the screen instance, not in Compose state. The model property (a new KycBody
 * by default) and reEnteredAccNo keep their values across recompositions, because the callbacks
 * mutate them in place.
 */
class KycScreen(val model: KycBody = KycBody()) : Screen {
    private val proofTypes = listOf("Aadhar Card", "Driving Licence", "Passport", "Voter Id")
    private val genders = listOf("Male", "Female", "Other")
    /**
     * Kept outside KycBody so the confirmation copy is never part of what updateKyc sends. It is
     * only compared against model.acc_no on submit.
     */
    private var reEnteredAccNo: String = ""
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val scope = rememberCoroutineScope()
        val viewModel = rememberScreenModel { KycScreenModel() }
        // Keyed on goBack, so the effect reruns whenever that value changes. It pops only on a
        // true value, leaving the screen open while goBack stays false.
        LaunchedEffect(viewModel.goBack) {
            if (viewModel.goBack) navigator.pop()
        }
        Scaffold(
            topBar = {
                ToolBar(title = "Verify KYC") {
                    // Leaves without validating or submitting anything already typed into the
                    // model.
                    navigator.pop()
                }
            },
            snackbarHost = { SnackbarHost(hostState = viewModel.snackbarHostState) }
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Prefilled from the logged-in session; edits are ignored
                TitleTextField(
                    title = "Full Name*",
                    enabled = false,
                    value = TextFieldValue(SessionManager.loginInfo?.c_name ?: ""),
                    onValueChange = { }
                )
                TitleTextField(
                    title = "Mobile Number*",
                    enabled = false,
                    value = TextFieldValue(SessionManager.loginInfo?.c_mno ?: ""),
                    onValueChange = { }
                )
                TitleTextField(
                    title = "Email*",
                    enabled = false,
                    value = TextFieldValue(SessionManager.loginInfo?.c_email ?: ""),
                    onValueChange = { }
                )
                // Every editable field below follows this pattern: each change overwrites the
                // matching model property with the field's current text.
                TitleTextField(title = "Address*", value = TextFieldValue(""), onValueChange = { model.address = it.text })
                DateTitleTextField(
                    title = "Date of Birth*",
                    value = TextFieldValue(""),
                    onValueChange = { model.dob = it }
                )
                // The branch spinner appears only when the model reports branches. The same
                // hasBranches flag goes to checkForm, so whether a branch is demanded matches what
                // the user can see. The selected index picks the corp_id at that position in the
                // branches list.
                if (viewModel.hasBranches) {
                    Spinner(title = "Select Branch",
                        placeHolder = "Select Branch",
                        list = viewModel.branches.map { it.corp_cmp_name },
                        value = TextFieldValue(""),
                        onSelection = {
                            model.branch_id = viewModel.branches[it].corp_id
                        })
                }
                // Gender is stored as the 1-based position as a string: Male (index 0) becomes
                // "1", Other (index 2) becomes "3".
                Spinner(
                    title = "Gender",
                    placeHolder = "Select Gender",
                    list = genders,
                    value = TextFieldValue(""),
                    onSelection = { model.gender = (it + 1).toString() })
                TitleTextField(title = "PAN Number (optional)", value = TextFieldValue(""), onValueChange = { model.pan_no = it.text })
                // Unlike gender, the proof type stores the label itself: index 1 stores "Driving
                // Licence".
                Spinner(title = "Select Govt Id Type*",
                    placeHolder = "Select Id",
                    list = proofTypes,
                    value = TextFieldValue(""),
                    onSelection = { model.proof_type = proofTypes[it] })
                TitleTextField(title = "Govt Id Number*", value = TextFieldValue(""), onValueChange = { model.proof_no = it.text })
                TitleTextField(title = "Nominee name*", value = TextFieldValue(""), onValueChange = { model.nominee_name = it.text })
                DateTitleTextField(
                    title = "Nominee Date of Birth*",
                    value = TextFieldValue(""),
                    onValueChange = { model.nominee_dob = it }
                )
                // This local list shadows the class property with identical contents. The
                // nominee's gender is encoded the same way, so Female becomes "2".
                val genders = listOf("Male", "Female", "Other")
                Spinner(title = "Nominee Gender", placeHolder = "Select Gender", list = genders, value = TextFieldValue(""), onSelection = { model.nominee_gender = (it + 1).toString() })
                Spinner(title = "Select Govt Id Type*",
                    placeHolder = "Select Id",
                    list = proofTypes,
                    value = TextFieldValue(""),
                    onSelection = { model.nominee_proof_type = proofTypes[it] })
                TitleTextField(title = "Selected Govt Id Number*", value = TextFieldValue(""), onValueChange = { model.nominee_proof_no = it.text })
                TitleTextField(title = "Nominee Relationship*", value = TextFieldValue(""), onValueChange = { model.nominee_relation = it.text })
                Text(modifier = Modifier.align(Alignment.Start),
                    text = "Bank Details (Optional)",
                    style = MaterialTheme.typography.titleMedium)
                TitleTextField(title = "Bank Name", value = TextFieldValue(""), onValueChange = { model.bank_name = it.text })
                TitleTextField(title = "A/c Holder's Name", value = TextFieldValue(""), onValueChange = { model.acc_holder_name = it.text })
                TitleTextField(title = "Branch", value = TextFieldValue(""), onValueChange = { model.branch = it.text })
                TitleTextField(title = "IFSC Code", value = TextFieldValue(""), onValueChange = { model.ifsc_code = it.text })
                TitleTextField(title = "Account No.", value = TextFieldValue(""), onValueChange = { model.acc_no = it.text })
                // Writes only to the screen field, never to the model.
                TitleTextField(title = "Re-Enter Account No.", value = TextFieldValue(""), onValueChange = { reEnteredAccNo = it.text })
                Spacer(modifier = Modifier.height(35.dp))
                ProgressButton(text = "Update Kyc", isLoading = viewModel.showingProgress, onClick = {
                    val check = model.checkForm(viewModel.hasBranches) {
                        scope.launch {
                            viewModel.snackbarHostState.showSnackbar(it.orEmpty())
                        }
                    }
                    if (check && model.acc_no.orEmpty() != reEnteredAccNo) {
                        scope.launch {
                            viewModel.snackbarHostState.showSnackbar("Account numbers do not match")
                        }
                    } else if (check) viewModel.updateKyc(model)
                })
            }
        }
    }
}
