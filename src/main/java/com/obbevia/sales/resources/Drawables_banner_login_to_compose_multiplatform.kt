/*
 * Exposes each packaged drawable as an extension property on Res.drawable and pairs it with an
 * init_ function that describes where the drawable's file lives. Reading a property such as
 * Res.drawable.banner_login returns whatever CommonMainDrawable0 holds under the same name. The
 * init_ functions build DrawableResource objects, each with a "drawable:"-prefixed id and one
 * ResourceItem naming a single file under composeResources. Every entry follows the same
 * property-plus-initializer pattern, so a new drawable needs both, with matching name, id and
 * path. The file-level opt-in lets this code call the DrawableResource and ResourceItem APIs
 * marked with InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Drawable accessors that read from CommonMainDrawable0, and the initializers that build each DrawableResource.
public val Res.drawable.banner_login: DrawableResource
  get() = CommonMainDrawable0.banner_login

/**
 * Each call builds a new DrawableResource. The id "drawable:banner_login" joins the resource type
 * to the accessor's name, and the set holds exactly one item.
 */
internal fun init_banner_login(): DrawableResource = DrawableResource(
  "drawable:banner_login",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/banner_login.png", -1, -1),
    )
)

/**
 * The getter runs on every read and only forwards to CommonMainDrawable0.banner_signup. This
 * property stores nothing itself, so whatever that object holds is what callers get.
 */
public val Res.drawable.banner_signup: DrawableResource
  get() = CommonMainDrawable0.banner_signup

/**
 * Passing setOf() as the first ResourceItem argument gives the item no qualifiers. Because the set
 * holds only this one item, the single PNG is the only variant on offer for every environment.
 */
internal fun init_banner_signup(): DrawableResource = DrawableResource(
  "drawable:banner_signup",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/banner_signup.png", -1, -1),
    )
)

public val Res.drawable.bg_bank_account_foreground: DrawableResource
  get() = CommonMainDrawable0.bg_bank_account_foreground

/**
 * Like the two banners, this entry points at a .png raster file, while the gradient and corner
 * entries that follow point at .xml files. The path is a literal string, so converting the asset
 * to another format means changing the extension here too.
 */
internal fun init_bg_bank_account_foreground(): DrawableResource = DrawableResource(
  "drawable:bg_bank_account_foreground",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_bank_account_foreground.png", -1, -1),
    )
)

public val Res.drawable.bg_bank_account_gradient_1: DrawableResource
  get() = CommonMainDrawable0.bg_bank_account_gradient_1

/**
 * The three gradient initializers differ only in their trailing digit, which appears in the
 * function name, the id and the file name. If those three drift apart, the id would name one
 * gradient while the path loads another.
 */
internal fun init_bg_bank_account_gradient_1(): DrawableResource = DrawableResource(
  "drawable:bg_bank_account_gradient_1",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_bank_account_gradient_1.xml", -1, -1),
    )
)

public val Res.drawable.bg_bank_account_gradient_2: DrawableResource
  get() = CommonMainDrawable0.bg_bank_account_gradient_2

internal fun init_bg_bank_account_gradient_2(): DrawableResource = DrawableResource(
  "drawable:bg_bank_account_gradient_2",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_bank_account_gradient_2.xml", -1, -1),
    )
)

public val Res.drawable.bg_bank_account_gradient_3: DrawableResource
  get() = CommonMainDrawable0.bg_bank_account_gradient_3

