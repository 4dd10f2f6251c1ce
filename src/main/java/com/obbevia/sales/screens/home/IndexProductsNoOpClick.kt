/*
 * Supplies a shared click handler that does nothing when it is invoked.
 */
package com.obbevia.sales.screens.home

private object IndexProductsNoOpClick : () -> Unit {
    override fun invoke() {}
}
