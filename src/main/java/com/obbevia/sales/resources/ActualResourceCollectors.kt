/*
 * Builds read-only lookup tables on Res that map keys to drawable, string, string-array, plural
 * and font resources. Each table starts as a fresh mutable map, lets its collector call add
 * entries, then returns it as a Map. Because of lazy, each block runs once on first read, and
 * later reads share that same map.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val target = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(target)

    return@lazy target
}
public val Res.allStringResources: Map<String, StringResource> by lazy {
    val target = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(target)

    return@lazy target
}
/**
 * No collector is called here, so this map is always empty, and so is the plural map below.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val target = mutableMapOf<String, StringArrayResource>()


    return@lazy target
}
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val target = mutableMapOf<String, PluralStringResource>()


    return@lazy target
}
public val Res.allFontResources: Map<String, FontResource> by lazy {
    val target = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(target)

    return@lazy target
}
