/*
 * Mutable data holder pairing a name string with a mob string.
 */
package com.obbevia.sales.screens.home

data class PhoneNumberModel(var name:String, var mob:String)