internal fun init_bg_bank_account_gradient_3(): DrawableResource = DrawableResource(
  "drawable:bg_bank_account_gradient_3",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_bank_account_gradient_3.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_custom: DrawableResource
  get() = CommonMainDrawable0.bg_corner_custom

/**
 * The two -1 values after the path fill ResourceItem's remaining numeric parameters. They are
 * passed the same way in every initializer in this file.
 */
internal fun init_bg_corner_custom(): DrawableResource = DrawableResource(
  "drawable:bg_corner_custom",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_custom.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_custom_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_custom_outlined

internal fun init_bg_corner_custom_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_custom_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_custom_outlined.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_extra_large: DrawableResource
  get() = CommonMainDrawable0.bg_corner_extra_large

internal fun init_bg_corner_extra_large(): DrawableResource = DrawableResource(
  "drawable:bg_corner_extra_large",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_extra_large.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_full_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_full_outlined

internal fun init_bg_corner_full_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_full_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_full_outlined.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_large: DrawableResource
  get() = CommonMainDrawable0.bg_corner_large

/**
 * The corner initializers come in plain and _outlined pairs for the small, medium and large sizes.
 * Each member of a pair has its own id and its own file, so editing one shape leaves its partner
 * unchanged.
 */
internal fun init_bg_corner_large(): DrawableResource = DrawableResource(
  "drawable:bg_corner_large",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_large.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_large_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_large_outlined

internal fun init_bg_corner_large_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_large_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_large_outlined.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_medium: DrawableResource
  get() = CommonMainDrawable0.bg_corner_medium

internal fun init_bg_corner_medium(): DrawableResource = DrawableResource(
  "drawable:bg_corner_medium",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_medium.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_medium_color_primary_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_medium_color_primary_outlined

/**
 * Only the line width differs here: the -1 arguments wrap onto a new line because the path is the
 * longest in this file. The item is built exactly like the others.
 */
internal fun init_bg_corner_medium_color_primary_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_medium_color_primary_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_medium_color_primary_outlined.xml",
    -1, -1),
    )
)

public val Res.drawable.bg_corner_medium_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_medium_outlined

internal fun init_bg_corner_medium_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_medium_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_medium_outlined.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_small: DrawableResource
  get() = CommonMainDrawable0.bg_corner_small

internal fun init_bg_corner_small(): DrawableResource = DrawableResource(
  "drawable:bg_corner_small",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_small.xml", -1, -1),
    )
)

public val Res.drawable.bg_corner_small_outlined: DrawableResource
  get() = CommonMainDrawable0.bg_corner_small_outlined

internal fun init_bg_corner_small_outlined(): DrawableResource = DrawableResource(
  "drawable:bg_corner_small_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_corner_small_outlined.xml", -1, -1),
    )
)

public val Res.drawable.bg_edit_text: DrawableResource
  get() = CommonMainDrawable0.bg_edit_text

internal fun init_bg_edit_text(): DrawableResource = DrawableResource(
  "drawable:bg_edit_text",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_edit_text.xml", -1, -1),
    )
)

public val Res.drawable.bg_edit_text_2: DrawableResource
  get() = CommonMainDrawable0.bg_edit_text_2

/**
 * Numbered entries such as this one, bg_search_view_1 and the gradients are independent resources.
 * The number is simply part of the name, the id and the file name, and it does not select a
 * variant of bg_edit_text.
 */
internal fun init_bg_edit_text_2(): DrawableResource = DrawableResource(
  "drawable:bg_edit_text_2",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_edit_text_2.xml", -1, -1),
    )
)

public val Res.drawable.bg_edit_text_color_primary: DrawableResource
  get() = CommonMainDrawable0.bg_edit_text_color_primary

internal fun init_bg_edit_text_color_primary(): DrawableResource = DrawableResource(
  "drawable:bg_edit_text_color_primary",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_edit_text_color_primary.xml", -1, -1),
    )
)

public val Res.drawable.bg_gift_card: DrawableResource
  get() = CommonMainDrawable0.bg_gift_card

internal fun init_bg_gift_card(): DrawableResource = DrawableResource(
  "drawable:bg_gift_card",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_gift_card.xml", -1, -1),
    )
)

public val Res.drawable.bg_gift_card_01: DrawableResource
  get() = CommonMainDrawable0.bg_gift_card_01

/**
 * This entry shares its stem with bg_gift_card but is a separate PNG file with its own id, not an
 * alternative of the XML one. Callers pick between them by accessor, and nothing here falls back
 * from one to the other.
 */
internal fun init_bg_gift_card_01(): DrawableResource = DrawableResource(
  "drawable:bg_gift_card_01",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_gift_card_01.png", -1, -1),
    )
)

public val Res.drawable.bg_gradient_login_button: DrawableResource
  get() = CommonMainDrawable0.bg_gradient_login_button

internal fun init_bg_gradient_login_button(): DrawableResource = DrawableResource(
  "drawable:bg_gradient_login_button",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_gradient_login_button.xml", -1, -1),
    )
)

public val Res.drawable.bg_payment_history: DrawableResource
  get() = CommonMainDrawable0.bg_payment_history

/**
 * bg_payment_history and bg_payment_history_items are two distinct XML files. Changing the
 * background of the list items means editing the _items file, not this one.
 */
internal fun init_bg_payment_history(): DrawableResource = DrawableResource(
  "drawable:bg_payment_history",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_payment_history.xml", -1, -1),
    )
)

public val Res.drawable.bg_payment_history_items: DrawableResource
  get() = CommonMainDrawable0.bg_payment_history_items

internal fun init_bg_payment_history_items(): DrawableResource = DrawableResource(
  "drawable:bg_payment_history_items",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_payment_history_items.xml", -1, -1),
    )
)

public val Res.drawable.bg_search_view: DrawableResource
  get() = CommonMainDrawable0.bg_search_view

