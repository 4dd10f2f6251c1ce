/*
 * Exposes the drawable icons from ic_empty_orders to ic_log_out as typed DrawableResource values
 * for the Compose Multiplatform resources library. Each icon is a pair: a public extension
 * property on Res.drawable whose getter returns the member of the same name on
 * CommonMainDrawable0, and an internal init_ function that builds the DrawableResource from an id
 * and one packaged file. The getters never call the init_ functions, so any link between the two
 * runs through CommonMainDrawable0. Adding an icon therefore takes a new pair here with matching
 * names, a matching member on CommonMainDrawable0, and the .xml file itself.
 */
package com.obbevia.sales.resources

import kotlin.collections.setOf

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Callers write Res.drawable.ic_empty_orders and receive whatever
 * CommonMainDrawable0.ic_empty_orders holds. No name is derived from another, so a rename must
 * change this property, that member, the init_ function, and the id and path strings together.
 */
public val Res.drawable.ic_empty_orders: DrawableResource
  get() = CommonMainDrawable0.ic_empty_orders

/**
 * The opt-in is required because the DrawableResource and ResourceItem constructors belong to the
 * library's internal API. The public getters need none because they only read an existing value.
 * The id is "drawable:" plus the icon name. The single item carries an empty qualifier set, the
 * packaged path, and -1 for both offset and size, which the library takes to mean the whole file
 * rather than a slice of a larger one.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_empty_orders(): DrawableResource = DrawableResource(
  "drawable:ic_empty_orders",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_empty_orders.xml", -1, -1),
    )
)

/**
 * The _a suffix names a separate file, ic_empty_orders_a.xml, and is not a qualifier variant of
 * ic_empty_orders. The library never swaps one for the other, so each screen selects an icon by
 * naming the exact property.
 */
public val Res.drawable.ic_empty_orders_a: DrawableResource
  get() = CommonMainDrawable0.ic_empty_orders_a

/**
 * Only the property above is public. This builder is internal, so code in other modules reaches
 * the icon through Res.drawable.ic_empty_orders_a rather than by calling this function.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_empty_orders_a(): DrawableResource = DrawableResource(
  "drawable:ic_empty_orders_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_empty_orders_a.xml", -1, -1),
    )
)

/**
 * As an extension property, this adds no member to Res.drawable. Callers in other packages must
 * import com.obbevia.sales.resources.ic_empty_products, or the whole package, before
 * Res.drawable.ic_empty_products resolves.
 */
public val Res.drawable.ic_empty_products: DrawableResource
  get() = CommonMainDrawable0.ic_empty_products

/**
 * Each path follows one pattern: composeResources, then the package name declared at the top, then
 * drawable, then the icon name with .xml. The compiler does not check this string, so a file
 * renamed or moved on disk without updating it shows up only when the library tries to read the
 * path.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_empty_products(): DrawableResource = DrawableResource(
  "drawable:ic_empty_products",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_empty_products.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_products_a: DrawableResource
  get() = CommonMainDrawable0.ic_empty_products_a

/**
 * Each call constructs a new DrawableResource and a new one-element set. Whether the same instance
 * is reused across reads depends entirely on how CommonMainDrawable0 keeps the value.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_empty_products_a(): DrawableResource = DrawableResource(
  "drawable:ic_empty_products_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_empty_products_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_wishlist_a: DrawableResource
  get() = CommonMainDrawable0.ic_empty_wishlist_a

@OptIn(InternalResourceApi::class)
internal fun init_ic_empty_wishlist_a(): DrawableResource = DrawableResource(
  "drawable:ic_empty_wishlist_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_empty_wishlist_a.xml", -1, -1),
    )
)

/**
 * Being a getter with no backing field, the property holds no state of its own. Every read of
 * Res.drawable.ic_expand goes back to CommonMainDrawable0.
 */
public val Res.drawable.ic_expand: DrawableResource
  get() = CommonMainDrawable0.ic_expand

