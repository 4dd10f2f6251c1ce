/*
 * Holds the theme's fixed colors as top-level read-only values: matching light and dark Material 3
 * scheme roles, a seed color, a twelve-entry palette list, a few accent colors, and paired fill
 * and stroke colors. Each one is built from a 0xAARRGGBB long. Every value here uses FF alpha, so
 * all of them are fully opaque. Nothing is computed or changed at runtime, and callers only read
 * these values.
 */
package com.obbevia.sales.theme

import androidx.compose.ui.graphics.Color

/**
 * In the light set, primary and surfaceTint share one value, and inversePrimary equals the dark
 * primary, so changing one of these means updating its partner to keep the pair matched.
 */
val md_theme_light_primary = Color(0xFF6052A6)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFE6DEFF)
val md_theme_light_onPrimaryContainer = Color(0xFF1B0161)
val md_theme_light_secondary = Color(0xFF605C71)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFE6DFF9)
val md_theme_light_onSecondaryContainer = Color(0xFF1C192B)
val md_theme_light_tertiary = Color(0xFF7C5264)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFFFD8E6)
val md_theme_light_onTertiaryContainer = Color(0xFF301120)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFFFBFF)
val md_theme_light_onBackground = Color(0xFF1C1B1F)
val md_theme_light_surface = Color(0xFFFFFBFF)
val md_theme_light_onSurface = Color(0xFF1C1B1F)
val md_theme_light_surfaceVariant = Color(0xFFE6E0EC)
val md_theme_light_onSurfaceVariant = Color(0xFF48454E)
val md_theme_light_outline = Color(0xFFEFEFEF)
val md_theme_light_inverseOnSurface = Color(0xFFF4EFF4)
val md_theme_light_inverseSurface = Color(0xFF313033)
val md_theme_light_inversePrimary = Color(0xFFC9BEFF)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF6052A6)
val md_theme_light_outlineVariant = Color(0xFFC9C5D0)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * The dark roles mirror the light ones name for name; here primary and surfaceTint match, and
 * inversePrimary is the light primary.
 */
val md_theme_dark_primary = Color(0xFFC9BEFF)
val md_theme_dark_onPrimary = Color(0xFF312075)
val md_theme_dark_primaryContainer = Color(0xFF48398D)
val md_theme_dark_onPrimaryContainer = Color(0xFFE6DEFF)
val md_theme_dark_secondary = Color(0xFFC9C3DC)
val md_theme_dark_onSecondary = Color(0xFF312E41)
val md_theme_dark_secondaryContainer = Color(0xFF484459)
val md_theme_dark_onSecondaryContainer = Color(0xFFE6DFF9)
val md_theme_dark_tertiary = Color(0xFFEDB8CD)
val md_theme_dark_onTertiary = Color(0xFF482535)
val md_theme_dark_tertiaryContainer = Color(0xFF623B4C)
val md_theme_dark_onTertiaryContainer = Color(0xFFFFD8E6)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF1C1B1F)
val md_theme_dark_onBackground = Color(0xFFE5E1E6)
val md_theme_dark_surface = Color(0xFF1C1B1F)
val md_theme_dark_onSurface = Color(0xFFE5E1E6)
val md_theme_dark_surfaceVariant = Color(0xFF48454E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC9C5D0)
val md_theme_dark_outline = Color(0xFF938F99)
val md_theme_dark_inverseOnSurface = Color(0xFF1C1B1F)
val md_theme_dark_inverseSurface = Color(0xFFE5E1E6)
val md_theme_dark_inversePrimary = Color(0xFF6052A6)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFC9BEFF)
val md_theme_dark_outlineVariant = Color(0xFF48454E)
val md_theme_dark_scrim = Color(0xFF000000)

val seed = Color(0xFF5E5493)

/**
 * Positions 0 to 11 correspond to the trailing labels 1 to 12; reading any other index throws
 * IndexOutOfBoundsException.
 */
val metalRateColors = listOf(
    Color(0xFFEAEBFF), // 1
    Color(0xFFFFF3F9), // 2
    Color(0xFFE5F3E1), // 3
    Color(0xFFFDF9DB), // 4
    Color(0xFFF7E9F1), // 5
    Color(0xFFFDEEEB), // 6
    Color(0xFFD8E7CB), // 7
    Color(0xFFFAFBEC), // 8
    Color(0xFFD6EFEB), // 9
    Color(0xFFD2EEF1), // 10
    Color(0xFFDCEDF9), // 11
    Color(0xFFCCCCFF)  // 12
)

val lightGray = Color(0xFFF0F3FA)
val green = Color(0xFF43A047)
val yellow = Color(0xFFFFB703)
val lightRedColor = Color(0xFFD74040)

/**
 * Each fill below pairs with the stroke of the same name plus Stroke; ExtraDigiGold and
 * ExtraGoldCalculator share one fill value but have different strokes.
 */
val ExtraDigiGold = Color(0xFFE8EBF8)
val ExtraDigiSilver = Color(0xFFFEF7EF)
val ExtraSavingPlan = Color(0xFFE6F1F8)
val ExtraDigiAmount = Color(0xFFE8FAF7)
val ExtraGoldCalculator = Color(0xFFE8EBF8)
val ExtraCustomOrder = Color(0xFFFAE5F2)

val ExtraDigiGoldStroke = Color(0xFFA8B4F6)
val ExtraDigiSilverStroke = Color(0xFFF2D8A5)
val ExtraSavingPlanStroke = Color(0xFFA5EAFF)
val ExtraDigiAmountStroke = Color(0xFF89E8CF)
val ExtraGoldCalculatorStroke = Color(0xFFA8BFF6)
val ExtraCustomOrderStroke = Color(0xFFFF98D7)

/**
 * Without the rename, green and Green would both compile to a getGreen() JVM getter and clash;
 * this gives Green the getter getGreenColor instead.
 */
@get:JvmName("getGreenColor")
val Green = green
/**
 * The same clash applies here: lightRedColor and LightRedColor would both produce
 * getLightRedColor(), so this getter becomes getLightRed.
 */
@get:JvmName("getLightRed")
val LightRedColor = lightRedColor
