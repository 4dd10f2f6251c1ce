/*
 * Exposes a set of XML drawable files to shared Compose code as typed DrawableResource values on
 * Res.drawable, one per image. Each public property is a getter with no backing field that returns
 * the member of the same name on CommonMainDrawable0. Each matching init_ function builds a new
 * DrawableResource whose id is "drawable:<name>" and whose single ResourceItem points at
 * <name>.xml under composeResources/com.obbevia.sales.resources/drawable. No state is kept in this
 * file, and the entries are linked only by name, so one name has to stay identical in the
 * property, the getter's reference, the id and the path. The file-wide opt-in lets every entry
 * call the library constructors that are marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Declared as an extension on Res.drawable, so callers write
 * Res.drawable.ic_custom_order_declined, and every read goes through to CommonMainDrawable0 again.
 */
public val Res.drawable.ic_custom_order_declined: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_declined

/**
 * Each call constructs a new DrawableResource. The id joins the kind and the name with a colon,
 * giving "drawable:ic_custom_order_declined", and every entry below uses this same pattern.
 */
internal fun init_ic_custom_order_declined(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_custom_order_declined",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_declined.xml", -1, -1),
    )
)

/**
 * Same pattern as above. This getter holds no value of its own and returns whatever
 * CommonMainDrawable0.ic_custom_order_filter holds.
 */
public val Res.drawable.ic_custom_order_filter: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_filter

/**
 * The set contains one ResourceItem whose qualifier set is empty. That makes it the default
 * variant, used whatever the locale, theme or screen density.
 */
internal fun init_ic_custom_order_filter(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_custom_order_filter",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_filter.xml", -1, -1),
    )
)

/**
 * Read-only property: it has no setter, and the image it names is fixed by the path in
 * init_ic_customer_dash_call.
 */
public val Res.drawable.ic_customer_dash_call: DrawableResource
  get() = CommonMainDrawable0.ic_customer_dash_call

/**
 * The trailing -1, -1 are the item's offset and size. With no byte range given, the whole
 * ic_customer_dash_call.xml file is read as the image, rather than a slice of a larger file.
 */
internal fun init_ic_customer_dash_call(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_customer_dash_call",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_customer_dash_call.xml", -1, -1),
    )
)

public val Res.drawable.ic_customer_dash_whatsapp: DrawableResource
  get() = CommonMainDrawable0.ic_customer_dash_whatsapp

/**
 * Worked example: the id comes out as "drawable:ic_customer_dash_whatsapp", and the path ends in
 * drawable/ic_customer_dash_whatsapp.xml. Both repeat the property name character for character.
 */
internal fun init_ic_customer_dash_whatsapp(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_customer_dash_whatsapp",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_customer_dash_whatsapp.xml", -1, -1),
    )
)

/**
 * The property name, the CommonMainDrawable0 member, the id and the file name all use this exact
 * spelling. A rename has to touch all four together.
 */
public val Res.drawable.ic_customer_otp_verfication_icon: DrawableResource
  get() = CommonMainDrawable0.ic_customer_otp_verfication_icon

/**
 * The path string is wrapped over two lines only for width. The -1, -1 on the following line are
 * still the offset and size of this ResourceItem.
 */
internal fun init_ic_customer_otp_verfication_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_customer_otp_verfication_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_customer_otp_verfication_icon.xml",
        -1, -1),
    )
)

public val Res.drawable.ic_customize: DrawableResource
  get() = CommonMainDrawable0.ic_customize

/**
 * Built the same way as the others: one default-variant item with the whole-file range.
 */
internal fun init_ic_customize(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_customize",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_customize.xml", -1, -1),
    )
)

public val Res.drawable.ic_dash_total_customers: DrawableResource
  get() = CommonMainDrawable0.ic_dash_total_customers

/**
 * The path's folder segment is the package name com.obbevia.sales.resources. Moving the file to
 * another folder means changing this string.
 */
internal fun init_ic_dash_total_customers(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dash_total_customers",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_dash_total_customers.xml", -1, -1),
    )
)

public val Res.drawable.ic_default_address_selected: DrawableResource
  get() = CommonMainDrawable0.ic_default_address_selected

/**
 * Another path wrapped for width. The final -1 is the size argument of the ResourceItem, not a
 * separate value.
 */
internal fun init_ic_default_address_selected(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_address_selected",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_default_address_selected.xml", -1,
        -1),
    )
)

/**
 * ic_default_address_selected_a is a separate resource with its own id and file. It is not a
 * qualified variant of ic_default_address_selected, because variants would share one id and differ
 * only in their qualifier set.
 */
public val Res.drawable.ic_default_address_selected_a: DrawableResource
  get() = CommonMainDrawable0.ic_default_address_selected_a

