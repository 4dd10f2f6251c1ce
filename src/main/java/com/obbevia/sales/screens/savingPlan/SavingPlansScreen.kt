/*
 * Shows the saving plans for one category id, loading the plans and the switch flags from a
 * SavingScreenModel when the screen first composes. The plans state drives CustomStateHolderView,
 * which offers a retry, and each loaded plan is drawn as a SavingPlanItem in a lazy list. Tapping
 * a plan reads the switch flags and the session settings, then pushes the KYC screen, the account
 * signup screen or chat.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.home.ChatScreen
import com.obbevia.sales.screens.profile.KycScreen

import kotlinx.coroutines.launch

/**
 * spc_id is passed to the model as a string, both on the first load and on retry.
 */
data class SavingPlansScreen(val spc_id: Int) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { SavingScreenModel() }
        val scope = rememberCoroutineScope()
        // This busy flag only drives the toolbar indicator, and it is set only around the
        // getSavingPlans call in the first effect below.
        var isLoading by remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            isLoading = true
            model.getSavingPlans(spc_id.toString())
            isLoading = false
        }

        // The switch flags load in a separate effect from the plans, and taps on plans do nothing
        // until this fills savingSwitchModel.
        LaunchedEffect(Unit) {
            model.getSavingSwitches()
        }

        Scaffold(
            topBar = { ToolBar(title = "Saving Plans", isLoading = isLoading,onNavigationClick = { navigator.pop() }) },
            content = { padding ->
                CustomStateHolderView(
                    modifier = Modifier.padding(padding),
                    state = model.plans.value,
                    onRetry = { model.getSavingPlans(spc_id.toString()) }
                ) {
                    // The list is built only when the state holds data; the other states are left
                    // to CustomStateHolderView.
                    model.plans.value.dataOrNull()?.let { data ->
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            // Keying by sp_id keeps each item's identity across reloads, and
                            // duplicate sp_id values make LazyColumn throw.
                            items(
                                data.data,
                                key = { it.sp_id }
                            ) { plan ->
                                SavingPlanItem(
                                    item = plan,
                                    onClick ={
                                        // KYC first if required, then online signup, otherwise chat
                                        scope.launch {
                                            val switchModel = model.savingSwitchModel.value
                                            if (switchModel != null) {
                                                val switches = SessionManager.appSettings?.switches
                                                // The flags are strings compared to "1" and "0", and
                                                // KYC comes first: with cwd_kyc "1" and has_kyc "0"
                                                // the user goes to KycScreen whatever the signup
                                                // flags say. A null switches object fails this
                                                // check.
                                                if (switches?.cwd_kyc == "1" && switchModel.has_kyc == "0") {
                                                    navigator.push(KycScreen())
                                                }else{
                                                    // Both flags must be "1", so signup "1" with payment
                                                    // "0" falls through to chat.
                                                    if (switchModel.spc_has_online_signup == "1" && switchModel.spc_has_online_payment == "1") {
                                                        navigator.push(AddSavingAccountScreen(plan.sp_id))
                                                    }else{
                                                        navigator.push(ChatScreen())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
