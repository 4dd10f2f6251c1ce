/*
 * Uploads a local image through the Cloudinary Android MediaManager and suspends the caller until
 * the upload callback resumes it with a result. uploadImage relies on the MediaManager instance
 * that ensureMediaManagerInitialized sets up. Before sending, the image is scaled to fit within
 * 2000 by 2000 pixels and checked against the validator's 10 to 2000 pixel range. It is then
 * turned by the angle getRotationAngle reads from its EXIF orientation and re-encoded as WEBP at
 * quality 80.
 */
package com.obbevia.sales

import android.content.Context
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.cloudinary.android.preprocess.BitmapEncoder
import com.cloudinary.android.preprocess.DimensionsValidator
import com.cloudinary.android.preprocess.ImagePreprocessChain
import com.cloudinary.android.preprocess.Rotate
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns Success with the response's public_id when that is a non-blank string, otherwise
 * Failure. An exception while building or dispatching the request also gives Failure.
 */
suspend fun uploadImage(
    context: Context,
    path: String,
    folder: String,
    preset: String
): UploadResult {
    return suspendCancellableCoroutine { cont ->

        val callback = object : UploadCallback {
            override fun onStart(requestId: String) {}
            override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {
                // Integer percent rounded down, e.g. 512 of 2048 bytes gives 25.
                val progress = (bytes * 100 / totalBytes).toInt()
                Log.d("Cloudinary", "Progress: $progress%")
            }
            override fun onSuccess(requestId: String, resultData: Map<*, *>?) {

                println("cldnry - callback success")
                println(resultData)

                // A null map, a missing key or a non-string value all give null here, which leads
                // to Failure.
                val url = resultData?.get("public_id") as? String
                if (!url.isNullOrBlank()) cont.resume(UploadResult.Success(url)) { cause, _, _ -> {} }
                else cont.resume(UploadResult.Failure) { cause, _, _ -> {} }
            }
            override fun onError(requestId: String?, error: ErrorInfo?) {
                Log.e("Cloudinary", "Upload error: ${error?.description}")
                cont.resume(UploadResult.Failure) { cause, _, _ -> {} }
            }
            override fun onReschedule(requestId: String?, error: ErrorInfo?) {
                println("cldnry - reschedule")
            }
        }

        println("cldnry - media get")

        try {
            // Preprocess steps run in the order added: scaling comes first, so a large image
            // already fits the validator's 2000 limit, while an image under 10 pixels on a side
            // fails validation.
            MediaManager.get()
                .upload(path)
                .preprocess(
                ImagePreprocessChain
                    .limitDimensionsChain(2000, 2000)
                    .addStep(DimensionsValidator(10, 10, 2000, 2000))
                    .addStep(Rotate(getRotationAngle(path)))
                    .saveWith(BitmapEncoder(BitmapEncoder.Format.WEBP, 80))
            )
                .callback(callback)
                .unsigned(preset)
                .option("folder", folder)
                .dispatch(context)

            println("cldnry - media end")
        } catch (e: Exception) {
            e.printStackTrace()
            cont.resume(UploadResult.Failure) { cause, _, _ -> {} }
        }
    }
}

/**
 * Rotations of 90, 180 and 270 map to those degrees. A missing tag, normal orientation, any other
 * orientation value or an IOException while reading all give 0.
 */
fun getRotationAngle(path: String): Int {
    return try {
        val exifInterface = ExifInterface(path)
        Log.e("exif",exifInterface.toString())
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        Log.e("exif","Error reading exif data",e)
        0
    }
}

fun ensureMediaManagerInitialized(context: Context) {
    try {
        // Any failure during init is printed and ignored.
        val settings = SessionManager.appSettings
        val cloudName = settings?.cloudName ?: "YOUR_CLOUD_NAME"
        val cloudKey  = settings?.cloudKey ?: "YOUR_API_KEY"
        val config = hashMapOf(
            "cloud_name" to cloudName,
            "api_key" to cloudKey
        )
        // The shop.api.url setting points uploads at the same host as the backend.
        System.getProperty("shop.api.url")?.let { config["upload_prefix"] = java.net.URI(it).resolve("/").toString().trimEnd('/') }
        MediaManager.init(context.applicationContext, config)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
