/*
 * Shows the given message in the view model's snackbar host and suspends until it is dismissed.
 */
package com.obbevia.sales.screens.customOrder

class ShowSnackbarEffect(private val viewModel: AddCustomOrderScreenModel, private val message: String) {

    suspend fun show() {
        viewModel.snackbarHostState.showSnackbar(message)
    }
}
