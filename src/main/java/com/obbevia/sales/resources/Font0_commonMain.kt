/*
 * Declares the commonMain font resources for the Compose Multiplatform resources library: 28 fonts
 * in the onest, poppins and sen families. Each font appears three times: as an entry in the
 * collector, which maps its bare name to a CommonMainFont0 member; as a public extension property
 * on Res.font that returns that same member; and as an init_ function that builds a FontResource
 * with id "font:<name>" and one .ttf path. The name recurs in the key, property, id and file name,
 * so adding or renaming a font means editing all of them and the CommonMainFont0 member together.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import kotlin.collections.setOf

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Fills the caller's map rather than returning one. Keys are the bare name without the "font:"
 * prefix that the resource ids carry, so "poppins_bold" maps to the resource whose id is
 * "font:poppins_bold". Each put replaces any value already stored under the same key, so a map
 * filled from several collectors keeps the last value for a repeated name.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Each value comes from CommonMainFont0, the same object the Res.font getters read, so a name
  // looked up through the map and through the property reaches the same member.
  map.put("onest_bold", CommonMainFont0.onest_bold)
  map.put("onest_light", CommonMainFont0.onest_light)
  map.put("onest_medium", CommonMainFont0.onest_medium)
  map.put("onest_regular", CommonMainFont0.onest_regular)
  map.put("onest_semi_bold", CommonMainFont0.onest_semi_bold)
  map.put("poppins_black", CommonMainFont0.poppins_black)
  map.put("poppins_black_italic", CommonMainFont0.poppins_black_italic)
  map.put("poppins_bold", CommonMainFont0.poppins_bold)
  map.put("poppins_bold_italic", CommonMainFont0.poppins_bold_italic)
  map.put("poppins_extra_bold", CommonMainFont0.poppins_extra_bold)
  map.put("poppins_extra_light", CommonMainFont0.poppins_extra_light)
  map.put("poppins_extra_light_italic", CommonMainFont0.poppins_extra_light_italic)
  // This name spells extrabold as one word, unlike poppins_extra_bold and sen_extra_bold. The key,
  // property, id and file name all use this spelling, so a lookup for "poppins_extra_bold_italic"
  // finds no entry.
  map.put("poppins_extrabold_italic", CommonMainFont0.poppins_extrabold_italic)
  map.put("poppins_italic", CommonMainFont0.poppins_italic)
  map.put("poppins_light", CommonMainFont0.poppins_light)
  map.put("poppins_light_italic", CommonMainFont0.poppins_light_italic)
  map.put("poppins_medium", CommonMainFont0.poppins_medium)
  map.put("poppins_medium_italic", CommonMainFont0.poppins_medium_italic)
  map.put("poppins_regular", CommonMainFont0.poppins_regular)
  map.put("poppins_semi_bold", CommonMainFont0.poppins_semi_bold)
  map.put("poppins_semi_bold_italic", CommonMainFont0.poppins_semi_bold_italic)
  map.put("poppins_thin", CommonMainFont0.poppins_thin)
  map.put("poppins_thin_italic", CommonMainFont0.poppins_thin_italic)
  map.put("sen_bold", CommonMainFont0.sen_bold)
  map.put("sen_extra_bold", CommonMainFont0.sen_extra_bold)
  map.put("sen_medium", CommonMainFont0.sen_medium)
  map.put("sen_regular", CommonMainFont0.sen_regular)
  map.put("sen_semi_bold", CommonMainFont0.sen_semi_bold)
}

/**
 * This is a getter, not a stored field, so every read goes straight to CommonMainFont0.onest_bold
 * and this file keeps no copy of the resource; every Res.font property below works the same way.
 */
public val Res.font.onest_bold: FontResource
  get() = CommonMainFont0.onest_bold

