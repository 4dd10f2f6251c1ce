/*
 * Maps drawable names to Compose Multiplatform DrawableResource values. Each public extension
 * property on Res.drawable is a getter that forwards to the member of the same name on
 * CommonMainDrawable0. Each internal init_ function builds a DrawableResource from two things: an
 * id of the form drawable:<name>, and a one-element set holding a ResourceItem for
 * composeResources/com.obbevia.sales.resources/drawable/<name>.xml. The file-level opt-in is
 * needed because the DrawableResource and ResourceItem constructors called here are marked with
 * InternalResourceApi. No state is kept in this file, every init_ call constructs a new object,
 * and nothing here depends on the order of calls.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

// Drawable resource accessors on Res.drawable and the builders that create each
// drawable resource from its path and resource item.

internal fun init_ic_advance_payment_rupee_bag(): org.jetbrains.compose.resources.DrawableResource {
  // The resource is built from literals and nothing is looked up. The id is drawable: followed by
  // the name, and the path is composeResources/, the package name, /drawable/, the name and .xml,
  // so for ic_advance_payment_rupee_bag both strings end in that exact name. The two literals are
  // independent, so changing one leaves the other as it was.
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_advance_payment_rupee_bag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_advance_payment_rupee_bag.xml", -1, -1),
    )
  )
}

/**
 * Extension properties cannot have a backing field, so this getter reads
 * CommonMainDrawable0.ic_advance_payment_success on every access. Whether callers share one
 * instance depends on how that member is defined, not on anything in this file.
 */
public val Res.drawable.ic_advance_payment_success: DrawableResource
  get() = CommonMainDrawable0.ic_advance_payment_success

internal fun init_ic_advance_payment_success(): org.jetbrains.compose.resources.DrawableResource
    {
  // The ResourceItem has an empty qualifier set, so it is not tied to any locale, theme or
  // density. Because it is the only item in the set, this one file serves
  // ic_advance_payment_success in every environment.
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_advance_payment_success",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_advance_payment_success.xml", -1, -1),
    )
  )
}

/**
 * The word calender appears in the accessor, the id and the file name. The path literal must match
 * the packaged XML file name exactly, so renaming means changing the file, the id and the path
 * together.
 */
public val Res.drawable.ic_anniversary_calender: DrawableResource
  get() = CommonMainDrawable0.ic_anniversary_calender

internal fun init_ic_anniversary_calender(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_anniversary_calender",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_anniversary_calender.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_app_version: DrawableResource
  get() = CommonMainDrawable0.ic_app_version

internal fun init_ic_app_version(): org.jetbrains.compose.resources.DrawableResource {
  // The last two arguments are the ResourceItem's offset and size. With both set to -1 the item
  // stands for the whole file rather than a slice of a larger one, so all of ic_app_version.xml is
  // read.
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_app_version",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_app_version.xml", -1, -1),
    )
  )
}

/**
 * ic_app_version_a, ic_app_version_b and ic_app_version_c are separate resources, each with its
 * own id and file, not variants of ic_app_version. Variants of one resource would appear instead
 * as extra ResourceItems with non-empty qualifiers inside a single set.
 */
public val Res.drawable.ic_app_version_a: DrawableResource
  get() = CommonMainDrawable0.ic_app_version_a

internal fun init_ic_app_version_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_app_version_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_app_version_a.xml", -1, -1),
    )
  )
}

/**
 * This getter only compiles while CommonMainDrawable0 has a member named ic_app_version_b. Adding
 * a drawable therefore means adding that member as well as the getter and its init_ function.
 */
public val Res.drawable.ic_app_version_b: DrawableResource
  get() = CommonMainDrawable0.ic_app_version_b

