/*
 * Checks the WebView jobs: a class-based view check, registering Dart-made instances with the
 * instance manager, and turning a Dart reply into a Result. Registration replies arrive through an
 * X3.s_2 callback, and the reply helper runs the h4.f_2 callback synchronously.
 */
package app.webview

import android.view.View
import android.webkit.WebStorage
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {
    /**
     * The callback must run during l. Otherwise result stays null and the !! throws.
     */
    private fun reply(kind: Int, reply: Any?): Result<Unit> {
        var result: Result<Unit>? = null
        PigeonMessageHandler(h4.f_2 { result = it }, kind).l(reply)
        return result!!
    }

    @Test
    fun viewCheckMatchesSubclassesButNotOtherViewsOrNull() {
        val context = RuntimeEnvironment.getApplication()
        val handler = PigeonMessageHandler(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(handler.a(Button(context)))
        assertFalse(handler.a(View(context)))
        assertFalse(handler.a(null))
    }

    @Test
    fun registersInstancesForDartAndRefusesAnIdentifierInUse() {
        val manager = h4.c_2()
        val replies = ArrayList<Any?>()
        val clientApi = h4.n_2(h4.Registrar(manager))
        // Kind 8 is expected to register a WebStorage under id 1 and answer with the single-null
        // success list.
        PigeonMessageHandler(h4.i_2(h4.Registrar(manager)), 8).e(listOf(1L), X3.s_2 { replies += it })
        PigeonMessageHandler(clientApi, 11).e(listOf(2L), X3.s_2 { replies += it })
        // Id 1 is already in use, so c_2.a's require throws. The reply is expected to be a
        // three-entry error list headed by the exception class name.
        PigeonMessageHandler(clientApi, 11).e(listOf(1L), X3.s_2 { replies += it })

        assertTrue(manager.instances[1L] is WebStorage)
        assertSame(clientApi, (manager.instances[2L] as h4.b0_2).api)
        assertEquals(listOf(null), replies[0])
        assertEquals(listOf(null), replies[1])
        val error = replies[2] as List<*>
        assertEquals(listOf("IllegalArgumentException", 3), listOf(error[0], error.size))
        assertTrue((error[1] as String).contains("already in use"))
    }

    @Test
    fun newInstanceReplyGivesSuccessDartsErrorOrChannelError() {
        // Both an empty list and [null] count as success.
        assertTrue(reply(0, emptyList<Any?>()).isSuccess)
        assertTrue(reply(0, listOf(null)).isSuccess)

        val dart = reply(0, listOf("bad", "Dart failed", "why")).exceptionOrNull() as h4.a_2
        assertEquals(listOf("bad", "Dart failed", "why"), listOf(dart.code, dart.message, dart.details))

        // A null reply gives a channel-error whose message names the channel of the kind, here
        // View's new-instance channel.
        val channel = reply(1, null).exceptionOrNull() as h4.a_2
        assertEquals("channel-error", channel.code)
        assertTrue(channel.message!!.contains("webview_flutter_android.View.pigeon_newInstance"))
        // Kind 11 with a reply that is not a list is expected to fail, with a message naming the
        // X509Certificate new-instance channel.
        val fallThrough = reply(11, "not a list").exceptionOrNull() as h4.a_2
        assertTrue(fallThrough.message!!.contains("X509Certificate.pigeon_newInstance"))
    }
}
