/*
 * Immutable holder for an app context plus test-device and logging flags, both off by default.
 */
package com.obbevia.sales

class MyLibConfig(
    val appContext: AppContext,
    val isTestDevice: Boolean = false,
    val isLogsEnabled: Boolean = false
)
