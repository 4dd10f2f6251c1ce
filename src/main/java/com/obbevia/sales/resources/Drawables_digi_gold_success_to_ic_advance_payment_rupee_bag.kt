/*
 * Maps resource names to drawable files under
 * composeResources/com.obbevia.sales.resources/drawable, in alphabetical order from
 * digi_gold_success to ic_advance_payment_rupee_bag. Callers use the public extension properties
 * on Res.drawable. Each property reads the member of CommonMainDrawable0 with the same name and
 * builds nothing itself. Within this file, only the internal init_ functions construct a
 * DrawableResource, each pairing a "drawable:" id with a single ResourceItem path. In every pair
 * shown, the property, the CommonMainDrawable0 member, the init_ suffix, the id suffix and the
 * file's base name all use one token. The file-level opt-in lets this code call DrawableResource
 * and ResourceItem, which the resources library marks with InternalResourceApi; without it the
 * compiler reports each such use.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

// Drawable accessors exposing each drawable on Res.drawable, and the matching initializers
// that build each DrawableResource from its path and file name.
public val Res.drawable.digi_gold_success: DrawableResource
  get() = CommonMainDrawable0.digi_gold_success

/**
 * Builds the resource for digi_gold_success. The id is "drawable:" followed by the name, and the
 * path ends in drawable/digi_gold_success.png. The set given to DrawableResource holds only this
 * one ResourceItem, and that item's first argument is an empty set, so the resource has a single
 * file and no alternatives. The two -1 arguments are passed unchanged here, as in every
 * initializer in this file.
 */
internal fun init_digi_gold_success(): DrawableResource = DrawableResource(
  "drawable:digi_gold_success",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/digi_gold_success.png", -1, -1),
  )
)

/**
 * Callers reach the resource only through this property name, while the value comes from
 * CommonMainDrawable0.document. A rename therefore has to change both the property and that member
 * to keep the link.
 */
public val Res.drawable.document: DrawableResource
  get() = CommonMainDrawable0.document

/**
 * This document resource points at a .png file, while document_a below points at an .xml file. The
 * extension has to be written into each path, because it cannot be inferred from the resource
 * name.
 */
internal fun init_document(): DrawableResource = DrawableResource(
  "drawable:document",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/document.png", -1, -1),
  )
)

public val Res.drawable.document_a: DrawableResource
  get() = CommonMainDrawable0.document_a

/**
 * The id "drawable:document_a" and the path ending in document_a.xml both repeat the function's
 * suffix exactly, including the trailing _a.
 */
internal fun init_document_a(): DrawableResource = DrawableResource(
  "drawable:document_a",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/document_a.xml", -1, -1),
  )
)

/**
 * The property has no backing field, so get() runs on every access and returns whatever
 * CommonMainDrawable0.email_01 holds at that moment.
 */
public val Res.drawable.email_01: DrawableResource
  get() = CommonMainDrawable0.email_01

/**
 * Worked trace for email_01: the id becomes "drawable:email_01" and the path becomes
 * composeResources/com.obbevia.sales.resources/drawable/email_01.png. If the file is renamed on
 * disk and this string is not changed, the path names a file that no longer exists.
 */
internal fun init_email_01(): DrawableResource = DrawableResource(
  "drawable:email_01",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/email_01.png", -1, -1),
  )
)

public val Res.drawable.email_signup: DrawableResource
  get() = CommonMainDrawable0.email_signup

/**
 * The id here is "drawable:email_signup" and the file is email_signup.png. It is a separate entry
 * from email_01, with nothing shared between the two initializers.
 */
internal fun init_email_signup(): DrawableResource = DrawableResource(
  "drawable:email_signup",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/email_signup.png", -1, -1),
  )
)

public val Res.drawable.extra_advance_payment: DrawableResource
  get() = CommonMainDrawable0.extra_advance_payment

/**
 * The six extra_ initializers, from here through extra_saving_plan, all use the same path prefix
 * and .png files. They differ only in the name token, which appears twice in each: once in the id
 * and once in the file name.
 */
internal fun init_extra_advance_payment(): DrawableResource = DrawableResource(
  "drawable:extra_advance_payment",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_advance_payment.png", -1, -1),
  )
)

public val Res.drawable.extra_custom_order: DrawableResource
  get() = CommonMainDrawable0.extra_custom_order

/**
 * As with the other extra_ entries, the path here is written out in full rather than assembled
 * from the name. Changing the folder layout therefore means editing every one of these literals.
 */
internal fun init_extra_custom_order(): DrawableResource = DrawableResource(
  "drawable:extra_custom_order",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_custom_order.png", -1, -1),
  )
)

public val Res.drawable.extra_digi_gold: DrawableResource
  get() = CommonMainDrawable0.extra_digi_gold

internal fun init_extra_digi_gold(): DrawableResource = DrawableResource(
  "drawable:extra_digi_gold",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_digi_gold.png", -1, -1),
  )
)

public val Res.drawable.extra_digi_silver: DrawableResource
  get() = CommonMainDrawable0.extra_digi_silver