/**
 * Builds the resource from fixed values: the id is "font:" plus the name, and the single
 * ResourceItem has an empty qualifier set, so no locale, theme or density chooses between
 * variants. Its path starts with the same composeResources/com.obbevia.sales.resources/ prefix
 * that Res.readBytes and Res.getUri prepend, followed by font/ and the .ttf name. The two -1
 * arguments take the place of the offset and size that the string resource gives into its shared
 * file.
 */
internal fun init_onest_bold(): FontResource = FontResource(
  id = "font:onest_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/onest_bold.ttf", -1, -1),
  )
)

public val Res.font.onest_light: FontResource
  get() = CommonMainFont0.onest_light

/**
 * This has the same shape as init_onest_bold and only the name changes. That name must be
 * identical in the id, the .ttf file name and the CommonMainFont0 member, since nothing here
 * checks that they agree.
 */
internal fun init_onest_light(): FontResource = FontResource(
  id = "font:onest_light",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/onest_light.ttf", -1, -1),
  )
)

public val Res.font.onest_medium: FontResource
  get() = CommonMainFont0.onest_medium

internal fun init_onest_medium(): FontResource = FontResource(
  id = "font:onest_medium",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/onest_medium.ttf", -1, -1),
  )
)

public val Res.font.onest_regular: FontResource
  get() = CommonMainFont0.onest_regular

internal fun init_onest_regular(): FontResource = FontResource(
  id = "font:onest_regular",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/onest_regular.ttf", -1, -1),
  )
)

public val Res.font.onest_semi_bold: FontResource
  get() = CommonMainFont0.onest_semi_bold

internal fun init_onest_semi_bold(): FontResource = FontResource(
  id = "font:onest_semi_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/onest_semi_bold.ttf", -1, -1),
  )
)

/**
 * The poppins family starts here with the same property-and-builder pair. It has 18 fonts, nine
 * upright weights and nine italics, and each italic is a separate .ttf rather than a qualifier on
 * the upright file.
 */
public val Res.font.poppins_black: FontResource
  get() = CommonMainFont0.poppins_black

internal fun init_poppins_black(): FontResource = FontResource(
  id = "font:poppins_black",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_black.ttf", -1, -1),
  )
)

public val Res.font.poppins_black_italic: FontResource
  get() = CommonMainFont0.poppins_black_italic

internal fun init_poppins_black_italic(): FontResource = FontResource(
  id = "font:poppins_black_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_black_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_bold: FontResource
  get() = CommonMainFont0.poppins_bold

internal fun init_poppins_bold(): FontResource = FontResource(
  id = "font:poppins_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_bold.ttf", -1, -1),
  )
)

public val Res.font.poppins_bold_italic: FontResource
  get() = CommonMainFont0.poppins_bold_italic

internal fun init_poppins_bold_italic(): FontResource = FontResource(
  id = "font:poppins_bold_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_bold_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_extra_bold: FontResource
  get() = CommonMainFont0.poppins_extra_bold

internal fun init_poppins_extra_bold(): FontResource = FontResource(
  id = "font:poppins_extra_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_extra_bold.ttf", -1, -1),
  )
)

public val Res.font.poppins_extra_light: FontResource
  get() = CommonMainFont0.poppins_extra_light

internal fun init_poppins_extra_light(): FontResource = FontResource(
  id = "font:poppins_extra_light",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_extra_light.ttf", -1, -1),
  )
)

public val Res.font.poppins_extra_light_italic: FontResource
  get() = CommonMainFont0.poppins_extra_light_italic

