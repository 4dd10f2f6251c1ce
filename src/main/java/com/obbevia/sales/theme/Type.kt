package com.obbevia.sales.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.onest_bold
import com.obbevia.sales.resources.onest_light
import com.obbevia.sales.resources.onest_medium
import com.obbevia.sales.resources.onest_regular
import com.obbevia.sales.resources.onest_semi_bold
import org.jetbrains.compose.resources.Font

/**
 * The Onest family from the module's font resources, one weight per file.
 */
@Composable
fun OnestFontFamily() = FontFamily(
    Font(Res.font.onest_light, FontWeight.Light),
    Font(Res.font.onest_regular, FontWeight.Normal),
    Font(Res.font.onest_medium, FontWeight.Medium),
    Font(Res.font.onest_semi_bold, FontWeight.SemiBold),
    Font(Res.font.onest_bold, FontWeight.Bold)
)
