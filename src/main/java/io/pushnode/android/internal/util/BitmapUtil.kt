package io.pushnode.android.internal.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

internal object BitmapUtil {

    /**
     * The longest side, in pixels, of a downsized bitmap.
     */
    private const val MAX_SIDE = 1024

    internal fun bitmapFromFile(file: File): Bitmap? = BitmapFactory.decodeFile(file.absolutePath)

    /**
     * Decodes the source, scales it down so its longest side fits MAX_SIDE keeping the aspect
     * ratio, and writes it to the target. False when the source can't be decoded or written.
     */
    internal fun compressAndDownsize(
        sourcePath: String,
        targetPath: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        return try {
            val source = BitmapFactory.decodeFile(sourcePath) ?: return false
            val scale = MAX_SIDE.toFloat() / maxOf(source.width, source.height)
            val bitmap = if (scale < 1) {
                Bitmap.createScaledBitmap(
                    source,
                    maxOf(1, (source.width * scale).toInt()),
                    maxOf(1, (source.height * scale).toInt()),
                    true
                )
            } else source
            FileOutputStream(targetPath).use { bitmap.compress(format, quality, it) }
        } catch (ex: Exception) {
            false
        }
    }
}