internal fun init_ic_app_version_b(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_app_version_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_app_version_b.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_app_version_c: DrawableResource
  get() = CommonMainDrawable0.ic_app_version_c

internal fun init_ic_app_version_c(): org.jetbrains.compose.resources.DrawableResource {
  // A set is used because one DrawableResource can carry several items. A qualified variant of
  // ic_app_version_c would be added as a further entry beside this one, and the trailing comma
  // lets it be appended without editing this line.
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_app_version_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_app_version_c.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_discover_b: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_discover_b

internal fun init_ic_arrow_discover_b(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_discover_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_discover_b.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_down: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_down

internal fun init_ic_arrow_down(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_down",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_down.xml", -1, -1),
    )
  )
}

/**
 * The _a suffix gives a distinct id, drawable:ic_arrow_down_a. Choosing between ic_arrow_down,
 * ic_arrow_down_a and ic_arrow_down_black is therefore left to the calling code, not to resource
 * qualifiers.
 */
public val Res.drawable.ic_arrow_down_a: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_down_a

internal fun init_ic_arrow_down_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_down_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_down_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_down_black: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_down_black

internal fun init_ic_arrow_down_black(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_down_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_down_black.xml", -1, -1),
    )
  )
}

/**
 * ic_arrow_left and ic_arrow_right point at two independent files. Nothing here mirrors one
 * direction to produce the other, so each needs its own XML.
 */
public val Res.drawable.ic_arrow_left: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_left