internal fun init_bg_search_view(): DrawableResource = DrawableResource(
  "drawable:bg_search_view",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_search_view.xml", -1, -1),
    )
)

public val Res.drawable.bg_search_view_1: DrawableResource
  get() = CommonMainDrawable0.bg_search_view_1

internal fun init_bg_search_view_1(): DrawableResource = DrawableResource(
  "drawable:bg_search_view_1",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_search_view_1.xml", -1, -1),
    )
)

public val Res.drawable.bg_tab_layout_saving: DrawableResource
  get() = CommonMainDrawable0.bg_tab_layout_saving

internal fun init_bg_tab_layout_saving(): DrawableResource = DrawableResource(
  "drawable:bg_tab_layout_saving",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bg_tab_layout_saving.xml", -1, -1),
    )
)

public val Res.drawable.bottom_nav_icon_color_selector: DrawableResource
  get() = CommonMainDrawable0.bottom_nav_icon_color_selector

/**
 * Despite the selector in its name, this entry is declared like every other drawable here: one
 * unqualified XML path wrapped in a DrawableResource. It is the same for
 * bottom_nav_text_color_selector below.
 */
internal fun init_bottom_nav_icon_color_selector(): DrawableResource = DrawableResource(
  "drawable:bottom_nav_icon_color_selector",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bottom_nav_icon_color_selector.xml", -1, -1),
    )
)

public val Res.drawable.bottom_nav_text_color_selector: DrawableResource
  get() = CommonMainDrawable0.bottom_nav_text_color_selector

internal fun init_bottom_nav_text_color_selector(): DrawableResource = DrawableResource(
  "drawable:bottom_nav_text_color_selector",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bottom_nav_text_color_selector.xml", -1, -1),
    )
)

public val Res.drawable.bottom_sheet_rounded: DrawableResource
  get() = CommonMainDrawable0.bottom_sheet_rounded

internal fun init_bottom_sheet_rounded(): DrawableResource = DrawableResource(
  "drawable:bottom_sheet_rounded",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/bottom_sheet_rounded.xml", -1, -1),
    )
)

/**
 * This accessor follows the same forwarding pattern. Only its initializer below carries the note
 * about path layout.
 */
public val Res.drawable.calendar: DrawableResource
  get() = CommonMainDrawable0.calendar

/**
 * Paths are relative to the composeResources root and include the package directory
 * com.obbevia.sales.resources. Moving the resource package without moving the files breaks every
 * lookup in this file.
 */
internal fun init_calendar(): DrawableResource = DrawableResource(
  "drawable:calendar",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/calendar.png", -1, -1),
    )
)

public val Res.drawable.call_signup: DrawableResource
  get() = CommonMainDrawable0.call_signup

internal fun init_call_signup(): DrawableResource = DrawableResource(
  "drawable:call_signup",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/call_signup.png", -1, -1),
    )
)

public val Res.drawable.circle: DrawableResource
  get() = CommonMainDrawable0.circle

/**
 * circle and circle_blue are separate entries whose formats also differ: this one reads a PNG, and
 * circle_blue reads an XML file. Swapping one accessor for the other can therefore change how the
 * image renders.
 */
internal fun init_circle(): DrawableResource = DrawableResource(
  "drawable:circle",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/circle.png", -1, -1),
    )
)

public val Res.drawable.circle_blue: DrawableResource
  get() = CommonMainDrawable0.circle_blue

internal fun init_circle_blue(): DrawableResource = DrawableResource(
  "drawable:circle_blue",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/circle_blue.xml", -1, -1),
    )
)

public val Res.drawable.company_name: DrawableResource
  get() = CommonMainDrawable0.company_name

/**
 * The id and the path both use company_name verbatim. Renaming the file on disk requires updating
 * this literal, or the lookup for this id will point at a missing path.
 */
internal fun init_company_name(): DrawableResource = DrawableResource(
  "drawable:company_name",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/company_name.png", -1, -1),
    )
)

/**
 * This accessor forwards to CommonMainDrawable0.compose_multiplatform, which uses the underscore
 * form of the name.
 */
public val Res.drawable.compose_multiplatform: DrawableResource
  get() = CommonMainDrawable0.compose_multiplatform

/**
 * The id and accessor use an underscore, but the file on disk is compose-multiplatform.xml with a
 * hyphen. This is the one entry where the path cannot be derived from the id, so renaming either
 * side must keep this literal matched to the actual file name.
 */
internal fun init_compose_multiplatform(): DrawableResource = DrawableResource(
  "drawable:compose_multiplatform",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/compose-multiplatform.xml", -1, -1),
    )
)
