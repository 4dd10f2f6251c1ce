/*
 * Declares, for a run of XML drawables, a public extension property on Res.drawable and an
 * internal builder that describes where that drawable's file lives. Each public getter hands back
 * the instance held by CommonMainDrawable0 instead of building one itself. Each init_ function
 * constructs a DrawableResource whose id is "drawable:" plus the name, with a single ResourceItem
 * pointing at the matching XML under composeResources. The property, the CommonMainDrawable0
 * member, the init_ function, the id and the file path all repeat one name, so adding or renaming
 * a drawable means changing every one of them together. The file-level opt-in is needed because
 * the DrawableResource and ResourceItem constructors used here are marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Callers reach the icon through this getter, which reads
 * CommonMainDrawable0.ic_saving_bottom_coin on every access, so each call site gets whatever that
 * holder returns rather than a fresh descriptor.
 */
public val Res.drawable.ic_saving_bottom_coin: DrawableResource
    get() = CommonMainDrawable0.ic_saving_bottom_coin

/**
 * The first argument is the resource id, and the set holds exactly one ResourceItem with an empty
 * qualifier set. Because there is no locale, theme or density variant to choose between, the same
 * XML file is used in every environment. Adding a variant would mean adding another ResourceItem
 * to this set with its own qualifiers and its own path.
 */
internal fun init_ic_saving_bottom_coin(): DrawableResource = DrawableResource(
    "drawable:ic_saving_bottom_coin",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_bottom_coin.xml", -1, -1),
    )
)

/**
 * The same pattern as ic_saving_bottom_coin is used: the public accessor reads
 * CommonMainDrawable0, and the internal init_ function describes the single default file.
 */
public val Res.drawable.ic_saving_paid: DrawableResource
    get() = CommonMainDrawable0.ic_saving_paid

/**
 * Only the id suffix and the file name differ from init_ic_saving_bottom_coin. The path prefix,
 * including the package-named folder, is written out in full in every builder here, so moving the
 * resource folder means editing each path string.
 */
internal fun init_ic_saving_paid(): DrawableResource = DrawableResource(
    "drawable:ic_saving_paid",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_paid.xml", -1, -1),
    )
)

/**
 * ic_saving_plan_b and ic_saving_plan_b_transparent are two independent resources with separate
 * files, not two qualifier variants of one resource. Choosing between them is left to the call
 * site.
 */
public val Res.drawable.ic_saving_plan_b: DrawableResource
    get() = CommonMainDrawable0.ic_saving_plan_b

internal fun init_ic_saving_plan_b(): DrawableResource = DrawableResource(
    "drawable:ic_saving_plan_b",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_plan_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_saving_plan_b_transparent: DrawableResource
    get() = CommonMainDrawable0.ic_saving_plan_b_transparent

/**
 * The id and path both carry the full ic_saving_plan_b_transparent name, which keeps this id
 * distinct from the one built by init_ic_saving_plan_b.
 */
internal fun init_ic_saving_plan_b_transparent(): DrawableResource = DrawableResource(
    "drawable:ic_saving_plan_b_transparent",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_plan_b_transparent.xml", -1, -1),
    )
)

public val Res.drawable.ic_saving_plan_c: DrawableResource
    get() = CommonMainDrawable0.ic_saving_plan_c

internal fun init_ic_saving_plan_c(): DrawableResource = DrawableResource(
    "drawable:ic_saving_plan_c",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_plan_c.xml", -1, -1),
    )
)

/**
 * ic_saving_plan_index is one more plain accessor; like the others, it never calls its own init_
 * function.
 */
public val Res.drawable.ic_saving_plan_index: DrawableResource
    get() = CommonMainDrawable0.ic_saving_plan_index

internal fun init_ic_saving_plan_index(): DrawableResource = DrawableResource(
    "drawable:ic_saving_plan_index",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_plan_index.xml", -1, -1),
    )
)

public val Res.drawable.ic_saving_successful: DrawableResource
    get() = CommonMainDrawable0.ic_saving_successful

internal fun init_ic_saving_successful(): DrawableResource = DrawableResource(
    "drawable:ic_saving_successful",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_saving_successful.xml", -1, -1),
    )
)

/**
 * ic_search opens a group of search icons: plain, _b, _black_24dp, _c, _c_checked, _c_unchecked,
 * _light and _outlined. Each has its own id and file, and nothing here relates one to another.
 */
public val Res.drawable.ic_search: DrawableResource
    get() = CommonMainDrawable0.ic_search

internal fun init_ic_search(): DrawableResource = DrawableResource(
    "drawable:ic_search",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search.xml", -1, -1),
    )
)

public val Res.drawable.ic_search_b: DrawableResource
    get() = CommonMainDrawable0.ic_search_b

internal fun init_ic_search_b(): DrawableResource = DrawableResource(
    "drawable:ic_search_b",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_b.xml", -1, -1),
    )
)

/**
 * The 24dp in this name is only part of the name. Its ResourceItem still has an empty qualifier
 * set, so nothing about this drawable is matched against screen density.
 */
