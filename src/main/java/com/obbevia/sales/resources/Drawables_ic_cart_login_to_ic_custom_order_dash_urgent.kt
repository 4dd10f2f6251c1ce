/*
 * Declares typed handles for vector drawables stored as XML files under
 * composeResources/com.obbevia.sales.resources/drawable. Each drawable has two parts. The first is
 * an extension property on Res.drawable that callers read; it returns the member of the same name
 * from CommonMainDrawable0. The second is an init_ function that builds a DrawableResource from a
 * "drawable:" ID and a single file path. The file-level opt-in lets the DrawableResource and
 * ResourceItem constructors marked InternalResourceApi compile here. The init_ functions share no
 * state and can be called in any order, and each call builds a new object.
 */
@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.InternalResourceApi

// Extension properties on Res.drawable that return each drawable from CommonMainDrawable0,
// and the initializers that build the matching DrawableResource values.

internal val Res.drawable.ic_cart_login_: DrawableResource
  get() = CommonMainDrawable0.ic_cart_login_

/**
 * Builds the handle for ic_cart_login_. The ID is "drawable:" plus the name with its trailing
 * underscore kept, and the path ends in ic_cart_login_.xml. Nothing but matching text ties the ID,
 * the file name and the property name together, so renaming one means renaming all three.
 */
internal fun init_ic_cart_login_(): DrawableResource =
    DrawableResource(
  "drawable:ic_cart_login_",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_cart_login_.xml", -1, -1),
    )
)

/**
 * This getter has no logic of its own. It returns whatever CommonMainDrawable0 holds under the
 * same name, so that member must exist for the file to compile.
 */
internal val Res.drawable.ic_cart_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_cart_outlined

/**
 * The only ResourceItem has an empty qualifier set, so it is not tied to any locale, theme or
 * density. The library therefore has just this one file to pick in every configuration.
 */
internal fun init_ic_cart_outlined(): DrawableResource =
    DrawableResource(
  "drawable:ic_cart_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_cart_outlined.xml", -1, -1),
    )
)

/**
 * Reads through CommonMainDrawable0 like every other property here, so changing what ic_cart_w
 * returns means changing that object, not this getter.
 */
internal val Res.drawable.ic_cart_w: DrawableResource
  get() = CommonMainDrawable0.ic_cart_w

/**
 * Both offset and size are passed as -1, so no byte range inside the file is given and the item
 * names the XML file as a whole.
 */
internal fun init_ic_cart_w(): DrawableResource =
    DrawableResource(
  "drawable:ic_cart_w",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_cart_w.xml", -1, -1),
    )
)

/**
 * The name is used exactly as written, so code that refers to it must spell it the same way.
 */
internal val Res.drawable.ic_catagory: DrawableResource
  get() = CommonMainDrawable0.ic_catagory

/**
 * The spelling in the ID and in the file name must match the property's spelling letter for
 * letter, because the three are linked only by matching text.
 */
internal fun init_ic_catagory(): DrawableResource =
    DrawableResource(
  "drawable:ic_catagory",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_catagory.xml", -1, -1),
    )
)

internal val Res.drawable.ic_chat: DrawableResource
  get() = CommonMainDrawable0.ic_chat

/**
 * Builds the ic_chat handle. Several chat icons below share this prefix, so each ID and path must
 * keep its full suffix to stay distinct.
 */
internal fun init_ic_chat(): DrawableResource =
    DrawableResource(
  "drawable:ic_chat",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_chat.xml", -1, -1),
    )
)

internal val Res.drawable.ic_chat_c: DrawableResource
  get() = CommonMainDrawable0.ic_chat_c

/**
 * The ID and path differ from ic_chat only by the _c suffix. If that suffix were dropped here, two
 * properties would resolve to the same file.
 */
internal fun init_ic_chat_c(): DrawableResource =
    DrawableResource(
  "drawable:ic_chat_c",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_chat_c.xml", -1, -1),
    )
)

internal val Res.drawable.ic_chat_c_checked: DrawableResource
  get() = CommonMainDrawable0.ic_chat_c_checked

/**
 * The _checked variant is a separate file with its own ID, so any switch between the plain and
 * checked icons happens in the caller, not here.
 */
internal fun init_ic_chat_c_checked(): DrawableResource =
    DrawableResource(
  "drawable:ic_chat_c_checked",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_chat_c_checked.xml", -1, -1),
    )
)

internal val Res.drawable.ic_chat_filled: DrawableResource
  get() = CommonMainDrawable0.ic_chat_filled