/**
 * extra_digi_silver and extra_digi_gold are independent resources with separate ids and separate
 * .png files. Neither initializer refers to the other.
 */
internal fun init_extra_digi_silver(): DrawableResource = DrawableResource(
  "drawable:extra_digi_silver",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_digi_silver.png", -1, -1),
  )
)

public val Res.drawable.extra_gold_calculator: DrawableResource
  get() = CommonMainDrawable0.extra_gold_calculator

internal fun init_extra_gold_calculator(): DrawableResource = DrawableResource(
  "drawable:extra_gold_calculator",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_gold_calculator.png", -1, -1),
  )
)

public val Res.drawable.extra_saving_plan: DrawableResource
  get() = CommonMainDrawable0.extra_saving_plan

internal fun init_extra_saving_plan(): DrawableResource = DrawableResource(
  "drawable:extra_saving_plan",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/extra_saving_plan.png", -1, -1),
  )
)

public val Res.drawable.facebook: DrawableResource
  get() = CommonMainDrawable0.facebook

/**
 * The id "drawable:facebook" maps to facebook.png under the same drawable folder. As in every
 * entry here, that file is the only ResourceItem in the set.
 */
internal fun init_facebook(): DrawableResource = DrawableResource(
  "drawable:facebook",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/facebook.png", -1, -1),
  )
)

public val Res.drawable.gold_brick: DrawableResource
  get() = CommonMainDrawable0.gold_brick

/**
 * gold_brick and gold_coin, next, are the last .png-backed entries in this file. Every path from
 * ic_about_us onward ends in .xml.
 */
internal fun init_gold_brick(): DrawableResource = DrawableResource(
  "drawable:gold_brick",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/gold_brick.png", -1, -1),
  )
)

public val Res.drawable.gold_coin: DrawableResource
  get() = CommonMainDrawable0.gold_coin

internal fun init_gold_coin(): DrawableResource = DrawableResource(
  "drawable:gold_coin",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/gold_coin.png", -1, -1),
  )
)

public val Res.drawable.ic_about_us: DrawableResource
  get() = CommonMainDrawable0.ic_about_us

/**
 * This is the first of the .xml paths. From here to the end of the file every initializer points
 * at an .xml file, following the same id and path pattern as the .png entries.
 */
internal fun init_ic_about_us(): DrawableResource = DrawableResource(
  "drawable:ic_about_us",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_about_us.xml", -1, -1),
  )
)

public val Res.drawable.ic_about_us_b: DrawableResource
  get() = CommonMainDrawable0.ic_about_us_b

/**
 * The _b suffix is part of the resource name itself. It appears unchanged in the property, the id
 * "drawable:ic_about_us_b" and the file ic_about_us_b.xml.
 */
internal fun init_ic_about_us_b(): DrawableResource = DrawableResource(
  "drawable:ic_about_us_b",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_about_us_b.xml", -1, -1),
  )
)

public val Res.drawable.ic_about_us_c: DrawableResource
  get() = CommonMainDrawable0.ic_about_us_c

internal fun init_ic_about_us_c(): DrawableResource = DrawableResource(
  "drawable:ic_about_us_c",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_about_us_c.xml", -1, -1),
  )
)

public val Res.drawable.ic_account: DrawableResource
  get() = CommonMainDrawable0.ic_account

/**
 * ic_account begins a run of names sharing the ic_account prefix. Each one, such as ic_account_a
 * or ic_account_c, is its own resource with its own id and file, not a variant selected through
 * the qualifier set.
 */
