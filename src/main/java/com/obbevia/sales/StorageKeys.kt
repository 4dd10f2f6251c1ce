/*
 * Each key's stored string is its constant name, such as TOKEN.
 */
package com.obbevia.sales

enum class StorageKeys {
    TOKEN,
    LOGIN_INFO,
    APP_SETTINGS,
    FCM_TOKEN,
    CONTACT_RESPONSE;

    val key get() = this.name
}