public val Res.drawable.ic_search_black_24dp: DrawableResource
    get() = CommonMainDrawable0.ic_search_black_24dp

internal fun init_ic_search_black_24dp(): DrawableResource = DrawableResource(
    "drawable:ic_search_black_24dp",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_black_24dp.xml", -1, -1),
    )
)

public val Res.drawable.ic_search_c: DrawableResource
    get() = CommonMainDrawable0.ic_search_c

internal fun init_ic_search_c(): DrawableResource = DrawableResource(
    "drawable:ic_search_c",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_c.xml", -1, -1),
    )
)

/**
 * ic_search_c_checked and ic_search_c_unchecked are unrelated descriptors as far as this code
 * goes. Swapping between them on a state change has to be done by whoever draws them.
 */
public val Res.drawable.ic_search_c_checked: DrawableResource
    get() = CommonMainDrawable0.ic_search_c_checked

internal fun init_ic_search_c_checked(): DrawableResource = DrawableResource(
    "drawable:ic_search_c_checked",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_c_checked.xml", -1, -1),
    )
)

public val Res.drawable.ic_search_c_unchecked: DrawableResource
    get() = CommonMainDrawable0.ic_search_c_unchecked

/**
 * The builder mirrors init_ic_search_c_checked, with "unchecked" substituted in both the id and
 * the path.
 */
internal fun init_ic_search_c_unchecked(): DrawableResource = DrawableResource(
    "drawable:ic_search_c_unchecked",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_c_unchecked.xml", -1, -1),
    )
)

public val Res.drawable.ic_search_light: DrawableResource
    get() = CommonMainDrawable0.ic_search_light

internal fun init_ic_search_light(): DrawableResource = DrawableResource(
    "drawable:ic_search_light",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_light.xml", -1, -1),
    )
)

public val Res.drawable.ic_search_outlined: DrawableResource
    get() = CommonMainDrawable0.ic_search_outlined

internal fun init_ic_search_outlined(): DrawableResource = DrawableResource(
    "drawable:ic_search_outlined",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_search_outlined.xml", -1, -1),
    )
)

/**
 * The four default-address icons (selected and not_selected, each plain and with _a) follow the
 * same one-file, no-qualifier pattern.
 */
public val Res.drawable.ic_set_default_address_not_selected: DrawableResource
    get() = CommonMainDrawable0.ic_set_default_address_not_selected

internal fun init_ic_set_default_address_not_selected(): DrawableResource = DrawableResource(
    "drawable:ic_set_default_address_not_selected",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_set_default_address_not_selected.xml", -1, -1),
    )
)

public val Res.drawable.ic_set_default_address_not_selected_a: DrawableResource
    get() = CommonMainDrawable0.ic_set_default_address_not_selected_a

internal fun init_ic_set_default_address_not_selected_a(): DrawableResource = DrawableResource(
    "drawable:ic_set_default_address_not_selected_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_set_default_address_not_selected_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_set_default_address_selected: DrawableResource
    get() = CommonMainDrawable0.ic_set_default_address_selected

internal fun init_ic_set_default_address_selected(): DrawableResource = DrawableResource(
    "drawable:ic_set_default_address_selected",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_set_default_address_selected.xml", -1, -1),
    )
)

/**
 * The _a suffix yields a separate id and file from ic_set_default_address_selected, so the two can
 * be edited independently.
 */
public val Res.drawable.ic_set_default_address_selected_a: DrawableResource
    get() = CommonMainDrawable0.ic_set_default_address_selected_a

internal fun init_ic_set_default_address_selected_a(): DrawableResource = DrawableResource(
    "drawable:ic_set_default_address_selected_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_set_default_address_selected_a.xml", -1, -1),
    )
)

/**
 * ic_share is followed by _a, _app, _b, _c and _product_c. All six read from CommonMainDrawable0
 * and each maps to its own XML file.
 */
public val Res.drawable.ic_share: DrawableResource
    get() = CommonMainDrawable0.ic_share

internal fun init_ic_share(): DrawableResource = DrawableResource(
    "drawable:ic_share",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share.xml", -1, -1),
    )
)

public val Res.drawable.ic_share_a: DrawableResource
    get() = CommonMainDrawable0.ic_share_a

internal fun init_ic_share_a(): DrawableResource = DrawableResource(
    "drawable:ic_share_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_share_app: DrawableResource
    get() = CommonMainDrawable0.ic_share_app

internal fun init_ic_share_app(): DrawableResource = DrawableResource(
    "drawable:ic_share_app",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share_app.xml", -1, -1),
    )
)

public val Res.drawable.ic_share_b: DrawableResource
    get() = CommonMainDrawable0.ic_share_b

