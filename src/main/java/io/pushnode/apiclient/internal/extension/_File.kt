/*
 * File helpers that compute a streaming SHA-1 digest of a file's contents and guess from the
 * extension alone whether a file is an image or a video. Neither guess opens or reads the file.
 */
package io.pushnode.apiclient.internal.extension

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * Reads the file in 1024-byte chunks, feeds each chunk to SHA-1 and returns the 20-byte digest. A
 * missing file throws from FileInputStream instead of yielding null.
 */
internal fun createSha1(file: File): ByteArray? {
    val digest = MessageDigest.getInstance("SHA-1")

    val inputStream: InputStream = FileInputStream(file)
    val buffer = ByteArray(1024)

    // use closes the stream even when a read throws.
    inputStream.use {
        var len: Int
        // read until end of stream; zero-length reads are skipped
        do {
            len = it.read(buffer)
            if (len > 0) digest.update(buffer, 0, len)
        } while (len != -1)
    }

    return digest.digest()
}

internal fun File.isProbablyImage(): Boolean = try {
    // return@isProbablyImage leaves the whole function from inside apply, so the first matching
    // extension wins. "photo.JPG" gives true, and a name with no dot has an empty extension and
    // gives false.
    this.apply {
        if (extension.equals("png", ignoreCase = true)) return@isProbablyImage true
        if (extension.equals("jpg", ignoreCase = true)) return@isProbablyImage true
        if (extension.equals("jpeg", ignoreCase = true)) return@isProbablyImage true
        if (extension.equals("bmp", ignoreCase = true)) return@isProbablyImage true
        if (extension.equals("webp", ignoreCase = true)) return@isProbablyImage true
    }

    false
} catch (_: Exception) {
    false
}

internal fun File.isProbablyVideo(): Boolean = try {
    this.apply {
        if (extension.equals("mov", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("avi", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("wmv", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("mkv", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("webm", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("flv", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("webm", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("mp4", ignoreCase = true)) return@isProbablyVideo true
        if (extension.equals("webm", ignoreCase = true)) return@isProbablyVideo true
    }

    false
} catch (_: Exception) {
    false
}
