/*
 * Exposes XML drawable files as typed DrawableResource values that Compose code can load, with
 * entries in alphabetical order from ic_outline_circle_dot to ic_saving_account_closed. Each
 * public extension property on Res.drawable only returns the same-named member of
 * CommonMainDrawable0. Each matching internal init_ function builds a DrawableResource from a
 * string id and one file path. The two are tied only by their shared name, so every entry repeats
 * that name in four places. The file-level opt-in covers every use of InternalResourceApi-marked
 * declarations here, so no per-call annotation is needed.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

// Drawable accessors on Res.drawable, each paired with the initializer that builds its resource.
public val Res.drawable.ic_outline_circle_dot: DrawableResource
  get() = CommonMainDrawable0.ic_outline_circle_dot

/**
 * Builds the resource for ic_outline_circle_dot. The id is "drawable:" followed by the name. The
 * item set holds exactly one ResourceItem with an empty qualifier set, so there is a single
 * candidate file, and it is used whatever the locale, theme or screen density. The path is
 * relative to the composeResources root of this package and must match the actual file name, or
 * loading it will fail.
 */
internal fun init_ic_outline_circle_dot(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_outline_circle_dot",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_outline_circle_dot.xml", -1, -1),
    ),
  )

/**
 * The _a suffix makes this a separate resource with its own id and file. Nothing here falls back
 * to ic_outline_circle_dot, so this variant needs its own XML file at the listed path.
 */
public val Res.drawable.ic_outline_circle_dot_a: DrawableResource
  get() = CommonMainDrawable0.ic_outline_circle_dot_a

/**
 * Built the same way as every other init_ function; only the name inside the id and the path
 * changes. Renaming an icon means changing the property, this function, the id string and the file
 * name in the path together, because none of them is derived from another.
 */
internal fun init_ic_outline_circle_dot_a(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_outline_circle_dot_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_outline_circle_dot_a.xml", -1, -1),
    ),
  )

/**
 * The _24 suffix is simply part of the name. The getter, the init_ function, the id and the path
 * all carry it, just as they do for any other name.
 */
public val Res.drawable.ic_outline_content_copy_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_content_copy_24

internal fun init_ic_outline_content_copy_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_outline_content_copy_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_outline_content_copy_24.xml", -1, -1),
    ),
  )

/**
 * Like every accessor in this file, this getter has no logic of its own. Each read returns
 * whatever CommonMainDrawable0 holds for ic_outline_lock_24, rather than building a new
 * DrawableResource.
 */
public val Res.drawable.ic_outline_lock_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_lock_24

internal fun init_ic_outline_lock_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_outline_lock_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_outline_lock_24.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_outline_remove_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_remove_24

/**
 * How the strings line up for one entry: the name ic_outline_remove_24 gives the id
 * "drawable:ic_outline_remove_24" and the path ending in drawable/ic_outline_remove_24.xml.
 * ic_remove, further down, is a different resource with a different file.
 */
internal fun init_ic_outline_remove_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_outline_remove_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_outline_remove_24.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_payment_due: DrawableResource
  get() = CommonMainDrawable0.ic_payment_due

/**
 * Both trailing -1 arguments of ResourceItem are identical in every entry of this file. The only
 * values that vary between init_ functions are the id and the path.
 */