/**
 * The filled and outlined chat icons are two independent resources. Neither init function refers
 * to the other, so they can be built in either order.
 */
internal fun init_ic_chat_filled(): DrawableResource =
    DrawableResource(
  "drawable:ic_chat_filled",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_chat_filled.xml", -1, -1),
    )
)

internal val Res.drawable.ic_chat_outlined: DrawableResource
  get() = CommonMainDrawable0.ic_chat_outlined

/**
 * Same pattern as the other init_ functions: one ID, one qualifier-free item, and a new
 * DrawableResource built on each call.
 */
internal fun init_ic_chat_outlined(): DrawableResource =
    DrawableResource(
  "drawable:ic_chat_outlined",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_chat_outlined.xml", -1, -1),
    )
)

internal val Res.drawable.ic_close_24: DrawableResource
  get() = CommonMainDrawable0.ic_close_24

/**
 * The 24 in the name is only part of the file name. Nothing here sets a size; any dimensions come
 * from the XML file itself.
 */
internal fun init_ic_close_24(): DrawableResource =
    DrawableResource(
  "drawable:ic_close_24",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_close_24.xml", -1, -1),
    )
)

internal val Res.drawable.ic_close_a: DrawableResource
  get() = CommonMainDrawable0.ic_close_a

/**
 * Builds ic_close_a. The close icons a, b and b_w each have their own ID and path, so adding
 * another variant needs a new property, a new init function and a new CommonMainDrawable0 member.
 */
internal fun init_ic_close_a(): DrawableResource =
    DrawableResource(
  "drawable:ic_close_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_close_a.xml", -1, -1),
    )
)

internal val Res.drawable.ic_close_b: DrawableResource
  get() = CommonMainDrawable0.ic_close_b

/**
 * The set given to DrawableResource holds exactly one item, and the trailing comma after it is
 * allowed by Kotlin and adds nothing.
 */
internal fun init_ic_close_b(): DrawableResource =
    DrawableResource(
  "drawable:ic_close_b",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_close_b.xml", -1, -1),
    )
)

internal val Res.drawable.ic_close_b_w: DrawableResource
  get() = CommonMainDrawable0.ic_close_b_w

/**
 * The path keeps the composeResources/com.obbevia.sales.resources/drawable prefix shared by every
 * entry here. Only the final file name changes between entries.
 */
internal fun init_ic_close_b_w(): DrawableResource =
    DrawableResource(
  "drawable:ic_close_b_w",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_close_b_w.xml", -1, -1),
    )
)

internal val Res.drawable.ic_collect_from_store: DrawableResource
  get() = CommonMainDrawable0.ic_collect_from_store

/**
 * The file name uses underscores throughout, like every path here, so the ID and the path carry
 * the same text after their prefixes.
 */
internal fun init_ic_collect_from_store(): DrawableResource =
    DrawableResource(
  "drawable:ic_collect_from_store",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_collect_from_store.xml", -1, -1),
    )
)

internal val Res.drawable.ic_company_name: DrawableResource
  get() = CommonMainDrawable0.ic_company_name

/**
 * Builds ic_company_name. The _a and _color entries that follow are separate files and cannot
 * stand in for this one.
 */
internal fun init_ic_company_name(): DrawableResource =
    DrawableResource(
  "drawable:ic_company_name",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_company_name.xml", -1, -1),
    )
)

internal val Res.drawable.ic_company_name_a: DrawableResource
  get() = CommonMainDrawable0.ic_company_name_a

/**
 * As with the other variants, the suffix appears three times: in the property, the ID and the
 * path.
 */
internal fun init_ic_company_name_a(): DrawableResource =
    DrawableResource(
  "drawable:ic_company_name_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_company_name_a.xml", -1, -1),
    )
)

internal val Res.drawable.ic_company_name_color: DrawableResource
  get() = CommonMainDrawable0.ic_company_name_color

/**
 * The empty qualifier set here means there is no separate dark or light file for this icon; one
 * XML file serves every theme.
 */
internal fun init_ic_company_name_color(): DrawableResource =
    DrawableResource(
  "drawable:ic_company_name_color",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_company_name_color.xml", -1, -1),
    )
)

internal val Res.drawable.ic_contacts: DrawableResource
  get() = CommonMainDrawable0.ic_contacts

/**
 * The ID follows "drawable:" plus the name, the same layout the other entries use, so lookups by
 * ID keep a single form.
 */
