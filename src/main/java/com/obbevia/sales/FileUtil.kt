package com.obbevia.sales

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtil {
    /**
     * Copies what the uri points at (a picked content or file uri) into the app's cache, so a plain
     * path can be handed to the uploader and to ExifInterface.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, "${System.nanoTime()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "file"}")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
