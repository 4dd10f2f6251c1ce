/*
 * Gives each drawable in this part of the set a public accessor and a factory. The public
 * extension getter on Res.drawable forwards to the member of CommonMainDrawable0 with the same
 * name. The internal init_ function builds the DrawableResource value itself, with the id
 * "drawable:" plus the name and one ResourceItem that has no qualifiers and points at the matching
 * XML file under composeResources/com.obbevia.sales.resources/drawable/. Nothing in this file
 * keeps state, and no function here calls another. The file-level opt-in lets every function use
 * declarations marked InternalResourceApi without annotating each one.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

// Top-level drawable declarations for the resources package. It provides the
// extension properties on Res.drawable that return each drawable from
// CommonMainDrawable0, plus the initializer functions that build each
// DrawableResource from its resource path.
public val Res.drawable.ic_login_mobile_a: DrawableResource
  get() = CommonMainDrawable0.ic_login_mobile_a

/**
 * Builds a new DrawableResource on each call. For this entry the id is
 * "drawable:ic_login_mobile_a" and the single item's path ends in drawable/ic_login_mobile_a.xml.
 * The id suffix, the file stem and the function name carry the same text, so a rename must change
 * all three together.
 */
internal fun init_ic_login_mobile_a(): DrawableResource =
    DrawableResource("drawable:ic_login_mobile_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_login_mobile_a.xml", -1, -1),
        )
    )

/**
 * The getter stores no value of its own, and each read returns what
 * CommonMainDrawable0.ic_map_icon holds. A drawable added to this file therefore also needs a
 * member of the same name on that object, or this line will not compile.
 */
public val Res.drawable.ic_map_icon: DrawableResource
  get() = CommonMainDrawable0.ic_map_icon

/**
 * The empty qualifier set given to ResourceItem ties this single variant to no locale, theme or
 * density. It is the only item the resource lists for ic_map_icon.
 */
internal fun init_ic_map_icon(): DrawableResource =
    DrawableResource("drawable:ic_map_icon",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_map_icon.xml", -1, -1),
        )
    )

public val Res.drawable.ic_menu: DrawableResource
  get() = CommonMainDrawable0.ic_menu

/**
 * The items argument is a set with exactly one element. A qualified variant of ic_menu would be a
 * second ResourceItem in this set, with its own qualifiers and its own path.
 */
internal fun init_ic_menu(): DrawableResource =
    DrawableResource("drawable:ic_menu",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_menu.xml", -1, -1),
        )
    )

/**
 * ic_menu, ic_menu_a and ic_menu_b are separate resources with distinct ids and files, and nothing
 * in this code links the suffixed names to the plain one.
 */
public val Res.drawable.ic_menu_a: DrawableResource
  get() = CommonMainDrawable0.ic_menu_a

internal fun init_ic_menu_a(): DrawableResource =
    DrawableResource("drawable:ic_menu_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_menu_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_menu_b: DrawableResource
  get() = CommonMainDrawable0.ic_menu_b

/**
 * The two trailing -1 arguments are the same in every ResourceItem in this file. Between entries,
 * only the id and the path change.
 */
internal fun init_ic_menu_b(): DrawableResource =
    DrawableResource("drawable:ic_menu_b",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_menu_b.xml", -1, -1),
        )
    )

public val Res.drawable.ic_more_categories: DrawableResource
  get() = CommonMainDrawable0.ic_more_categories

internal fun init_ic_more_categories(): DrawableResource =
    DrawableResource("drawable:ic_more_categories",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_more_categories.xml", -1, -1),
        )
    )

public val Res.drawable.ic_move_wishlist: DrawableResource
  get() = CommonMainDrawable0.ic_move_wishlist

/**
 * The id uses the fixed prefix "drawable:" followed by the name. For this entry that gives
 * "drawable:ic_move_wishlist", which matches the getter name above and the XML file name in the
 * path below.
 */