internal fun init_ic_arrow_left(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_left",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_left.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_right: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_right

internal fun init_ic_arrow_right(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_right",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_right.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_right_rect_rounded: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_right_rect_rounded

internal fun init_ic_arrow_right_rect_rounded(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_right_rect_rounded",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_right_rect_rounded.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_up: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_up

internal fun init_ic_arrow_up(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_up",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_up.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_arrow_up_a: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_up_a

internal fun init_ic_arrow_up_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_arrow_up_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_arrow_up_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_back_b: DrawableResource
  get() = CommonMainDrawable0.ic_back_b

internal fun init_ic_back_b(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_back_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_back_b.xml", -1, -1),
    )
  )
}

/**
 * ic_back_b_w extends the ic_back_b name but has its own getter target, id and file path. Changing
 * one of the two leaves the other as it was.
 */
public val Res.drawable.ic_back_b_w: DrawableResource
  get() = CommonMainDrawable0.ic_back_b_w

internal fun init_ic_back_b_w(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_back_b_w",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_back_b_w.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_bank: DrawableResource
  get() = CommonMainDrawable0.ic_bank

internal fun init_ic_bank(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_bank",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_bank.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_baseline_brightness_black_10: DrawableResource
  get() = CommonMainDrawable0.ic_baseline_brightness_black_10

/**
 * The trailing _10 is part of the name and is carried unchanged into the id and the file name.
 * Nothing here reads it as a number. The return type wraps onto the next line only because of its
 * length.
 */
internal fun init_ic_baseline_brightness_black_10():
    org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_baseline_brightness_black_10",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_baseline_brightness_black_10.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_baseline_circle_dot: DrawableResource
  get() = CommonMainDrawable0.ic_baseline_circle_dot

internal fun init_ic_baseline_circle_dot(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_baseline_circle_dot",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_baseline_circle_dot.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_baseline_circle_dot_a: DrawableResource
  get() = CommonMainDrawable0.ic_baseline_circle_dot_a

internal fun init_ic_baseline_circle_dot_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_baseline_circle_dot_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_baseline_circle_dot_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_bg_login_button: DrawableResource
  get() = CommonMainDrawable0.ic_bg_login_button

/**
 * The path ends in .xml like every other path in this file, and painterResource in Compose
 * resources treats such a path as a vector drawable, not as a bitmap.
 */
internal fun init_ic_bg_login_button(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_bg_login_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_bg_login_button.xml", -1, -1),
    )
  )
}

/**
 * The accessor is public and init_ic_bottom_saving_plan is internal. Code outside the module can
 * reach this drawable only through Res.drawable and cannot construct another DrawableResource from
 * these literals.
 */
public val Res.drawable.ic_bottom_saving_plan: DrawableResource
  get() = CommonMainDrawable0.ic_bottom_saving_plan

internal fun init_ic_bottom_saving_plan(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_bottom_saving_plan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_bottom_saving_plan.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_button_not_expanded: DrawableResource
  get() = CommonMainDrawable0.ic_button_not_expanded

/**
 * Despite the state in its name, this builder has no logic of its own: it returns a resource for
 * one fixed XML file, with no parameters.
 */
internal fun init_ic_button_not_expanded(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_button_not_expanded",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_button_not_expanded.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_calender_a: DrawableResource
  get() = CommonMainDrawable0.ic_calender_a

internal fun init_ic_calender_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_calender_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_calender_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_calender_filter: DrawableResource
  get() = CommonMainDrawable0.ic_calender_filter

internal fun init_ic_calender_filter(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_calender_filter",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_calender_filter.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_call_rounded: DrawableResource
  get() = CommonMainDrawable0.ic_call_rounded

internal fun init_ic_call_rounded(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_call_rounded",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_call_rounded.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_call_signup_a: DrawableResource
  get() = CommonMainDrawable0.ic_call_signup_a

internal fun init_ic_call_signup_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_call_signup_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_call_signup_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_camera: DrawableResource
  get() = CommonMainDrawable0.ic_camera

internal fun init_ic_camera(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_camera",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_camera.xml", -1, -1),
    )
  )
}

/**
 * The ic_cart names that follow repeat the same pair for each file: a public getter that forwards
 * to CommonMainDrawable0 and an internal builder with one unqualified, whole-file item.
 */
public val Res.drawable.ic_cart: DrawableResource
  get() = CommonMainDrawable0.ic_cart

internal fun init_ic_cart(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_cart_a: DrawableResource
  get() = CommonMainDrawable0.ic_cart_a

internal fun init_ic_cart_a(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_a.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_cart_b: DrawableResource
  get() = CommonMainDrawable0.ic_cart_b

internal fun init_ic_cart_b(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_b.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_cart_bag: DrawableResource
  get() = CommonMainDrawable0.ic_cart_bag

internal fun init_ic_cart_bag(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_bag",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_bag.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_cart_c: DrawableResource
  get() = CommonMainDrawable0.ic_cart_c

internal fun init_ic_cart_c(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_c.xml", -1, -1),
    )
  )
}

/**
 * ic_cart_c_ ends in an underscore and is a different resource from ic_cart_c. The underscore is
 * kept in the getter target, the id and the file name, so trimming it would give both resources
 * the same id and the same path.
 */
public val Res.drawable.ic_cart_c_: DrawableResource
  get() = CommonMainDrawable0.ic_cart_c_

internal fun init_ic_cart_c_(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_c_",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_c_.xml", -1, -1),
    )
  )
}

public val Res.drawable.ic_cart_filled: DrawableResource
  get() = CommonMainDrawable0.ic_cart_filled

internal fun init_ic_cart_filled(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_filled",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_filled.xml", -1, -1),
    )
  )
}

/**
 * The getter and its builder are kept side by side, and a drawable added after this pair needs
 * both, in the same form as the others.
 */
public val Res.drawable.ic_cart_header: DrawableResource
  get() = CommonMainDrawable0.ic_cart_header

/**
 * As everywhere in this file, the id drawable:ic_cart_header and the path ending in
 * ic_cart_header.xml are written out separately. Renaming the XML file requires editing the path
 * literal here, or the item will point at a file that does not exist.
 */
internal fun init_ic_cart_header(): org.jetbrains.compose.resources.DrawableResource {
  return org.jetbrains.compose.resources.DrawableResource(
    "drawable:ic_cart_header",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
      "composeResources/com.obbevia.sales.resources/drawable/ic_cart_header.xml", -1, -1),
    )
  )
}