@OptIn(InternalResourceApi::class)
internal fun init_ic_expand(): DrawableResource = DrawableResource(
  "drawable:ic_expand",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_expand.xml", -1, -1),
    )
)

public val Res.drawable.ic_facebook: DrawableResource
  get() = CommonMainDrawable0.ic_facebook

/**
 * With an empty qualifier set, this item is the only candidate when the library matches items to
 * the current environment. The same file is therefore used for every locale, theme and screen
 * density.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_facebook(): DrawableResource = DrawableResource(
  "drawable:ic_facebook",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_facebook.xml", -1, -1),
    )
)

public val Res.drawable.ic_faq: DrawableResource
  get() = CommonMainDrawable0.ic_faq

/**
 * Every path in this block ends in .xml, so these are vector drawables that the library parses and
 * draws at any size rather than decoding a bitmap.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_faq(): DrawableResource = DrawableResource(
  "drawable:ic_faq",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_faq.xml", -1, -1),
    )
)

public val Res.drawable.ic_favourite: DrawableResource
  get() = CommonMainDrawable0.ic_favourite

@OptIn(InternalResourceApi::class)
internal fun init_ic_favourite(): DrawableResource = DrawableResource(
  "drawable:ic_favourite",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_favourite.xml", -1, -1),
    )
)

public val Res.drawable.ic_forward_b: DrawableResource
  get() = CommonMainDrawable0.ic_forward_b

@OptIn(InternalResourceApi::class)
internal fun init_ic_forward_b(): DrawableResource = DrawableResource(
  "drawable:ic_forward_b",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_forward_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_gift_card_index: DrawableResource
  get() = CommonMainDrawable0.ic_gift_card_index

@OptIn(InternalResourceApi::class)
internal fun init_ic_gift_card_index(): DrawableResource = DrawableResource(
  "drawable:ic_gift_card_index",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_gift_card_index.xml", -1, -1),
    )
)

public val Res.drawable.ic_gold_bag: DrawableResource
  get() = CommonMainDrawable0.ic_gold_bag

@OptIn(InternalResourceApi::class)
internal fun init_ic_gold_bag(): DrawableResource = DrawableResource(
  "drawable:ic_gold_bag",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_gold_bag.xml", -1, -1),
    )
)

public val Res.drawable.ic_gold_brick: DrawableResource
  get() = CommonMainDrawable0.ic_gold_brick

@OptIn(InternalResourceApi::class)
internal fun init_ic_gold_brick(): DrawableResource = DrawableResource(
  "drawable:ic_gold_brick",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_gold_brick.xml", -1, -1),
    )
)

public val Res.drawable.ic_gold_locker: DrawableResource
  get() = CommonMainDrawable0.ic_gold_locker

@OptIn(InternalResourceApi::class)
internal fun init_ic_gold_locker(): DrawableResource = DrawableResource(
  "drawable:ic_gold_locker",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_gold_locker.xml", -1, -1),
    )
)

public val Res.drawable.ic_google_map: DrawableResource
  get() = CommonMainDrawable0.ic_google_map

@OptIn(InternalResourceApi::class)
internal fun init_ic_google_map(): DrawableResource = DrawableResource(
  "drawable:ic_google_map",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_google_map.xml", -1, -1),
    )
)

public val Res.drawable.ic_hallmark: DrawableResource
  get() = CommonMainDrawable0.ic_hallmark

@OptIn(InternalResourceApi::class)
internal fun init_ic_hallmark(): DrawableResource = DrawableResource(
  "drawable:ic_hallmark",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_hallmark.xml", -1, -1),
    )
)

public val Res.drawable.ic_heart_1: DrawableResource
  get() = CommonMainDrawable0.ic_heart_1

@OptIn(InternalResourceApi::class)
internal fun init_ic_heart_1(): DrawableResource = DrawableResource(
  "drawable:ic_heart_1",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_heart_1.xml", -1, -1),
    )
)

/**
 * ic_heart_active_c and ic_heart_inactive_c are independent resources with different ids. To show
 * a toggled state the caller picks one of the two properties, since nothing here ties them
 * together.
 */
