/*
 * Mirrors the platform connectivity status into Compose state, so the UI recomposes whenever the
 * view model receives a new status.
 */
package com.obbevia.sales

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.jordond.connectivity.Connectivity
import kotlinx.coroutines.launch

class AppViewModel : ViewModel() {
    /**
     * Null until the first status update arrives.
     */
    var state: Connectivity.Status? by mutableStateOf(null)

    private val connectivity = platformConnectivity()

    init {
        initConnectivity()
    }

    private fun initConnectivity() {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            connectivity.statusUpdates.collect { newState ->
                state = newState
            }
        }
    }
}