internal fun init_ic_move_wishlist(): DrawableResource =
    DrawableResource("drawable:ic_move_wishlist",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_move_wishlist.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_cart: DrawableResource
  get() = CommonMainDrawable0.ic_my_cart

internal fun init_ic_my_cart(): DrawableResource =
    DrawableResource("drawable:ic_my_cart",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_cart.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_orders: DrawableResource
  get() = CommonMainDrawable0.ic_my_orders

/**
 * The path is relative. It starts at composeResources/, then gives the package name
 * com.obbevia.sales.resources, which is the same as the package declared at the top of this file,
 * then the drawable folder.
 */
internal fun init_ic_my_orders(): DrawableResource =
    DrawableResource("drawable:ic_my_orders",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_orders.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_orders_a: DrawableResource
  get() = CommonMainDrawable0.ic_my_orders_a

/**
 * Like its neighbours ic_my_orders_b and ic_my_orders_c, this entry points at its own XML file.
 * The three suffixed variants share no item with the plain ic_my_orders resource.
 */
internal fun init_ic_my_orders_a(): DrawableResource =
    DrawableResource("drawable:ic_my_orders_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_orders_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_orders_b: DrawableResource
  get() = CommonMainDrawable0.ic_my_orders_b

internal fun init_ic_my_orders_b(): DrawableResource =
    DrawableResource("drawable:ic_my_orders_b",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_orders_b.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_orders_c: DrawableResource
  get() = CommonMainDrawable0.ic_my_orders_c

internal fun init_ic_my_orders_c(): DrawableResource =
    DrawableResource("drawable:ic_my_orders_c",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_orders_c.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_wishlist: DrawableResource
  get() = CommonMainDrawable0.ic_my_wishlist

internal fun init_ic_my_wishlist(): DrawableResource =
    DrawableResource("drawable:ic_my_wishlist",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_wishlist.xml", -1, -1),
        )
    )

public val Res.drawable.ic_my_wishlist_a: DrawableResource
  get() = CommonMainDrawable0.ic_my_wishlist_a

internal fun init_ic_my_wishlist_a(): DrawableResource =
    DrawableResource("drawable:ic_my_wishlist_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_my_wishlist_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_new_kart: DrawableResource
  get() = CommonMainDrawable0.ic_new_kart

/**
 * The id and path copy the name exactly as spelled, so the file in the drawable folder must be
 * named ic_new_kart.xml for this item's path to match.
 */
internal fun init_ic_new_kart(): DrawableResource =
    DrawableResource("drawable:ic_new_kart",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_new_kart.xml", -1, -1),
        )
    )

public val Res.drawable.ic_new_search: DrawableResource
  get() = CommonMainDrawable0.ic_new_search

internal fun init_ic_new_search(): DrawableResource =
    DrawableResource("drawable:ic_new_search",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_new_search.xml", -1, -1),
        )
    )

/**
 * Reading Res.drawable.ic_new_search_24 runs only this getter, which returns
 * CommonMainDrawable0.ic_new_search_24. The init function below is a separate declaration that
 * this getter does not call.
 */
public val Res.drawable.ic_new_search_24: DrawableResource
  get() = CommonMainDrawable0.ic_new_search_24

/**
 * The _24 suffix is only part of the name. No size is passed to DrawableResource or ResourceItem,
 * and the item is found through the literal file name ic_new_search_24.xml.
 */
internal fun init_ic_new_search_24(): DrawableResource =
    DrawableResource("drawable:ic_new_search_24",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_new_search_24.xml", -1, -1),
        )
    )

public val Res.drawable.ic_new_wishlist: DrawableResource
  get() = CommonMainDrawable0.ic_new_wishlist

internal fun init_ic_new_wishlist(): DrawableResource =
    DrawableResource("drawable:ic_new_wishlist",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_new_wishlist.xml", -1, -1),
        )
    )

public val Res.drawable.ic_no_network_icon: DrawableResource
  get() = CommonMainDrawable0.ic_no_network_icon

/**
 * The item path differs from the ic_no_network_icon_a entry below only in the file name. Each of
 * the two resources points at its own file.
 */
internal fun init_ic_no_network_icon(): DrawableResource =
    DrawableResource("drawable:ic_no_network_icon",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_no_network_icon.xml", -1, -1),
        )
    )

public val Res.drawable.ic_no_network_icon_a: DrawableResource
  get() = CommonMainDrawable0.ic_no_network_icon_a

internal fun init_ic_no_network_icon_a(): DrawableResource =
    DrawableResource("drawable:ic_no_network_icon_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_no_network_icon_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification: DrawableResource
  get() = CommonMainDrawable0.ic_notification

/**
 * The entries from here through ic_notification_outlined share the ic_notification prefix. Each
 * one still has its own id and file, so changing one leaves the others alone.
 */
internal fun init_ic_notification(): DrawableResource =
    DrawableResource("drawable:ic_notification",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_a: DrawableResource
  get() = CommonMainDrawable0.ic_notification_a

internal fun init_ic_notification_a(): DrawableResource =
    DrawableResource("drawable:ic_notification_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_b: DrawableResource
  get() = CommonMainDrawable0.ic_notification_b

internal fun init_ic_notification_b(): DrawableResource =
    DrawableResource("drawable:ic_notification_b",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_b.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_c: DrawableResource
  get() = CommonMainDrawable0.ic_notification_c

internal fun init_ic_notification_c(): DrawableResource =
    DrawableResource("drawable:ic_notification_c",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_c.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_filled: DrawableResource
  get() = CommonMainDrawable0.ic_notification_filled

internal fun init_ic_notification_filled(): DrawableResource =
    DrawableResource("drawable:ic_notification_filled",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_filled.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_logo: DrawableResource
  get() = CommonMainDrawable0.ic_notification_logo

internal fun init_ic_notification_logo(): DrawableResource =
    DrawableResource("drawable:ic_notification_logo",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_logo.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_on: DrawableResource
  get() = CommonMainDrawable0.ic_notification_on

internal fun init_ic_notification_on(): DrawableResource =
    DrawableResource("drawable:ic_notification_on",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_on.xml", -1, -1),
        )
    )

public val Res.drawable.ic_notification_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_notification_outlined

internal fun init_ic_notification_outlined(): DrawableResource =
    DrawableResource("drawable:ic_notification_outlined",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notification_outlined.xml", -1, -1),
        )
    )

/**
 * This name uses notifications in the plural, unlike the ic_notification entries above. Its id and
 * path follow that spelling, so lookups must use ic_notifications_off exactly.
 */
public val Res.drawable.ic_notifications_off: DrawableResource
  get() = CommonMainDrawable0.ic_notifications_off

internal fun init_ic_notifications_off(): DrawableResource =
    DrawableResource("drawable:ic_notifications_off",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_notifications_off.xml", -1, -1),
        )
    )

public val Res.drawable.ic_online_payment: DrawableResource
  get() = CommonMainDrawable0.ic_online_payment

internal fun init_ic_online_payment(): DrawableResource =
    DrawableResource("drawable:ic_online_payment",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_online_payment.xml", -1, -1),
        )
    )

/**
 * The getter name, the CommonMainDrawable0 member, the id and the path all use ic_otp_verfication
 * as written. Changing the spelling in one place alone would break the match with the others.
 */
public val Res.drawable.ic_otp_verfication: DrawableResource
  get() = CommonMainDrawable0.ic_otp_verfication

internal fun init_ic_otp_verfication(): DrawableResource =
    DrawableResource("drawable:ic_otp_verfication",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_otp_verfication.xml", -1, -1),
        )
    )

public val Res.drawable.ic_outline_add_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_add_24

/**
 * The ResourceItem arguments follow the same order as in every other entry: the qualifier set,
 * then the relative path, then the two -1 values.
 */
internal fun init_ic_outline_add_24(): DrawableResource =
    DrawableResource("drawable:ic_outline_add_24",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_add_24.xml", -1, -1),
        )
    )

public val Res.drawable.ic_outline_arrow_back_ios_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_arrow_back_ios_24

internal fun init_ic_outline_arrow_back_ios_24(): DrawableResource =
    DrawableResource("drawable:ic_outline_arrow_back_ios_24",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_arrow_back_ios_24.xml", -1, -1),
        )
    )

/**
 * The _a entry is a separate resource from ic_outline_arrow_back_ios_24 above. The ids differ only
 * in the trailing _a, and so do the two XML file names.
 */
public val Res.drawable.ic_outline_arrow_back_ios_24_a: DrawableResource
  get() = CommonMainDrawable0.ic_outline_arrow_back_ios_24_a

internal fun init_ic_outline_arrow_back_ios_24_a(): DrawableResource =
    DrawableResource("drawable:ic_outline_arrow_back_ios_24_a",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_arrow_back_ios_24_a.xml", -1, -1),
        )
    )