public val Res.drawable.ic_heart_active_c: DrawableResource
  get() = CommonMainDrawable0.ic_heart_active_c

@OptIn(InternalResourceApi::class)
internal fun init_ic_heart_active_c(): DrawableResource = DrawableResource(
  "drawable:ic_heart_active_c",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_heart_active_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_heart_inactive_c: DrawableResource
  get() = CommonMainDrawable0.ic_heart_inactive_c

@OptIn(InternalResourceApi::class)
internal fun init_ic_heart_inactive_c(): DrawableResource = DrawableResource(
  "drawable:ic_heart_inactive_c",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_heart_inactive_c.xml", -1, -1),
    )
)

/**
 * ic_home and its a, b, c, account_c, checked, unchecked, filled and outlined forms below each
 * have their own file and id. The library treats each as unrelated to the others, so none falls
 * back to another.
 */
public val Res.drawable.ic_home: DrawableResource
  get() = CommonMainDrawable0.ic_home

@OptIn(InternalResourceApi::class)
internal fun init_ic_home(): DrawableResource = DrawableResource(
  "drawable:ic_home",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_a: DrawableResource
  get() = CommonMainDrawable0.ic_home_a

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_a(): DrawableResource = DrawableResource(
  "drawable:ic_home_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_account_c: DrawableResource
  get() = CommonMainDrawable0.ic_home_account_c

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_account_c(): DrawableResource = DrawableResource(
  "drawable:ic_home_account_c",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_account_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_b: DrawableResource
  get() = CommonMainDrawable0.ic_home_b

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_b(): DrawableResource = DrawableResource(
  "drawable:ic_home_b",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_c: DrawableResource
  get() = CommonMainDrawable0.ic_home_c

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_c(): DrawableResource = DrawableResource(
  "drawable:ic_home_c",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_c.xml", -1, -1),
    )
)

/**
 * The checked and unchecked forms are a pair only by name. A caller holding a selected flag must
 * map it onto ic_home_c_checked or ic_home_c_unchecked itself.
 */
public val Res.drawable.ic_home_c_checked: DrawableResource
  get() = CommonMainDrawable0.ic_home_c_checked

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_c_checked(): DrawableResource = DrawableResource(
  "drawable:ic_home_c_checked",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_c_checked.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_c_unchecked: DrawableResource
  get() = CommonMainDrawable0.ic_home_c_unchecked

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_c_unchecked(): DrawableResource = DrawableResource(
  "drawable:ic_home_c_unchecked",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_c_unchecked.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_filled: DrawableResource
  get() = CommonMainDrawable0.ic_home_filled

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_filled(): DrawableResource = DrawableResource(
  "drawable:ic_home_filled",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_filled.xml", -1, -1),
    )
)

public val Res.drawable.ic_home_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_home_outlined

@OptIn(InternalResourceApi::class)
internal fun init_ic_home_outlined(): DrawableResource = DrawableResource(
  "drawable:ic_home_outlined",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_home_outlined.xml", -1, -1),
    )
)

public val Res.drawable.ic_info_red: DrawableResource
  get() = CommonMainDrawable0.ic_info_red

@OptIn(InternalResourceApi::class)
internal fun init_ic_info_red(): DrawableResource = DrawableResource(
  "drawable:ic_info_red",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_info_red.xml", -1, -1),
    )
)

public val Res.drawable.ic_instagram: DrawableResource
  get() = CommonMainDrawable0.ic_instagram

@OptIn(InternalResourceApi::class)
internal fun init_ic_instagram(): DrawableResource = DrawableResource(
  "drawable:ic_instagram",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_instagram.xml", -1, -1),
    )
)

/**
 * Because this path is fixed, replacing the logo means overwriting ic_obbevia_logo.xml under the
 * same name, or else changing both the id and the path here.
 */
public val Res.drawable.ic_obbevia_logo: DrawableResource
  get() = CommonMainDrawable0.ic_obbevia_logo

@OptIn(InternalResourceApi::class)
internal fun init_ic_obbevia_logo(): DrawableResource = DrawableResource(
  "drawable:ic_obbevia_logo",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_obbevia_logo.xml", -1, -1),
    )
)

