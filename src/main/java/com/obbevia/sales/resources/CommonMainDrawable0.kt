/*
 * Gives shared code named, typed handles to the program's drawable images. One internal singleton
 * holds 410 read-only properties, and each is a DrawableResource produced by a matching init_
 * function the first time that property is read. Touching the object creates only one lazy holder
 * per property and calls no initializer, so listing more images here does not add work until they
 * are used. Callers read a property and pass the handle to Compose resource functions such as
 * painterResource. No order of reads is required, and each property is filled and cached on its
 * own.
 */
package com.obbevia.sales.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The opt-in covers the whole object body, so every initializer inside may use declarations marked
 * with InternalResourceApi without repeating the annotation on each property. An entry added
 * inside the braces inherits it, but code moved outside the object would need its own opt-in.
 * Because the object is internal, its public properties can only be reached from inside this
 * module, whatever modifier each one carries.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  /**
   * The first read calls init_banner_login once and stores its result. Later reads return that
   * same stored DrawableResource without calling the function again. The default lazy mode is
   * synchronized, so two threads racing on the first read still produce a single call. If the call
   * throws, nothing is stored and the exception reaches the reader, and the next read tries the
   * call again. Every other property in this object follows this same pattern with its own init_
   * function.
   */
  public val banner_login: DrawableResource by 
      lazy { init_banner_login() }

  /**
   * Has its own lazy holder, separate from banner_login's. Reading one never initializes the
   * other, so their first-read costs fall at different times.
   */
  public val banner_signup: DrawableResource by 
      lazy { init_banner_signup() }

  /**
   * This foreground entry and the three numbered gradient entries below are four unrelated
   * properties as far as this code goes. Nothing here groups or orders them, so a caller that
   * draws them together must read each one itself.
   */
  public val bg_bank_account_foreground: DrawableResource by 
      lazy { init_bg_bank_account_foreground() }

  public val bg_bank_account_gradient_1: DrawableResource by 
      lazy { init_bg_bank_account_gradient_1() }

  /**
   * The digit in the name is only part of the name: this property is not computed from gradient_1,
   * and reading it leaves the other two gradient holders uninitialized.
   */
  public val bg_bank_account_gradient_2: DrawableResource by 
      lazy { init_bg_bank_account_gradient_2() }

  public val bg_bank_account_gradient_3: DrawableResource by 
      lazy { init_bg_bank_account_gradient_3() }

  /**
   * bg_corner_custom and bg_corner_custom_outlined differ only by suffix. Each resolves through
   * its own init_ call, so changing one entry's initializer leaves the other's result untouched.
   */
  public val bg_corner_custom: DrawableResource by 
      lazy { init_bg_corner_custom() }

  public val bg_corner_custom_outlined: DrawableResource by 
      lazy { init_bg_corner_custom_outlined() }

  public val bg_corner_extra_large: DrawableResource by 
      lazy { init_bg_corner_extra_large() }

  public val bg_corner_full_outlined: DrawableResource by 
      lazy { init_bg_corner_full_outlined() }

  public val bg_corner_large: DrawableResource by 
      lazy { init_bg_corner_large() }

  public val bg_corner_large_outlined: DrawableResource by 
      lazy { init_bg_corner_large_outlined() }

  public val bg_corner_medium: DrawableResource by 
      lazy { init_bg_corner_medium() }

  /**
   * A separate entry from bg_corner_medium_outlined just below. Nothing here falls back from the
   * longer name to the shorter one; a missing or failing init_ call surfaces only on this
   * property.
   */
  public val bg_corner_medium_color_primary_outlined: DrawableResource by 
      lazy { init_bg_corner_medium_color_primary_outlined() }

  public val bg_corner_medium_outlined: DrawableResource by 
      lazy { init_bg_corner_medium_outlined() }

  public val bg_corner_small: DrawableResource by 
      lazy { init_bg_corner_small() }

  public val bg_corner_small_outlined: DrawableResource by 
      lazy { init_bg_corner_small_outlined() }

  public val bg_edit_text: DrawableResource by 
      lazy { init_bg_edit_text() }

  /**
   * bg_edit_text_2 is not derived from bg_edit_text, and neither is read when the other is
   * initialized. The three edit-text entries are chosen by name alone.
   */
  public val bg_edit_text_2: DrawableResource by 
      lazy { init_bg_edit_text_2() }

  public val bg_edit_text_color_primary: DrawableResource by 
      lazy { init_bg_edit_text_color_primary() }

  public val bg_gift_card: DrawableResource by 
      lazy { init_bg_gift_card() }

  public val bg_gift_card_01: DrawableResource by 
      lazy { init_bg_gift_card_01() }

  /**
   * This entry, ic_bg_login_button and login_button are three distinct properties with similar
   * names. Swapping one for another at a call site changes which init_ function runs, not how it
   * is loaded.
   */
  public val bg_gradient_login_button: DrawableResource by 
      lazy { init_bg_gradient_login_button() }

  public val bg_payment_history: DrawableResource by 
      lazy { init_bg_payment_history() }

  public val bg_payment_history_items: DrawableResource by 
      lazy { init_bg_payment_history_items() }

  public val bg_search_view: DrawableResource by 
      lazy { init_bg_search_view() }

  public val bg_search_view_1: DrawableResource by 
      lazy { init_bg_search_view_1() }

  public val bg_tab_layout_saving: DrawableResource by 
      lazy { init_bg_tab_layout_saving() }

  /**
   * Declared as DrawableResource like every other entry and reached through the same lazy path.
   * Any state-dependent look comes from the resource itself and from how the caller uses it;
   * nothing in this object tracks state.
   */
  public val bottom_nav_icon_color_selector: DrawableResource by 
      lazy { init_bottom_nav_icon_color_selector() }

  public val bottom_nav_text_color_selector: DrawableResource by 
      lazy { init_bottom_nav_text_color_selector() }

  public val bottom_sheet_rounded: DrawableResource by 
      lazy { init_bottom_sheet_rounded() }

  /**
   * Named calendar, while ic_calender_a and ic_anniversary_calender below spell that word another
   * way. A search for every calendar-named entry has to try both spellings.
   */
  public val calendar: DrawableResource by 
      lazy { init_calendar() }

  public val call_signup: DrawableResource by 
      lazy { init_call_signup() }

  public val circle: DrawableResource by 
      lazy { init_circle() }

  public val circle_blue: DrawableResource by 
      lazy { init_circle_blue() }

  public val company_name: DrawableResource by 
      lazy { init_company_name() }

  public val compose_multiplatform: DrawableResource by 
      lazy { init_compose_multiplatform() }

  public val digi_gold_success: DrawableResource by 
      lazy { init_digi_gold_success() }

  public val document: DrawableResource by 
      lazy { init_document() }

  public val document_a: DrawableResource by 
      lazy { init_document_a() }

  public val email_01: DrawableResource by 
      lazy { init_email_01() }

  public val email_signup: DrawableResource by 
      lazy { init_email_signup() }

  public val extra_advance_payment: DrawableResource by 
      lazy { init_extra_advance_payment() }

  public val extra_custom_order: DrawableResource by 
      lazy { init_extra_custom_order() }

  public val extra_digi_gold: DrawableResource by 
      lazy { init_extra_digi_gold() }

  public val extra_digi_silver: DrawableResource by 
      lazy { init_extra_digi_silver() }

  public val extra_gold_calculator: DrawableResource by 
      lazy { init_extra_gold_calculator() }

  public val extra_saving_plan: DrawableResource by 
      lazy { init_extra_saving_plan() }

  /**
   * facebook here and ic_facebook further down are two properties with two init_ calls. The ic_
   * prefix changes only the name, not the type or the loading; instagram and ic_instagram are
   * paired the same way.
   */
  public val facebook: DrawableResource by 
      lazy { init_facebook() }

  public val gold_brick: DrawableResource by 
      lazy { init_gold_brick() }

  /**
   * As a val with a lazy delegate it has a getter and no setter. Callers cannot swap the stored
   * handle at runtime, and the first value produced is the one every later read sees.
   */
  public val gold_coin: DrawableResource by 
      lazy { init_gold_coin() }

  public val ic_about_us: DrawableResource by 
      lazy { init_ic_about_us() }

  public val ic_about_us_b: DrawableResource by 
      lazy { init_ic_about_us_b() }

  public val ic_about_us_c: DrawableResource by 
      lazy { init_ic_about_us_c() }

  /**
   * Starts a run of account entries. Suffixes such as _a, _b, _c, _filled and _outlined are only
   * parts of distinct names, and each entry loads by its own init_ call with no shared state
   * between them.
   */
  public val ic_account: DrawableResource by 
      lazy { init_ic_account() }

  public val ic_account_a: DrawableResource by 
      lazy { init_ic_account_a() }

  public val ic_account_b: DrawableResource by 
      lazy { init_ic_account_b() }

  public val ic_account_c: DrawableResource by 
      lazy { init_ic_account_c() }

  /**
   * The _checked and _unchecked entries are two independent properties. This object holds no flag
   * that chooses between them, so any switch by selection state is made by whoever reads them.
   */
  public val ic_account_c_checked: DrawableResource by 
      lazy { init_ic_account_c_checked() }

  public val ic_account_c_unchecked: DrawableResource by 
      lazy { init_ic_account_c_unchecked() }

  public val ic_account_contact_us: DrawableResource by 
      lazy { init_ic_account_contact_us() }

  public val ic_account_contact_us_a: DrawableResource by 
      lazy { init_ic_account_contact_us_a() }

  public val ic_account_contact_us_b: DrawableResource by 
      lazy { init_ic_account_contact_us_b() }

  public val ic_account_contact_us_c: DrawableResource by 
      lazy { init_ic_account_contact_us_c() }

  public val ic_account_filled: DrawableResource by 
      lazy { init_ic_account_filled() }

  public val ic_account_icon_female: DrawableResource by 
      lazy { init_ic_account_icon_female() }

  public val ic_account_icon_male: DrawableResource by 
      lazy { init_ic_account_icon_male() }

  public val ic_account_icon_male_a: DrawableResource by 
      lazy { init_ic_account_icon_male_a() }

  public val ic_account_outlined: DrawableResource by 
      lazy { init_ic_account_outlined() }

  public val ic_account_wishlist: DrawableResource by 
      lazy { init_ic_account_wishlist() }

  public val ic_add: DrawableResource by 
      lazy { init_ic_add() }

  public val ic_add_rounded: DrawableResource by 
      lazy { init_ic_add_rounded() }

  public val ic_address_not_selected: DrawableResource by 
      lazy { init_ic_address_not_selected() }

  public val ic_address_not_selected_a: DrawableResource by 
      lazy { init_ic_address_not_selected_a() }

  public val ic_advance_payment: DrawableResource by 
      lazy { init_ic_advance_payment() }

  public val ic_advance_payment_rupee_bag: DrawableResource by 
      lazy { init_ic_advance_payment_rupee_bag() }

  public val ic_advance_payment_success: DrawableResource by 
      lazy { init_ic_advance_payment_success() }

  /**
   * Spelled as declared; references must match this exact spelling, because a misspelled property
   * name does not resolve to any entry here.
   */
  public val ic_anniversary_calender: DrawableResource by 
      lazy { init_ic_anniversary_calender() }

  public val ic_app_version: DrawableResource by 
      lazy { init_ic_app_version() }

  public val ic_app_version_a: DrawableResource by 
      lazy { init_ic_app_version_a() }

  public val ic_app_version_b: DrawableResource by 
      lazy { init_ic_app_version_b() }

  public val ic_app_version_c: DrawableResource by 
      lazy { init_ic_app_version_c() }

  public val ic_arrow_discover_b: DrawableResource by 
      lazy { init_ic_arrow_discover_b() }

  public val ic_arrow_down: DrawableResource by 
      lazy { init_ic_arrow_down() }

  public val ic_arrow_down_a: DrawableResource by 
      lazy { init_ic_arrow_down_a() }

  public val ic_arrow_down_black: DrawableResource by 
      lazy { init_ic_arrow_down_black() }

  public val ic_arrow_left: DrawableResource by 
      lazy { init_ic_arrow_left() }

  public val ic_arrow_right: DrawableResource by 
      lazy { init_ic_arrow_right() }

  public val ic_arrow_right_rect_rounded: DrawableResource by 
      lazy { init_ic_arrow_right_rect_rounded() }

  public val ic_arrow_up: DrawableResource by 
      lazy { init_ic_arrow_up() }

  public val ic_arrow_up_a: DrawableResource by 
      lazy { init_ic_arrow_up_a() }

  public val ic_back_b: DrawableResource by 
      lazy { init_ic_back_b() }

  public val ic_back_b_w: DrawableResource by 
      lazy { init_ic_back_b_w() }

  public val ic_bank: DrawableResource by 
      lazy { init_ic_bank() }

  /**
   * The baseline and outline brightness entries, and the matching circle-dot pairs, are separate
   * properties. Reading the baseline form never initializes its outline counterpart.
   */
  public val ic_baseline_brightness_black_10: DrawableResource by 
      lazy { init_ic_baseline_brightness_black_10() }

  public val ic_baseline_circle_dot: DrawableResource by 
      lazy { init_ic_baseline_circle_dot() }

  public val ic_baseline_circle_dot_a: DrawableResource by 
      lazy { init_ic_baseline_circle_dot_a() }

  public val ic_bg_login_button: DrawableResource by 
      lazy { init_ic_bg_login_button() }

  public val ic_bottom_saving_plan: DrawableResource by 
      lazy { init_ic_bottom_saving_plan() }

  public val ic_button_not_expanded: DrawableResource by 
      lazy { init_ic_button_not_expanded() }

  public val ic_calender_a: DrawableResource by 
      lazy { init_ic_calender_a() }

  public val ic_calender_filter: DrawableResource by 
      lazy { init_ic_calender_filter() }

  public val ic_call_rounded: DrawableResource by 
      lazy { init_ic_call_rounded() }

  public val ic_call_signup_a: DrawableResource by 
      lazy { init_ic_call_signup_a() }

  public val ic_camera: DrawableResource by 
      lazy { init_ic_camera() }

  public val ic_cart: DrawableResource by 
      lazy { init_ic_cart() }

  public val ic_cart_a: DrawableResource by 
      lazy { init_ic_cart_a() }

  public val ic_cart_b: DrawableResource by 
      lazy { init_ic_cart_b() }

  public val ic_cart_bag: DrawableResource by 
      lazy { init_ic_cart_bag() }

  public val ic_cart_c: DrawableResource by 
      lazy { init_ic_cart_c() }

  /**
   * The trailing underscore makes this a distinct property from ic_cart_c directly above, and its
   * initializer is init_ic_cart_c_ with the same underscore. If either name changes, the other
   * must change with it, or this line no longer refers to an existing function.
   */
  public val ic_cart_c_: DrawableResource by 
      lazy { init_ic_cart_c_() }

  public val ic_cart_filled: DrawableResource by 
      lazy { init_ic_cart_filled() }

  public val ic_cart_header: DrawableResource by 
      lazy { init_ic_cart_header() }

  /**
   * Ends in an underscore, and no plain ic_cart_login exists in this object. References must
   * include the underscore to resolve.
   */
  public val ic_cart_login_: DrawableResource by 
      lazy { init_ic_cart_login_() }

  public val ic_cart_outlined: DrawableResource by 
      lazy { init_ic_cart_outlined() }

  public val ic_cart_w: DrawableResource by 
      lazy { init_ic_cart_w() }

  /**
   * Reached only by this exact spelling; the object offers no lookup by string, so a caller cannot
   * find it under any other name at runtime.
   */
  public val ic_catagory: DrawableResource by 
      lazy { init_ic_catagory() }

  public val ic_chat: DrawableResource by 
      lazy { init_ic_chat() }

  public val ic_chat_c: DrawableResource by 
      lazy { init_ic_chat_c() }

  public val ic_chat_c_checked: DrawableResource by 
      lazy { init_ic_chat_c_checked() }

  public val ic_chat_filled: DrawableResource by 
      lazy { init_ic_chat_filled() }

  public val ic_chat_outlined: DrawableResource by 
      lazy { init_ic_chat_outlined() }

  public val ic_close_24: DrawableResource by 
      lazy { init_ic_close_24() }

  public val ic_close_a: DrawableResource by 
      lazy { init_ic_close_a() }

  public val ic_close_b: DrawableResource by 
      lazy { init_ic_close_b() }

  public val ic_close_b_w: DrawableResource by 
      lazy { init_ic_close_b_w() }

  public val ic_collect_from_store: DrawableResource by 
      lazy { init_ic_collect_from_store() }

  public val ic_company_name: DrawableResource by 
      lazy { init_ic_company_name() }

  public val ic_company_name_a: DrawableResource by 
      lazy { init_ic_company_name_a() }

  public val ic_company_name_color: DrawableResource by 
      lazy { init_ic_company_name_color() }

  public val ic_contacts: DrawableResource by 
      lazy { init_ic_contacts() }

  public val ic_custom_order_a: DrawableResource by 
      lazy { init_ic_custom_order_a() }

  public val ic_custom_order_b: DrawableResource by 
      lazy { init_ic_custom_order_b() }

  public val ic_custom_order_c: DrawableResource by 
      lazy { init_ic_custom_order_c() }

  /**
   * The custom-order dash entries from here to ic_custom_order_dash_urgent are fourteen
   * independent properties. This object has no lookup from an order state or string to one of
   * them, so any such mapping must name these properties directly.
   */
  public val ic_custom_order_dash_accepted: DrawableResource by 
      lazy { init_ic_custom_order_dash_accepted() }

  public val ic_custom_order_dash_all: DrawableResource by 
      lazy { init_ic_custom_order_dash_all() }

  public val ic_custom_order_dash_assigned_to_karigar: DrawableResource by 
      lazy { init_ic_custom_order_dash_assigned_to_karigar() }

  public val ic_custom_order_dash_customer_cancelled: DrawableResource by 
      lazy { init_ic_custom_order_dash_customer_cancelled() }

  public val ic_custom_order_dash_customer_overdue: DrawableResource by 
      lazy { init_ic_custom_order_dash_customer_overdue() }

  public val ic_custom_order_dash_delivered: DrawableResource by 
      lazy { init_ic_custom_order_dash_delivered() }

  public val ic_custom_order_dash_dispatched: DrawableResource by 
      lazy { init_ic_custom_order_dash_dispatched() }

  public val ic_custom_order_dash_due_soon: DrawableResource by 
      lazy { init_ic_custom_order_dash_due_soon() }

  public val ic_custom_order_dash_in_progress: DrawableResource by 
      lazy { init_ic_custom_order_dash_in_progress() }

  public val ic_custom_order_dash_karigar_dispatched: DrawableResource by 
      lazy { init_ic_custom_order_dash_karigar_dispatched() }

  public val ic_custom_order_dash_pending: DrawableResource by 
      lazy { init_ic_custom_order_dash_pending() }

  public val ic_custom_order_dash_qcd: DrawableResource by 
      lazy { init_ic_custom_order_dash_qcd() }

  public val ic_custom_order_dash_ready: DrawableResource by 
      lazy { init_ic_custom_order_dash_ready() }

  public val ic_custom_order_dash_urgent: DrawableResource by 
      lazy { init_ic_custom_order_dash_urgent() }

  /**
   * Sits next to the dash entries but is not one of them; it follows the same lazy pattern with
   * its own init_ call.
   */
  public val ic_custom_order_declined: DrawableResource by 
      lazy { init_ic_custom_order_declined() }

  public val ic_custom_order_filter: DrawableResource by 
      lazy { init_ic_custom_order_filter() }

  public val ic_customer_dash_call: DrawableResource by 
      lazy { init_ic_customer_dash_call() }

  public val ic_customer_dash_whatsapp: DrawableResource by 
      lazy { init_ic_customer_dash_whatsapp() }

  public val ic_customer_otp_verfication_icon: DrawableResource by 
      lazy { init_ic_customer_otp_verfication_icon() }

  public val ic_customize: DrawableResource by 
      lazy { init_ic_customize() }

  public val ic_dash_total_customers: DrawableResource by 
      lazy { init_ic_dash_total_customers() }

  public val ic_default_address_selected: DrawableResource by 
      lazy { init_ic_default_address_selected() }

  public val ic_default_address_selected_a: DrawableResource by 
      lazy { init_ic_default_address_selected_a() }

  public val ic_default_avatar_c: DrawableResource by 
      lazy { init_ic_default_avatar_c() }

  public val ic_default_bank_account: DrawableResource by 
      lazy { init_ic_default_bank_account() }

  public val ic_delete: DrawableResource by 
      lazy { init_ic_delete() }

  /**
   * Separate from ic_delete just above despite the near-identical name. The underscore form calls
   * init_ic_delete_, so the two can carry different images without either affecting the other.
   */
  public val ic_delete_: DrawableResource by 
      lazy { init_ic_delete_() }

  public val ic_delete_a: DrawableResource by 
      lazy { init_ic_delete_a() }

  public val ic_delete_b: DrawableResource by 
      lazy { init_ic_delete_b() }

  public val ic_delete_c: DrawableResource by 
      lazy { init_ic_delete_c() }

  /**
   * The digital gold entries that follow are each loaded alone on first read. A screen that shows
   * several of them triggers one init_ call per entry read, not one call for the whole group.
   */
  public val ic_digi_gold_redeemed_cash: DrawableResource by 
      lazy { init_ic_digi_gold_redeemed_cash() }

  public val ic_digi_gold_transaction_paid: DrawableResource by 
      lazy { init_ic_digi_gold_transaction_paid() }

  public val ic_digital_gold_balance: DrawableResource by 
      lazy { init_ic_digital_gold_balance() }

  public val ic_digital_gold_gift_card: DrawableResource by 
      lazy { init_ic_digital_gold_gift_card() }

  public val ic_digital_gold_index: DrawableResource by 
      lazy { init_ic_digital_gold_index() }

  public val ic_digital_gold_locker: DrawableResource by 
      lazy { init_ic_digital_gold_locker() }

  public val ic_digital_gold_redeem: DrawableResource by 
      lazy { init_ic_digital_gold_redeem() }

  public val ic_digital_gold_sell: DrawableResource by 
      lazy { init_ic_digital_gold_sell() }

  public val ic_digital_gold_transactions: DrawableResource by 
      lazy { init_ic_digital_gold_transactions() }

  public val ic_digital_silver_index: DrawableResource by 
      lazy { init_ic_digital_silver_index() }

  public val ic_discover: DrawableResource by 
      lazy { init_ic_discover() }

  public val ic_download_c: DrawableResource by 
      lazy { init_ic_download_c() }

  public val ic_download_recepit_pdf: DrawableResource by 
      lazy { init_ic_download_recepit_pdf() }

  /**
   * Ends in an underscore and has no counterpart without one in this object. The underscore is
   * part of the name that callers and the init_ function share.
   */
  public val ic_edit_: DrawableResource by 
      lazy { init_ic_edit_() }

  public val ic_email_signup_a: DrawableResource by 
      lazy { init_ic_email_signup_a() }

  public val ic_empty_address: DrawableResource by 
      lazy { init_ic_empty_address() }

  public val ic_empty_address_a: DrawableResource by 
      lazy { init_ic_empty_address_a() }

  public val ic_empty_c: DrawableResource by 
      lazy { init_ic_empty_c() }

  /**
   * The kart spelling here and in ic_empty_kart_02 and ic_new_kart differs from the cart spelling
   * of the ic_cart entries. Code that picks among them must use each name as declared.
   */
  public val ic_empty_kart_01: DrawableResource by 
      lazy { init_ic_empty_kart_01() }

  public val ic_empty_kart_01_a: DrawableResource by 
      lazy { init_ic_empty_kart_01_a() }

  public val ic_empty_kart_02: DrawableResource by 
      lazy { init_ic_empty_kart_02() }

  public val ic_empty_orders: DrawableResource by 
      lazy { init_ic_empty_orders() }

  public val ic_empty_orders_a: DrawableResource by 
      lazy { init_ic_empty_orders_a() }

  public val ic_empty_products: DrawableResource by 
      lazy { init_ic_empty_products() }

  public val ic_empty_products_a: DrawableResource by 
      lazy { init_ic_empty_products_a() }

  public val ic_empty_wishlist_a: DrawableResource by 
      lazy { init_ic_empty_wishlist_a() }

  public val ic_expand: DrawableResource by 
      lazy { init_ic_expand() }

  public val ic_facebook: DrawableResource by 
      lazy { init_ic_facebook() }

  public val ic_faq: DrawableResource by 
      lazy { init_ic_faq() }

  public val ic_favourite: DrawableResource by 
      lazy { init_ic_favourite() }

  public val ic_forward_b: DrawableResource by 
      lazy { init_ic_forward_b() }

  public val ic_gift_card_index: DrawableResource by 
      lazy { init_ic_gift_card_index() }

  public val ic_gold_bag: DrawableResource by 
      lazy { init_ic_gold_bag() }

  public val ic_gold_brick: DrawableResource by 
      lazy { init_ic_gold_brick() }

  public val ic_gold_locker: DrawableResource by 
      lazy { init_ic_gold_locker() }

  public val ic_google_map: DrawableResource by 
      lazy { init_ic_google_map() }

  public val ic_hallmark: DrawableResource by 
      lazy { init_ic_hallmark() }

  public val ic_heart_1: DrawableResource by 
      lazy { init_ic_heart_1() }

  public val ic_heart_active_c: DrawableResource by 
      lazy { init_ic_heart_active_c() }

  public val ic_heart_inactive_c: DrawableResource by 
      lazy { init_ic_heart_inactive_c() }

  /**
   * After the first read, repeated reads, such as from a composable that recomposes often, cost
   * only the lazy holder's initialized check. The init_ call is not repeated.
   */
  public val ic_home: DrawableResource by 
      lazy { init_ic_home() }

  public val ic_home_a: DrawableResource by 
      lazy { init_ic_home_a() }

  public val ic_home_account_c: DrawableResource by 
      lazy { init_ic_home_account_c() }

  public val ic_home_b: DrawableResource by 
      lazy { init_ic_home_b() }

  public val ic_home_c: DrawableResource by 
      lazy { init_ic_home_c() }

  /**
   * Another checked and unchecked pair kept as two properties. Nothing here links their values or
   * keeps them in step.
   */
  public val ic_home_c_checked: DrawableResource by 
      lazy { init_ic_home_c_checked() }

  public val ic_home_c_unchecked: DrawableResource by 
      lazy { init_ic_home_c_unchecked() }

  public val ic_home_filled: DrawableResource by 
      lazy { init_ic_home_filled() }

  public val ic_home_outlined: DrawableResource by 
      lazy { init_ic_home_outlined() }

  public val ic_info_red: DrawableResource by 
      lazy { init_ic_info_red() }

  public val ic_instagram: DrawableResource by 
      lazy { init_ic_instagram() }

  /**
   * Sits between ic_instagram and ic_kyc, while most neighbours follow name order. Declaration
   * order has no effect here, since every property initializes independently and only on its own
   * first read.
   */
  public val ic_obbevia_logo: DrawableResource by 
      lazy { init_ic_obbevia_logo() }

  public val ic_kyc: DrawableResource by 
      lazy { init_ic_kyc() }

  public val ic_kyc_done: DrawableResource by 
      lazy { init_ic_kyc_done() }

  public val ic_kyc_pending: DrawableResource by 
      lazy { init_ic_kyc_pending() }

  public val ic_location: DrawableResource by 
      lazy { init_ic_location() }

  public val ic_location_a: DrawableResource by 
      lazy { init_ic_location_a() }

  public val ic_lock_01: DrawableResource by 
      lazy { init_ic_lock_01() }

  public val ic_lock_01_a: DrawableResource by 
      lazy { init_ic_lock_01_a() }

  public val ic_lock_b: DrawableResource by 
      lazy { init_ic_lock_b() }

  public val ic_log_out: DrawableResource by 
      lazy { init_ic_log_out() }

  public val ic_login_mobile_a: DrawableResource by 
      lazy { init_ic_login_mobile_a() }

  public val ic_map_icon: DrawableResource by 
      lazy { init_ic_map_icon() }

  public val ic_menu: DrawableResource by 
      lazy { init_ic_menu() }

  public val ic_menu_a: DrawableResource by 
      lazy { init_ic_menu_a() }

  public val ic_menu_b: DrawableResource by 
      lazy { init_ic_menu_b() }

  public val ic_more_categories: DrawableResource by 
      lazy { init_ic_more_categories() }

  public val ic_move_wishlist: DrawableResource by 
      lazy { init_ic_move_wishlist() }

  public val ic_my_cart: DrawableResource by 
      lazy { init_ic_my_cart() }

  public val ic_my_orders: DrawableResource by 
      lazy { init_ic_my_orders() }

  public val ic_my_orders_a: DrawableResource by 
      lazy { init_ic_my_orders_a() }

  public val ic_my_orders_b: DrawableResource by 
      lazy { init_ic_my_orders_b() }

  public val ic_my_orders_c: DrawableResource by 
      lazy { init_ic_my_orders_c() }

  public val ic_my_wishlist: DrawableResource by 
      lazy { init_ic_my_wishlist() }

  public val ic_my_wishlist_a: DrawableResource by 
      lazy { init_ic_my_wishlist_a() }

  public val ic_new_kart: DrawableResource by 
      lazy { init_ic_new_kart() }

  public val ic_new_search: DrawableResource by 
      lazy { init_ic_new_search() }

  public val ic_new_search_24: DrawableResource by 
      lazy { init_ic_new_search_24() }

  public val ic_new_wishlist: DrawableResource by 
      lazy { init_ic_new_wishlist() }

  public val ic_no_network_icon: DrawableResource by 
      lazy { init_ic_no_network_icon() }

  public val ic_no_network_icon_a: DrawableResource by 
      lazy { init_ic_no_network_icon_a() }

  /**
   * Starts the notification entries. ic_notification_on and ic_notifications_off differ in more
   * than their last word, because one uses notification and the other notifications, so both names
   * must be typed exactly.
   */
  public val ic_notification: DrawableResource by 
      lazy { init_ic_notification() }

  public val ic_notification_a: DrawableResource by 
      lazy { init_ic_notification_a() }

  public val ic_notification_b: DrawableResource by 
      lazy { init_ic_notification_b() }

  public val ic_notification_c: DrawableResource by 
      lazy { init_ic_notification_c() }

  public val ic_notification_filled: DrawableResource by 
      lazy { init_ic_notification_filled() }

  public val ic_notification_logo: DrawableResource by 
      lazy { init_ic_notification_logo() }

  public val ic_notification_on: DrawableResource by 
      lazy { init_ic_notification_on() }

  public val ic_notification_outlined: DrawableResource by 
      lazy { init_ic_notification_outlined() }

  public val ic_notifications_off: DrawableResource by 
      lazy { init_ic_notifications_off() }

  /**
   * Reading this property runs only init_ic_online_payment. A failure in any other entry's
   * initializer cannot stop this one from loading.
   */
  public val ic_online_payment: DrawableResource by 
      lazy { init_ic_online_payment() }

  public val ic_otp_verfication: DrawableResource by 
      lazy { init_ic_otp_verfication() }

  public val ic_outline_add_24: DrawableResource by 
      lazy { init_ic_outline_add_24() }

  /**
   * The size digits in names like this are only parts of the name. The property type is the same
   * DrawableResource as every other entry, and no size is applied by code here.
   */
  public val ic_outline_arrow_back_ios_24: DrawableResource by 
      lazy { init_ic_outline_arrow_back_ios_24() }

  public val ic_outline_arrow_back_ios_24_a: DrawableResource by 
      lazy { init_ic_outline_arrow_back_ios_24_a() }

  public val ic_outline_arrow_forward_24: DrawableResource by 
      lazy { init_ic_outline_arrow_forward_24() }

  public val ic_outline_arrow_forward_ios_24: DrawableResource by 
      lazy { init_ic_outline_arrow_forward_ios_24() }

  public val ic_outline_brightness_black_10: DrawableResource by 
      lazy { init_ic_outline_brightness_black_10() }

  public val ic_outline_circle_dot: DrawableResource by 
      lazy { init_ic_outline_circle_dot() }

  public val ic_outline_circle_dot_a: DrawableResource by 
      lazy { init_ic_outline_circle_dot_a() }

  public val ic_outline_content_copy_24: DrawableResource by 
      lazy { init_ic_outline_content_copy_24() }

  public val ic_outline_lock_24: DrawableResource by 
      lazy { init_ic_outline_lock_24() }

  public val ic_outline_remove_24: DrawableResource by 
      lazy { init_ic_outline_remove_24() }

  public val ic_payment_due: DrawableResource by 
      lazy { init_ic_payment_due() }

  public val ic_phone_book: DrawableResource by 
      lazy { init_ic_phone_book() }

  public val ic_phone_call_product_list: DrawableResource by 
      lazy { init_ic_phone_call_product_list() }

  public val ic_pinterest: DrawableResource by 
      lazy { init_ic_pinterest() }

  public val ic_place: DrawableResource by 
      lazy { init_ic_place() }

  public val ic_placeholder_empty: DrawableResource by 
      lazy { init_ic_placeholder_empty() }

  /**
   * Spelled as declared, while ic_privacy_policy_b and ic_privacy_policy_c below use another
   * spelling. A text search for one spelling will not find all three entries.
   */
  public val ic_privacy_poilcy: DrawableResource by 
      lazy { init_ic_privacy_poilcy() }

  public val ic_privacy_policy_b: DrawableResource by 
      lazy { init_ic_privacy_policy_b() }

  public val ic_privacy_policy_c: DrawableResource by 
      lazy { init_ic_privacy_policy_c() }

  public val ic_product_filter: DrawableResource by 
      lazy { init_ic_product_filter() }

  public val ic_product_filter_a: DrawableResource by 
      lazy { init_ic_product_filter_a() }

  public val ic_product_sort: DrawableResource by 
      lazy { init_ic_product_sort() }

  public val ic_product_sort_a: DrawableResource by 
      lazy { init_ic_product_sort_a() }

  public val ic_profile_placeholder_b: DrawableResource by 
      lazy { init_ic_profile_placeholder_b() }

  public val ic_profile_placeholder_c: DrawableResource by 
      lazy { init_ic_profile_placeholder_c() }

  public val ic_rate_app: DrawableResource by 
      lazy { init_ic_rate_app() }

  public val ic_rate_app_a: DrawableResource by 
      lazy { init_ic_rate_app_a() }

  public val ic_rate_app_b: DrawableResource by 
      lazy { init_ic_rate_app_b() }

  public val ic_rate_app_c: DrawableResource by 
      lazy { init_ic_rate_app_c() }

  public val ic_rating_star: DrawableResource by 
      lazy { init_ic_rating_star() }

  public val ic_rating_star_filled: DrawableResource by 
      lazy { init_ic_rating_star_filled() }

  public val ic_remove: DrawableResource by 
      lazy { init_ic_remove() }

  public val ic_repair: DrawableResource by 
      lazy { init_ic_repair() }

  public val ic_reverse: DrawableResource by 
      lazy { init_ic_reverse() }

  public val ic_round_arrow_back_24: DrawableResource by 
      lazy { init_ic_round_arrow_back_24() }

  public val ic_round_arrow_forward_ios_24: DrawableResource by 
      lazy { init_ic_round_arrow_forward_ios_24() }

  public val ic_round_circle_notifications_24: DrawableResource by 
      lazy { init_ic_round_circle_notifications_24() }

  public val ic_saved_address: DrawableResource by 
      lazy { init_ic_saved_address() }

  public val ic_saved_address_a: DrawableResource by 
      lazy { init_ic_saved_address_a() }

  public val ic_saved_address_b: DrawableResource by 
      lazy { init_ic_saved_address_b() }

  public val ic_saved_address_c: DrawableResource by 
      lazy { init_ic_saved_address_c() }

  /**
   * The saving entries from here on are independent handles. A screen that needs several reads
   * each one, and each read runs at most one successful init_ call over the process lifetime.
   */
  public val ic_saving_account_closed: DrawableResource by 
      lazy { init_ic_saving_account_closed() }

  public val ic_saving_bottom_coin: DrawableResource by 
      lazy { init_ic_saving_bottom_coin() }

  public val ic_saving_paid: DrawableResource by 
      lazy { init_ic_saving_paid() }

  public val ic_saving_plan_b: DrawableResource by 
      lazy { init_ic_saving_plan_b() }

  public val ic_saving_plan_b_transparent: DrawableResource by 
      lazy { init_ic_saving_plan_b_transparent() }

  public val ic_saving_plan_c: DrawableResource by 
      lazy { init_ic_saving_plan_c() }

  public val ic_saving_plan_index: DrawableResource by 
      lazy { init_ic_saving_plan_index() }

  public val ic_saving_successful: DrawableResource by 
      lazy { init_ic_saving_successful() }

  public val ic_search: DrawableResource by 
      lazy { init_ic_search() }

  public val ic_search_b: DrawableResource by 
      lazy { init_ic_search_b() }

  public val ic_search_black_24dp: DrawableResource by 
      lazy { init_ic_search_black_24dp() }

  public val ic_search_c: DrawableResource by 
      lazy { init_ic_search_c() }

  public val ic_search_c_checked: DrawableResource by 
      lazy { init_ic_search_c_checked() }

  public val ic_search_c_unchecked: DrawableResource by 
      lazy { init_ic_search_c_unchecked() }

  public val ic_search_light: DrawableResource by 
      lazy { init_ic_search_light() }

  public val ic_search_outlined: DrawableResource by 
      lazy { init_ic_search_outlined() }

  /**
   * The set-default-address selected and not-selected entries, with their _a forms, are four
   * separate properties. Choosing between them by state is left to the reader of this object.
   */
  public val ic_set_default_address_not_selected: DrawableResource by 
      lazy { init_ic_set_default_address_not_selected() }

  public val ic_set_default_address_not_selected_a: DrawableResource by 
      lazy { init_ic_set_default_address_not_selected_a() }

  public val ic_set_default_address_selected: DrawableResource by 
      lazy { init_ic_set_default_address_selected() }

  public val ic_set_default_address_selected_a: DrawableResource by 
      lazy { init_ic_set_default_address_selected_a() }

  public val ic_share: DrawableResource by 
      lazy { init_ic_share() }

  public val ic_share_a: DrawableResource by 
      lazy { init_ic_share_a() }

  public val ic_share_app: DrawableResource by 
      lazy { init_ic_share_app() }

  public val ic_share_b: DrawableResource by 
      lazy { init_ic_share_b() }

  public val ic_share_c: DrawableResource by 
      lazy { init_ic_share_c() }

  public val ic_share_product_c: DrawableResource by 
      lazy { init_ic_share_product_c() }

  /**
   * The digits and the _a suffix only tell the names apart. Each entry still resolves through the
   * matching init_ function named with the same suffix.
   */
  public val ic_sharp_arrow_forward_ios_10_a: DrawableResource by 
      lazy { init_ic_sharp_arrow_forward_ios_10_a() }

  public val ic_sharp_arrow_forward_ios_15: DrawableResource by 
      lazy { init_ic_sharp_arrow_forward_ios_15() }

  public val ic_sharp_arrow_forward_ios_15_a: DrawableResource by 
      lazy { init_ic_sharp_arrow_forward_ios_15_a() }

  public val ic_sign_out: DrawableResource by 
      lazy { init_ic_sign_out() }

  public val ic_sign_out_a: DrawableResource by 
      lazy { init_ic_sign_out_a() }

  public val ic_sign_out_b: DrawableResource by 
      lazy { init_ic_sign_out_b() }

  public val ic_sign_out_c: DrawableResource by 
      lazy { init_ic_sign_out_c() }

  /**
   * Uses the same lazy pattern as the rest. If its initializer throws on the first read, that read
   * fails and a later read retries instead of returning a cached failure.
   */
  public val ic_sign_up_success_mark: DrawableResource by 
      lazy { init_ic_sign_up_success_mark() }

  public val ic_signup_customer_app: DrawableResource by 
      lazy { init_ic_signup_customer_app() }

  public val ic_silver_bag: DrawableResource by 
      lazy { init_ic_silver_bag() }

  public val ic_silver_brick: DrawableResource by 
      lazy { init_ic_silver_brick() }

  public val ic_sort_radio: DrawableResource by 
      lazy { init_ic_sort_radio() }

  public val ic_support: DrawableResource by 
      lazy { init_ic_support() }

  public val ic_terms_conditions: DrawableResource by 
      lazy { init_ic_terms_conditions() }

  public val ic_terms_conditions_b: DrawableResource by 
      lazy { init_ic_terms_conditions_b() }

  public val ic_terms_conditions_c: DrawableResource by 
      lazy { init_ic_terms_conditions_c() }

  /**
   * The testimonial entries are unrelated properties in this object. A layout that combines the
   * left and right corner images must read both itself.
   */
  public val ic_testimonial_circle_100: DrawableResource by 
      lazy { init_ic_testimonial_circle_100() }

  public val ic_testimonials_left_corner: DrawableResource by 
      lazy { init_ic_testimonials_left_corner() }

  public val ic_testimonials_messege: DrawableResource by 
      lazy { init_ic_testimonials_messege() }

  public val ic_testimonials_right_corner: DrawableResource by 
      lazy { init_ic_testimonials_right_corner() }

  public val ic_tick_payment_done: DrawableResource by 
      lazy { init_ic_tick_payment_done() }

  public val ic_tick_payment_due: DrawableResource by 
      lazy { init_ic_tick_payment_due() }

  public val ic_tick_saving_payment_successful: DrawableResource by 
      lazy { init_ic_tick_saving_payment_successful() }

  public val ic_top_logo: DrawableResource by 
      lazy { init_ic_top_logo() }

  public val ic_upi_full_icon: DrawableResource by 
      lazy { init_ic_upi_full_icon() }

  public val ic_user_signup_a: DrawableResource by 
      lazy { init_ic_user_signup_a() }

  public val ic_welcome: DrawableResource by 
      lazy { init_ic_welcome() }

  /**
   * Opens the whatsapp entries, ten names in all. Each suffix or extra word, such as _a, _color or
   * _rounded, selects a different property and a different init_ call.
   */
  public val ic_whatsapp: DrawableResource by 
      lazy { init_ic_whatsapp() }

  public val ic_whatsapp_a: DrawableResource by 
      lazy { init_ic_whatsapp_a() }

  public val ic_whatsapp_b: DrawableResource by 
      lazy { init_ic_whatsapp_b() }

  public val ic_whatsapp_color: DrawableResource by 
      lazy { init_ic_whatsapp_color() }

  public val ic_whatsapp_color_a: DrawableResource by 
      lazy { init_ic_whatsapp_color_a() }

  public val ic_whatsapp_contact_us: DrawableResource by 
      lazy { init_ic_whatsapp_contact_us() }

  public val ic_whatsapp_product_list: DrawableResource by 
      lazy { init_ic_whatsapp_product_list() }

  public val ic_whatsapp_rounded: DrawableResource by 
      lazy { init_ic_whatsapp_rounded() }

  public val ic_whatsapp_transparent_b: DrawableResource by 
      lazy { init_ic_whatsapp_transparent_b() }

  public val ic_wishlist: DrawableResource by 
      lazy { init_ic_wishlist() }

  public val ic_wishlist_a: DrawableResource by 
      lazy { init_ic_wishlist_a() }

  public val ic_wishlist_b: DrawableResource by 
      lazy { init_ic_wishlist_b() }

  public val ic_wishlist_c: DrawableResource by 
      lazy { init_ic_wishlist_c() }

  /**
   * The trailing underscore keeps this apart from ic_wishlist_c just above. Its initializer name
   * carries the same underscore, so the two entries can hold different images.
   */
  public val ic_wishlist_c_: DrawableResource by 
      lazy { init_ic_wishlist_c_() }

  public val ic_wishlist_filled: DrawableResource by 
      lazy { init_ic_wishlist_filled() }

  public val ic_wishlist_outlined: DrawableResource by 
      lazy { init_ic_wishlist_outlined() }

  public val ic_wishlist_product_list: DrawableResource by 
      lazy { init_ic_wishlist_product_list() }

  public val ic_wishlist_product_list_a: DrawableResource by 
      lazy { init_ic_wishlist_product_list_a() }

  /**
   * Selected and filled wishlist entries are separate properties. No code here treats one as the
   * state form of another.
   */
  public val ic_wishlist_selected: DrawableResource by 
      lazy { init_ic_wishlist_selected() }

  public val ic_wishlist_selected_a: DrawableResource by 
      lazy { init_ic_wishlist_selected_a() }

  public val ic_wishlist_w: DrawableResource by 
      lazy { init_ic_wishlist_w() }

  public val ic_youtube: DrawableResource by 
      lazy { init_ic_youtube() }

  /**
   * Once read, the handle stays referenced by this singleton for the life of the process. The
   * object offers no way to clear or reset an entry.
   */
  public val ic_youtube_play_button_icon: DrawableResource by 
      lazy { init_ic_youtube_play_button_icon() }

  public val idt_logo: DrawableResource by 
      lazy { init_idt_logo() }

  public val igi_logo: DrawableResource by 
      lazy { init_igi_logo() }

  public val image_place_holder: DrawableResource by 
      lazy { init_image_place_holder() }

  public val instagram: DrawableResource by 
      lazy { init_instagram() }

  public val login_button: DrawableResource by 
      lazy { init_login_button() }

  public val login_mobile: DrawableResource by 
      lazy { init_login_mobile() }

  public val login_mobile_a: DrawableResource by 
      lazy { init_login_mobile_a() }

  public val more: DrawableResource by 
      lazy { init_more() }

  public val name_logo_01: DrawableResource by 
      lazy { init_name_logo_01() }

  /**
   * new_search and ic_new_search are two entries with two init_ calls. Dropping or adding the ic_
   * prefix at a call site switches to a different property rather than to an alias.
   */
  public val new_search: DrawableResource by 
      lazy { init_new_search() }

  public val new_wishlist: DrawableResource by 
      lazy { init_new_wishlist() }

  public val order_success: DrawableResource by 
      lazy { init_order_success() }

  public val order_success_a: DrawableResource by 
      lazy { init_order_success_a() }

  public val order_unsuccess: DrawableResource by 
      lazy { init_order_unsuccess() }

  public val otp_header: DrawableResource by 
      lazy { init_otp_header() }

  public val otp_header_c: DrawableResource by 
      lazy { init_otp_header_c() }

  public val otp_mobile_icon: DrawableResource by 
      lazy { init_otp_mobile_icon() }

  public val outline_remove_red_eye_24: DrawableResource by 
      lazy { init_outline_remove_red_eye_24() }

  public val power_by_icon: DrawableResource by 
      lazy { init_power_by_icon() }

  /**
   * Like every entry, it is reached only by this exact property name, and its init_ function uses
   * the same name.
   */
  public val profile_icon_ghjgfjh: DrawableResource by 
      lazy { init_profile_icon_ghjgfjh() }

  public val quotes: DrawableResource by 
      lazy { init_quotes() }

  /**
   * The rb_ prefix is only part of the name. The type and the lazy loading are the same as for
   * every other entry.
   */
  public val rb_digi_gold_metal_selector: DrawableResource by 
      lazy { init_rb_digi_gold_metal_selector() }

  public val rb_product_purity: DrawableResource by 
      lazy { init_rb_product_purity() }

  public val rupee_gold_icon: DrawableResource by 
      lazy { init_rupee_gold_icon() }

  public val search_icon_01: DrawableResource by 
      lazy { init_search_icon_01() }

  public val shop_timing: DrawableResource by 
      lazy { init_shop_timing() }

  public val shop_timing_a: DrawableResource by 
      lazy { init_shop_timing_a() }

  public val silver_empire: DrawableResource by 
      lazy { init_silver_empire() }

  /**
   * switch_thumb_true, thumb and track are three independent properties. This object does not pair
   * a thumb with a track; a caller that draws them together reads each one.
   */
  public val switch_thumb_true: DrawableResource by 
      lazy { init_switch_thumb_true() }

  public val telephone: DrawableResource by 
      lazy { init_telephone() }

  public val telephone_a: DrawableResource by 
      lazy { init_telephone_a() }

  public val thumb: DrawableResource by 
      lazy { init_thumb() }

  /**
   * toggle_selector and toggle_selector_a each have their own holder, so reading one leaves the
   * other unloaded.
   */
  public val toggle_selector: DrawableResource by 
      lazy { init_toggle_selector() }

  public val toggle_selector_a: DrawableResource by 
      lazy { init_toggle_selector_a() }

  public val track: DrawableResource by 
      lazy { init_track() }

  /**
   * Last of the 410 entries. A new entry belongs inside the closing brace below, as another
   * property with its own init_ call, so that it keeps the object's opt-in and its internal
   * visibility.
   */
  public val user_signup: DrawableResource by 
      lazy { init_user_signup() }
}
