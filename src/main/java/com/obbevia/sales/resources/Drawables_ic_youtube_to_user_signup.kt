/*
 * Declares drawable resources for the com.obbevia.sales.resources package. Each image gets an
 * init_ function that builds a DrawableResource from an id and a single file path. Each also gets
 * an extension property on Res.drawable that reads the member of CommonMainDrawable0 with the same
 * name, and callers use that property. The init functions only build descriptors and never open
 * the files themselves. The opt-in on this line is needed because the DrawableResource and
 * ResourceItem constructors used below are marked InternalResourceApi, and without it the compiler
 * flags every one of those calls.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The id joins the "drawable:" prefix with the bare name ic_wishlist_w, and the path adds the
 * folder and the .xml extension. The set holds one ResourceItem, and its empty qualifier set makes
 * it the only variant, so the same file is chosen under every locale, theme and density. The two
 * -1 arguments fill the item's offset and size, and every entry in this file passes them the same
 * way.
 */
internal fun init_ic_wishlist_w(): DrawableResource = DrawableResource(
  "drawable:ic_wishlist_w",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_wishlist_w.xml", -1, -1),
    )
)

/**
 * This follows the same pattern as ic_wishlist_w. Each resource has an extension getter, an internal
 * init function and one lazy property in CommonMainDrawable0, and all three must be added or
 * removed together.
 */
internal val Res.drawable.ic_youtube: DrawableResource
  get() = CommonMainDrawable0.ic_youtube

/**
 * Built the same way as init_ic_wishlist_w. The function suffix, the id after "drawable:" and the
 * file stem all read ic_youtube. Renaming the asset means editing both strings here as well as the
 * function name.
 */
internal fun init_ic_youtube(): DrawableResource = DrawableResource(
  "drawable:ic_youtube",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_youtube.xml", -1, -1),
    )
)

/**
 * Extension properties with the same receiver share one namespace per package. A second
 * Res.drawable.ic_youtube_play_button_icon declared anywhere in this package would be a
 * conflicting-declaration compile error.
 */
internal val Res.drawable.ic_youtube_play_button_icon: DrawableResource
  get() = CommonMainDrawable0.ic_youtube_play_button_icon

/**
 * The path ends in .xml, so this entry points at an XML drawable rather than a bitmap. The
 * extension appears only in the path, since the id carries just the bare name.
 */
internal fun init_ic_youtube_play_button_icon(): DrawableResource = DrawableResource(
  "drawable:ic_youtube_play_button_icon",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_youtube_play_button_icon.xml", -1, -1),
    )
)

internal val Res.drawable.idt_logo: DrawableResource
  get() = CommonMainDrawable0.idt_logo

/**
 * Points at a .png file. If the file at this path is renamed or removed, the code still compiles,
 * and the mismatch only surfaces when the resource is loaded.
 */
internal fun init_idt_logo(): DrawableResource = DrawableResource(
  "drawable:idt_logo",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/idt_logo.png", -1, -1),
    )
)

/**
 * Like every getter here, it returns CommonMainDrawable0.igi_logo and does not call init_igi_logo
 * below. What a caller receives therefore depends on how that member is set up.
 */
internal val Res.drawable.igi_logo: DrawableResource
  get() = CommonMainDrawable0.igi_logo

internal fun init_igi_logo(): DrawableResource = DrawableResource(
  "drawable:igi_logo",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/igi_logo.png", -1, -1),
    )
)

internal val Res.drawable.image_place_holder: DrawableResource
  get() = CommonMainDrawable0.image_place_holder

/**
 * This is the only .jpg path among these entries. Nothing else in the descriptor records the
 * format, so switching to another image type means changing only the extension in this string.
 */
internal fun init_image_place_holder(): DrawableResource = DrawableResource(
  "drawable:image_place_holder",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/image_place_holder.jpg", -1, -1),
    )
)

internal val Res.drawable.instagram: DrawableResource
  get() = CommonMainDrawable0.instagram

internal fun init_instagram(): DrawableResource = DrawableResource(
  "drawable:instagram",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/instagram.png", -1, -1),
    )
)

internal val Res.drawable.login_button: DrawableResource
  get() = CommonMainDrawable0.login_button

/**
 * The qualifier set stays empty, so a density- or theme-specific login_button variant would need a
 * second ResourceItem with qualifiers in this set rather than a new name.
 */
internal fun init_login_button(): DrawableResource = DrawableResource(
  "drawable:login_button",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/login_button.png", -1, -1),
    )
)

internal val Res.drawable.login_mobile: DrawableResource
  get() = CommonMainDrawable0.login_mobile

internal fun init_login_mobile(): DrawableResource = DrawableResource(
  "drawable:login_mobile",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/login_mobile.png", -1, -1),
    )
)

internal val Res.drawable.login_mobile_a: DrawableResource
  get() = CommonMainDrawable0.login_mobile_a

/**
 * login_mobile_a is a separate resource from login_mobile, with its own id, getter and an .xml
 * file instead of a .png. The suffix creates a distinct name, not a qualifier variant, because
 * qualifiers would go into the empty set.
 */