public val Res.drawable.ic_kyc: DrawableResource
  get() = CommonMainDrawable0.ic_kyc

@OptIn(InternalResourceApi::class)
internal fun init_ic_kyc(): DrawableResource = DrawableResource(
  "drawable:ic_kyc",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_kyc.xml", -1, -1),
    )
)

/**
 * ic_kyc, ic_kyc_done and ic_kyc_pending are three unrelated ids, and choosing among them for a
 * given status is up to the caller. A further status would need its own file and its own pair of
 * declarations here.
 */
public val Res.drawable.ic_kyc_done: DrawableResource
  get() = CommonMainDrawable0.ic_kyc_done

@OptIn(InternalResourceApi::class)
internal fun init_ic_kyc_done(): DrawableResource = DrawableResource(
  "drawable:ic_kyc_done",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_kyc_done.xml", -1, -1),
    )
)

public val Res.drawable.ic_kyc_pending: DrawableResource
  get() = CommonMainDrawable0.ic_kyc_pending

@OptIn(InternalResourceApi::class)
internal fun init_ic_kyc_pending(): DrawableResource = DrawableResource(
  "drawable:ic_kyc_pending",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_kyc_pending.xml", -1, -1),
    )
)

public val Res.drawable.ic_location: DrawableResource
  get() = CommonMainDrawable0.ic_location

@OptIn(InternalResourceApi::class)
internal fun init_ic_location(): DrawableResource = DrawableResource(
  "drawable:ic_location",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_location.xml", -1, -1),
    )
)

public val Res.drawable.ic_location_a: DrawableResource
  get() = CommonMainDrawable0.ic_location_a

@OptIn(InternalResourceApi::class)
internal fun init_ic_location_a(): DrawableResource = DrawableResource(
  "drawable:ic_location_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_location_a.xml", -1, -1),
    )
)

/**
 * The 01 is part of the name and is repeated verbatim in the property, the init_ function, the id
 * and the file name. ic_lock_01_a below is yet another separate file.
 */
public val Res.drawable.ic_lock_01: DrawableResource
  get() = CommonMainDrawable0.ic_lock_01

@OptIn(InternalResourceApi::class)
internal fun init_ic_lock_01(): DrawableResource = DrawableResource(
  "drawable:ic_lock_01",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_lock_01.xml", -1, -1),
    )
)

public val Res.drawable.ic_lock_01_a: DrawableResource
  get() = CommonMainDrawable0.ic_lock_01_a

@OptIn(InternalResourceApi::class)
internal fun init_ic_lock_01_a(): DrawableResource = DrawableResource(
  "drawable:ic_lock_01_a",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_lock_01_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_lock_b: DrawableResource
  get() = CommonMainDrawable0.ic_lock_b

@OptIn(InternalResourceApi::class)
internal fun init_ic_lock_b(): DrawableResource = DrawableResource(
  "drawable:ic_lock_b",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_lock_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_log_out: DrawableResource
  get() = CommonMainDrawable0.ic_log_out

/**
 * Like every builder here, this one produces a resource with exactly one item. If ic_log_out.xml
 * is absent from the package, there is no alternative file for the library to fall back on.
 */
@OptIn(InternalResourceApi::class)
internal fun init_ic_log_out(): DrawableResource = DrawableResource(
  "drawable:ic_log_out",
    setOf(
      ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_log_out.xml", -1, -1),
    )
)
