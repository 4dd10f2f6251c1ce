/*
 * Maps icon names to Compose Multiplatform drawable resources. Each public extension property on
 * Res.drawable hands back the object that CommonMainDrawable0 holds under the same name. Each
 * internal init_ function builds a DrawableResource from a string id and a single XML file path.
 * The init_ functions only construct values and share no state with each other or with the
 * accessors. Every entry pairs the id "drawable:<name>" with the path
 * "composeResources/com.obbevia.sales.resources/drawable/<name>.xml", so renaming an icon means
 * changing the id, the path, the init_ function, the holder member and the accessor together. The
 * file-level opt-in is what lets the code call constructors that the library marks with
 * InternalResourceApi without a compiler warning or error at each call.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Builds a new DrawableResource on every call, since the body is a constructor call with no
 * caching. The outer set holds exactly one ResourceItem. Its empty qualifier set declares no
 * locale, theme or density variant, so this one XML file is the only candidate the library can
 * pick for ic_sort_radio.
 */
internal fun init_ic_sort_radio(): DrawableResource = DrawableResource(
  "drawable:ic_sort_radio",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_sort_radio.xml",
      -1, -1,
    ),
  )
)

/**
 * The getter has no backing field and reads CommonMainDrawable0.ic_support on each access. It
 * returns whatever object that holder keeps and does not itself call init_ic_support.
 */
public val Res.drawable.ic_support: DrawableResource
  get() = CommonMainDrawable0.ic_support

/**
 * The id and the path carry the same name: "ic_support" gives "drawable:ic_support" and
 * ".../drawable/ic_support.xml". The path string is what names the file to load, so a typo there
 * breaks the icon even when the id is right.
 */
internal fun init_ic_support(): DrawableResource = DrawableResource(
  "drawable:ic_support",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_support.xml",
      -1, -1,
    ),
  )
)

/**
 * ic_terms_conditions, ic_terms_conditions_b and ic_terms_conditions_c are three independent
 * resources. Nothing in this code links a suffixed name to its base name.
 */
public val Res.drawable.ic_terms_conditions: DrawableResource
  get() = CommonMainDrawable0.ic_terms_conditions