internal fun init_login_mobile_a(): DrawableResource = DrawableResource(
  "drawable:login_mobile_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/login_mobile_a.xml", -1, -1),
    )
)

internal val Res.drawable.more: DrawableResource
  get() = CommonMainDrawable0.more

internal fun init_more(): DrawableResource = DrawableResource(
  "drawable:more",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/more.png", -1, -1),
    )
)

internal val Res.drawable.name_logo_01: DrawableResource
  get() = CommonMainDrawable0.name_logo_01

/**
 * The _01 suffix is part of the resource name, so the id, the path stem and the getter all carry
 * it. Dropping it from one place alone leaves them out of step.
 */
internal fun init_name_logo_01(): DrawableResource = DrawableResource(
  "drawable:name_logo_01",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/name_logo_01.png", -1, -1),
    )
)

internal val Res.drawable.new_search: DrawableResource
  get() = CommonMainDrawable0.new_search

internal fun init_new_search(): DrawableResource = DrawableResource(
  "drawable:new_search",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/new_search.png", -1, -1),
    )
)

internal val Res.drawable.new_wishlist: DrawableResource
  get() = CommonMainDrawable0.new_wishlist

internal fun init_new_wishlist(): DrawableResource = DrawableResource(
  "drawable:new_wishlist",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/new_wishlist.png", -1, -1),
    )
)

internal val Res.drawable.order_success: DrawableResource
  get() = CommonMainDrawable0.order_success

internal fun init_order_success(): DrawableResource = DrawableResource(
  "drawable:order_success",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/order_success.png", -1, -1),
    )
)

internal val Res.drawable.order_success_a: DrawableResource
  get() = CommonMainDrawable0.order_success_a

/**
 * Same pairing as login_mobile_a: order_success and order_success_a are two independent ids, one
 * backed by a .png and this one by an .xml file.
 */
internal fun init_order_success_a(): DrawableResource = DrawableResource(
  "drawable:order_success_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/order_success_a.xml", -1, -1),
    )
)

internal val Res.drawable.order_unsuccess: DrawableResource
  get() = CommonMainDrawable0.order_unsuccess

/**
 * Holds a .png path like order_success. The two are unrelated descriptors that share only the
 * folder prefix.
 */
internal fun init_order_unsuccess(): DrawableResource = DrawableResource(
  "drawable:order_unsuccess",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/order_unsuccess.png", -1, -1),
    )
)

internal val Res.drawable.otp_header: DrawableResource
  get() = CommonMainDrawable0.otp_header

internal fun init_otp_header(): DrawableResource = DrawableResource(
  "drawable:otp_header",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/otp_header.png", -1, -1),
    )
)

internal val Res.drawable.otp_header_c: DrawableResource
  get() = CommonMainDrawable0.otp_header_c

/**
 * Unlike the _a pairs above, otp_header_c and otp_header are both .png files. The suffix here does
 * not go with a change of format.
 */
internal fun init_otp_header_c(): DrawableResource = DrawableResource(
  "drawable:otp_header_c",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/otp_header_c.png", -1, -1),
    )
)

internal val Res.drawable.otp_mobile_icon: DrawableResource
  get() = CommonMainDrawable0.otp_mobile_icon

internal fun init_otp_mobile_icon(): DrawableResource = DrawableResource(
  "drawable:otp_mobile_icon",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/otp_mobile_icon.png", -1, -1),
    )
)

internal val Res.drawable.outline_remove_red_eye_24: DrawableResource
  get() = CommonMainDrawable0.outline_remove_red_eye_24

/**
 * The trailing _24 is part of the name and appears identically in the id and the path stem.
 */
internal fun init_outline_remove_red_eye_24(): DrawableResource = DrawableResource(
  "drawable:outline_remove_red_eye_24",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/outline_remove_red_eye_24.xml", -1, -1),
    )
)

internal val Res.drawable.power_by_icon: DrawableResource
  get() = CommonMainDrawable0.power_by_icon

internal fun init_power_by_icon(): DrawableResource = DrawableResource(
  "drawable:power_by_icon",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/power_by_icon.png", -1, -1),
    )
)

internal val Res.drawable.profile_icon_ghjgfjh: DrawableResource
  get() = CommonMainDrawable0.profile_icon_ghjgfjh

/**
 * The id and the path both spell profile_icon_ghjgfjh exactly, so the two strings and the file
 * name must stay identical character for character.
 */
internal fun init_profile_icon_ghjgfjh(): DrawableResource = DrawableResource(
  "drawable:profile_icon_ghjgfjh",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/profile_icon_ghjgfjh.png", -1, -1),
    )
)

internal val Res.drawable.quotes: DrawableResource
  get() = CommonMainDrawable0.quotes

internal fun init_quotes(): DrawableResource = DrawableResource(
  "drawable:quotes",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/quotes.png", -1, -1),
    )
)

internal val Res.drawable.rb_digi_gold_metal_selector: DrawableResource
  get() = CommonMainDrawable0.rb_digi_gold_metal_selector

