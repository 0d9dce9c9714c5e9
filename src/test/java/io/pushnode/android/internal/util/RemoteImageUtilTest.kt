/*
 * Tests RemoteImageUtil against a local HTTP server. The server serves a 2048x1024 PNG, a
 * 1024x1024 PNG, a body that is not an image, and 404 for any other path, and it counts every
 * request. The first test covers downloading, downsizing, caching under a hashed name, reuse
 * without a new request, and clearing. The second test checks that failures give null. JUnit makes
 * a new instance for each test, so requests starts at zero in each one.
 */
package io.pushnode.android.internal.util

import com.sun.net.httpserver.HttpServer
import io.pushnode.apiclient.internal.util.HashUtil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory

@RunWith(RobolectricTestRunner::class)
class RemoteImageUtilTest {

    private val context = RuntimeEnvironment.getApplication()
    private val cache = File(context.cacheDir, "pushNode")
    private val requests = AtomicInteger()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Builds a blank PNG of the given width and a fixed height of 1024.
        fun png(width: Int) = ByteArrayOutputStream()
            .also { ImageIO.write(BufferedImage(width, 1024, BufferedImage.TYPE_INT_RGB), "png", it) }
            .toByteArray()
        // Port 0 lets the system choose a free port, and url() reads it back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            val body = when (exchange.requestURI.path) {
                "/image.png" -> png(2048)
                "/other/image.png" -> png(1024)
                "/text.png" -> "no image here".toByteArray()
                else -> null
            }
            // A length of -1 sends a 404 with no body. A 200 declares the exact byte count before
            // the body is written.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun imageIsDownsizedCachedAndCleared() {
        val bitmap = RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/image.png"))!!
        // The 2048x1024 source is scaled by 1024/2048 = 0.5 so its longest side fits 1024, giving
        // 1024x512.
        assertEquals(1024, bitmap.width)
        assertEquals(512, bitmap.height)
        // The cache folder holds exactly two files: the download, named by the url's SHA-1 plus
        // the file name, and a second file with the same name prefixed by c_.
        val name = HashUtil.sha1(url("/image.png")) + "_image.png"
        assertEquals(setOf(name, "c_$name"), cache.list()!!.toSet())

        assertNotNull(RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/image.png")))
        // Still one request, because the second call for the same url is answered from the cache.
        assertEquals(1, requests.get())
        // Another url with the same file name is downloaded, not served from the first one's cache.
        assertEquals(1024, RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/other/image.png"))!!.height)
        assertEquals(2, requests.get())

        // Clearing deletes the whole pushNode folder, so the same url must be fetched again, which
        // makes a third request.
        RemoteImageUtil.clearCacheFolder(context)
        assertFalse(cache.exists())
        assertNotNull(RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/image.png")))
        assertEquals(3, requests.get())
    }

    @Test
    fun missingOrNonImageGivesNull() {
        // Robolectric's default (legacy) decoder would otherwise make a bitmap of any bytes.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // Both a 404 and a body that cannot be decoded give null, and each costs exactly one
        // request, so neither call retries.
        assertNull(RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/missing.png")))
        assertNull(RemoteImageUtil.fetchOrGetBitmapFromUrl(context, url("/text.png")))
        assertEquals(2, requests.get())
    }
}
