/*
 * Registers the single commonMain string resource, api_key. The collector puts it in a map,
 * Res.string.api_key returns the CommonMainString0 member, and init_api_key builds it with offset
 * 10 and size 83 in the shared strings.commonMain.cvr file.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import kotlin.collections.setOf

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("api_key", CommonMainString0.api_key)
}

public val Res.string.api_key: StringResource
  get() = CommonMainString0.api_key

internal fun init_api_key(): StringResource = StringResource(
  id = "string:api_key", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/values/strings.commonMain.cvr", 10, 83),
  ), 
  key = "api_key"
)