internal fun init_ic_payment_due(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_payment_due",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_payment_due.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_phone_book: DrawableResource
  get() = CommonMainDrawable0.ic_phone_book

internal fun init_ic_phone_book(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_phone_book",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_phone_book.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_phone_call_product_list: DrawableResource
  get() = CommonMainDrawable0.ic_phone_call_product_list

/**
 * The whole name, including the product_list part, goes into both the id and the path unchanged.
 * The file on disk must therefore be named ic_phone_call_product_list.xml.
 */
internal fun init_ic_phone_call_product_list(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_phone_call_product_list",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_phone_call_product_list.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_pinterest: DrawableResource
  get() = CommonMainDrawable0.ic_pinterest

internal fun init_ic_pinterest(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_pinterest",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_pinterest.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_place: DrawableResource
  get() = CommonMainDrawable0.ic_place

internal fun init_ic_place(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_place",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_place.xml", -1, -1),
    ),
  )

/**
 * ic_place and ic_placeholder_empty share a prefix but are unrelated entries, each with its own
 * file. A lookup by one name never resolves to the other.
 */
public val Res.drawable.ic_placeholder_empty: DrawableResource
  get() = CommonMainDrawable0.ic_placeholder_empty

internal fun init_ic_placeholder_empty(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_placeholder_empty",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_placeholder_empty.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_privacy_poilcy: DrawableResource
  get() = CommonMainDrawable0.ic_privacy_poilcy

/**
 * The stem here is spelled differently from ic_privacy_policy_b and ic_privacy_policy_c. The
 * strings in each entry must stay consistent with that entry's own file name, not with its
 * neighbours, and this entry's file must carry exactly this spelling.
 */
internal fun init_ic_privacy_poilcy(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_privacy_poilcy",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_privacy_poilcy.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_privacy_policy_b: DrawableResource
  get() = CommonMainDrawable0.ic_privacy_policy_b

internal fun init_ic_privacy_policy_b(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_privacy_policy_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_privacy_policy_b.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_privacy_policy_c: DrawableResource
  get() = CommonMainDrawable0.ic_privacy_policy_c

internal fun init_ic_privacy_policy_c(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_privacy_policy_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_privacy_policy_c.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_product_filter: DrawableResource
  get() = CommonMainDrawable0.ic_product_filter

/**
 * ic_product_filter and ic_product_filter_a each get their own id and their own XML file. Picking
 * one of them is left to the calling code; nothing in this file chooses between them.
 */
internal fun init_ic_product_filter(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_product_filter",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_product_filter.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_product_filter_a: DrawableResource
  get() = CommonMainDrawable0.ic_product_filter_a

internal fun init_ic_product_filter_a(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_product_filter_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_product_filter_a.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_product_sort: DrawableResource
  get() = CommonMainDrawable0.ic_product_sort

internal fun init_ic_product_sort(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_product_sort",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_product_sort.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_product_sort_a: DrawableResource
  get() = CommonMainDrawable0.ic_product_sort_a

/**
 * Same pattern as ic_product_sort, with the _a suffix carried through the id and the path.
 * Removing either file breaks only its own entry.
 */
internal fun init_ic_product_sort_a(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_product_sort_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_product_sort_a.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_profile_placeholder_b: DrawableResource
  get() = CommonMainDrawable0.ic_profile_placeholder_b

internal fun init_ic_profile_placeholder_b(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_profile_placeholder_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_profile_placeholder_b.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_profile_placeholder_c: DrawableResource
  get() = CommonMainDrawable0.ic_profile_placeholder_c

internal fun init_ic_profile_placeholder_c(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_profile_placeholder_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_profile_placeholder_c.xml", -1, -1),
    ),
  )

/**
 * ic_rate_app and its _a, _b and _c variants form four independent resources. Each has its own
 * getter, init_ function, id and file, with no shared state between them.
 */
public val Res.drawable.ic_rate_app: DrawableResource
  get() = CommonMainDrawable0.ic_rate_app

internal fun init_ic_rate_app(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rate_app",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rate_app.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_rate_app_a: DrawableResource
  get() = CommonMainDrawable0.ic_rate_app_a

internal fun init_ic_rate_app_a(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rate_app_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rate_app_a.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_rate_app_b: DrawableResource
  get() = CommonMainDrawable0.ic_rate_app_b

internal fun init_ic_rate_app_b(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rate_app_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rate_app_b.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_rate_app_c: DrawableResource
  get() = CommonMainDrawable0.ic_rate_app_c

internal fun init_ic_rate_app_c(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rate_app_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rate_app_c.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_rating_star: DrawableResource
  get() = CommonMainDrawable0.ic_rating_star

/**
 * ic_rating_star and ic_rating_star_filled point to two separate files. Showing an empty or a
 * filled star is a choice the calling code makes by reading one property or the other.
 */
internal fun init_ic_rating_star(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rating_star",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rating_star.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_rating_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_rating_star_filled

internal fun init_ic_rating_star_filled(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_rating_star_filled",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_rating_star_filled.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_remove: DrawableResource
  get() = CommonMainDrawable0.ic_remove

internal fun init_ic_remove(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_remove",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_remove.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_repair: DrawableResource
  get() = CommonMainDrawable0.ic_repair

internal fun init_ic_repair(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_repair",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_repair.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_reverse: DrawableResource
  get() = CommonMainDrawable0.ic_reverse

internal fun init_ic_reverse(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_reverse",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_reverse.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_round_arrow_back_24: DrawableResource
  get() = CommonMainDrawable0.ic_round_arrow_back_24

/**
 * As in every entry, the qualifier set is empty. The same ic_round_arrow_back_24.xml is used under
 * any layout direction or other environment setting, and no mirrored or alternative file is
 * selected here.
 */
internal fun init_ic_round_arrow_back_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_round_arrow_back_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_round_arrow_back_24.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_round_arrow_forward_ios_24: DrawableResource
  get() = CommonMainDrawable0.ic_round_arrow_forward_ios_24

internal fun init_ic_round_arrow_forward_ios_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_round_arrow_forward_ios_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_round_arrow_forward_ios_24.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_round_circle_notifications_24: DrawableResource
  get() = CommonMainDrawable0.ic_round_circle_notifications_24

/**
 * The long name is copied verbatim into the id and the path. A mismatch in any single character
 * between this function's strings and the file on disk affects only this resource.
 */
internal fun init_ic_round_circle_notifications_24(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_round_circle_notifications_24",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_round_circle_notifications_24.xml", -1, -1),
    ),
  )

/**
 * ic_saved_address is the base of a group of four entries with suffixes _a, _b and _c. Each member
 * of the group reads its own member of CommonMainDrawable0.
 */
public val Res.drawable.ic_saved_address: DrawableResource
  get() = CommonMainDrawable0.ic_saved_address

internal fun init_ic_saved_address(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_saved_address",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_saved_address.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_saved_address_a: DrawableResource
  get() = CommonMainDrawable0.ic_saved_address_a

internal fun init_ic_saved_address_a(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_saved_address_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_saved_address_a.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_saved_address_b: DrawableResource
  get() = CommonMainDrawable0.ic_saved_address_b

/**
 * Identical in form to the other saved_address entries; only the _b in the id and the path
 * distinguishes this resource from its siblings.
 */
internal fun init_ic_saved_address_b(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_saved_address_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_saved_address_b.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_saved_address_c: DrawableResource
  get() = CommonMainDrawable0.ic_saved_address_c

internal fun init_ic_saved_address_c(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_saved_address_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_saved_address_c.xml", -1, -1),
    ),
  )

public val Res.drawable.ic_saving_account_closed: DrawableResource
  get() = CommonMainDrawable0.ic_saving_account_closed

/**
 * Last entry in the alphabetical run. To give this or any icon a qualified alternative, such as a
 * different file for another theme or density, another ResourceItem with a non-empty qualifier set
 * would be added alongside the existing one inside setOf.
 */
internal fun init_ic_saving_account_closed(): DrawableResource =
  org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_saving_account_closed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_saving_account_closed.xml", -1, -1),
    ),
  )
