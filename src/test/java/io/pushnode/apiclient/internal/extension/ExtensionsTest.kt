/*
 * Checks the file and string extensions. createSha1 hashes an entire file, two extension checks
 * guess whether a file is an image or a video, and isNull treats blank text as null.
 */
package io.pushnode.apiclient.internal.extension

import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionsTest {

    @Test
    fun createSha1HashesTheWholeFile() {
        val file = Files.createTempFile("sha1", ".txt").toFile().apply { deleteOnExit() }
        // The published SHA-1 of a million "a", read over many buffers.
        file.writeText("a".repeat(1_000_000))
        // The returned bytes are turned into lower-case hex before they are compared.
        assertEquals("34aa973cd4c4daa4f61eeb2bdbad27316534016f", createSha1(file)!!.joinToString("") { "%02x".format(it) })

        // A missing file throws FileNotFoundException rather than returning null. The nanoTime
        // suffix keeps the name from matching an existing file.
        assertThrows(FileNotFoundException::class.java) { createSha1(File(file.parentFile, "missing-${System.nanoTime()}")) }
    }

    @Test
    fun filesAreImageOrVideoByExtension() {
        // Extensions match regardless of case, and a file with no extension counts as neither an
        // image nor a video.
        assertTrue(File("photo.JPG").isProbablyImage())
        assertTrue(File("dir/shot.webp").isProbablyImage())
        assertFalse(File("clip.mp4").isProbablyImage())
        assertTrue(File("clip.Mp4").isProbablyVideo())
        assertTrue(File("talk.webm").isProbablyVideo())
        assertFalse(File("photo.png").isProbablyVideo())
        assertFalse(File("README").isProbablyImage())
        assertFalse(File("README").isProbablyVideo())
    }

    @Test
    fun blankTextIsNull() {
        for (text in listOf(null, "", "  ")) {
            assertTrue(text.isNull())
            assertFalse(text.isNotNull())
        }
        // Text with any non-blank character counts as not null, even with spaces around it.
        assertTrue(" a ".isNotNull())
    }
}
