package unnamed

import com.sun.net.httpserver.HttpServer
import com.tencent.wework.customerservice.spam.utils.WebHeaderLoader
import com.tencent.wework.launch.ActivityInterceptor
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A page's header: its description and its first image, made absolute from the page address. */
@RunWith(RobolectricTestRunner::class)
class WebHeaderLoaderTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    @Test
    fun rootRelativeIconAndTrailingDescriptionAreRead() {
        val page = "<html><head><title>Shop</title><meta name=\"description\" content=\"Fresh fruit\"></head>" +
            "<body><img src=\"/logo.png\"></body></html>"
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = page.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://localhost:${server.address.port}/"
            val header = runBlocking { WebHeaderLoader.load(base) }
            assertEquals("Fresh fruit", header.desc)
            assertEquals(base + "logo.png", header.icon)
        } finally {
            server.stop(0)
        }
    }
}
