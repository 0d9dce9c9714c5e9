/*
 * Loads a bitmap for a remote image url through a file cache in the app's cache directory.
 * fetchOrGetBitmapFromUrl gets the target file from the private path builder and then looks for a
 * sibling file prefixed "c_". If that file holds data, it is decoded; otherwise the image is
 * downloaded into the plain file, compressed into the "c_" file, and that file is decoded.
 * clearCacheFolder deletes the whole folder, so each later request downloads again.
 */
package io.pushnode.android.internal.util

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil
import io.pushnode.android.internal.service.PushNodeApiService
import io.pushnode.android.internal.util.logger.PushNodeLogger
import io.pushnode.apiclient.internal.util.HashUtil
import java.io.File

internal object RemoteImageUtil {

    /**
     * Only builds the cache path under cacheDir/pushNode and downloads nothing. A null or empty
     * url gives null. The file name is the url's SHA-1 before the name guessed from the url with
     * an image MIME type, so urls that end alike keep apart.
     */
    private fun fetchOrGetImageFromUrl(
        applicationContext: Context,
        url: String?
    ): File? {

        if (url.isNullOrEmpty()) {
            return null
        }

        val imagesCachePath = File(applicationContext.cacheDir, "pushNode")

        val fileName = HashUtil.sha1(url) + "_" + URLUtil.guessFileName(
            url,
            null,
            "image/*"
        )

        return File(imagesCachePath, fileName)
    }

    /**
     * Any exception during deletion is swallowed, so the folder may be left partly deleted.
     */
    internal fun clearCacheFolder(applicationContext: Context) {
        try {
            File(applicationContext.cacheDir, "pushNode").deleteRecursively()
        } catch (ex: Exception) {
            // file cannot be deleted
        }
    }

    internal fun fetchOrGetBitmapFromUrl(
        applicationContext: Context,
        url: String
    ): Bitmap? {

        val file = fetchOrGetImageFromUrl(
            applicationContext,
            url
        ) ?: return null


        // Removing the file name from the absolute path leaves the cache folder path, so the
        // compressed copy sits beside the download.
        val compressedFilePath = file.absolutePath.replace(
            file.name,
            ""
        )

        val compressedFile = File(compressedFilePath, "c_" + file.name)

        var bitmap: Bitmap? = null
        // An empty "c_" file counts as a cache miss and causes a fresh download.
        if (compressedFile.exists() && compressedFile.length() > 0) {
            bitmap = BitmapUtil.bitmapFromFile(
                compressedFile
            )
        } else {

            val downloadSuccess = PushNodeApiService.downloadFile(
                applicationContext,
                url,
                file
            )

            // The && skips compression when the download failed; the compressed copy is written as
            // PNG with quality 100.
            val isCompressionOK = downloadSuccess && BitmapUtil.compressAndDownsize(
                file.absolutePath,
                compressedFile.absolutePath,
                Bitmap.CompressFormat.PNG,
                100
            )

            PushNodeLogger.log("downloadImage success -> $isCompressionOK")

            // If the download or the compression fails, the method returns null.
            if (isCompressionOK) {
                bitmap = BitmapUtil.bitmapFromFile(
                    compressedFile
                )
            }
        }

        return bitmap
    }
}