internal fun init_ic_account(): DrawableResource = DrawableResource(
  "drawable:ic_account",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_a: DrawableResource
  get() = CommonMainDrawable0.ic_account_a

internal fun init_ic_account_a(): DrawableResource = DrawableResource(
  "drawable:ic_account_a",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_a.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_b: DrawableResource
  get() = CommonMainDrawable0.ic_account_b

internal fun init_ic_account_b(): DrawableResource = DrawableResource(
  "drawable:ic_account_b",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_b.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_c: DrawableResource
  get() = CommonMainDrawable0.ic_account_c

internal fun init_ic_account_c(): DrawableResource = DrawableResource(
  "drawable:ic_account_c",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_c.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_c_checked: DrawableResource
  get() = CommonMainDrawable0.ic_account_c_checked

/**
 * ic_account_c_checked and ic_account_c_unchecked below are two unrelated entries as far as this
 * code goes. Nothing here links them, so a caller that wants one or the other has to choose the
 * property explicitly.
 */
internal fun init_ic_account_c_checked(): DrawableResource = DrawableResource(
  "drawable:ic_account_c_checked",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_c_checked.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_c_unchecked: DrawableResource
  get() = CommonMainDrawable0.ic_account_c_unchecked

internal fun init_ic_account_c_unchecked(): DrawableResource = DrawableResource(
  "drawable:ic_account_c_unchecked",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_c_unchecked.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_contact_us: DrawableResource
  get() = CommonMainDrawable0.ic_account_contact_us

/**
 * This entry uses the id "drawable:ic_account_contact_us" and the file ic_account_contact_us.xml.
 * The _a, _b and _c entries that follow add their suffix to both of those strings.
 */
internal fun init_ic_account_contact_us(): DrawableResource = DrawableResource(
  "drawable:ic_account_contact_us",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_contact_us.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_contact_us_a: DrawableResource
  get() = CommonMainDrawable0.ic_account_contact_us_a

internal fun init_ic_account_contact_us_a(): DrawableResource = DrawableResource(
  "drawable:ic_account_contact_us_a",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_contact_us_a.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_contact_us_b: DrawableResource
  get() = CommonMainDrawable0.ic_account_contact_us_b

internal fun init_ic_account_contact_us_b(): DrawableResource = DrawableResource(
  "drawable:ic_account_contact_us_b",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_contact_us_b.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_contact_us_c: DrawableResource
  get() = CommonMainDrawable0.ic_account_contact_us_c

internal fun init_ic_account_contact_us_c(): DrawableResource = DrawableResource(
  "drawable:ic_account_contact_us_c",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_contact_us_c.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_filled: DrawableResource
  get() = CommonMainDrawable0.ic_account_filled

internal fun init_ic_account_filled(): DrawableResource = DrawableResource(
  "drawable:ic_account_filled",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_filled.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_icon_female: DrawableResource
  get() = CommonMainDrawable0.ic_account_icon_female

/**
 * ic_account_icon_female and ic_account_icon_male are separate resources. Each has an empty
 * qualifier set and one .xml file.
 */
internal fun init_ic_account_icon_female(): DrawableResource = DrawableResource(
  "drawable:ic_account_icon_female",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_icon_female.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_icon_male: DrawableResource
  get() = CommonMainDrawable0.ic_account_icon_male

internal fun init_ic_account_icon_male(): DrawableResource = DrawableResource(
  "drawable:ic_account_icon_male",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_icon_male.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_icon_male_a: DrawableResource
  get() = CommonMainDrawable0.ic_account_icon_male_a

/**
 * The id suffix and the file base name are both ic_account_icon_male_a. They must stay identical
 * to the init_ suffix so the pattern holds across the file.
 */
internal fun init_ic_account_icon_male_a(): DrawableResource = DrawableResource(
  "drawable:ic_account_icon_male_a",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_icon_male_a.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_account_outlined

internal fun init_ic_account_outlined(): DrawableResource = DrawableResource(
  "drawable:ic_account_outlined",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_outlined.xml", -1, -1),
  )
)

public val Res.drawable.ic_account_wishlist: DrawableResource
  get() = CommonMainDrawable0.ic_account_wishlist

internal fun init_ic_account_wishlist(): DrawableResource = DrawableResource(
  "drawable:ic_account_wishlist",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_account_wishlist.xml", -1, -1),
  )
)

public val Res.drawable.ic_add: DrawableResource
  get() = CommonMainDrawable0.ic_add

/**
 * The id "drawable:ic_add" maps to ic_add.xml. ic_add_rounded, next, is a distinct name with its
 * own file rather than an alternative form of this one.
 */
internal fun init_ic_add(): DrawableResource = DrawableResource(
  "drawable:ic_add",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_add.xml", -1, -1),
  )
)

public val Res.drawable.ic_add_rounded: DrawableResource
  get() = CommonMainDrawable0.ic_add_rounded

internal fun init_ic_add_rounded(): DrawableResource = DrawableResource(
  "drawable:ic_add_rounded",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_add_rounded.xml", -1, -1),
  )
)

public val Res.drawable.ic_address_not_selected: DrawableResource
  get() = CommonMainDrawable0.ic_address_not_selected

internal fun init_ic_address_not_selected(): DrawableResource = DrawableResource(
  "drawable:ic_address_not_selected",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_address_not_selected.xml", -1, -1),
  )
)

public val Res.drawable.ic_address_not_selected_a: DrawableResource
  get() = CommonMainDrawable0.ic_address_not_selected_a

/**
 * This entry follows the same single-item pattern, with the path ending in
 * ic_address_not_selected_a.xml.
 */
internal fun init_ic_address_not_selected_a(): DrawableResource = DrawableResource(
  "drawable:ic_address_not_selected_a",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_address_not_selected_a.xml", -1, -1),
  )
)

public val Res.drawable.ic_advance_payment: DrawableResource
  get() = CommonMainDrawable0.ic_advance_payment

/**
 * ic_advance_payment maps to ic_advance_payment.xml. ic_advance_payment_rupee_bag is a different
 * resource even though its name starts with this one.
 */
internal fun init_ic_advance_payment(): DrawableResource = DrawableResource(
  "drawable:ic_advance_payment",
  setOf(
    ResourceItem(setOf(), "composeResources/com.obbevia.sales.resources/drawable/ic_advance_payment.xml", -1, -1),
  )
)

/**
 * Like every getter here, this one holds no state of its own. Each read returns
 * CommonMainDrawable0.ic_advance_payment_rupee_bag.
 */
public val Res.drawable.ic_advance_payment_rupee_bag: DrawableResource
  get() = CommonMainDrawable0.ic_advance_payment_rupee_bag