/**
 * Points at an .xml file. Every entry whose name starts with rb_ in this file uses an .xml path.
 */
internal fun init_rb_digi_gold_metal_selector(): DrawableResource = DrawableResource(
  "drawable:rb_digi_gold_metal_selector",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/rb_digi_gold_metal_selector.xml", -1, -1),
    )
)

internal val Res.drawable.rb_product_purity: DrawableResource
  get() = CommonMainDrawable0.rb_product_purity

internal fun init_rb_product_purity(): DrawableResource = DrawableResource(
  "drawable:rb_product_purity",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/rb_product_purity.xml", -1, -1),
    )
)

internal val Res.drawable.rupee_gold_icon: DrawableResource
  get() = CommonMainDrawable0.rupee_gold_icon

/**
 * Every path in this file starts with composeResources/com.obbevia.sales.resources/drawable/, and
 * only the final file name changes from entry to entry.
 */
internal fun init_rupee_gold_icon(): DrawableResource = DrawableResource(
  "drawable:rupee_gold_icon",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/rupee_gold_icon.png", -1, -1),
    )
)

internal val Res.drawable.search_icon_01: DrawableResource
  get() = CommonMainDrawable0.search_icon_01

internal fun init_search_icon_01(): DrawableResource = DrawableResource(
  "drawable:search_icon_01",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/search_icon_01.png", -1, -1),
    )
)

internal val Res.drawable.shop_timing: DrawableResource
  get() = CommonMainDrawable0.shop_timing

internal fun init_shop_timing(): DrawableResource = DrawableResource(
  "drawable:shop_timing",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/shop_timing.png", -1, -1),
    )
)

internal val Res.drawable.shop_timing_a: DrawableResource
  get() = CommonMainDrawable0.shop_timing_a

/**
 * As with the other _a names, shop_timing_a is backed by an .xml file while shop_timing above uses
 * a .png.
 */
internal fun init_shop_timing_a(): DrawableResource = DrawableResource(
  "drawable:shop_timing_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/shop_timing_a.xml", -1, -1),
    )
)

internal val Res.drawable.silver_empire: DrawableResource
  get() = CommonMainDrawable0.silver_empire

internal fun init_silver_empire(): DrawableResource = DrawableResource(
  "drawable:silver_empire",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/silver_empire.png", -1, -1),
    )
)

internal val Res.drawable.switch_thumb_true: DrawableResource
  get() = CommonMainDrawable0.switch_thumb_true

/**
 * An .xml entry whose name ends in _true. It is a standalone resource, and nothing in this
 * descriptor ties it to another state or to the thumb entry.
 */
internal fun init_switch_thumb_true(): DrawableResource = DrawableResource(
  "drawable:switch_thumb_true",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/switch_thumb_true.xml", -1, -1),
    )
)

internal val Res.drawable.telephone: DrawableResource
  get() = CommonMainDrawable0.telephone

internal fun init_telephone(): DrawableResource = DrawableResource(
  "drawable:telephone",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/telephone.png", -1, -1),
    )
)

internal val Res.drawable.telephone_a: DrawableResource
  get() = CommonMainDrawable0.telephone_a

/**
 * telephone_a follows the same png/xml split as the other _a pairs, with telephone above holding
 * the .png.
 */
internal fun init_telephone_a(): DrawableResource = DrawableResource(
  "drawable:telephone_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/telephone_a.xml", -1, -1),
    )
)

internal val Res.drawable.thumb: DrawableResource
  get() = CommonMainDrawable0.thumb

/**
 * thumb and track are each a single .xml descriptor. Any relation between them would come from the
 * code that draws them, not from these functions.
 */
internal fun init_thumb(): DrawableResource = DrawableResource(
  "drawable:thumb",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/thumb.xml", -1, -1),
    )
)

internal val Res.drawable.toggle_selector: DrawableResource
  get() = CommonMainDrawable0.toggle_selector

internal fun init_toggle_selector(): DrawableResource = DrawableResource(
  "drawable:toggle_selector",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/toggle_selector.xml", -1, -1),
    )
)

internal val Res.drawable.toggle_selector_a: DrawableResource
  get() = CommonMainDrawable0.toggle_selector_a

/**
 * Both toggle_selector and toggle_selector_a point at .xml files. This is the one _a pair here
 * where the format does not differ.
 */
internal fun init_toggle_selector_a(): DrawableResource = DrawableResource(
  "drawable:toggle_selector_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/toggle_selector_a.xml", -1, -1),
    )
)

internal val Res.drawable.track: DrawableResource
  get() = CommonMainDrawable0.track

internal fun init_track(): DrawableResource = DrawableResource(
  "drawable:track",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/track.xml", -1, -1),
    )
)

internal val Res.drawable.user_signup: DrawableResource
  get() = CommonMainDrawable0.user_signup

/**
 * The entries run in alphabetical order by name and end here. Kotlin does not require that order,
 * since each property and function is resolved by name.
 */
internal fun init_user_signup(): DrawableResource = DrawableResource(
  "drawable:user_signup",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/user_signup.png", -1, -1),
    )
)
