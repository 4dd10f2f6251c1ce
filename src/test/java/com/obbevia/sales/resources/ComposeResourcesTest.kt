/*
 * Checks that Compose resources load under Robolectric. The context provider is started by hand,
 * then a vector painter and a bitmap painter are composed in a bare ComponentActivity and their
 * intrinsic sizes are recorded. Finally a font's bytes are read through the system resource
 * environment.
 */
package com.obbevia.sales.resources

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.ui.geometry.Size
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.jetbrains.compose.resources.painterResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {
    @Test
    fun appArtAndFontsLoadFromTheAssets() {
        // A device creates the manifest's AndroidContextProvider at start; Robolectric when first asked.
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("${app.packageName}.resources.AndroidContextProvider")!!.close()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Sizes are appended during composition, and recomposition can add more pairs, so only the
        // first two are compared.
        val sizes = mutableListOf<Size>()
        activity.setContent {
            val vector = painterResource(Res.drawable.ic_heart_active_c)
            val bitmap = painterResource(Res.drawable.rupee_gold_icon)
            sizes += listOf(vector.intrinsicSize, bitmap.intrinsicSize)
            Image(vector, null)
            Image(bitmap, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The vector's 24 dp size is reported in pixels, so it scales with density (24 × 2.0 = 48
        // px at density 2). The bitmap is expected at 24 by 24 unscaled.
        val px = 24 * activity.resources.displayMetrics.density
        assertEquals(listOf(Size(px, px), Size(24f, 24f)), sizes.take(2))
        val font = runBlocking { getFontResourceBytes(getSystemResourceEnvironment(), Res.font.onest_regular) }
        // ByteBuffer reads the first four bytes big-endian. They must be 0x00010000, the sfnt
        // version that a TrueType font file starts with.
        assertEquals(0x00010000, ByteBuffer.wrap(font).int)
    }
}