internal fun init_ic_terms_conditions(): DrawableResource = DrawableResource(
  "drawable:ic_terms_conditions",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_terms_conditions.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_terms_conditions_b: DrawableResource
  get() = CommonMainDrawable0.ic_terms_conditions_b

/**
 * The same structure as the unsuffixed version. Only the "_b" in the id and file name differs, and
 * each suffix needs its own XML file under the drawable directory.
 */
internal fun init_ic_terms_conditions_b(): DrawableResource = DrawableResource(
  "drawable:ic_terms_conditions_b",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_terms_conditions_b.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_terms_conditions_c: DrawableResource
  get() = CommonMainDrawable0.ic_terms_conditions_c

internal fun init_ic_terms_conditions_c(): DrawableResource = DrawableResource(
  "drawable:ic_terms_conditions_c",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_terms_conditions_c.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_testimonial_circle_100: DrawableResource
  get() = CommonMainDrawable0.ic_testimonial_circle_100

/**
 * Trace for this entry: the name ic_testimonial_circle_100 becomes the id
 * "drawable:ic_testimonial_circle_100" and the file ".../drawable/ic_testimonial_circle_100.xml".
 * The trailing number is part of the name, not a size parameter read by this code.
 */
internal fun init_ic_testimonial_circle_100(): DrawableResource = DrawableResource(
  "drawable:ic_testimonial_circle_100",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_testimonial_circle_100.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_testimonials_left_corner: DrawableResource
  get() = CommonMainDrawable0.ic_testimonials_left_corner

internal fun init_ic_testimonials_left_corner(): DrawableResource = DrawableResource(
  "drawable:ic_testimonials_left_corner",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_testimonials_left_corner.xml",
      -1, -1,
    ),
  )
)

/**
 * The name is used exactly as written in four places: the accessor, the CommonMainDrawable0
 * member, the id string and the file name. Changing its spelling in only one of them breaks the
 * lookup between them.
 */
public val Res.drawable.ic_testimonials_messege: DrawableResource
  get() = CommonMainDrawable0.ic_testimonials_messege

internal fun init_ic_testimonials_messege(): DrawableResource = DrawableResource(
  "drawable:ic_testimonials_messege",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_testimonials_messege.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_testimonials_right_corner: DrawableResource
  get() = CommonMainDrawable0.ic_testimonials_right_corner

internal fun init_ic_testimonials_right_corner(): DrawableResource = DrawableResource(
  "drawable:ic_testimonials_right_corner",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_testimonials_right_corner.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_tick_payment_done: DrawableResource
  get() = CommonMainDrawable0.ic_tick_payment_done

/**
 * Paired with ic_tick_payment_due below. These are two separate files, and callers choose between
 * them by which accessor they read.
 */
internal fun init_ic_tick_payment_done(): DrawableResource = DrawableResource(
  "drawable:ic_tick_payment_done",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_tick_payment_done.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_tick_payment_due: DrawableResource
  get() = CommonMainDrawable0.ic_tick_payment_due

internal fun init_ic_tick_payment_due(): DrawableResource = DrawableResource(
  "drawable:ic_tick_payment_due",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_tick_payment_due.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_tick_saving_payment_successful: DrawableResource
  get() = CommonMainDrawable0.ic_tick_saving_payment_successful

/**
 * Only one ResourceItem is listed. Supporting another configuration would mean adding a second
 * item to this set, with non-empty qualifiers and its own path. Because it is a Set, two identical
 * items would collapse into one.
 */
internal fun init_ic_tick_saving_payment_successful(): DrawableResource = DrawableResource(
  "drawable:ic_tick_saving_payment_successful",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_tick_saving_payment_successful.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_top_logo: DrawableResource
  get() = CommonMainDrawable0.ic_top_logo

/**
 * Same pattern with one qualifier-free item. Callers should use Res.drawable.ic_top_logo rather
 * than calling this function, because this function builds a separate instance each time.
 */
internal fun init_ic_top_logo(): DrawableResource = DrawableResource(
  "drawable:ic_top_logo",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_top_logo.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_upi_full_icon: DrawableResource
  get() = CommonMainDrawable0.ic_upi_full_icon

internal fun init_ic_upi_full_icon(): DrawableResource = DrawableResource(
  "drawable:ic_upi_full_icon",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_upi_full_icon.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_user_signup_a: DrawableResource
  get() = CommonMainDrawable0.ic_user_signup_a

internal fun init_ic_user_signup_a(): DrawableResource = DrawableResource(
  "drawable:ic_user_signup_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_user_signup_a.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_welcome: DrawableResource
  get() = CommonMainDrawable0.ic_welcome

internal fun init_ic_welcome(): DrawableResource = DrawableResource(
  "drawable:ic_welcome",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_welcome.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp

/**
 * The whatsapp family that follows (ic_whatsapp, _a, _b, _color, _color_a, _contact_us,
 * _product_list, _rounded, _transparent_b) is a set of unrelated resources that share a prefix.
 * Each one has its own id and XML file.
 */
internal fun init_ic_whatsapp(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_a: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_a

internal fun init_ic_whatsapp_a(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_a.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_b: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_b

internal fun init_ic_whatsapp_b(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_b",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_b.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_color: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_color

internal fun init_ic_whatsapp_color(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_color",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_color.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_color_a: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_color_a

/**
 * For ic_whatsapp_color_a, the suffix "_color_a" is carried verbatim into both the id and the file
 * name, following the same rule as every other entry.
 */
internal fun init_ic_whatsapp_color_a(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_color_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_color_a.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_contact_us: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_contact_us

internal fun init_ic_whatsapp_contact_us(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_contact_us",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_contact_us.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_product_list: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_product_list

internal fun init_ic_whatsapp_product_list(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_product_list",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_product_list.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_rounded: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_rounded

internal fun init_ic_whatsapp_rounded(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_rounded",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_rounded.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_whatsapp_transparent_b: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp_transparent_b

/**
 * The id is "drawable:ic_whatsapp_transparent_b" and the file is ic_whatsapp_transparent_b.xml.
 * Transparency is whatever that XML draws; this code sets no colour or alpha.
 */
internal fun init_ic_whatsapp_transparent_b(): DrawableResource = DrawableResource(
  "drawable:ic_whatsapp_transparent_b",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_whatsapp_transparent_b.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist

/**
 * Base member of the wishlist family that runs to the end of this code. Its variants (_a, _b, _c,
 * _c_, _filled, _outlined, _product_list, _product_list_a, _selected, _selected_a, _w) are each
 * separate resources.
 */
internal fun init_ic_wishlist(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_a: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_a

internal fun init_ic_wishlist_a(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_a.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_b: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_b

internal fun init_ic_wishlist_b(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_b",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_b.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_c: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_c

internal fun init_ic_wishlist_c(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_c",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_c.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_c_: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_c_

/**
 * ic_wishlist_c_ and ic_wishlist_c differ only by the trailing underscore. They resolve to
 * different ids ("drawable:ic_wishlist_c_" versus "drawable:ic_wishlist_c") and different files
 * (ic_wishlist_c_.xml versus ic_wishlist_c.xml). Dropping the underscore here would point this
 * function at the other icon's file.
 */
internal fun init_ic_wishlist_c_(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_c_",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_c_.xml",
      -1, -1,
    ),
  )
)

/**
 * Filled and outlined are two distinct drawables. Any toggle between them happens in the callers
 * that pick an accessor, not in this code.
 */
public val Res.drawable.ic_wishlist_filled: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_filled

internal fun init_ic_wishlist_filled(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_filled",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_filled.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_outlined

internal fun init_ic_wishlist_outlined(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_outlined",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_outlined.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_product_list: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_product_list

internal fun init_ic_wishlist_product_list(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_product_list",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_product_list.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_product_list_a: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_product_list_a

/**
 * The name ic_wishlist_product_list_a is repeated unchanged in the id and the path. Only the
 * drawable directory and the .xml extension are added around it.
 */
internal fun init_ic_wishlist_product_list_a(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_product_list_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_product_list_a.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_selected: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_selected

/**
 * The selected state is a separate file. This code applies no tint or state selector, so each
 * visual state needs its own XML resource.
 */
internal fun init_ic_wishlist_selected(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_selected",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_selected.xml",
      -1, -1,
    ),
  )
)

public val Res.drawable.ic_wishlist_selected_a: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_selected_a

internal fun init_ic_wishlist_selected_a(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_selected_a",
  setOf(
    ResourceItem(
      setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_selected_a.xml",
      -1, -1,
    ),
  )
)

/**
 * Last accessor in this code. Like the others, it forwards to the member of CommonMainDrawable0
 * with the same name on each read.
 */
public val Res.drawable.ic_wishlist_w: DrawableResource
  get() = CommonMainDrawable0.ic_wishlist_w
