/*
 * Shows an error-coloured, 40dp-tall strip with an offline notice across the full width, animated
 * into and out of view whenever the view model's state reports a disconnection.
 */
package com.obbevia.sales.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.obbevia.sales.AppViewModel

@Composable
fun NoInternetBanner(
    model: AppViewModel = viewModel(
        factory = viewModelFactory { initializer { AppViewModel() } }
    )
) {
    val state = model.state

        // A null state or a null flag counts as connected, so the banner stays hidden.
        AnimatedVisibility(
            state?.isDisconnected == true
        ) {
            Box(modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.error)
                .height(40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("You're Offline...",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onError
                )
            }
        }
}
