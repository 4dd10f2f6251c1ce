package com.obbevia.sales;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int array_dot_active = 2130903040;

    public static int array_dot_inactive = 2130903041;

    public static int metal_colors = 2130903045;
  }

  public static final class color {
    private color() {}

    public static int accepted = 2131099675;

    public static int bg_swipe = 2131099687;

    public static int black = 2131099688;

    public static int black_transparent = 2131099689;

    public static int button_bg = 2131099699;

    public static int button_signup = 2131099702;

    public static int cancelled = 2131099705;

    public static int colorAccent = 2131099717;

    public static int colorHeader = 2131099718;

    public static int colorNotification = 2131099719;

    public static int colorPrimary = 2131099720;

    public static int colorPrimaryDark = 2131099721;

    public static int colorPrimaryLight = 2131099722;

    public static int colorPrimaryLighter = 2131099723;

    public static int colorPrimaryLighter1 = 2131099724;

    public static int darkGray = 2131099737;

    public static int dark_grey = 2131099738;

    public static int declined = 2131099739;

    public static int default_text_color = 2131099740;

    public static int delivered = 2131099741;

    public static int dot_dark_screen1 = 2131099785;

    public static int dot_dark_screen2 = 2131099786;

    public static int dot_dark_screen3 = 2131099787;

    public static int dot_light_screen1 = 2131099788;

    public static int dot_light_screen2 = 2131099789;

    public static int dot_light_screen3 = 2131099790;

    public static int extra_custom_order = 2131099801;

    public static int extra_custom_order_stroke = 2131099802;

    public static int extra_digi_amount = 2131099803;

    public static int extra_digi_amount_stroke = 2131099804;

    public static int extra_digi_gold = 2131099805;

    public static int extra_digi_gold_stroke = 2131099806;

    public static int extra_digi_silver = 2131099807;

    public static int extra_digi_silver_stroke = 2131099808;

    public static int extra_gold_calculator = 2131099809;

    public static int extra_gold_calculator_stroke = 2131099810;

    public static int extra_saving_plan = 2131099811;

    public static int extra_saving_plan_stroke = 2131099812;

    public static int gray = 2131099816;

    public static int gray_100 = 2131099817;

    public static int gray_200 = 2131099818;

    public static int green = 2131099819;

    public static int grey = 2131099820;

    public static int home_icon_color = 2131099824;

    public static int inprogress = 2131099826;

    public static int kar_dispatched = 2131099827;

    public static int karigar = 2131099828;

    public static int lightGray = 2131099829;

    public static int light_red_color = 2131099830;

    public static int link_blue = 2131099831;

    public static int md_theme_dark_background = 2131100431;

    public static int md_theme_dark_error = 2131100432;

    public static int md_theme_dark_errorContainer = 2131100433;

    public static int md_theme_dark_inverseOnSurface = 2131100434;

    public static int md_theme_dark_inversePrimary = 2131100435;

    public static int md_theme_dark_inverseSurface = 2131100436;

    public static int md_theme_dark_onBackground = 2131100437;

    public static int md_theme_dark_onError = 2131100438;

    public static int md_theme_dark_onErrorContainer = 2131100439;

    public static int md_theme_dark_onPrimary = 2131100440;

    public static int md_theme_dark_onPrimaryContainer = 2131100441;

    public static int md_theme_dark_onSecondary = 2131100442;

    public static int md_theme_dark_onSecondaryContainer = 2131100443;

    public static int md_theme_dark_onSurface = 2131100444;

    public static int md_theme_dark_onSurfaceVariant = 2131100445;

    public static int md_theme_dark_onTertiary = 2131100446;

    public static int md_theme_dark_onTertiaryContainer = 2131100447;

    public static int md_theme_dark_outline = 2131100448;

    public static int md_theme_dark_outlineVariant = 2131100449;

    public static int md_theme_dark_primary = 2131100450;

    public static int md_theme_dark_primaryContainer = 2131100451;

    public static int md_theme_dark_scrim = 2131100452;

    public static int md_theme_dark_secondary = 2131100453;

    public static int md_theme_dark_secondaryContainer = 2131100454;

    public static int md_theme_dark_shadow = 2131100455;

    public static int md_theme_dark_surface = 2131100456;

    public static int md_theme_dark_surfaceTint = 2131100457;

    public static int md_theme_dark_surfaceVariant = 2131100458;

    public static int md_theme_dark_tertiary = 2131100459;

    public static int md_theme_dark_tertiaryContainer = 2131100460;

    public static int md_theme_light_background = 2131100461;

    public static int md_theme_light_error = 2131100462;

    public static int md_theme_light_errorContainer = 2131100463;

    public static int md_theme_light_inverseOnSurface = 2131100464;

    public static int md_theme_light_inversePrimary = 2131100465;

    public static int md_theme_light_inverseSurface = 2131100466;

    public static int md_theme_light_onBackground = 2131100467;

    public static int md_theme_light_onError = 2131100468;

    public static int md_theme_light_onErrorContainer = 2131100469;

    public static int md_theme_light_onPrimary = 2131100470;

    public static int md_theme_light_onPrimaryContainer = 2131100471;

    public static int md_theme_light_onSecondary = 2131100472;

    public static int md_theme_light_onSecondaryContainer = 2131100473;

    public static int md_theme_light_onSurface = 2131100474;

    public static int md_theme_light_onSurfaceVariant = 2131100475;

    public static int md_theme_light_onTertiary = 2131100476;

    public static int md_theme_light_onTertiaryContainer = 2131100477;

    public static int md_theme_light_outline = 2131100478;

    public static int md_theme_light_outlineVariant = 2131100479;

    public static int md_theme_light_primary = 2131100480;

    public static int md_theme_light_primaryContainer = 2131100481;

    public static int md_theme_light_scrim = 2131100482;

    public static int md_theme_light_secondary = 2131100483;

    public static int md_theme_light_secondaryContainer = 2131100484;

    public static int md_theme_light_shadow = 2131100485;

    public static int md_theme_light_surface = 2131100486;

    public static int md_theme_light_surfaceTint = 2131100487;

    public static int md_theme_light_surfaceVariant = 2131100488;

    public static int md_theme_light_tertiary = 2131100489;

    public static int md_theme_light_tertiaryContainer = 2131100490;

    public static int metal_rate_color_1 = 2131100491;

    public static int metal_rate_color_10 = 2131100492;

    public static int metal_rate_color_11 = 2131100493;

    public static int metal_rate_color_12 = 2131100494;

    public static int metal_rate_color_2 = 2131100495;

    public static int metal_rate_color_3 = 2131100496;

    public static int metal_rate_color_4 = 2131100497;

    public static int metal_rate_color_5 = 2131100498;

    public static int metal_rate_color_6 = 2131100499;

    public static int metal_rate_color_7 = 2131100500;

    public static int metal_rate_color_8 = 2131100501;

    public static int metal_rate_color_9 = 2131100502;

    public static int new_order = 2131100558;

    public static int pending = 2131100562;

    public static int product_list_bg = 2131100571;

    public static int qcd = 2131100572;

    public static int ready = 2131100573;

    public static int return_pending = 2131100574;

    public static int returned = 2131100575;

    public static int seed = 2131100582;

    public static int skyBlue = 2131100584;

    public static int sold_out = 2131100587;

    public static int stroke_color = 2131100588;

    public static int jalrabexPrimary = 2131100595;

    public static int jalrabexPrimaryLight = 2131100596;

    public static int text_bg = 2131100597;

    public static int transparent = 2131100601;

    public static int very_light_red_color = 2131100604;

    public static int white = 2131100618;

    public static int white85 = 2131100619;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_cart_d = 2131231232;

    public static int ic_menu_d = 2131231341;

    public static int ic_notification_d = 2131231366;

    public static int ic_top_logo = 2131231465;

    public static int ic_welcome = 2131231469;

    public static int ic_wishlist_d = 2131231485;

    public static int top_logo = 2131231631;

    public static int wel_logo = 2131231636;
  }

  public static final class string {
    private string() {}

    public static int api_key = 2131951644;

    public static int host_link = 2131951806;

    public static int web_link = 2131952013;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Jalrabex = 2132017274;

    public static int Theme_Jalrabex_C = 2132017929;
  }
}