internal fun init_ic_contacts(): DrawableResource =
    DrawableResource(
  "drawable:ic_contacts",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_contacts.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_a: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_a

/**
 * Builds the first of the three custom order icons. The a, b and c entries have no order or link
 * between them in this code.
 */
internal fun init_ic_custom_order_a(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_a",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_a.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_b: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_b

/**
 * The only difference from the a and c functions is the letter in the ID and path.
 */
internal fun init_ic_custom_order_b(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_b",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_b.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_c: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_c

/**
 * Builds a new DrawableResource on every call. No caching happens in this function.
 */
internal fun init_ic_custom_order_c(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_c",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_c.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_accepted: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_accepted

/**
 * Starts the dash_ group of entries. Each one follows the same single-file, no-qualifier pattern,
 * so adding one more means copying both the property and the init function.
 */
internal fun init_ic_custom_order_dash_accepted(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_accepted",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_accepted.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_all: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_all

/**
 * The all entry is one more independent file. Nothing here combines or derives it from the other
 * dash_ icons.
 */
internal fun init_ic_custom_order_dash_all(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_all",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_all.xml", -1, -1),
    )
)

/**
 * This ID and path are long but still one plain file name with no directory nesting. Only the name
 * segment may change, not the composeResources/com.obbevia.sales.resources/drawable prefix.
 */
internal val Res.drawable.ic_custom_order_dash_assigned_to_karigar: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_assigned_to_karigar

/**
 * The long name is carried unchanged into both the ID and the path, so the path must keep it in
 * full.
 */
internal fun init_ic_custom_order_dash_assigned_to_karigar(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_assigned_to_karigar",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_assigned_to_karigar.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_customer_cancelled: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_customer_cancelled

/**
 * Two underscores separate the words in customer_cancelled, and the XML file name must use exactly
 * the same text.
 */
internal fun init_ic_custom_order_dash_customer_cancelled(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_customer_cancelled",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_customer_cancelled.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_customer_overdue: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_customer_overdue

/**
 * Builds the customer_overdue handle. Its ID must stay distinct from due_soon and urgent, which
 * are listed separately below.
 */
internal fun init_ic_custom_order_dash_customer_overdue(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_customer_overdue",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_customer_overdue.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_delivered: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_delivered

/**
 * Same shape as every init_ function here: the ID and path come from one name, and there is a
 * single ResourceItem.
 */
internal fun init_ic_custom_order_dash_delivered(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_delivered",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_delivered.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_dispatched: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_dispatched

/**
 * The dispatched and karigar_dispatched entries share a word but point to different files and IDs.
 */
internal fun init_ic_custom_order_dash_dispatched(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_dispatched",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_dispatched.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_due_soon: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_due_soon

/**
 * Both -1 values again leave the byte range unset, so the whole due_soon XML file is the resource.
 */
internal fun init_ic_custom_order_dash_due_soon(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_due_soon",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_due_soon.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_in_progress: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_in_progress

/**
 * The in_progress ID and path use the same underscore form, matching the getter name above.
 */
internal fun init_ic_custom_order_dash_in_progress(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_in_progress",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_in_progress.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_karigar_dispatched: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_karigar_dispatched

/**
 * The name is used exactly as it stands, in the property, the ID and the file name.
 */
internal fun init_ic_custom_order_dash_karigar_dispatched(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_karigar_dispatched",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_karigar_dispatched.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_pending: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_pending

/**
 * Builds the pending handle. This init function does not depend on any other one in this file.
 */
internal fun init_ic_custom_order_dash_pending(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_pending",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_pending.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_qcd: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_qcd

/**
 * The qcd suffix appears unchanged in the ID and the path, and it must match the XML file name on
 * disk.
 */
internal fun init_ic_custom_order_dash_qcd(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_qcd",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_qcd.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_ready: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_ready

/**
 * The ready handle follows the same fixed pattern, with one qualifier-free item for every
 * configuration.
 */
internal fun init_ic_custom_order_dash_ready(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_ready",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_ready.xml", -1, -1),
    )
)

internal val Res.drawable.ic_custom_order_dash_urgent: DrawableResource
  get() = CommonMainDrawable0.ic_custom_order_dash_urgent

/**
 * The last entry here. Like the others, it needs both this init function and a matching
 * CommonMainDrawable0 member for the getter above to compile.
 */
internal fun init_ic_custom_order_dash_urgent(): DrawableResource =
    DrawableResource(
  "drawable:ic_custom_order_dash_urgent",
    setOf(
      ResourceItem(setOf(),
    "composeResources/com.obbevia.sales.resources/drawable/ic_custom_order_dash_urgent.xml", -1, -1),
    )
)