internal fun init_ic_share_b(): DrawableResource = DrawableResource(
    "drawable:ic_share_b",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_share_c: DrawableResource
    get() = CommonMainDrawable0.ic_share_c

internal fun init_ic_share_c(): DrawableResource = DrawableResource(
    "drawable:ic_share_c",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_share_product_c: DrawableResource
    get() = CommonMainDrawable0.ic_share_product_c

/**
 * The id keeps the exact ic_share_product_c spelling, so any lookup by the string key must match
 * it character for character.
 */
internal fun init_ic_share_product_c(): DrawableResource = DrawableResource(
    "drawable:ic_share_product_c",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_share_product_c.xml", -1, -1),
    )
)

/**
 * The numbers 10 and 15 in these arrow names have no effect in code. They only make the ids and
 * file names distinct, so they cannot be changed without also changing the file name.
 */
public val Res.drawable.ic_sharp_arrow_forward_ios_10_a: DrawableResource
    get() = CommonMainDrawable0.ic_sharp_arrow_forward_ios_10_a

internal fun init_ic_sharp_arrow_forward_ios_10_a(): DrawableResource = DrawableResource(
    "drawable:ic_sharp_arrow_forward_ios_10_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sharp_arrow_forward_ios_10_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_sharp_arrow_forward_ios_15: DrawableResource
    get() = CommonMainDrawable0.ic_sharp_arrow_forward_ios_15

internal fun init_ic_sharp_arrow_forward_ios_15(): DrawableResource = DrawableResource(
    "drawable:ic_sharp_arrow_forward_ios_15",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sharp_arrow_forward_ios_15.xml", -1, -1),
    )
)

public val Res.drawable.ic_sharp_arrow_forward_ios_15_a: DrawableResource
    get() = CommonMainDrawable0.ic_sharp_arrow_forward_ios_15_a

internal fun init_ic_sharp_arrow_forward_ios_15_a(): DrawableResource = DrawableResource(
    "drawable:ic_sharp_arrow_forward_ios_15_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sharp_arrow_forward_ios_15_a.xml", -1, -1),
    )
)

/**
 * ic_sign_out and its _a, _b and _c forms are four separate resources. Nothing here selects one of
 * them automatically.
 */
public val Res.drawable.ic_sign_out: DrawableResource
    get() = CommonMainDrawable0.ic_sign_out

internal fun init_ic_sign_out(): DrawableResource = DrawableResource(
    "drawable:ic_sign_out",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sign_out.xml", -1, -1),
    )
)

public val Res.drawable.ic_sign_out_a: DrawableResource
    get() = CommonMainDrawable0.ic_sign_out_a

internal fun init_ic_sign_out_a(): DrawableResource = DrawableResource(
    "drawable:ic_sign_out_a",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sign_out_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_sign_out_b: DrawableResource
    get() = CommonMainDrawable0.ic_sign_out_b

internal fun init_ic_sign_out_b(): DrawableResource = DrawableResource(
    "drawable:ic_sign_out_b",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sign_out_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_sign_out_c: DrawableResource
    get() = CommonMainDrawable0.ic_sign_out_c

internal fun init_ic_sign_out_c(): DrawableResource = DrawableResource(
    "drawable:ic_sign_out_c",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sign_out_c.xml", -1, -1),
    )
)

/**
 * The names ic_sign_up_success_mark and ic_signup_customer_app spell "sign up" differently. Each
 * key and path follows its own name exactly, so a search for one spelling will not find the other.
 */
public val Res.drawable.ic_sign_up_success_mark: DrawableResource
    get() = CommonMainDrawable0.ic_sign_up_success_mark

internal fun init_ic_sign_up_success_mark(): DrawableResource = DrawableResource(
    "drawable:ic_sign_up_success_mark",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_sign_up_success_mark.xml", -1, -1),
    )
)

public val Res.drawable.ic_signup_customer_app: DrawableResource
    get() = CommonMainDrawable0.ic_signup_customer_app

internal fun init_ic_signup_customer_app(): DrawableResource = DrawableResource(
    "drawable:ic_signup_customer_app",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_signup_customer_app.xml", -1, -1),
    )
)

/**
 * ic_silver_bag and ic_silver_brick each resolve through CommonMainDrawable0 like every other
 * accessor here.
 */
public val Res.drawable.ic_silver_bag: DrawableResource
    get() = CommonMainDrawable0.ic_silver_bag

internal fun init_ic_silver_bag(): DrawableResource = DrawableResource(
    "drawable:ic_silver_bag",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_silver_bag.xml", -1, -1),
    )
)

public val Res.drawable.ic_silver_brick: DrawableResource
    get() = CommonMainDrawable0.ic_silver_brick

/**
 * The path is relative to the composeResources root and ends in .xml, like every builder in this
 * file.
 */
internal fun init_ic_silver_brick(): DrawableResource = DrawableResource(
    "drawable:ic_silver_brick",
    setOf(
        ResourceItem(emptySet(), "composeResources/com.obbevia.sales.resources/drawable/ic_silver_brick.xml", -1, -1),
    )
)

/**
 * This getter only reads CommonMainDrawable0.ic_sort_radio, so the value it returns depends
 * entirely on how that member is set up.
 */
public val Res.drawable.ic_sort_radio: DrawableResource
    get() = CommonMainDrawable0.ic_sort_radio