/**
 * Its id "drawable:ic_default_address_selected_a" keeps the _a suffix, so the two address images
 * never collide.
 */
internal fun init_ic_default_address_selected_a(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_address_selected_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_default_address_selected_a.xml", -1,
        -1),
    )
)

public val Res.drawable.ic_default_avatar_c: DrawableResource
  get() = CommonMainDrawable0.ic_default_avatar_c

/**
 * An empty qualifier set and a single item mean there is no alternative file to choose between at
 * run time.
 */
internal fun init_ic_default_avatar_c(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_avatar_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_default_avatar_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_default_bank_account: DrawableResource
  get() = CommonMainDrawable0.ic_default_bank_account

/**
 * Same shape as the entries above: name, id and XML path all derive from ic_default_bank_account.
 */
internal fun init_ic_default_bank_account(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_bank_account",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_default_bank_account.xml", -1, -1),
    )
)

public val Res.drawable.ic_delete: DrawableResource
  get() = CommonMainDrawable0.ic_delete

/**
 * The expression body fits on the declaration line here, but the return type is still stated as
 * DrawableResource.
 */
internal fun init_ic_delete(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_delete.xml", -1, -1),
    )
)

/**
 * The trailing underscore is part of the name. This entry is distinct from ic_delete, and its id
 * is "drawable:ic_delete_".
 */
public val Res.drawable.ic_delete_: DrawableResource
  get() = CommonMainDrawable0.ic_delete_

/**
 * The path ends in drawable/ic_delete_.xml, underscore included, so it reads a different file from
 * init_ic_delete.
 */
internal fun init_ic_delete_(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete_",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_delete_.xml", -1, -1),
    )
)

public val Res.drawable.ic_delete_a: DrawableResource
  get() = CommonMainDrawable0.ic_delete_a

/**
 * ic_delete_a, ic_delete_b and ic_delete_c are three independent resources, each with its own
 * file, rather than variants of one id.
 */
internal fun init_ic_delete_a(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_delete_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_delete_b: DrawableResource
  get() = CommonMainDrawable0.ic_delete_b

internal fun init_ic_delete_b(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete_b",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_delete_b.xml", -1, -1),
    )
)

public val Res.drawable.ic_delete_c: DrawableResource
  get() = CommonMainDrawable0.ic_delete_c

/**
 * The last of the lettered delete entries. It is built exactly like the others, with only the name
 * changed.
 */
internal fun init_ic_delete_c(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_delete_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_digi_gold_redeemed_cash: DrawableResource
  get() = CommonMainDrawable0.ic_digi_gold_redeemed_cash

/**
 * Example: the id is "drawable:ic_digi_gold_redeemed_cash", and the file is read from
 * drawable/ic_digi_gold_redeemed_cash.xml, from offset -1 with size -1, meaning the whole file.
 */
internal fun init_ic_digi_gold_redeemed_cash(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digi_gold_redeemed_cash",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digi_gold_redeemed_cash.xml", -1, -1),
    )
)

public val Res.drawable.ic_digi_gold_transaction_paid: DrawableResource
  get() = CommonMainDrawable0.ic_digi_gold_transaction_paid

/**
 * The -1 arguments wrap onto two lines because the path is long; the call is the same as in the
 * other entries.
 */
internal fun init_ic_digi_gold_transaction_paid(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digi_gold_transaction_paid",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digi_gold_transaction_paid.xml", -1,
        -1),
    )
)

public val Res.drawable.ic_digital_gold_balance: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_balance

/**
 * Each init function takes no parameters, so its result depends only on the literals written here.
 */
internal fun init_ic_digital_gold_balance(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_balance",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_balance.xml", -1, -1),
    )
)

public val Res.drawable.ic_digital_gold_gift_card: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_gift_card

internal fun init_ic_digital_gold_gift_card(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_gift_card",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_gift_card.xml", -1, -1),
    )
)

/**
 * The getter forwards to CommonMainDrawable0.ic_digital_gold_index, so the object returned is the
 * one that member holds.
 */
public val Res.drawable.ic_digital_gold_index: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_index

internal fun init_ic_digital_gold_index(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_index",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_index.xml", -1, -1),
    )
)

public val Res.drawable.ic_digital_gold_locker: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_locker

/**
 * The locker image follows the same single-item, no-qualifier layout.
 */
internal fun init_ic_digital_gold_locker(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_locker",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_locker.xml", -1, -1),
    )
)

public val Res.drawable.ic_digital_gold_redeem: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_redeem

internal fun init_ic_digital_gold_redeem(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_redeem",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_redeem.xml", -1, -1),
    )
)