public val Res.drawable.ic_outline_arrow_forward_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_arrow_forward_24

internal fun init_ic_outline_arrow_forward_24(): DrawableResource =
    DrawableResource("drawable:ic_outline_arrow_forward_24",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_arrow_forward_24.xml", -1, -1),
        )
    )

public val Res.drawable.ic_outline_arrow_forward_ios_24: DrawableResource
  get() = CommonMainDrawable0.ic_outline_arrow_forward_ios_24

/**
 * The id and path repeat the full name, including the _ios_24 part. A drawable whose name differs
 * in any character from a file in the drawable folder would point at a path that does not match
 * that file.
 */
internal fun init_ic_outline_arrow_forward_ios_24(): DrawableResource =
    DrawableResource("drawable:ic_outline_arrow_forward_ios_24",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_arrow_forward_ios_24.xml", -1, -1),
        )
    )

/**
 * This is the last accessor in this file, and it forwards to CommonMainDrawable0 the same way as
 * every getter above it.
 */
public val Res.drawable.ic_outline_brightness_black_10: DrawableResource
  get() = CommonMainDrawable0.ic_outline_brightness_black_10

/**
 * Takes no arguments and reads no state. Calling it more than once builds a new DrawableResource
 * each time, with the same id "drawable:ic_outline_brightness_black_10" and the same single item
 * path.
 */
internal fun init_ic_outline_brightness_black_10(): DrawableResource =
    DrawableResource("drawable:ic_outline_brightness_black_10",
        setOf(
          ResourceItem(setOf(),
        "composeResources/com.obbevia.sales.resources/drawable/ic_outline_brightness_black_10.xml", -1, -1),
        )
    )
