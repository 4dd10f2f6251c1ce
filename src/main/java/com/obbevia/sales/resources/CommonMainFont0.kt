/*
 * Holds one lazily created FontResource per font face in three families, onest, poppins and sen,
 * across several weights and italics. Each property calls its matching init_ function only on
 * first read and caches the result. Faces that are never read are never created, and repeated
 * reads return the same instance.
 */
package com.obbevia.sales.resources

import org.jetbrains.compose.resources.FontResource

/**
 * As an internal object, it is a single instance for the whole module, so every cached font is
 * shared by all callers in the module.
 */
internal object CommonMainFont0 {
  /**
   * Kotlin's default lazy is synchronized, so even concurrent first reads call the init_ function
   * only once.
   */
  public val onest_bold: FontResource by lazy { init_onest_bold() }

  public val onest_light: FontResource by lazy { init_onest_light() }

  public val onest_medium: FontResource by lazy { init_onest_medium() }

  public val onest_regular: FontResource by lazy { init_onest_regular() }

  public val onest_semi_bold: FontResource by lazy { init_onest_semi_bold() }

  public val poppins_black: FontResource by lazy { init_poppins_black() }

  public val poppins_black_italic: FontResource by lazy { init_poppins_black_italic() }

  public val poppins_bold: FontResource by lazy { init_poppins_bold() }

  public val poppins_bold_italic: FontResource by lazy { init_poppins_bold_italic() }

  public val poppins_extra_bold: FontResource by lazy { init_poppins_extra_bold() }

  public val poppins_extra_light: FontResource by lazy { init_poppins_extra_light() }

  public val poppins_extra_light_italic: FontResource by lazy {
      init_poppins_extra_light_italic()
  }

  /**
   * Here extrabold has no underscore, unlike poppins_extra_bold, so callers must use the name
   * exactly as written.
   */
  public val poppins_extrabold_italic: FontResource by lazy { init_poppins_extrabold_italic() }

  public val poppins_italic: FontResource by lazy { init_poppins_italic() }

  public val poppins_light: FontResource by lazy { init_poppins_light() }

  public val poppins_light_italic: FontResource by lazy { init_poppins_light_italic() }

  public val poppins_medium: FontResource by lazy { init_poppins_medium() }

  public val poppins_medium_italic: FontResource by lazy { init_poppins_medium_italic() }

  public val poppins_regular: FontResource by lazy { init_poppins_regular() }

  public val poppins_semi_bold: FontResource by lazy { init_poppins_semi_bold() }

  public val poppins_semi_bold_italic: FontResource by lazy {
      init_poppins_semi_bold_italic()
  }

  public val poppins_thin: FontResource by lazy { init_poppins_thin() }

  public val poppins_thin_italic: FontResource by lazy { init_poppins_thin_italic() }

  public val sen_bold: FontResource by lazy { init_sen_bold() }

  public val sen_extra_bold: FontResource by lazy { init_sen_extra_bold() }

  public val sen_medium: FontResource by lazy { init_sen_medium() }

  public val sen_regular: FontResource by lazy { init_sen_regular() }

  public val sen_semi_bold: FontResource by lazy { init_sen_semi_bold() }
}