public val Res.drawable.ic_digital_gold_sell: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_sell

/**
 * The name ic_digital_gold_sell appears both in the id after "drawable:" and in the file name
 * before ".xml".
 */
internal fun init_ic_digital_gold_sell(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_sell",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_sell.xml", -1, -1),
    )
)

public val Res.drawable.ic_digital_gold_transactions: DrawableResource
  get() = CommonMainDrawable0.ic_digital_gold_transactions

/**
 * A wrapped path again; the trailing -1 closes the same ResourceItem call.
 */
internal fun init_ic_digital_gold_transactions(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_gold_transactions",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_gold_transactions.xml", -1,
        -1),
    )
)

public val Res.drawable.ic_digital_silver_index: DrawableResource
  get() = CommonMainDrawable0.ic_digital_silver_index

/**
 * ic_digital_silver_index has its own id and file and shares nothing with ic_digital_gold_index.
 */
internal fun init_ic_digital_silver_index(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_digital_silver_index",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_digital_silver_index.xml", -1, -1),
    )
)

public val Res.drawable.ic_discover: DrawableResource
  get() = CommonMainDrawable0.ic_discover

/**
 * No return type is written here. Kotlin infers DrawableResource from the constructor call, so
 * callers see the same type as from every other init function.
 */
internal fun init_ic_discover() = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_discover",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_discover.xml", -1, -1),
    )
)

public val Res.drawable.ic_download_c: DrawableResource
  get() = CommonMainDrawable0.ic_download_c

/**
 * Builds the resource for drawable/ic_download_c.xml with the default, unqualified variant only.
 */
internal fun init_ic_download_c(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_download_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_download_c.xml", -1, -1),
    )
)

/**
 * The name is used exactly as written, and the id and path below spell it the same way.
 */
public val Res.drawable.ic_download_recepit_pdf: DrawableResource
  get() = CommonMainDrawable0.ic_download_recepit_pdf

internal fun init_ic_download_recepit_pdf(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_download_recepit_pdf",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_download_recepit_pdf.xml", -1, -1),
    )
)

public val Res.drawable.ic_edit_: DrawableResource
  get() = CommonMainDrawable0.ic_edit_

/**
 * As with ic_delete_, the trailing underscore in ic_edit_ carries into both the id and the file
 * name.
 */
internal fun init_ic_edit_(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_edit_",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_edit_.xml", -1, -1),
    )
)

public val Res.drawable.ic_email_signup_a: DrawableResource
  get() = CommonMainDrawable0.ic_email_signup_a

/**
 * One ResourceItem with the whole-file range, read from drawable/ic_email_signup_a.xml.
 */
internal fun init_ic_email_signup_a(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_email_signup_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_email_signup_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_address: DrawableResource
  get() = CommonMainDrawable0.ic_empty_address

internal fun init_ic_empty_address(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_address",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_address.xml", -1, -1),
    )
)

/**
 * ic_empty_address_a is its own resource next to ic_empty_address, with a separate id and path.
 */
public val Res.drawable.ic_empty_address_a: DrawableResource
  get() = CommonMainDrawable0.ic_empty_address_a

internal fun init_ic_empty_address_a(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_address_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_address_a.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_c: DrawableResource
  get() = CommonMainDrawable0.ic_empty_c

/**
 * Same single-variant construction; the id is "drawable:ic_empty_c".
 */
internal fun init_ic_empty_c(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_c",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_c.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_kart_01: DrawableResource
  get() = CommonMainDrawable0.ic_empty_kart_01

/**
 * The digits in ic_empty_kart_01 are part of the name and appear unchanged in the id and file
 * name.
 */
internal fun init_ic_empty_kart_01(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_kart_01",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_kart_01.xml", -1, -1),
    )
)

public val Res.drawable.ic_empty_kart_01_a: DrawableResource
  get() = CommonMainDrawable0.ic_empty_kart_01_a

/**
 * ic_empty_kart_01_a adds a suffix to ic_empty_kart_01 and is still a separate entry with its own
 * file.
 */
internal fun init_ic_empty_kart_01_a(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_kart_01_a",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_kart_01_a.xml", -1, -1),
    )
)

/**
 * The final entry follows the same pattern: the getter reads CommonMainDrawable0.ic_empty_kart_02,
 * and the init function below builds the matching resource.
 */
public val Res.drawable.ic_empty_kart_02: DrawableResource
  get() = CommonMainDrawable0.ic_empty_kart_02

/**
 * Produces id "drawable:ic_empty_kart_02" with one default item that reads all of
 * drawable/ic_empty_kart_02.xml.
 */
internal fun init_ic_empty_kart_02(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_empty_kart_02",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_empty_kart_02.xml", -1, -1),
    )
)
