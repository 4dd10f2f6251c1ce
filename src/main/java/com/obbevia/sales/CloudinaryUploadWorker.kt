/*
 * Uploads a local image in the background through WorkManager. The start function builds a
 * one-time request that carries the path, folder and preset and waits for a network connection.
 * When the request runs, doWork reads those values back, initializes the media manager and uploads
 * the image. It then returns the public id or asks WorkManager to retry.
 */
package com.obbevia.sales

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

class CloudinaryUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        println("cldnry - start")
        // If any of the three keys is missing, the work ends as failed and is not retried.
        val path = inputData.getString("path") ?: return Result.failure()
        val folder = inputData.getString("folder") ?: return Result.failure()
        val preset = inputData.getString("preset") ?: return Result.failure()
        println("cldnry - try")
        try {
            ensureMediaManagerInitialized(applicationContext)
            println("cldnry - ensure")
            val result = uploadImage(context = applicationContext, path = path, folder = folder, preset = preset)
            println("cldnry - result")
            return when (result) {
                is UploadResult.Success -> {
                    println("cldnry - success")
                    // The public id is exposed as output data under "public_id" for observers of
                    // the work.
                    Result.success(
                        Data.Builder().putString("public_id", result.publicId).build()
                    )
                }

                is UploadResult.Failure -> {
                    println("cldnry - failure")
                    // Upload failures and thrown exceptions both return retry, so WorkManager runs
                    // the work again later.
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            println("cldnry - exception")
            e.printStackTrace()
            return Result.retry()
        }
    }

    companion object {
        /**
         * The request is only built here, and the caller must enqueue it.
         */
        fun start(path: String, folder: String, preset: String): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("path", path)
                .putString("folder", folder)
                .putString("preset", preset)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .build()
            val request: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<CloudinaryUploadWorker>()
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
            return request
        }
    }
}