internal fun init_poppins_extra_light_italic(): FontResource = FontResource(
  id = "font:poppins_extra_light_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_extra_light_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_extrabold_italic: FontResource
  get() = CommonMainFont0.poppins_extrabold_italic

internal fun init_poppins_extrabold_italic(): FontResource = FontResource(
  id = "font:poppins_extrabold_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_extrabold_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_italic: FontResource
  get() = CommonMainFont0.poppins_italic

/**
 * This name carries no weight word, so code that wants a regular-weight italic must use
 * poppins_italic; no poppins_regular_italic entry exists in this file.
 */
internal fun init_poppins_italic(): FontResource = FontResource(
  id = "font:poppins_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_light: FontResource
  get() = CommonMainFont0.poppins_light

internal fun init_poppins_light(): FontResource = FontResource(
  id = "font:poppins_light",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_light.ttf", -1, -1),
  )
)

public val Res.font.poppins_light_italic: FontResource
  get() = CommonMainFont0.poppins_light_italic

internal fun init_poppins_light_italic(): FontResource = FontResource(
  id = "font:poppins_light_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_light_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_medium: FontResource
  get() = CommonMainFont0.poppins_medium

internal fun init_poppins_medium(): FontResource = FontResource(
  id = "font:poppins_medium",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_medium.ttf", -1, -1),
  )
)

public val Res.font.poppins_medium_italic: FontResource
  get() = CommonMainFont0.poppins_medium_italic

internal fun init_poppins_medium_italic(): FontResource = FontResource(
  id = "font:poppins_medium_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_medium_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_regular: FontResource
  get() = CommonMainFont0.poppins_regular

internal fun init_poppins_regular(): FontResource = FontResource(
  id = "font:poppins_regular",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_regular.ttf", -1, -1),
  )
)

public val Res.font.poppins_semi_bold: FontResource
  get() = CommonMainFont0.poppins_semi_bold

internal fun init_poppins_semi_bold(): FontResource = FontResource(
  id = "font:poppins_semi_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_semi_bold.ttf", -1, -1),
  )
)

public val Res.font.poppins_semi_bold_italic: FontResource
  get() = CommonMainFont0.poppins_semi_bold_italic

internal fun init_poppins_semi_bold_italic(): FontResource = FontResource(
  id = "font:poppins_semi_bold_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_semi_bold_italic.ttf", -1, -1),
  )
)

public val Res.font.poppins_thin: FontResource
  get() = CommonMainFont0.poppins_thin

internal fun init_poppins_thin(): FontResource = FontResource(
  id = "font:poppins_thin",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_thin.ttf", -1, -1),
  )
)

public val Res.font.poppins_thin_italic: FontResource
  get() = CommonMainFont0.poppins_thin_italic

internal fun init_poppins_thin_italic(): FontResource = FontResource(
  id = "font:poppins_thin_italic",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/poppins_thin_italic.ttf", -1, -1),
  )
)

/**
 * The sen family begins here. Like onest, it has five upright weights and no italic files.
 */
public val Res.font.sen_bold: FontResource
  get() = CommonMainFont0.sen_bold

internal fun init_sen_bold(): FontResource = FontResource(
  id = "font:sen_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/sen_bold.ttf", -1, -1),
  )
)

public val Res.font.sen_extra_bold: FontResource
  get() = CommonMainFont0.sen_extra_bold

/**
 * sen_extra_bold keeps the underscore in extra_bold, the same as poppins_extra_bold and unlike
 * poppins_extrabold_italic.
 */
internal fun init_sen_extra_bold(): FontResource = FontResource(
  id = "font:sen_extra_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/sen_extra_bold.ttf", -1, -1),
  )
)

public val Res.font.sen_medium: FontResource
  get() = CommonMainFont0.sen_medium

internal fun init_sen_medium(): FontResource = FontResource(
  id = "font:sen_medium",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/sen_medium.ttf", -1, -1),
  )
)

public val Res.font.sen_regular: FontResource
  get() = CommonMainFont0.sen_regular

internal fun init_sen_regular(): FontResource = FontResource(
  id = "font:sen_regular",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/sen_regular.ttf", -1, -1),
  )
)

public val Res.font.sen_semi_bold: FontResource
  get() = CommonMainFont0.sen_semi_bold

/**
 * This is the last builder in the file. A new font added after it also needs a put in the
 * collector, or lookups through the map will miss it even though Res.font exposes it.
 */
internal fun init_sen_semi_bold(): FontResource = FontResource(
  id = "font:sen_semi_bold",
  items = setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/font/sen_semi_bold.ttf", -1, -1),
  )
)
